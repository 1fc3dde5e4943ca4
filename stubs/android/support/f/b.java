/*
 * Stand-in for the default transition entry that o uses when it is given none (no served package
 * has these members).
 */
package android.support.f;

public class b extends m {
}
