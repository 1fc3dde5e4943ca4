/*
 * Displays thirteen zoomable drawings in a HackyViewPager under a banner ad, with a page label and
 * back/next buttons. onCreate loads the ad, attaches ImagePagerAdapter, restores the pager lock
 * from the "isLocked" key that onSaveInstanceState writes, labels the first page and registers the
 * listeners, in that order. The label counts pages from 1 to 12. When the thirteenth page (index
 * 12) is the leftmost visible page, the label and next button are hidden and a drawable background
 * replaces white.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewTwentyFive extends Activity {
	
	/**
	 * Page number label; it is hidden on the final page, index 12.
	 */
	TextView pageLabel;
	private ViewPager viewPager;
	/**
	 * 1-based index of the page current in onCreate.
	 */
	int pageNumber;
	private AdView adView;
	Button backButton;
	Button nextButton;

	/**
	 * Lets the save path read the lock flag only when the pager exists and is a HackyViewPager.
	 */
	private boolean isLockablePager() {
        return viewPager != null && viewPager instanceof HackyViewPager;
    }
	
	@Override
	public void onBackPressed() {
		// Back goes to MainActivity; CLEAR_TOP makes an instance already in the task come forward
		// and finishes the activities above it, including this one.
		Intent aIntent = new Intent(this, MainActivity.class);
		aIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(aIntent);
}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        
     // Look up the AdView as a resource and load a request.
 		adView = (AdView)this.findViewById(R.id.adView);
 		AdRequest adRequest = new AdRequest.Builder().build();
 		adView.loadAd(adRequest);
        
        // Casting assumes the layout provides a HackyViewPager here; setLocked below relies on the
        // same type.
        viewPager = ((HackyViewPager)findViewById(R.id.view_pager));
        viewPager.setAdapter(new ImagePagerAdapter());
        if (savedInstanceState != null) {
            // A missing key means the pager starts unlocked.
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) viewPager).setLocked(isLocked);
        }
        
        pageLabel = (TextView) findViewById(R.id.text2);
      
        // Item 0 on a new pager becomes pageNumber 1 for the first label.
        pageNumber = this.viewPager.getCurrentItem();
		pageNumber++;
		
		if (pageNumber < 12 ) {
			pageLabel.setText(getString(R.string.num20, pageNumber));
		}
		
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Numbers the indices 0 to 11 as 1 to 12; for example, position 11 gives 12, while
				// index 12 hides its label.
				if (position < 12 ) {
					pageLabel.setText(getString(R.string.num20, position +1));
				}
				
			}
			
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// The callback's arg0 is the leftmost page in view, so as soon as index 11 appears
				// during a drag back, the label, next button and white background return.
				if ((arg0) != 12 ) {
					nextButton.setVisibility(View.VISIBLE);
					pageLabel.setVisibility(View.VISIBLE);				
					FrameLayout mainLayout = (FrameLayout) findViewById(R.id.r1);
					mainLayout.setBackgroundColor(Color.WHITE);
				}
				else {
					nextButton.setVisibility(View.GONE);
					pageLabel.setVisibility(View.GONE);
					FrameLayout mainLayout = (FrameLayout) findViewById(R.id.r1);
					 // setBackground was only added in API 16, so older versions call
					 // setBackgroundDrawable.
					 if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						mainLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.desk5));
					} else {
						mainLayout.setBackground(getResources().getDrawable(R.drawable.desk5));
					 }
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
				
			}
		});
		
		backButton = (Button)findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes back one page, but index 0 stays where it is instead of moving to -1.
				int pos = viewPager.getCurrentItem();
				int newPos = pos - 1;
				if (newPos < 0)
					newPos = pos;
				viewPager.setCurrentItem(newPos, true);
			}
		});

		nextButton = (Button)findViewById(R.id.next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = viewPager.getCurrentItem();
				int newPos = pos + 1;
				// Goes forward one page, for example from 7 to 8; the index is only kept unchanged
				// when pos + 1 would be greater than 13.
				if (newPos > 13)
					newPos = pos;
				viewPager.setCurrentItem(newPos, true);
			}
		});
    }
    
    @Override
    public void onDestroy() {
        if (adView != null) {
            // Frees the ad view before the activity's own teardown.
            adView.destroy();
          }
        super.onDestroy();
    }

    static class ImagePagerAdapter extends PagerAdapter {

        /**
         * Thirteen drawables set the page count, so indices run from 0 to 12, and 12 is the
         * final-page value tested above.
         */
        private static final int[] imageIds = new int[] {
            R.drawable.z1,
            R.drawable.z2,
            R.drawable.z3,
            R.drawable.z4,
            R.drawable.z5,
            R.drawable.z6,
            R.drawable.z7,
            R.drawable.z8,
            R.drawable.z9,
            R.drawable.z10,
            R.drawable.z11,
            R.drawable.z12,
            R.drawable.z13
        };
        public View createPage(ViewGroup parentView, int position) {
            // PhotoView gives each drawing pinch zoom and panning.
            PhotoView iv = new PhotoView(parentView.getContext());            
            iv.setImageResource(this.imageIds[position]);
            // The pager only displays views that the adapter attaches itself, so the page is added
            // here at full size.
            parentView.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return iv;
        }

        @Override
        public int getCount() {
            return this.imageIds.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view as its key, so the key and the view are compared by
            // reference.
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (isLockablePager()) {
            boolean isLocked = ((HackyViewPager) viewPager).isLocked();
            // Only a HackyViewPager's flag is saved; if it is absent, onCreate falls back to
            // false.
            outState.putBoolean("isLocked", isLocked);
        }

        super.onSaveInstanceState(outState);
    }
}
