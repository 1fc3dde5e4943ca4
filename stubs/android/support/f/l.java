/*
 * Stand-in for the scene of a view group (no served package has these members): each group's
 * current scene, and an exit with no exit action to run.
 */
package android.support.f;

import android.view.View;

import java.util.WeakHashMap;

public class l {

    private static final WeakHashMap<View, l> current = new WeakHashMap<>();

    static l a(View sceneRoot) {
        return current.get(sceneRoot);
    }

    static void a(View sceneRoot, l scene) {
        current.put(sceneRoot, scene);
    }

    /** Exits the scene. */
    public void a() {
    }
}
