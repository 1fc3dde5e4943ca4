/*
 * Shows a seven-image drawing lesson, p1 to p7, as a swipeable, zoomable pager with back and next
 * buttons, a page-number label and a banner ad. onCreate loads the ad, attaches ImagePagerAdapter
 * and restores the lock flag that onSaveInstanceState stores under "isLocked". It then registers
 * the page listener and both buttons, which all use the pager's zero-based current index. Indexes
 * 0 to 5 show pages 1 to 6 through the num11 string on a white frame. Index 6, the last image,
 * hides the label and the next button and shows the desk5 drawable.
 */
package apps.how.learn.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import uk.co.senab.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class ViewSixteen extends Activity {


    private ViewPager pager;
    private AdView adView;
    Button nextButton;
    Button backButton;
    TextView pageLabel;
    int currentPage;

    private boolean isHackyPager() {
        // Returns false while pager is null, so onSaveInstanceState then stores no flag.
        return (pager != null && pager instanceof HackyViewPager);
    }

    @Override
    public void onBackPressed() {
        // super is not called. CLEAR_TOP brings forward a MainActivity already in the task and
        // closes whatever sits above it, this activity included.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The cast requires the layout's pager to be a HackyViewPager for the lock calls below.
        pager = (HackyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ImagePagerAdapter());
        // A bundle exists only on recreation; without the key the lock defaults to false.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) pager).setLocked(isLocked);

        }
        pageLabel = ((TextView) findViewById(R.id.text2));
        // Index 0 becomes label 1, and the limit below keeps the label to pages 1 to 6.
        currentPage = pager.getCurrentItem();
        currentPage++;
        if (currentPage < 6) {
            pageLabel.setText(getString(R.string.num11, currentPage));
        }

        // setOnPageChangeListener holds one listener at a time, replacing any set before.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // arg0 is the leftmost page in view, so sliding from 5 to 6 keeps reporting 5. The
                // desk background appears only when index 6 fully fills the pager.
                if (arg0 != 6) {
                    pageLabel.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    FrameLayout r =(FrameLayout) findViewById(R.id.r1);
                    r.setBackgroundColor(Color.WHITE);
                } else {
                    // Last page: hide label and next button, show the desk background
                    pageLabel.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    FrameLayout r =(FrameLayout) findViewById(R.id.r1);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        r.setBackgroundDrawable(getResources().getDrawable(R.drawable.desk5));
                    }else {
                        r.setBackground(getResources().getDrawable(R.drawable.desk5));
                    }                }
            }
            @Override
            public void onPageSelected(int arg0) {
                // Selecting index 2 shows page 3. Index 6 leaves the text unchanged while the
                // label is hidden.
                if (arg0 < 6) {
                    pageLabel.setText(getString(R.string.num11, (arg0 + 1)));
                }
            }
        });
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From index 0, back is -1 and fails the check, so the pager stays on the first
                // page.
                int getPage = pager.getCurrentItem();
                int back = getPage - 1;
                if (back >= 0) {
                    getPage = back;
                }
                pager.setCurrentItem(getPage, true);
            }
        });

        nextButton = (Button) findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From index 5, next is 6, which is within the bound of 7, so the pager animates
                // onto the last page.
                int getPage = pager.getCurrentItem();
                int next = getPage + 1;
                if (next <= 7) {
                    getPage = next;
                }
                pager.setCurrentItem(getPage, true);
            }
        });

    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is saved under the same key onCreate reads, so the lock survives recreation.
        if (isHackyPager()) {
            outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Static, so it holds no activity reference and builds pages from the container's context.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Index 0 shows p1 and index 6 shows p7, the image ViewStartOne maps to this activity.
         */
        private static final int[] pageImages = {
                R.drawable.p1,
                R.drawable.p2,
                R.drawable.p3,
                R.drawable.p4,
                R.drawable.p5,
                R.drawable.p6,
                R.drawable.p7

        };

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view as the page key, so identity links key and view.
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        public View createImageView(ViewGroup container, int position) {
            // Each page is a zoomable PhotoView created when the pager needs it, sized to the
            // container and removed in destroyItem.
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setImageResource(pageImages[position]);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
