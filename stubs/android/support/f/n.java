/*
 * Stand-in for the end listener of a transition entry m (no served package has these members).
 */
package android.support.f;

public interface n {

    /** The entry has ended. */
    void a(m entry);
}
