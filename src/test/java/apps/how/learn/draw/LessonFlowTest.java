/*
 * These Robolectric tests cover the app's flows and one touch gesture. The first test walks each
 * of the 30 cards: it clicks the card in MainActivity's grid, opens the ViewStartOne preview from
 * that intent, presses Start, builds the lesson it starts, and checks the image, the toast count
 * and the first page label. The second checks that Start opens nothing without a usable "Name"
 * extra. The third sends raw multi-touch events to the pager and checks that it stays on the first
 * page.
 */
package apps.how.learn.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LessonFlowTest {

    @Test
    public void everyCardOpensItsPreviewAndStartOpensItsLessonThenTheInterstitial() throws Exception {
        // Positions 0 to 29, with a new MainActivity built each time.
        for (int position = 0; position < 30; position++) {
            // Back from a lesson starts MainActivity with CLEAR_TOP, which loads a new interstitial.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView grid = (RecyclerView) main.findViewById(R.id.card_view_recycler_list);
            RecyclerView.Adapter<RecyclerView.ViewHolder> cards = grid.getAdapter();
            // Binds one view holder of type 0 directly, without laying out the grid.
            CardViewHolder card = (CardViewHolder) cards.createViewHolder(grid, 0);
            cards.bindViewHolder(card, position);
            card.getImage().performClick();
            Intent preview = shadowOf(main).getNextStartedActivity();
            assertEquals(ViewStartOne.class.getName(), preview.getComponent().getClassName());
            // The preview carries the lesson's final image under "Name"; 0 if it is absent.
            int finalImage = preview.getIntExtra("Name", 0);

            ViewStartOne start = Robolectric.buildActivity(ViewStartOne.class, preview).setup().get();
            assertEquals(finalImage, resourceOf((ImageView) start.findViewById(R.id.imageView1)));
            start.findViewById(R.id.start).performClick();
            Intent lessonIntent = shadowOf(start).getNextStartedActivity();
            // Toasts accumulate over the loop, and each first Start click adds exactly one. At
            // position 4 the count is 5.
            assertEquals(position + 1, ShadowToast.shownToastCount());
            // A loaded interstitial shows once.
            start.findViewById(R.id.start).performClick();
            assertEquals(position + 1, ShadowToast.shownToastCount());

            // asSubclass fails unless the started class is an Activity.
            Activity lesson = Robolectric.buildActivity(
                    Class.forName(lessonIntent.getComponent().getClassName()).asSubclass(Activity.class),
                    lessonIntent).setup().get();
            ViewPager pager = (ViewPager) lesson.findViewById(R.id.view_pager);
            PagerAdapter pages = pager.getAdapter();
            // The lesson's last page must show the same image the preview showed.
            assertEquals(finalImage, resourceOf((ImageView) pages.instantiateItem(pager, pages.getCount() - 1)));
            // The label is looked up by name. For example, position 4 gives num5.
            int label = lesson.getResources().getIdentifier("num" + (position + 1), "string", lesson.getPackageName());
            // Page 1 label, formatted with 1.
            assertEquals(lesson.getString(label, 1), ((TextView) lesson.findViewById(R.id.text2)).getText().toString());
        }
    }

    @Test
    public void startOpensNothingWithoutExtrasOrForAnUnknownImage() {
        // No intent extras, so there is no image to match.
        ViewStartOne noExtras = Robolectric.buildActivity(ViewStartOne.class).setup().get();
        noExtras.findViewById(R.id.start).performClick();
        assertNull(shadowOf(noExtras).getNextStartedActivity());

        // A drawable that the test expects no lesson to end with.
        Intent unknown = new Intent().putExtra("Name", R.drawable.desk5);
        ViewStartOne start = Robolectric.buildActivity(ViewStartOne.class, unknown).setup().get();
        start.findViewById(R.id.start).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aPinchThenADragWithTheOtherFingerStaysOnTheLesson() {
        Activity lesson = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        View pager = lesson.findViewById(R.id.view_pager);
        int[] at = new int[2];
        // Window coordinates, so the events land on the pager at top + 200.
        pager.getLocationInWindow(at);
        // The page keeps the pager from intercepting once a finger is down, and hands the drag
        // back at its edge, after the pager has missed the first finger's lift.
        touch(lesson, MotionEvent.ACTION_DOWN, at[1], 0, 0);
        // Pointer id 1 goes down at index 1. The index is encoded in the action.
        touch(lesson, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at[1], 0, 0, 1);
        // No index bits means index 0, so the first finger, id 0, lifts.
        touch(lesson, MotionEvent.ACTION_POINTER_UP, at[1], 0, 0, 1);
        // Only pointer 1 moves, from x 170 to 50 in 30-pixel steps, 150 pixels left in all.
        for (int step = 1; step <= 5; step++) {
            touch(lesson, MotionEvent.ACTION_MOVE, at[1], -30 * step, 1);
        }
        assertEquals(0, ((ViewPager) pager).getCurrentItem());
    }

    /**
     * Pointer id p sits at x = 100 + 100p + shift, e.g. id 0 at 100 and id 1 at 200, with shift 0.
     */
    private static void touch(Activity activity, int action, int top, int shift, int... pointers) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[pointers.length];
        MotionEvent.PointerCoords[] places = new MotionEvent.PointerCoords[pointers.length];
        for (int index = 0; index < pointers.length; index++) {
            ids[index] = new MotionEvent.PointerProperties();
            ids[index].id = pointers[index];
            places[index] = new MotionEvent.PointerCoords();
            places[index].x = 100 + 100 * pointers[index] + shift;
            places[index].y = top + 200;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal. Precision is 1, and meta, button, device, edge,
        // source and flags are all 0.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers.length, ids, places, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private static int resourceOf(ImageView image) {
        // The resource id the drawable was created from, read through Robolectric's shadow.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
