/*
 * Each lesson subclass passes a page label format string and its page images to the constructor,
 * and onCreate builds the whole screen from them: an ad banner, a pager of zoomable image pages,
 * and Back and Next buttons that step through it. A page-change listener keeps the label text and
 * the visibility of Next and the label in step with the current page. The pager's lock flag is
 * saved in onSaveInstanceState and read back in onCreate, so it survives recreation.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import uk.co.senab.photoview.PhotoView;

/**
 * A lesson screen that is given its page label string and its images. It pages as the other lesson
 * screens do: every page but the last is labelled, and the last page hides Next and the label and
 * shows the desk. ViewStartOne opens a lesson by its last image.
 */
public abstract class LessonActivity extends Activity {

    /**
     * Format string resource, filled with the 1-based page number by getString.
     */
    private final int labelResource;
    /**
     * Drawable ids in page order; the array length sets both the page count and lastPage.
     */
    private final int[] pageImages;
    private ViewPager pager;
    private AdView adView;
    /**
     * The page listener uses nextButton, but the button is assigned only at the end of onCreate,
     * so that listener relies on no scroll callback arriving before then.
     */
    Button nextButton;
    Button backButton;
    TextView pageLabel;

    /**
     * The varargs array is kept and shared with the adapter.
     */
    protected LessonActivity(int labelResource, int... pageImages) {
        this.labelResource = labelResource;
        this.pageImages = pageImages;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. CLEAR_TOP finishes whatever sits above an existing MainActivity.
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

        // The cast requires the layout's view_pager to be a HackyViewPager, because the lock flag
        // is read and set through that class.
        pager = (HackyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ImagePagerAdapter(pageImages));
        // Without saved state the pager keeps its default, unlocked, state.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) pager).setLocked(isLocked);
        }
        // For example, eight images give pages 0 to 7, so lastPage is 7.
        final int lastPage = pageImages.length - 1;
        pageLabel = ((TextView) findViewById(R.id.text2));
        // Items are 0-based and the label is 1-based, so item 0 shows as page 1.
        if (pager.getCurrentItem() < lastPage) {
            pageLabel.setText(getString(labelResource, pager.getCurrentItem() + 1));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                FrameLayout r = (FrameLayout) findViewById(R.id.r1);
                // ViewPager reports the leftmost visible page. With lastPage 7, a drag from page 6
                // toward 7 reports position 6 until page 7 fills the screen, so the desk appears
                // only then.
                if (position != lastPage) {
                    pageLabel.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    r.setBackgroundColor(Color.WHITE);
                } else {
                    // Last page: hide label and next button, show the desk background
                    nextButton.setVisibility(View.GONE);
                    pageLabel.setVisibility(View.GONE);
                    // setBackground exists only from Jelly Bean, so older devices use the older
                    // setter.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        r.setBackgroundDrawable(getResources().getDrawable(R.drawable.desk5));
                    } else {
                        r.setBackground(getResources().getDrawable(R.drawable.desk5));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The last page gets no label text. The label keeps the previous page's text, but
                // it is hidden on that page.
                if (position < lastPage) {
                    pageLabel.setText(getString(labelResource, position + 1));
                }
            }
        });
        backButton = (Button) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page back stays at 0.
                pager.setCurrentItem(Math.max(pager.getCurrentItem() - 1, 0), true);
            }
        });

        nextButton = (Button) findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next is hidden on the last page. If it is tapped there anyway, ViewPager clamps
                // an item past the end to the last page.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // adView stays null if onCreate did not get as far as the lookup.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Same key that onCreate reads back.
        outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
        super.onSaveInstanceState(outState);
    }

    /**
     * A static nested class, so the adapter holds no reference to the activity.
     */
    static class ImagePagerAdapter extends PagerAdapter {

        private final int[] pageImages;

        ImagePagerAdapter(int[] pageImages) {
            this.pageImages = pageImages;
        }

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is also its own key object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoView, which pinch-zooms, is built each time a page comes into range.
            // destroyItem removes it again.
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
