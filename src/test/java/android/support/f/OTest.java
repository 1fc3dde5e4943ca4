package android.support.f;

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
 * o.a(ViewGroup, m) on a laid-out group of an activity, with entries that log what is done to them.
 */
@RunWith(RobolectricTestRunner.class)
public class OTest {

    private final List<String> log = new ArrayList<>();
    private Activity activity;
    private FrameLayout group;

    @Before
    public void layOutAGroup() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        group = new FrameLayout(activity);
        group.addView(new View(activity), 10, 10);
        activity.setContentView(group);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void beginsOnALaidOutGroupAndPlaysAtItsNextPreDraw() {
        l.a(group, new l() {
            @Override
            public void a() {
                log.add("scene exits");
            }
        });
        o.a(group, new Entry("first", true));
        assertEquals(Arrays.asList("first copied", "first copy start values", "scene exits"), log);
        assertNull(l.a(group));
        assertTrue(o.a.contains(group));

        log.clear();
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Arrays.asList("first copy end values", "first copy plays while running", "first copy ends"), log);
        assertFalse(o.a.contains(group));
        assertTrue(o.a().get(group).isEmpty());
    }

    @Test
    public void leavesAGroupThatIsNotLaidOutOrAlreadyPending() {
        FrameLayout notLaidOut = new FrameLayout(activity);
        o.a(notLaidOut, new Entry("first", true));
        assertTrue(log.isEmpty());
        assertFalse(o.a.contains(notLaidOut));

        o.a(group, new Entry("first", true));
        log.clear();
        o.a(group, new Entry("second", true));
        assertTrue(log.isEmpty());
    }

    @Test
    public void startsTheDefaultEntryWhenGivenNone() {
        o.a(group, null);
        assertTrue(o.a.contains(group));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertFalse(o.a.contains(group));
        assertTrue(o.a().get(group).isEmpty());
    }

    @Test
    public void pausesTheRunningEntriesAndResumesThemAtThePreDraw() {
        o.a(group, new Entry("first", false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        log.clear();

        o.a(group, new Entry("second", true));
        assertTrue(log.contains("first copy paused"));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(Arrays.asList("second copy end values", "first copy resumed",
                "second copy plays while running", "second copy ends"), log.subList(3, log.size()));
        assertEquals(1, o.a().get(group).size());
    }

    @Test
    public void detachBeforeThePreDrawResumesClearsAndStartsNothing() {
        o.a(group, new Entry("first", false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        o.a(group, new Entry("second", true));
        log.clear();

        ((ViewGroup) group.getParent()).removeView(group);
        assertEquals(Arrays.asList("first copy resumed", "second copy start values cleared"), log);
        assertFalse(o.a.contains(group));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(2, log.size());
    }

    /** An entry that logs what is done to it; one that does not end stays running. */
    private class Entry extends m {
        private String name;
        private final boolean ends;

        Entry(String name, boolean ends) {
            this.name = name;
            this.ends = ends;
        }

        @Override
        public m o() {
            log.add(name + " copied");
            Entry copy = (Entry) super.o();
            copy.name = name + " copy";
            return copy;
        }

        @Override
        public void a(ViewGroup sceneRoot, boolean start) {
            log.add(name + (start ? " start values" : " end values"));
        }

        @Override
        public void a(boolean start) {
            log.add(name + (start ? " start values cleared" : " end values cleared"));
        }

        @Override
        public void d(View sceneRoot) {
            log.add(name + " paused");
        }

        @Override
        public void e(View sceneRoot) {
            log.add(name + " resumed");
        }

        @Override
        public m a(n listener) {
            return super.a(new n() {
                @Override
                public void a(m entry) {
                    log.add(name + " ends");
                    listener.a(entry);
                }
            });
        }

        @Override
        public void a(ViewGroup sceneRoot) {
            if (o.a().get(sceneRoot).contains(this)) {
                log.add(name + " plays while running");
            }
            if (ends) {
                super.a(sceneRoot);
            }
        }
    }
}
