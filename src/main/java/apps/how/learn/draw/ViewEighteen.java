/*
 * Shows a swipeable sequence of seven zoomable images with a banner ad, back and next buttons and
 * a page counter. onCreate loads the banner, attaches the nested adapter to a HackyViewPager,
 * restores its lock flag from saved state, and installs the page listener and button handlers. The
 * listener treats index 6 as the last page: while it is the leftmost visible page, the counter and
 * next button are hidden and the frame shows the desk5 background; otherwise they return on white.
 * onSaveInstanceState writes the lock flag that onCreate reads back, and the back key returns to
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

public class ViewEighteen extends Activity {
    /**
     * After onCreate this holds a HackyViewPager; the field is typed ViewPager, so the lock calls
     * need a cast.
     */
    private ViewPager viewPager;
    TextView pageText;
    /**
     * One-based number of the page shown at creation, used only for the first counter text.
     */
    int currentPage;
    /**
     * The scroll listener reads this, so it has to be assigned before any scroll is reported.
     */
    Button nextButton;
    Button backButton;

    /**
     * Loaded in onCreate and destroyed in onDestroy.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * True once onCreate has set the pager, which is always a HackyViewPager; it decides whether
     * the lock flag is saved.
     */
    private boolean isPagerLocked() {
        return viewPager != null && viewPager instanceof HackyViewPager;
    }

    @Override
    public void onBackPressed(){
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and removes the
        // activities above it, including this one; super.onBackPressed is not called.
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

        // The layout's view_pager has to be a HackyViewPager, or this cast throws
        // ClassCastException.
        viewPager = (HackyViewPager)findViewById(R.id.view_pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);


        if (savedInstanceState != null) {
            // A missing key means unlocked; on a fresh start the bundle is null and nothing is
            // restored.
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }

        pageText = (TextView) findViewById(R.id.text2);

        currentPage = viewPager.getCurrentItem();
        // Converts the zero-based item to a page number, e.g. item 0 shows 1.
        currentPage = currentPage + 1;

        // Initial text is set only for page numbers 1 to 5.
        if(currentPage < 6)   {
            pageText.setText(getString(R.string.num13, currentPage));
        }


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position is the leftmost page on screen during a scroll. When dragging back from
                // index 6, position becomes 5 at once, so the counter, next button and white
                // background return as soon as the drag starts.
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


                    // setBackground exists only from API 16 (Jelly Bean), so older devices use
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
                // Shows a one-based number for indexes 0 to 5, e.g. index 5 shows 6; at index 6
                // the text is left as it is, because the scroll listener hides it there.
                if(position < 6)    {
                    pageText.setText(getString(R.string.num13, position+1));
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
                // On the last page this button is hidden by the scroll listener. The hard-coded
                // bounds 6 and 7 here and above must follow any change to imageIds.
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
            // Releases the banner before super.onDestroy tears the activity down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        if (isPagerLocked()) {
            // Stored under the same isLocked key that onCreate reads back.
            savedInstanceState.putBoolean("isLocked", ((HackyViewPager) viewPager).isLocked());
        }
        super.onSaveInstanceState(savedInstanceState);
    }






    /**
     * Adapter over a fixed static array of drawables. Each page is a new PhotoView, created when
     * the pager asks for it and removed when the pager drops it.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Array order is page order, and getCount follows its length of seven.
         */
        private static final int[] imageIds = new int[] {
                R.drawable.r1,
                R.drawable.r2,
                R.drawable.r3,
                R.drawable.r4,
                R.drawable.r5,
                R.drawable.r6,
                R.drawable.r7,

        };



        @Override
        public int getCount() {
            return imageIds.length;
        }

        /**
         * The returned view is itself the page key, which is why isViewFromObject compares by
         * identity.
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
        * Adds a full-size PhotoView to the container and returns it; imageIndex must lie within 0
        * to imageIds.length - 1.
        */
       public View createImageView(ViewGroup container, int imageIndex) {
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setImageResource(imageIds[imageIndex]);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

    }
}
