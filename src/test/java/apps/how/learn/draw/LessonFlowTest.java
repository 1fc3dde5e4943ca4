package apps.how.learn.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.card_view_recycler_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = grid.getAdapter();

        for (int position = 0; position < 30; position++) {
            CardViewHolder card = (CardViewHolder) cards.createViewHolder(grid, 0);
            cards.bindViewHolder(card, position);
            card.getImage().performClick();
            Intent preview = shadowOf(main).getNextStartedActivity();
            assertEquals(ViewStartOne.class.getName(), preview.getComponent().getClassName());
            int finalImage = preview.getIntExtra("Name", 0);

            ViewStartOne start = Robolectric.buildActivity(ViewStartOne.class, preview).setup().get();
            assertEquals(finalImage, resourceOf((ImageView) start.findViewById(R.id.imageView1)));
            start.findViewById(R.id.start).performClick();
            Intent lessonIntent = shadowOf(start).getNextStartedActivity();
            assertEquals(position + 1, ShadowToast.shownToastCount());

            Activity lesson = Robolectric.buildActivity(
                    Class.forName(lessonIntent.getComponent().getClassName()).asSubclass(Activity.class),
                    lessonIntent).setup().get();
            ViewPager pager = (ViewPager) lesson.findViewById(R.id.view_pager);
            PagerAdapter pages = pager.getAdapter();
            assertEquals(finalImage, resourceOf((ImageView) pages.instantiateItem(pager, pages.getCount() - 1)));
            int label = lesson.getResources().getIdentifier("num" + (position + 1), "string", lesson.getPackageName());
            assertEquals(lesson.getString(label, 1), ((TextView) lesson.findViewById(R.id.text2)).getText().toString());
        }
    }

    @Test
    public void startOpensNothingWithoutExtrasOrForAnUnknownImage() {
        ViewStartOne noExtras = Robolectric.buildActivity(ViewStartOne.class).setup().get();
        noExtras.findViewById(R.id.start).performClick();
        assertNull(shadowOf(noExtras).getNextStartedActivity());

        Intent unknown = new Intent().putExtra("Name", R.drawable.desk5);
        ViewStartOne start = Robolectric.buildActivity(ViewStartOne.class, unknown).setup().get();
        start.findViewById(R.id.start).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    private static int resourceOf(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }
}
