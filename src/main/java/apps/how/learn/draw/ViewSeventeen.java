/*
 * Shows an eleven-image drawing lesson, q1 to q11, as a swipeable, zoomable pager with back and
 * next buttons, a page-number label and a banner ad. onCreate loads the ad, attaches
 * ImagePagerAdapter and restores the lock flag that onSaveInstanceState saves under "isLocked". It
 * then wires the page listener and both buttons, which work from the pager's zero-based current
 * index. Indexes 0 to 9 show pages 1 to 10 through the num12 string on a white frame. Index 10,
 * the last image, hides the label and the next button and shows the desk5 drawable instead.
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

public class ViewSeventeen extends Activity {

    private ViewPager pager;
    private AdView adView;
    Button nextButton;
    Button backButton;
    TextView pageLabel;
    int currentPage;

    private boolean isHackyPager() {
        // Returns false while pager is unset, so no lock flag is saved.
        return (pager != null && pager instanceof HackyViewPager);
    }

    @Override
    public void onBackPressed() {
        // super is not called. CLEAR_TOP brings forward a MainActivity already in the task and
        // closes the activities above it, this one included.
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

        // The cast requires view_pager to be a HackyViewPager; the lock restore below casts it
        // again.
        pager = (HackyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ImagePagerAdapter());
        // On recreation the saved flag is applied, and a bundle lacking the key gives false.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) pager).setLocked(isLocked);

        }
        pageLabel = ((TextView) findViewById(R.id.text2));
        // Zero-based index 0 becomes label 1, and the limit below keeps the label to pages 1 to
        // 10.
        currentPage = pager.getCurrentItem();
        currentPage++;
        if (currentPage < 10) {
            pageLabel.setText(getString(R.string.num12, currentPage));
        }

        // setOnPageChangeListener keeps a single listener and replaces any earlier one, unlike
        // addOnPageChangeListener.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // arg0 is the leftmost visible page, so a slide from 9 to 10 keeps reporting 9
                // until page 10 fills the screen. Only then are the label and next button hidden.
                if (arg0 != 10) {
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
                    }
                }
            }
            @Override
            public void onPageSelected(int arg0) {
                // Selecting index 3 shows page 4. Index 10 keeps the old text, because the label
                // is hidden there.
                if (arg0 < 10) {
                    pageLabel.setText(getString(R.string.num12, (arg0 + 1)));
                }
            }
        });
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At index 0, back is -1, so the pager is asked to stay on 0 instead of moving
                // left.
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
                // From index 9, next is 10, which is within the bound of 11, so the pager animates
                // to the last, desk-background page.
                int getPage = pager.getCurrentItem();
                int next = getPage + 1;
                if (next <= 11) {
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
        // The key matches the one onCreate reads when restoring the lock.
        if (isHackyPager()) {
            outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Static, so it keeps no activity reference; views come from the container's context.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Index 0 shows q1 and index 10 shows q11, the image ViewStartOne maps to this activity.
         */
        private static final int[] pageImages = {
                R.drawable.q1,
                R.drawable.q2,
                R.drawable.q3,
                R.drawable.q4,
                R.drawable.q5,
                R.drawable.q6,
                R.drawable.q7,
                R.drawable.q8,
                R.drawable.q9,
                R.drawable.q10,
                R.drawable.q11
        };

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own view, so identity is the match instinstantiateItem and
            // destroyItem rely on.
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        public View createImageView(ViewGroup container, int position) {
            // Each page is a zoomable PhotoView filling the container, created on demand and
            // removed in destroyItem.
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
