/*
 * Shows a swipeable sequence of seven zoomable images with a banner ad, back and next buttons and
 * a page counter. onCreate loads the banner, attaches the nested adapter to a HackyViewPager,
 * restores its lock flag from saved state, and installs the page listener and button handlers.
 * Index 6 counts as the last page: while it is the leftmost visible page, the counter and next
 * button are hidden and the frame shows the desk5 background; on every other page they come back
 * on white. The lock flag is saved in onSaveInstanceState, and back returns to MainActivity.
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

public class ViewEleven extends Activity {
    /**
     * Holds a HackyViewPager after onCreate; because the declared type is ViewPager, the lock
     * calls cast it.
     */
    private ViewPager viewPager;
    TextView pageText;
    /**
     * One-based page number at creation, used only for the first counter text.
     */
    int currentPage;
    /**
     * The page listener reads this, so it must be assigned before a scroll is reported.
     */
    Button nextButton;
    Button backButton;

    /**
     * Loaded in onCreate and destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * True once the pager is set, since it is always a HackyViewPager; it gates saving the lock
     * flag.
     */
    private boolean isPagerLocked() {
        return viewPager != null && viewPager instanceof HackyViewPager;
    }

    @Override
    public void onBackPressed(){
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity and removes this activity
        // and any others above it; super.onBackPressed is not called.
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

        // view_pager in the layout must be a HackyViewPager, or this cast throws
        // ClassCastException.
        viewPager = (HackyViewPager)findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);


        if (savedInstanceState != null) {
            // A missing key restores as unlocked; on a fresh start the bundle is null and this
            // block is skipped.
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }

        pageText = (TextView) findViewById(R.id.text2);

        currentPage = viewPager.getCurrentItem();
        // Zero-based item to one-based number, e.g. item 0 gives 1.
        currentPage = currentPage + 1;

        // Initial counter text is set only for numbers 1 to 5.
        if(currentPage < 6)   {
            pageText.setText(getString(R.string.num6, currentPage));
        }


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the leftmost visible page during a scroll, so dragging back from
                // index 6 reports 5 at once and restores the counter, next button and white
                // background.
                if (position != 6) {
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


                    // setBackground is only available from API 16 (Jelly Bean), so earlier
                    // versions use setBackgroundDrawable.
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
                // Indexes 0 to 5 get a one-based number, e.g. index 4 shows 5; index 6 keeps the
                // old text, which the scroll listener hides anyway.
                if(position < 6)    {
                    pageText.setText(getString(R.string.num6, position+1));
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
                // Hidden on the last page by the scroll listener. The hard-coded 6 and 7 in this
                // file depend on the seven images in imageIds.
                if(newCount > 7 ) {
                    newCount = oldCount ;
                }
                viewPager.setCurrentItem(newCount, true) ;

            }
        });
    }


    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner is released before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        if (isPagerLocked()) {
            // Saved under the isLocked key that onCreate reads.
            savedInstanceState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }
        super.onSaveInstanceState(savedInstanceState);
    }






    /**
     * Serves pages from a fixed static array of drawables, building a new PhotoView for each page
     * on request and removing it when the pager drops the page.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Page order follows array order, and getCount returns its length of seven.
         */
        private static final int[] imageIds = new int[] {
                R.drawable.k1,
                R.drawable.k2,
                R.drawable.k3,
                R.drawable.k4,
                R.drawable.k5,
                R.drawable.k6,
                R.drawable.k7,

        };



        @Override
        public int getCount() {
            return imageIds.length;
        }

        /**
         * The view is returned as the page key, so isViewFromObject can compare by identity.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added by instantiateItem for this page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


       /**
        * Adds a full-size PhotoView for the drawable and returns it; imageIndex must be between 0
        * and imageIds.length - 1.
        */
       public View createImageView(ViewGroup container, int imageIndex) {
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setImageResource(imageIds[imageIndex]);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

    }
}
