/*
 * Runs one walk through each lesson screen listed in screens(), and each row gives the screen
 * class, its page count and the string resource that labels a page. The test sets the shared
 * controller field first, then reaches every view through view(), so later lookups find the
 * current activity instance. press() clicks a button and lets the pager's scroll settle.
 * assertPage() then checks the state of an ordinary page. The walk covers paging up to the last
 * page and back, the pager lock across recreation, back navigation to MainActivity, and clearing
 * the ad on destroy.
 */
package apps.how.learn.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * A lesson screen's rules, on the shared base class and on each way the first commit's screens are
 * written.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LessonScreenTest {

    /**
     * The name pattern "{0}" names each run after its screen class, so a failure points at the
     * screen that broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][] {
                {ViewTwo.class, 9, R.string.num2},
                {ViewPagerActivity.class, 14, R.string.num1},
                {ViewEleven.class, 7, R.string.num6},
                {ViewTwelve.class, 9, R.string.num7},
                {ViewThirteen.class, 8, R.string.num8},
                {ViewTwentyFour.class, 9, R.string.num19}});
    }

    private final Class<? extends Activity> screen;
    private final int pages;
    private final int label;
    private ActivityController<? extends Activity> controller;

    public LessonScreenTest(Class<? extends Activity> screen, int pages, int label) {
        this.screen = screen;
        this.pages = pages;
        this.label = label;
    }

    @Test
    public void pagesWithBackAndNextKeepsTheLockAndGoesBackToMain() {
        controller = Robolectric.buildActivity(screen).setup();
        // The pager is held across later steps, but it is only valid until recreate() replaces the
        // activity, so later checks look it up again.
        ViewPager pager = (ViewPager) view(R.id.view_pager);
        assertEquals("Ad", ((TextView) view(R.id.adView)).getText().toString());
        assertPage(0);

        // Back on the first page must not move the pager below item 0.
        press(R.id.back);
        assertPage(0);
        // Steps through every page except the last, for example 9 pages: pages 1 to 7 here and
        // page 8 on the next press.
        for (int page = 1; page < pages - 1; page++) {
            press(R.id.next);
            assertPage(page);
        }
        press(R.id.next);
        assertEquals(pages - 1, pager.getCurrentItem());
        assertEquals(View.GONE, view(R.id.next).getVisibility());
        assertEquals(View.GONE, view(R.id.text2).getVisibility());
        // Only the last page swaps the white background for the desk5 drawable and hides next and
        // the page label.
        assertEquals(R.drawable.desk5, shadowOf(view(R.id.r1).getBackground()).getCreatedFromResId());
        press(R.id.back);
        assertPage(pages - 2);

        ((HackyViewPager) pager).setLocked(true);
        // Recreation builds a new activity and pager, so the lock must come back from saved state.
        controller.recreate();
        assertTrue(((HackyViewPager) view(R.id.view_pager)).isLocked());

        controller.get().onBackPressed();
        Intent main = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());

        // The ad view is kept before destroy so its text can be read afterwards.
        TextView adView = (TextView) view(R.id.adView);
        controller.pause().stop().destroy();
        assertEquals("", adView.getText().toString());
    }

    private void assertPage(int page) {
        assertEquals(page, ((ViewPager) view(R.id.view_pager)).getCurrentItem());
        TextView pageLabel = (TextView) view(R.id.text2);
        // The label is formatted with page + 1, so page 0 shows the string with the argument 1.
        assertEquals(controller.get().getString(label, page + 1), pageLabel.getText().toString());
        assertEquals(View.VISIBLE, pageLabel.getVisibility());
        assertEquals(View.VISIBLE, view(R.id.next).getVisibility());
        assertEquals(Color.WHITE, ((ColorDrawable) view(R.id.r1).getBackground()).getColor());
    }

    private void press(int button) {
        view(button).performClick();
        // Advancing the main looper clock by one second runs the posted work of the click and the
        // scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The next drawn frame moves the pager to where its scroll has ended.
        view(R.id.view_pager).computeScroll();
    }

    /**
     * Goes through controller.get() each time, so the lookup targets the activity that recreate()
     * produced.
     */
    private View view(int id) {
        return controller.get().findViewById(id);
    }
}
