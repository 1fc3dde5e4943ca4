/*
 * Shows a swipeable sequence of six zoomable images with a banner ad, back and next buttons and a
 * page counter. onCreate loads the banner, attaches the nested adapter to a HackyViewPager,
 * restores its lock flag from saved state, and installs the page listener and button handlers.
 * Index 5 is the last page: while it is the leftmost visible page, the counter and next button are
 * hidden and the frame shows the desk5 background; on any other page they reappear on white.
 * onSaveInstanceState stores the lock flag for onCreate to read back, and the back key returns to
 * MainActivity.
 */
package apps.how.learn.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import uk.co.senab.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewFifteen extends Activity {
    /**
     * A HackyViewPager after onCreate; the ViewPager type means lock calls need a cast.
     */
    private ViewPager viewPager;
    TextView pageText;
    /**
     * One-based page number at creation, used only for the first counter text.
     */
    int currentPage;
    /**
     * Read by the page listener, so it must be set before any scroll is reported.
     */
    Button nextButton;
    Button backButton;

    /**
     * Loaded in onCreate and destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * True once the pager is set, which is always a HackyViewPager; it controls whether the lock
     * flag is saved.
     */
    private boolean isPagerLocked() {
        return viewPager != null && viewPager instanceof HackyViewPager;
    }

    @Override
    public void onBackPressed(){
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and clears the
        // activities above it, this one included; super.onBackPressed is not called.
        Intent intent =new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_pager);

        adView=(AdView)this.findViewById(R.id.adView);
        AdRequest adRequest= new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The layout's view_pager has to be a HackyViewPager, or the cast throws
        // ClassCastException.
        viewPager = (HackyViewPager)findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);


        if (savedInstanceState != null) {
            // Defaults to unlocked when the key is absent; a fresh start has a null bundle and
            // restores nothing.
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }

        pageText = (TextView) findViewById(R.id.text2);

        currentPage = viewPager.getCurrentItem();
        // Turns the zero-based item into a page number, e.g. item 0 gives 1.
        currentPage = currentPage + 1;

        // Initial text is set only for numbers 1 to 4, one fewer than in the seven-image screens
        // because there are six pages here.
        if(currentPage < 5)   {
            pageText.setText(getString(R.string.num10, currentPage));
        }


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the leftmost visible page while scrolling, so dragging back from
                // index 5 reports 4 at once and brings back the counter, next button and white
                // background.
                if (position != 5) {
                    pageText.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);

                    android.widget.FrameLayout frameLayout =(android.widget.FrameLayout) findViewById(R.id.r1);
                    frameLayout.setBackgroundColor(Color.WHITE);

                }
                else {
                    // Last page: hide the counter and the next button, show the desk background

                    pageText.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);

                    android.widget.FrameLayout frameLayout =(android.widget.FrameLayout) findViewById(R.id.r1);


                    // setBackground needs API 16 (Jelly Bean), so older devices use
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN){
                        frameLayout.setBackgroundDrawable(getResources().
                                getDrawable(R.drawable.desk5));
                    }

                    else {
                        frameLayout.setBackground(getResources().
                                getDrawable(R.drawable.desk5));
                    }


                }
            }

            @Override
            public void onPageSelected(int position) {
                // Indexes 0 to 4 show a one-based number, e.g. index 4 shows 5; index 5 keeps the
                // old text, which the scroll listener hides there.
                if(position < 5)    {
                    pageText.setText(getString(R.string.num10, position+1));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int oldCount = viewPager.getCurrentItem() ;
                int newCount = oldCount - 1 ;
                // On the first page newCount would be -1, so the pager stays on index 0.
                if(newCount < 0 ) {
                    newCount = oldCount ;
                }
                viewPager.setCurrentItem(newCount, true) ;

            }
        });






        nextButton = (Button) findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                int oldCount = viewPager.getCurrentItem() ;
                int newCount = oldCount + 1 ;
                // The scroll listener hides this button on the last page. The hard-coded 5 and 6
                // in this file match the six entries of imageIds and must change along with it.
                if(newCount > 6 ) {
                    newCount = oldCount ;
                }
                viewPager.setCurrentItem(newCount, true) ;

            }
        });
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            // Releases the banner before super.onDestroy runs.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        if (isPagerLocked()) {
            // Written under the isLocked key that onCreate reads back.
            savedInstanceState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }
        super.onSaveInstanceState(savedInstanceState);
    }






    /**
     * Serves pages from a fixed static array, making a new PhotoView for each page the pager asks
     * for and removing it when the pager drops that page.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Array order is page order, and getCount returns its length of six.
         */
        private static final int[] imageIds = new int[] {
                R.drawable.o1,
                R.drawable.o2,
                R.drawable.o3,
                R.drawable.o4,
                R.drawable.o5,
                R.drawable.o6,

        };



        @Override
        public int getCount() {
            return imageIds.length;
        }

        /**
         * The returned view doubles as the page key, so isViewFromObject compares by identity.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


       /**
        * Adds a full-size PhotoView showing the drawable and returns it; imageIndex must lie
        * within 0 to imageIds.length - 1.
        */
       public View createImageView(ViewGroup container, int imageIndex) {
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setImageResource(imageIds[imageIndex]);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

    }
}
