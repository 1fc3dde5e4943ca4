/*
 * Drives MainActivity under Robolectric through its card grid, the exit prompt, the EXIT extra,
 * the share item, the floating button's snackbar, and the rate prompt. The rate prompt is governed
 * by "launch_count" and "dontshowagain" in the "rate_app" preferences. Every launch() builds and
 * sets up a new activity, and each one counts as a launch in those preferences. That is how a test
 * reaches a chosen count: it seeds the count, then launches once or more. Dialog buttons are
 * clicked and the main looper is idled, so the dismissal runs before the state is checked.
 */
package apps.how.learn.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the expected thumbnail for each adapter position, indexed by position, 30 entries.
     */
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
            // Creates a fresh holder for each position with view type 0; the FrameLayout only
            // serves as the parent for inflation.
            CardViewHolder holder = (CardViewHolder) adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(holder, position);
            // Titles count from 1, so position 0 reads "a1" and position 29 reads "a30".
            assertEquals("a" + (position + 1), holder.getTitle().getText().toString());
            assertEquals(THUMBNAILS[position], shadowOf(holder.getImage().getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backAsksBeforeExitAndOnlyYesFinishes() {
        MainActivity activity = launch();
        activity.onBackPressed();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // A back press on the prompt must leave it open, so only its buttons decide.
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());

        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the posted dismissal before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitExtraFinishesWithoutCountingALaunch() {
        // Seeds 14, so a counted launch would be the 15th and would show the rate prompt. No
        // dialog and an unchanged 14 show that EXIT finishes before the count.
        preferences().edit().putLong("launch_count", 14).commit();
        Intent exit = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("EXIT", true);
        assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(14, preferences().getLong("launch_count", 0));
    }

    @Test
    public void shareItemHoldsTheStoreLinkAndIsConsumed() throws Exception {
        MainActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem share = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_share);
        // The share item's action provider must be a ShareActionProvider, whose chooser model is
        // read below.
        assertTrue(MenuItemCompat.getActionProvider(share) instanceof ShareActionProvider);

        // The share intent is not readable from the provider, so the test fetches the chooser
        // model for the default history file through reflection and reads its intent.
        Method model = Class.forName("android.support.v7.widget.ActivityChooserModel")
                .getMethod("get", Context.class, String.class);
        model.setAccessible(true);
        Object chooser = model.invoke(null, activity, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        Method getIntent = chooser.getClass().getMethod("getIntent");
        getIntent.setAccessible(true);
        Intent intent = (Intent) getIntent.invoke(chooser);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text is the app's store page link, built on the package name.
        assertEquals("https://play.google.com/store/apps/details?id=apps.how.learn.draw",
                intent.getStringExtra(Intent.EXTRA_TEXT));
        // Selecting the item must return true, meaning the activity handled it.
        assertTrue(activity.onOptionsItemSelected(share));
    }

    @Test
    public void fabShowsTheContactAddress() {
        MainActivity activity = launch();
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The snackbar's text view is found by the design library's own id.
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("info@developer.example", snackbar.getText().toString());
    }

    @Test
    public void rateDialogShowsFromTheFifteenthLaunch() {
        // Seeds 13: the first launch makes it 14 with no prompt, and the second makes it 15 and
        // shows it.
        preferences().edit().putLong("launch_count", 13).commit();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateLaterAsksAgainAndNeverStopsAsking() {
        preferences().edit().putLong("launch_count", 14).commit();
        launch();
        // The neutral button leaves "dontshowagain" unset, so the next launch, at count 16, asks
        // again.
        rateButton(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(preferences().contains("dontshowagain"));
        launch();
        // The negative button sets "dontshowagain".
        rateButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(preferences().getBoolean("dontshowagain", false));

        Dialog shown = ShadowDialog.getLatestDialog();
        launch();
        // The same dialog instance as before proves the third launch opened no new prompt.
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateNowStopsAskingAndOpensTheMarket() {
        preferences().edit().putLong("launch_count", 14).commit();
        MainActivity activity = launch();
        // The positive button both sets "dontshowagain" and starts a market view intent for the
        // package.
        rateButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(preferences().getBoolean("dontshowagain", false));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=apps.how.learn.draw", market.getDataString());
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", Context.MODE_PRIVATE);
    }

    private static void rateButton(int which) {
        // Reads the most recent dialog and requires it to be showing before the click.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.getButton(which).performClick();
        // Idling lets the click's dismissal run, so the closed state can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rate.isShowing());
    }
}
