/*
 * Shows eight drawable images in a swipeable pager with a page label, back and next buttons, and a
 * banner ad. The nested adapter builds one PhotoView per image, and onCreate wires the pager,
 * label and buttons so that every move goes through pager.setCurrentItem and the page-change
 * listener. While scrolling, the listener switches between a labelled white screen for indices 0
 * to 6 and a bare desk background for index 7. A lock flag on the HackyViewPager is saved under
 * "isLocked" and read back in onCreate.
 */
package apps.how.learn.draw;

import android.app.Activity;
import android.content.Intent;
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

public class ViewThirteen extends Activity {

    /**
     * Typed as ViewPager, but once onCreate runs it holds the HackyViewPager from the layout, and
     * the lock calls cast it back to that type.
     */
    private ViewPager pager;
    private AdView adView;
   
	int pageNumber;
	TextView pageLabel;
	Button backButton;
	Button nextButton;
	
    private boolean hasHackyPager() {
        return (pager != null) && (pager instanceof HackyViewPager);
    }
	
    @Override
    public void onBackPressed() {
    	// Skips the default finish and returns to MainActivity; FLAG_ACTIVITY_CLEAR_TOP finishes
    	// the activities above an existing MainActivity in the task, this one included.
    	Intent newActivity = new Intent(ViewThirteen.this, MainActivity.class);
	    newActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);									
		startActivity(newActivity);
}
	
	
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
				
		adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		
        pager = (HackyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new ImagePagerAdapter());
        
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            ((HackyViewPager) pager).setLocked(isLocked);
        }

		pageLabel=(TextView)findViewById(R.id.text2);

		pageNumber = pager.getCurrentItem()+1;

 		// Only indices 0 to 6 get a label. For example, index 0 gives pageNumber 1 and the text
 		// num8 formatted with 1.
 		if(pageNumber<7){	
			pageLabel.setText(getString(R.string.num8,pageNumber));		
		}

		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
		@Override 
		public void onPageScrollStateChanged(int pageNumber){	

		}		
		@Override 
		public void onPageScrolled(int position,float positionOffset,int positionOffsetPixels){	

		// During a swipe, position is the leftmost visible page, so dragging back from index 7
		// reports 6 at once and the label, next button and white background return before the
		// swipe settles.
		if(position!=7){
			pageLabel.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			FrameLayout rootLayout = (FrameLayout) findViewById(R.id.r1);
			rootLayout.setBackgroundColor(0xffffffff);
		}		
		// The last page shows the desk background without label or next button
		if(position==7){
			nextButton.setVisibility(View.GONE);
			pageLabel.setVisibility(View.GONE);
			FrameLayout rootLayout = (FrameLayout) findViewById(R.id.r1);

        	if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
        		rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.desk5));
        	}
       		 else{
				rootLayout.setBackground(getResources().getDrawable(R.drawable.desk5));
			}	
		}
		}
		@Override
		public void onPageSelected(int position){	
		
		// Index 7 keeps the previous text, which onPageScrolled hides there; selecting index 4
		// shows num8 formatted with 5.
		if(position<7){
			pageLabel.setText(getString(R.string.num8,position+1));}
		}
		});

		backButton=(Button)findViewById(R.id.back);
		backButton.setOnClickListener(new View.OnClickListener() {
		public void onClick(View viewer) {		

		int backvalue=pager.getCurrentItem();
	
		int newbackvalue=backvalue-1;
		// Never goes below index 0: at index 0 the target is -1, so the pager is asked to stay on
		// 0.
		if(newbackvalue>=0){
			backvalue=newbackvalue;
	
		}
		pager.setCurrentItem(backvalue,true);
		
		
					
		}});
		
		nextButton=(Button)findViewById(R.id.next);
		nextButton.setOnClickListener(new View.OnClickListener() {
		public void onClick(View viewer) {		
	
		int nextvalue=pager.getCurrentItem();
	
		int newnextvalue=nextvalue+1;
		// Takes the next index while it is below 9, so 6 becomes 7; on index 7 onPageScrolled has
		// already hidden this button.
		if(newnextvalue<9){
			nextvalue=newnextvalue;
	
		}
		pager.setCurrentItem(nextvalue,true);
					
		}});

    }
    
    @Override
    public void onDestroy()
    {
        if (adView != null){
        	adView.destroy();
        }    
        super.onDestroy();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (hasHackyPager()) {
            outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
        }
        super.onSaveInstanceState(outState);
    }

    static class ImagePagerAdapter extends PagerAdapter {

        private static final int[] pageImages = new int[] {
				R.drawable.m1,
				R.drawable.m2,
				R.drawable.m3,
				R.drawable.m4,
				R.drawable.m5,
				R.drawable.m6,
				R.drawable.m7,
				R.drawable.m8
        };

        @Override
        public int getCount() {
            return pageImages.length;
        }

        public View createPage(ViewGroup container, int position) {
            // A fresh view is built on each call; ViewPager keeps only pages near the current one
            // and calls destroyItem for the others.
            PhotoView imageView = new PhotoView(container.getContext());
            imageView.setImageResource(pageImages[position]);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,	ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check is enough because instantiateItem returns the page view itself as
            // the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            return createPage(view, position);
        }

    }

}
