/*
 * Shows a screen with a two-column grid of 30 image cards, a toolbar with a share action, a
 * floating button and an exit confirmation on back, and sets up ads. onCreate runs the steps in a
 * fixed order: theme, layout and toolbar, ad initialization and an interstitial load, an early
 * finish for launches carrying the EXIT extra, then the rating prompt, action bar icon, card grid
 * and floating button. initCards fills the cards field once, and that same list object is handed
 * to the grid adapter. The system builds the options menu separately, and the back key is
 * intercepted so leaving needs a confirmation.
 */
package apps.how.learn.draw;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

   /**
    * Stays null until onCreate calls initCards; the list built there is the one passed to
    * CardAdapter.
    */
   private List<CardItem> cards = null;
    Context context;

    /**
     * Fills the list only on the first call, because later calls see a non-null list and return,
     * so cards are never added twice. Each entry pairs a title, a1 to a30, with one drawable, and
     * entries keep the order they are added in, so the list always holds 30 items.
     */
    private void initCards(){
        if (this.cards == null) {
            this.cards = new ArrayList<>();

            this.cards.add(new CardItem("a1", R.drawable.a15));
            this.cards.add(new CardItem("a2", R.drawable.b10));
            this.cards.add(new CardItem("a3", R.drawable.c13));
            this.cards.add(new CardItem("a4", R.drawable.d8));
            this.cards.add(new CardItem("a5", R.drawable.e9));
            this.cards.add(new CardItem("a6", R.drawable.k8));
            this.cards.add(new CardItem("a7", R.drawable.l10));
            this.cards.add(new CardItem("a8", R.drawable.m9));
            this.cards.add(new CardItem("a9", R.drawable.n8));
            this.cards.add(new CardItem("a10", R.drawable.o7));
            this.cards.add(new CardItem("a11", R.drawable.p8));
            this.cards.add(new CardItem("a12", R.drawable.q12));
            this.cards.add(new CardItem("a13", R.drawable.r8));
            this.cards.add(new CardItem("a14", R.drawable.s8));
            this.cards.add(new CardItem("a15", R.drawable.t12));
            this.cards.add(new CardItem("a16", R.drawable.u11));
            this.cards.add(new CardItem("a17", R.drawable.v14));
            this.cards.add(new CardItem("a18", R.drawable.w10));
            this.cards.add(new CardItem("a19", R.drawable.x10));
            this.cards.add(new CardItem("a20", R.drawable.z14));
            this.cards.add(new CardItem("a21", R.drawable.za9));
            this.cards.add(new CardItem("a22", R.drawable.zb17));
            this.cards.add(new CardItem("a23", R.drawable.zc7));
            this.cards.add(new CardItem("a24", R.drawable.zd8));
            this.cards.add(new CardItem("a25", R.drawable.ze10));
            this.cards.add(new CardItem("a26", R.drawable.zf10));
            this.cards.add(new CardItem("a27", R.drawable.zg11));
            this.cards.add(new CardItem("a28", R.drawable.zh11));
            this.cards.add(new CardItem("a29", R.drawable.zi15));
            this.cards.add(new CardItem("a30", R.drawable.zj7));





        }
    }



    @Override
    public void onBackPressed(){
        // setCancelable(false) stops the back key or an outside tap from dismissing the dialog, so
        // the user has to pick one of the two buttons.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        alertDialog.setMessage("هل أنت متأكد من رغبتك في الخروج؟")
                .setCancelable(false)
                .setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // super.onBackPressed is never called, so the back key alone does not
                        // close this screen; it finishes only through this button.
                        finish();
                    }
                })
                .setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int whichButton) {
                        // Dismisses the dialog and leaves the screen open.
                        dialog.cancel();
                    }});
        alertDialog.create().show();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Mobile Ads is initialized before the interstitial is created and loaded below.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");




        InterstitialLoader interstitialLoader = new InterstitialLoader
                (this, "YOUR_ADMOB_AD_UNIT_ID");
        // Like the initialization above, this load runs even when the EXIT check below finishes
        // the activity.
        interstitialLoader.loadAd();

        TextView appName = (TextView)toolbar.findViewById(R.id.toolbar_title);



        // Other screens can start this one with the boolean extra "EXIT" set to true to have it
        // finish before the launch is counted. A missing extra defaults to false.
        Intent i = getIntent();
        boolean exit = i.getBooleanExtra("EXIT", false);
        // The return skips the rating prompt, action bar setup, card grid and floating button, so
        // none of them run for an exit launch.
        if (exit) {
            finish();
            return;
        }



            // Reached only on launches that are not exiting.
            RateDialog.maybeShowRateDialog(this);

        // Uses the launcher icon as the action bar logo, only when an action bar exists.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setIcon(R.mipmap.ic_launcher);
        }



        // The list has to exist before the adapter below is built from it.
        initCards();

        RecyclerView recyclerView = (RecyclerView)
                findViewById(R.id.card_view_recycler_list);

        // With two columns per row, the 30 cards fill 15 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new CardAdapter(context, cards));




        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Tapping the button shows a long Snackbar with contact text; its action has no click
        // listener.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "info@developer.example", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
    }



    /**
     * Inflates the menu and gives the share item's ShareActionProvider a plain-text intent, so the
     * provider itself handles the share. Returning true makes the menu display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.action_share);
        // Fetch ShareActionProvider
        ShareActionProvider myShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider
                (item);
        // Share the store link of the app
        Intent myShareIntent = new Intent(Intent.ACTION_SEND);
        myShareIntent.setAction(Intent.ACTION_SEND);
        // With a text/plain type and EXTRA_TEXT, any app that accepts shared text can receive the
        // link.
        myShareIntent.setType("text/plain");
        myShareIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=apps.how.learn.draw");
        // Make sure the provider knows
        // it should work with that Intent
        myShareActionProvider.setShareIntent(myShareIntent);








        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.


        if (item.getItemId() == R.id.action_share) {
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
}
