/*
 * Animates the changes a view group's children go through between a call and the group's next
 * draw. beginDelayedTransition marks the group as pending and pauses the transitions already
 * running on it. It captures start values on a clone of the given or default transition and clears
 * the group's current scene. A MultiListener then waits for one of two events. On the next
 * pre-draw it captures end values, records the clone as running, resumes the paused entries and
 * plays it. On detach it resumes them and drops the start values instead.
 */
package android.support.transition;

import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class DelayedTransitionManager {
    /**
     * Shared template used when no transition is given; each call clones it, so values are only
     * ever captured on the copy.
     */
    private static Transition defaultTransition = new AutoTransition();
    private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> runningTransitions =
            new ThreadLocal<>();
    static ArrayList<ViewGroup> pendingTransitions = new ArrayList<>();

    // Per-thread map from each view group to its running entries, held weakly
    static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        // Weakly held, so the garbage collector may drop the map; a fresh empty one then replaces
        // it and earlier running entries are no longer found.
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> weakReference = runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>> arrayMap;
        if (weakReference != null) {
            arrayMap = weakReference.get();
            if (arrayMap != null) {
                return arrayMap;
            }
        }
        arrayMap = new ArrayMap<>();
        runningTransitions.set(new WeakReference<>(arrayMap));
        return arrayMap;
    }

    public static void beginDelayedTransition(ViewGroup viewGroup, Transition entry) {
        // A repeated call on a group that is still waiting for its draw is ignored, and so is a
        // group not yet laid out.
        if (!pendingTransitions.contains(viewGroup) && ViewCompat.isLaidOut(viewGroup)) {
            pendingTransitions.add(viewGroup);
            if (entry == null) {
                entry = defaultTransition;
            }
            // Cloning gives each call its own captured values and leaves the caller's transition
            // unchanged.
            entry = entry.clone();
            // Entries already recorded for this group are handled here, before the current scene
            // is cleared and before the new listener is installed.
            sceneChangeSetup(viewGroup, entry);
            Scene.setCurrentScene(viewGroup, null);
            sceneChangeRunTransition(viewGroup, entry);
        }
    }

    private static void sceneChangeRunTransition(ViewGroup viewGroup, Transition entry) {
        if (entry != null && viewGroup != null) {
            // One object serves as both listeners, so either callback can remove both through
            // removeListeners().
            MultiListener listener = new MultiListener(entry, viewGroup);
            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    private static void sceneChangeSetup(ViewGroup viewGroup, Transition entry) {
        // Running entries are paused rather than ended; the pre-draw or detach callback resumes
        // them.
        ArrayList<Transition> arrayList = getRunningTransitions().get(viewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<Transition> it = arrayList.iterator();
            while (it.hasNext()) {
                it.next().pause(viewGroup);
            }
        }
        if (entry != null) {
            entry.captureValues(viewGroup, true);
        }
        Scene current = Scene.getCurrentScene(viewGroup);
        if (current != null) {
            current.exit();
        }
    }

    private static class MultiListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
        Transition transition;
        ViewGroup sceneRoot;

        MultiListener(Transition entry, ViewGroup viewGroup) {
            this.transition = entry;
            this.sceneRoot = viewGroup;
        }

        private void removeListeners() {
            // Both registrations are dropped together, so whichever callback comes first runs once
            // and the other never does.
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
        }

		@Override
        public void onViewAttachedToWindow(View view) {
        }

		@Override
        public void onViewDetachedFromWindow(View view) {
            removeListeners();
            // Leaving the pending list lets a later call on the same group start a new transition.
            pendingTransitions.remove(this.sceneRoot);
            ArrayList<Transition> arrayList = getRunningTransitions().get(this.sceneRoot);
            if (arrayList != null && arrayList.size() > 0) {
                Iterator<Transition> it = arrayList.iterator();
                while (it.hasNext()) {
                    it.next().resume(this.sceneRoot);
                }
            }
            // With no end values to match, the start values captured in sceneChangeSetup are
            // discarded.
            this.transition.clearValues(true);
        }

		@Override
        public boolean onPreDraw() {
            removeListeners();
            // If the group is no longer pending, nothing is played and the frame still draws.
            if (!pendingTransitions.remove(this.sceneRoot)) {
                return true;
            }
            final ArrayMap<ViewGroup, ArrayList<Transition>> map = getRunningTransitions();
            ArrayList<Transition> arrayList = map.get(this.sceneRoot);
            ArrayList<Transition> previous = null;
            if (arrayList == null) {
                arrayList = new ArrayList<>();
                map.put(this.sceneRoot, arrayList);
            } else if (arrayList.size() > 0) {
                // The copy is taken before the clone is added, so only the earlier entries are
                // resumed below.
                previous = new ArrayList<>(arrayList);
            }
            arrayList.add(this.transition);
            this.transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition finished) {
                    // A finished transition removes itself from the group's running list in the
                    // map fetched at this pre-draw.
                    map.get(sceneRoot).remove(finished);
                }
            });
            // End values come from the children after the caller's changes but before this frame
            // is drawn.
            this.transition.captureValues(this.sceneRoot, false);
            if (previous != null) {
                Iterator<Transition> it = previous.iterator();
                while (it.hasNext()) {
                    it.next().resume(this.sceneRoot);
                }
            }
            this.transition.playTransition(this.sceneRoot);
            return true;
        }
    }
}
