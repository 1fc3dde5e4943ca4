/*
 * Shows nine zoomable drawing images in a swipeable pager, with back and next buttons, a
 * page-number label and a banner ad. onCreate wires it all together. The adapter builds one
 * PhotoView per image, and the page-change listener keeps the label and the last-page styling in
 * step with the pager. The two buttons move the pager one page at a time. The pager's locked flag
 * is the only state kept across recreation: onSaveInstanceState writes it and onCreate reads it
 * back.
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

public class ViewTwentyFour extends Activity {

	private ViewPager pager;
	/**
	 * The scroll listener reads this to hide it on the last page, so it must be assigned before
	 * any scroll callback arrives.
	 */
	Button nextButton;
	Button backButton;
	TextView pageLabel;
	/**
	 * One-based number of the page shown at start-up; it is used only once, in onCreate, to set
	 * the first label.
	 */
	int pageIndex;
	private AdView adView;
	
	/**
	 * Does not call super, so the screen is not simply popped; MainActivity is started instead,
	 * and CLEAR_TOP drops any activities above an existing MainActivity in the task.
	 */
	@Override
	public void onBackPressed() 
	{
		Intent i = new Intent(this, MainActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
    }

	/**
	 * Guards the cast in onSaveInstanceState, so the lock flag is written only when the pager
	 * really is a HackyViewPager.
	 */
	private boolean isHackyPager() {
		return pager != null && pager instanceof HackyViewPager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view_pager);
		
		// Look up the AdView as a resource and load a request.
	    this.adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    this.adView.loadAd(adRequest);
		
		// The cast is needed because the lock state is read and written through HackyViewPager;
		// the adapter must be set before getCurrentItem is read below.
		pager = (HackyViewPager) findViewById(R.id.view_pager);
		pager.setAdapter(new ImagePagerAdapter());
		// Restores the flag stored by onSaveInstanceState; on first launch there is no bundle, and
		// a missing key gives false.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
			((HackyViewPager) pager).setLocked(isLocked);
		}
		
		pageLabel = (TextView)this.findViewById(R.id.text2);
		// Turns the zero-based item into a one-based number, so item 0 shows as 1; numbers of 8
		// and above get no label, matching onPageSelected.
		pageIndex = pager.getCurrentItem();
		pageIndex++;
		if(pageIndex<8){
			pageLabel.setText(getString(R.string.num19,pageIndex));
		}
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// arg0 is the leftmost visible page, so the last image (index 8 of 0–8) takes the
				// else branch only once it sits fully in view; while sliding from index 7 the
				// white background stays.
				if(arg0!=8){
					nextButton.setVisibility(View.VISIBLE);
					pageLabel.setVisibility(View.VISIBLE);
					FrameLayout r = (FrameLayout) findViewById(R.id.r1);
					r.setBackgroundColor(Color.WHITE);
				}
				else{
					// Last page: hide navigation and show the desk background
					nextButton.setVisibility(View.GONE);
					pageLabel.setVisibility(View.GONE);
					FrameLayout r = (FrameLayout) findViewById(R.id.r1);
					if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
						r.setBackgroundDrawable(getResources().getDrawable(R.drawable.desk5));
						}
						else {
						r.setBackground(getResources().getDrawable(R.drawable.desk5));
						}
				}
			}

			@Override
			public void onPageSelected(int arg0) {
				// Only indices 0–7 get a number (shown as 1–8); index 8 keeps the old text, which
				// onPageScrolled hides anyway.
				if(arg0<8){
				pageLabel.setText(getString(R.string.num19,arg0+1));
				}
			}
			
		});
		backButton = (Button)this.findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Steps back one page; on the first page key drops to -1, so key+1 re-selects page
				// 0 and the pager stays put.
				int key = pager.getCurrentItem();
				if(--key>=0){
					pager.setCurrentItem(key, true);
				}
				else
					pager.setCurrentItem(key+1, true);
			}
		});
		nextButton = (Button)this.findViewById(R.id.next);
		nextButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Steps forward while the incremented index stays under 10; otherwise x-1
				// re-selects the current page.
				int x = pager.getCurrentItem();

				if(++x<10){
					pager.setCurrentItem(x, true);
				}
				else
					pager.setCurrentItem(x-1, true);
			}
		});



}
	

  
	@Override
	public void onDestroy() {
	  // Releases the ad view before super.onDestroy runs.
	  if (this.adView != null) {
	    this.adView.destroy();
	  }
	  super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores the flag under the same "isLocked" key that onCreate reads back.
		if (isHackyPager()) {
			outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
		}
		super.onSaveInstanceState(outState);
	}

	/**
	 * Static, so it holds no reference to the activity; the page count is the length of the fixed
	 * imageIds list, nine here.
	 */
	static class ImagePagerAdapter extends PagerAdapter {

		private static final int[] imageIds = new int[] { R.drawable.x1, R.drawable.x2, R.drawable.x3, R.drawable.x4,
			R.drawable.x5, R.drawable.x6, R.drawable.x7, R.drawable.x8, R.drawable.x9 };

		@Override
		public int getCount() {
			return imageIds.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return createPage( container, position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		/**
		 * Builds a zoomable PhotoView for the image at this position and appends it to the
		 * container at MATCH_PARENT width and height (the two -1 values). The view itself is
		 * returned as the page key, which is why isViewFromObject compares by identity and
		 * destroyItem removes the key as a view.
		 */
		public View createPage(ViewGroup container, int position) {
			PhotoView result= new PhotoView(container.getContext());
			result.setImageResource(imageIds[position]);
			container.addView(result, -1, -1);
			return result;
		}
	}
}
