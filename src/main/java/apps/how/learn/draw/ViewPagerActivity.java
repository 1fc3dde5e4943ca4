/*
 * Shows a fourteen-image drawing lesson as a swipeable, zoomable pager with back and next buttons,
 * a page-number label and a banner ad. onCreate loads the ad and attaches ImagePagerAdapter. It
 * restores the pager's lock flag, which onSaveInstanceState writes under the same "isLocked" key.
 * It then wires one page listener and the two buttons, which all work from the pager's zero-based
 * current index. Indexes 0 to 12 show a numbered label on a white frame. Index 13, the last image,
 * hides the label and the next button and puts the desk5 drawable behind the pager.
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

public class ViewPagerActivity extends Activity {

    private ViewPager pager;
    private AdView adView;
    Button nextButton;
    Button backButton;
    TextView pageLabel;
    int currentPage;

    private boolean isHackyPager() {
        // instanceof is false for null, so onSaveInstanceState saves no lock flag while pager is
        // unset.
        return pager instanceof HackyViewPager;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key does not finish this activity by itself. CLEAR_TOP
        // brings forward a MainActivity already in the task and removes the activities above it,
        // this one included.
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

        // The cast requires the layout's view_pager to be a HackyViewPager, which the lock restore
        // below and isHackyPager rely on.
        pager = (HackyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ImagePagerAdapter());
        // The flag is restored only on recreation; a saved bundle without the key gives false.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) pager).setLocked(isLocked);

        }
        pageLabel = ((TextView) findViewById(R.id.text2));
        // getCurrentItem is zero-based, so index 0 becomes label 1. The check below limits the
        // label to pages 1 to 13, which are indexes 0 to 12.
        currentPage = pager.getCurrentItem();
        currentPage++;
        if (currentPage < 13) {
            pageLabel.setText(getString(R.string.num1, currentPage));
        }
        // addOnPageChangeListener adds to any listeners the pager already has rather than
        // replacing them.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // arg0 is the leftmost page on screen, so while sliding from 12 to 13 it stays 12
                // and the white frame remains; the else branch runs only once index 13 fills the
                // pager. Dragging back from 13 reports 12 at once and brings the label and button
                // back.
                if (arg0 != 13) {
                    pageLabel.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    FrameLayout r =(FrameLayout) findViewById(R.id.r1);
                    r.setBackgroundColor(Color.WHITE);
                } else {
                    // Last page: hide label and next button, show the desk background
                    nextButton.setVisibility(View.GONE);
                    pageLabel.setVisibility(View.GONE);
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
                // Selecting index 4 shows page 5. Index 13 leaves the text unchanged, since
                // onPageScrolled hides the label there.
                if (arg0 < 13) {
                    pageLabel.setText( getString(R.string.num1, arg0 + 1));
                }
            }
        });
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From index 0, back is -1 and fails the check, so the pager is asked to stay on
                // 0. Otherwise it animates one page left.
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
                // From index 12, next is 13, which is within the bound of 14, so the pager
                // animates to the final desk page.
                int getPage = pager.getCurrentItem();
                int next = getPage + 1;
                if (next <= 14) {
                    getPage = next;
                }
                pager.setCurrentItem(getPage, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ad view is released before super.onDestroy tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is stored under the key that onCreate reads back, so the lock survives
        // recreation.
        if (isHackyPager()) {
            outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Being static, the adapter holds no activity reference and builds each page from the
     * container's context.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Page order follows this array: index 0 shows a1 and index 13 shows a14, the image
         * ViewStartOne matches to open this activity.
         */
        private static final int[] pageImages = {
                R.drawable.a1,
                R.drawable.a2,
                R.drawable.a3,
                R.drawable.a4,
                R.drawable.a5,
                R.drawable.a6,
                R.drawable.a7,
                R.drawable.a8,
                R.drawable.a9,
                R.drawable.a10,
                R.drawable.a11,
                R.drawable.a12,
                R.drawable.a13,
                R.drawable.a14
        };

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check links
            // each key to its view.
            return view == object;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createImageView(container, position);
        }

        public View createImageView(ViewGroup container, int position) {
            // PhotoView is an ImageView with pinch zoom. Each page is built when the pager asks
            // for it, fills the container, and is removed again in destroyItem.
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
