/*
 * Shows a lesson's preview image and, when the start button is tapped, opens the lesson activity
 * that image stands for, then shows an interstitial ad if one was ready. The caller passes a
 * drawable resource id in the "Name" extra. onCreate displays it and keeps it in imageResource,
 * which the click handler later switches on. Each case pairs one image with one lesson activity;
 * for example, a14 opens ViewPagerActivity, p7 opens ViewSixteen and q11 opens ViewSeventeen, and
 * those three adapters end with exactly those drawables. The interstitial is read once from
 * InterstitialLoader when the activity object is constructed.
 */
package apps.how.learn.draw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

public class ViewStartOne extends Activity {

    /**
     * Preview shown from the passed resource id; it is set only when extras are present.
     */
    ImageView imageView;
    Button startButton;
    /**
     * Drawable id taken from the "Name" extra. It is both shown and used as the switch key, and
     * nothing later in this class changes it.
     */
    int imageResource;
    /**
     * This field initializer runs at construction, before onCreate, so an ad that becomes ready
     * later is not seen by this instance. A null value only skips the ad, never the lesson.
     */
    InterstitialAd interstitial = InterstitialLoader.getLoadedAd();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        Bundle bundle = getIntent().getExtras();
        // With no extras the layout stays up but no image is set and the start button gets no
        // listener, so tapping it does nothing.
        if (bundle == null) {
            return;
        }

        // Bundle.getInt gives 0 when the key is missing. Android resource ids are nonzero, so 0
        // matches no case and a tap then falls to default.
        imageResource = bundle.getInt("Name");

        imageView = (ImageView) findViewById(R.id.imageView1);

        // The same id is shown here and later picks the lesson, so the preview is the lesson's own
        // final image.
        imageView.setImageResource(imageResource);
        startButton = (Button) findViewById(R.id.start);
        // The listener reads imageResource at tap time, after onCreate has stored it.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last image of a lesson selects which lesson to open
                switch (imageResource) {

                    // Case labels must be compile-time constants, which R.drawable ids in an app
                    // module are. For example, opening with a14 and tapping start launches
                    // ViewPagerActivity, whose pages run a1 to a14.
                    case R.drawable.a14:
                        Intent a = new Intent(ViewStartOne.this, ViewPagerActivity.class);
                        // The lesson is started before the ad check, so a null interstitial still
                        // opens it; return and break both simply end the click. This activity is
                        // not finished and stays beneath the lesson.
                        startActivity(a);
                        if (interstitial != null) {
                            // The same interstitial object is used for every tap on this screen,
                            // whichever lesson is chosen.
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    // Like every case below, this one launches the lesson first and shows the ad
                    // second.
                    case R.drawable.b9:
                        Intent b = new Intent(ViewStartOne.this, ViewTwo.class);
                        startActivity(b);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.c12:
                        Intent c = new Intent(ViewStartOne.this, ViewThree.class);
                        startActivity(c);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.d7:
                        Intent d = new Intent(ViewStartOne.this, ViewFour.class);
                        startActivity(d);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.e8:
                        Intent e = new Intent(ViewStartOne.this, ViewFive.class);
                        startActivity(e);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.k7:
                        Intent k = new Intent(ViewStartOne.this, ViewEleven.class);
                        startActivity(k);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.l9:
                        Intent l = new Intent(ViewStartOne.this, ViewTwelve.class);
                        startActivity(l);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.m8:
                        Intent m = new Intent(ViewStartOne.this, ViewThirteen.class);
                        startActivity(m);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.n7:
                        Intent n = new Intent(ViewStartOne.this, ViewForteen.class);
                        startActivity(n);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.o6:
                        Intent o = new Intent(ViewStartOne.this, ViewFifteen.class);
                        startActivity(o);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    // p7 is the seventh and last entry of ViewSixteen's adapter, so that lesson
                    // has seven pages: labels 1 to 6, then the desk-background page.
                    case R.drawable.p7:
                        Intent p = new Intent(ViewStartOne.this, ViewSixteen.class);
                        startActivity(p);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    // q11 is the last of ViewSixteen's sibling ViewSeventeen's eleven images, so
                    // that lesson labels pages 1 to 10 and ends on the desk page.
                    case R.drawable.q11:
                        Intent q1 = new Intent(ViewStartOne.this, ViewSeventeen.class);
                        startActivity(q1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.r7:
                        Intent r1 = new Intent(ViewStartOne.this, ViewEighteen.class);
                        startActivity(r1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.s7:
                        Intent s1 = new Intent(ViewStartOne.this, ViewNineteen.class);
                        startActivity(s1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.t11:
                        Intent t1 = new Intent(ViewStartOne.this, ViewTwenty.class);
                        startActivity(t1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.u10:
                        Intent u1 = new Intent(ViewStartOne.this, ViewTwentyone.class);
                        startActivity(u1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.v13:
                        Intent v1 = new Intent(ViewStartOne.this, ViewTwentyTwo.class);
                        startActivity(v1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.w9:
                        Intent w1 = new Intent(ViewStartOne.this, ViewTwentyThree.class);
                        startActivity(w1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.x9:
                        Intent x1 = new Intent(ViewStartOne.this, ViewTwentyFour.class);
                        startActivity(x1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.z13:
                        Intent z1 = new Intent(ViewStartOne.this, ViewTwentyFive.class);
                        startActivity(z1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.za8:
                        Intent za1 = new Intent(ViewStartOne.this, ViewTwentySix.class);
                        startActivity(za1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.zb16:
                        Intent zb1 = new Intent(ViewStartOne.this, ViewTwentySeven.class);
                        startActivity(zb1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.zc6:
                        Intent zc1 = new Intent(ViewStartOne.this, ViewTwentyEight.class);
                        startActivity(zc1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.zd7:
                        Intent zd1 = new Intent(ViewStartOne.this, ViewTwentyNine.class);
                        startActivity(zd1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.ze9:
                        Intent ze1 = new Intent(ViewStartOne.this, ViewThirty.class);
                        startActivity(ze1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.zf9:
                        Intent zf1 = new Intent(ViewStartOne.this, ViewThirtyOne.class);
                        startActivity(zf1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    // zg10 opens ViewThirtyTw and zh10 below opens ViewThirtyFour; each label
                    // leads to exactly one class.
                    case R.drawable.zg10:
                        Intent zg1 = new Intent(ViewStartOne.this, ViewThirtyTw.class);
                        startActivity(zg1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.zh10:
                        Intent zh1 = new Intent(ViewStartOne.this, ViewThirtyFour.class);
                        startActivity(zh1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    case R.drawable.zi14:
                        Intent zi1 = new Intent(ViewStartOne.this, ViewThirtyFive.class);
                        startActivity(zi1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;

                    // zj6 is the last mapping. An id matching none of these labels reaches
                    // default.
                    case R.drawable.zj6:
                        Intent zj1 = new Intent(ViewStartOne.this, ViewThirtySix.class);
                        startActivity(zj1);
                        if (interstitial != null) {
                            interstitial.show();
                        } else {
                            return;
                        }
                        break;


                    // Any other id, including 0 from a missing extra, starts no activity and shows
                    // no ad.
                    default:
                        return;

                }

            }
        });
    }
}
