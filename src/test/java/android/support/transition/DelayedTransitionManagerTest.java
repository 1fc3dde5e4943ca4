/*
 * These Robolectric tests exercise beginDelayedTransition on a FrameLayout that the @Before method
 * lays out in an activity. Every Entry, and every clone of one, appends to the shared log, so the
 * assertions can check the exact order of clone, capture, pause, scene exit, resume, play and end.
 * Pre-draw and detach are driven by hand with dispatchOnPreDraw and removeView, and the tests then
 * inspect the static pending list and the running map.
 */
package android.support.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * DelayedTransitionManager.beginDelayedTransition on a laid-out group of an activity, with entries
 * that log what is done to them.
 */
@RunWith(RobolectricTestRunner.class)
public class DelayedTransitionManagerTest {

    /**
     * Clones copy the inner-class outer reference, so copies also write here.
     */
    private final List<String> log = new ArrayList<>();
    private Activity activity;
    private FrameLayout group;

    @Before
    public void layOutAGroup() {
        // setup() drives the activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new FrameLayout(activity);
        group.addView(new View(activity), 10, 10);
        activity.setContentView(group);
        // Running the main looper performs layout, so ViewCompat.isLaidOut(group) is true.
        // beginDelayedTransition does nothing without that.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beginsOnALaidOutGroupAndPlaysAtItsNextPreDraw() {
        // A current scene whose exit is logged, to check that setup exits it and that begin clears
        // it afterwards.
        Scene.setCurrentScene(group, new Scene(group) {
            @Override
            public void exit() {
                log.add("scene exits");
            }
        });
        DelayedTransitionManager.beginDelayedTransition(group, new Entry("first", true));
        // The clone logs under the original name. Every later hook then logs under the copy's
        // name, "first copy".
        assertEquals(Arrays.asList("first copied", "first copy start values", "scene exits"), log);
        assertNull(Scene.getCurrentScene(group));
        assertTrue(DelayedTransitionManager.pendingTransitions.contains(group));

        log.clear();
        // Stands in for the next frame's pre-draw, which runs MultiListener.onPreDraw.
        group.getViewTreeObserver().dispatchOnPreDraw();
        // "Plays while running" shows the copy was added to the running list before
        // playTransition. "Ends" is expected within this same call.
        assertEquals(Arrays.asList("first copy end values", "first copy plays while running", "first copy ends"), log);
        assertFalse(DelayedTransitionManager.pendingTransitions.contains(group));
        // The list remains in the map, but the end callback has removed the finished copy from it.
        assertTrue(DelayedTransitionManager.getRunningTransitions().get(group).isEmpty());
    }

    @Test
    public void leavesAGroupThatIsNotLaidOutOrAlreadyPending() {
        // Never attached, so never laid out.
        FrameLayout notLaidOut = new FrameLayout(activity);
        DelayedTransitionManager.beginDelayedTransition(notLaidOut, new Entry("first", true));
        assertTrue(log.isEmpty());
        assertFalse(DelayedTransitionManager.pendingTransitions.contains(notLaidOut));

        DelayedTransitionManager.beginDelayedTransition(group, new Entry("first", true));
        log.clear();
        // The group is still pending, so not even the clone is logged.
        DelayedTransitionManager.beginDelayedTransition(group, new Entry("second", true));
        assertTrue(log.isEmpty());
    }

    @Test
    public void startsTheDefaultEntryWhenGivenNone() {
        // Null selects a clone of the default AutoTransition, which does not log.
        DelayedTransitionManager.beginDelayedTransition(group, null);
        assertTrue(DelayedTransitionManager.pendingTransitions.contains(group));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertFalse(DelayedTransitionManager.pendingTransitions.contains(group));
        assertTrue(DelayedTransitionManager.getRunningTransitions().get(group).isEmpty());
    }

    @Test
    public void pausesTheRunningEntriesAndResumesThemAtThePreDraw() {
        // ends is false, so this copy stays in the running list after its pre-draw.
        DelayedTransitionManager.beginDelayedTransition(group, new Entry("first", false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        log.clear();

        DelayedTransitionManager.beginDelayedTransition(group, new Entry("second", true));
        assertTrue(log.contains("first copy paused"));
        group.getViewTreeObserver().dispatchOnPreDraw();
        // subList(3) skips the three entries logged by the second begin: its clone, its start
        // values and the first copy's pause. No scene was set, so no exit is logged. End values
        // come before the resume, and the resume comes before play.
        assertEquals(Arrays.asList("second copy end values", "first copy resumed",
                "second copy plays while running", "second copy ends"), log.subList(3, log.size()));
        // Only the first copy, which never ends, remains.
        assertEquals(1, DelayedTransitionManager.getRunningTransitions().get(group).size());
    }

    @Test
    public void detachBeforeThePreDrawResumesClearsAndStartsNothing() {
        DelayedTransitionManager.beginDelayedTransition(group, new Entry("first", false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        DelayedTransitionManager.beginDelayedTransition(group, new Entry("second", true));
        log.clear();

        ((ViewGroup) group.getParent()).removeView(group);
        // Removing the group from its parent dispatches the detach callback. It resumes the
        // running first copy and clears the pending second copy's start values.
        assertEquals(Arrays.asList("first copy resumed", "second copy start values cleared"), log);
        assertFalse(DelayedTransitionManager.pendingTransitions.contains(group));
        // The detach removed the pre-draw listener, so this adds nothing and the log stays at two.
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(2, log.size());
    }

    /** An entry that logs what is done to it; one that does not end stays running. */
    private class Entry extends Transition {
        /**
         * Not final, because clone renames the copy.
         */
        private String name;
        private final boolean ends;

        Entry(String name, boolean ends) {
            this.name = name;
            this.ends = ends;
        }

        @Override
        public void captureStartValues(TransitionValues transitionValues) {
        }

        @Override
        public void captureEndValues(TransitionValues transitionValues) {
        }

        @Override
        public Transition clone() {
            log.add(name + " copied");
            Entry copy = (Entry) super.clone();
            copy.name = name + " copy";
            return copy;
        }

        @Override
        void captureValues(ViewGroup sceneRoot, boolean start) {
            log.add(name + (start ? " start values" : " end values"));
        }

        @Override
        void clearValues(boolean start) {
            log.add(name + (start ? " start values cleared" : " end values cleared"));
        }

        @Override
        public void pause(View sceneRoot) {
            log.add(name + " paused");
        }

        @Override
        public void resume(View sceneRoot) {
            log.add(name + " resumed");
        }

        @Override
        public Transition addListener(final TransitionListener listener) {
            return super.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    log.add(name + " ends");
                    listener.onTransitionEnd(transition);
                }
            });
        }

        @Override
        void playTransition(ViewGroup sceneRoot) {
            // Checks the running map at the moment of play.
            if (DelayedTransitionManager.getRunningTransitions().get(sceneRoot).contains(this)) {
                log.add(name + " plays while running");
            }
            // Without the base call the entry never ends, so it stays in the running map.
            if (ends) {
                super.playTransition(sceneRoot);
            }
        }
    }
}
