/*
 * Shows a weekly reading screen. Seven TextViews are filled from seven nodes on one Firebase
 * Realtime Database host, and any view whose read is cancelled shows "Error found". onCreate also
 * starts loading a Facebook interstitial, an AdMob interstitial and an AdMob banner. The back
 * button and the system back key run the same fallback chain: the Facebook ad if it is loaded,
 * else the AdMob ad if it is loaded, else a StartApp ad. Each branch closes the screen in its own
 * way. The database listeners go into one ValueListeners instance, and onDestroy calls removeAll
 * on it together with the ad teardown.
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

public class Mase_weekly extends AppCompatActivity {
    /**
     * Reassigned for each of the seven paths in onCreate, so once onCreate returns it holds the
     * last one. Each reference is passed to listeners.add before the field is overwritten.
     */
    Firebase myfirebase;
    /**
     * Receives every reference and listener pair registered in onCreate, and onDestroy calls
     * removeAll on it. A new path read should go through add so that it is torn down with the
     * rest.
     */
    final ValueListeners listeners = new ValueListeners();
    /**
     * Created and loading from onCreate, checked with isAdLoaded by both back paths, and destroyed
     * in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Second choice when leaving the screen, used only if the Facebook ad is not loaded at that
     * moment.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_weekly2);

        // The ad unit id has to be set before loadAd. The load runs in the background, so isLoaded
        // can still be false if the user leaves quickly.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        // set the ad unit ID
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));

        AdRequest adRequest = new AdRequest.Builder()

                .build();


        // Load ads into Interstitial Ads
        adMobInterstitialAd.loadAd(adRequest);


        // Loaded here with no listener attached. Whether it is ready is checked only later, when
        // the user leaves.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // The banner is kept only in this local variable, which is why onDestroy looks it up again
        // by id to destroy it.
        AdView adView = findViewById(R.id.adView);
        // Create an ad request.
        AdRequest adRequest1 = new AdRequest.Builder()

                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest1);





        // This handler repeats onBackPressed in this class almost line for line, so a change to
        // one ad branch usually belongs in both.
        Button back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onInterstitialDisplayed and onError call finish(). If this ad is dismissed,
                // the screen stays open.
                if (facebookInterstitialAd.isAdLoaded()) {
                    // Now we can show the ad
                    facebookInterstitialAd.show();

                    // The listener is attached after show(), so closing this screen depends on the
                    // displayed or error callback reaching this listener.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Close this screen once the ad is on top of it
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                } else {
                    // Reached when Facebook has nothing ready. Example: if the Facebook load is
                    // still pending and the AdMob load has finished, the AdMob ad is shown and the
                    // screen finishes.
                    if (adMobInterstitialAd.isLoaded()) {
                        adMobInterstitialAd.show();
                        adMobInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                finish();
                            }
                        });
                        // finish() runs as soon as show() returns, without waiting for onAdClosed,
                        // so the ad appears over a finishing screen. The close callback calls
                        // finish() again.
                        finish();


                    }else {
                        // Last resort when neither interstitial is loaded at press time. The
                        // StartApp ad is requested with the application context and the screen
                        // closes right away.
                        StartAppAd.showAd(getApplicationContext());
                        finish();
                    }



                }

            }
        });

        // Declared final so that the anonymous database listeners below can write into them.
        final TextView date = findViewById(R.id.textView2);
        final TextView samanya = findViewById(R.id.textView5);
        final TextView kariyar = findViewById(R.id.textView7);
        final TextView prem = findViewById(R.id.textView9);
        final TextView dhan = findViewById(R.id.textView11);
        final TextView shiksha = findViewById(R.id.textView13);
        final TextView health = findViewById(R.id.textView15);





        // Has to run before the first Firebase reference is built, because the client needs an
        // Android context.
        Firebase.setAndroidContext(getApplicationContext());
        // Each block below follows one pattern: a reference to one node under the host, and a
        // listener that writes that node's string into its own view, or "Error found" if the read
        // is cancelled.
        myfirebase = new Firebase("https://horoscope-db-a.example/weekly date");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // For a node with no value, getValue returns null and the TextView then shows
                // empty text.
                String text = dataSnapshot.getValue(String.class);
                date.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                // Only this view is marked. The seven listeners are independent, so one failed
                // path leaves the other views filled.
                date.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-a.example/mase सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                samanya.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                samanya.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-a.example/mase व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                kariyar.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                kariyar.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-a.example/mase प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                prem.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                prem.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-a.example/mase धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                dhan.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                dhan.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-a.example/mase शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                shiksha.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                shiksha.setText("Error found");
            }
        });

        // Last path read, so myfirebase keeps this reference after onCreate.
        myfirebase = new Firebase("https://horoscope-db-a.example/mase स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                health.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                health.setText("Error found");
            }
        });



    }

    /**
     * Same chain as the back button. Here too the AdMob and StartApp branches call finish()
     * instead of the default back handling.
     */
    @Override
    public void onBackPressed() {

        // This branch never calls super.onBackPressed(). The screen closes only when the ad
        // reports that it is displayed, or an error.
        if (facebookInterstitialAd.isAdLoaded()) {
            // Now we can show the ad
            facebookInterstitialAd.show();


            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Close this screen once the ad is on top of it
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

        } else {
            if (adMobInterstitialAd.isLoaded()) {
                adMobInterstitialAd.show();
                adMobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        finish();
                    }
                });
                // The screen finishes right after show(), as in the button handler. onAdClosed
                // only repeats the finish.
                finish();


            }else {
                // Nothing is loaded, so the StartApp ad is requested and the screen closes without
                // waiting for it.
                StartAppAd.showAd(getApplicationContext());
                finish();
            }



        }

    }

    /**
     * Teardown runs before super.onDestroy(): the database listeners through the shared helper,
     * then the Facebook interstitial, then the banner found by id.
     */
    @Override
    protected void onDestroy() {
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
