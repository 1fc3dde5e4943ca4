/*
 * Stand-in for the transition entry that o starts on a view group (no served package has these
 * members). It captures the bounds of the group's children as start and end values, and it
 * animates nothing: a play ends at once and tells each end listener.
 */
package android.support.f;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

public class m implements Cloneable {

    private ArrayList<n> listeners = new ArrayList<>();
    private HashMap<View, Rect> startValues = new HashMap<>();
    private HashMap<View, Rect> endValues = new HashMap<>();

    /** A copy with no values and no listeners. */
    public m o() {
        try {
            m copy = (m) super.clone();
            copy.listeners = new ArrayList<>();
            copy.startValues = new HashMap<>();
            copy.endValues = new HashMap<>();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Captures the bounds of the group's children, as start values or as end values. */
    public void a(ViewGroup sceneRoot, boolean start) {
        HashMap<View, Rect> values = start ? startValues : endValues;
        for (int index = 0; index < sceneRoot.getChildCount(); index++) {
            View child = sceneRoot.getChildAt(index);
            values.put(child, new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
        }
    }

    /** Clears the start values or the end values. */
    public void a(boolean start) {
        (start ? startValues : endValues).clear();
    }

    /** Pauses on the group: nothing is animated, so nothing is held. */
    public void d(View sceneRoot) {
    }

    /** Resumes on the group: nothing is animated, so nothing is released. */
    public void e(View sceneRoot) {
    }

    public m a(n listener) {
        listeners.add(listener);
        return this;
    }

    /** Plays on the group: nothing is animated, so it ends at once. */
    public void a(ViewGroup sceneRoot) {
        for (n listener : new ArrayList<>(listeners)) {
            listener.a(this);
        }
    }
}
