package apps.how.learn.draw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] THUMBNAILS = {
            R.drawable.a15, R.drawable.b10, R.drawable.c13, R.drawable.d8, R.drawable.e9,
            R.drawable.k8, R.drawable.l10, R.drawable.m9, R.drawable.n8, R.drawable.o7,
            R.drawable.p8, R.drawable.q12, R.drawable.r8, R.drawable.s8, R.drawable.t12,
            R.drawable.u11, R.drawable.v14, R.drawable.w10, R.drawable.x10, R.drawable.z14,
            R.drawable.za9, R.drawable.zb17, R.drawable.zc7, R.drawable.zd8, R.drawable.ze10,
            R.drawable.zf10, R.drawable.zg11, R.drawable.zh11, R.drawable.zi15, R.drawable.zj7};

    @Test
    public void launcherShowsThirtyCardsWithTheirThumbnails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.card_view_recycler_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();

        assertEquals(30, adapter.getItemCount());
        for (int position = 0; position < 30; position++) {
            CardViewHolder holder = (CardViewHolder) adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(holder, position);
            assertEquals("a" + (position + 1), holder.getTitle().getText().toString());
            assertEquals(THUMBNAILS[position], shadowOf(holder.getImage().getDrawable()).getCreatedFromResId());
        }
    }
}
