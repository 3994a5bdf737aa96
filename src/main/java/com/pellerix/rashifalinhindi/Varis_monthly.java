/*
 * Shows a monthly reading screen in which seven text views are filled from seven database nodes
 * through Firebase value listeners, and leaving the screen is tied to an interstitial ad. onCreate
 * starts loading an AdMob interstitial, a Facebook interstitial and a banner, then wires the back
 * button and registers the listeners. The back button and onBackPressed run the same chain: the
 * Facebook ad if loaded, else the AdMob ad, else a StartApp ad, and then the activity finishes.
 * onDestroy removes the listeners and destroys the Facebook interstitial and the banner.
 */
package com.pellerix.rashifalinhindi;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Varis_monthly extends AppCompatActivity {
    /**
     * Reassigned once per database node in onCreate, so after setup it holds only the last
     * reference built; each listener was registered with the reference that was current at its own
     * add call.
     */
    Firebase myfirebase;
    /**
     * Gathers every reference and listener pair added in onCreate so that onDestroy can take them
     * off with a single removeAll call.
     */
    final ValueListeners listeners = new ValueListeners();
    private AdView adView;
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
     /**
      * Second choice on leaving, shown only when the Facebook interstitial has not finished
      * loading.
      */
     com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
     /**
      * First choice on leaving; it is created and loaded in onCreate and destroyed in onDestroy.
      */
     InterstitialAd facebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varis_monthly);
        // admob ads
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id has to be set before loadAd. Loading starts at creation so the ad can be
        // ready by the time the user leaves, which is the only moment isLoaded is checked.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest request = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(request);

        // facebook ads
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Loads in the background; isAdLoaded in the back handlers reports whether this has
        // finished.
        facebookInterstitialAd.loadAd();

        //banner ads
         AdView adView=findViewById(R.id.adView);
         AdRequest adRequest=new AdRequest.Builder().build();
         // The AdView is held only in a local, so onDestroy looks it up again by id to destroy it.
         adView.loadAd(adRequest);


        //back button
        final Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same three-way chain as onBackPressed. With the Facebook ad, the
                // activity finishes once the interstitial is displayed or reports an error, while
                // dismissal does nothing.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            finish();
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                } else if (adMobInterstitialAd.isLoaded()) {
                    // The activity is finished both straight after show and again from onAdClosed.
                    adMobInterstitialAd.show();

                    adMobInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();

                        }
                    });
                    finish();
                } else {
                    // Neither interstitial is ready, so a StartApp ad is requested with the
                    // application context and the screen closes at once.
                    StartAppAd.showAd(getApplicationContext());
                    finish();

                }
            }
        });


        // varis date
        final TextView date = findViewById(R.id.textView2);

        // 4 general
        final TextView samanya = findViewById(R.id.textView5);

        // 5 business
        final TextView kariyar = findViewById(R.id.textView7);

        // 6 love
        final TextView prem = findViewById(R.id.textView9);

        // 7 fin
        final TextView dhan= findViewById(R.id.textView11);

        // 8 edu
        final TextView shiksha= findViewById(R.id.textView13);

        // 9 heal
        final TextView health= findViewById(R.id.textView15);


        // The Firebase client needs an Android context set before any reference is built, so this
        // comes before the first new Firebase call.
        Firebase.setAndroidContext(getApplicationContext());

        //varis date
        myfirebase = new Firebase("https://db-one.example/monthly date");
        // Each of the seven blocks follows this pattern. onDataChange copies the node's value as a
        // String into its text view, and a node with no data gives null, which shows as empty
        // text. onCancelled shows "Error found" instead. A value listener fires once with the
        // current data and again on each change, so the text stays up to date while the screen is
        // open.
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                date.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                date.setText("Error found");
            }
        });

        //varis general
        myfirebase = new Firebase("https://db-one.example/varis सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                samanya.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                samanya.setText("Error found");
            }
        });

        //varis business
        myfirebase = new Firebase("https://db-one.example/varis व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                kariyar.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                kariyar.setText("Error found");
            }
        });

        //varis love
        myfirebase = new Firebase("https://db-one.example/varis प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                prem.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                prem.setText("Error found");
            }
        });

        //varis fin
        myfirebase = new Firebase("https://db-one.example/varis धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                dhan.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                dhan.setText("Error found");
            }
        });

        //varis edu
        myfirebase = new Firebase("https://db-one.example/varis शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                shiksha.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                shiksha.setText("Error found");
            }
        });

        //varis  health
        myfirebase = new Firebase("https://db-one.example/varis स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                health.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                health.setText("Error found");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same order as the back button: Facebook first, AdMob second, StartApp last.
        // super.onBackPressed is not called here, so the activity closes only through the finish
        // calls in each branch.
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    finish();
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Finishing as soon as the ad is displayed leaves the interstitial on screen
                    // above the closing activity.
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });


        } else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();

            adMobInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();

                }
            });
            // As in the click handler, this finish does not wait for onAdClosed.
            finish();
        } else {
            StartAppAd.showAd(getApplicationContext());
            finish();

        }

    }

    @Override
    protected void onDestroy() {
        // This is the teardown that matches the listeners.add calls in onCreate, and it runs
        // before the ad objects are destroyed and before super.onDestroy.
        listeners.removeAll();
        // The banner is found by id again because onCreate kept it only in a local variable.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
