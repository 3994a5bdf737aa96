/*
 * Shows a monthly reading. On creation it starts loading two interstitial ads and a banner, then
 * attaches one Firebase value listener for each of seven database paths; each listener writes its
 * path's string into its own TextView, or "Error found" if the read is cancelled. Leaving the
 * screen, by the on-screen back button or the system back key, runs the same three-way ad choice
 * before finishing. The listener pairs kept in listeners and the Facebook ad are created in
 * onCreate and released in onDestroy, so onDestroy assumes onCreate has completed.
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

public class Sih_monthly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * AdMob interstitial, the second choice when leaving; in this file it is loaded once in
     * onCreate and never reloaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    /**
     * Reassigned to a new path reference before each registration, so after onCreate it holds only
     * the last path; earlier references are reached only through listeners.
     */
    Firebase myfirebase;
    /**
     * Collects every reference and listener passed to add in onCreate so that onDestroy can undo
     * them with a single removeAll call; final, so both ends of the lifecycle use the same object.
     */
    final ValueListeners listeners = new ValueListeners();
    private InterstitialAd interstitialAd;
    /**
     * Facebook interstitial, the first choice when leaving; destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_monthly);

        // Both interstitials start loading as soon as the screen opens, because the leave handlers
        // only check whether an ad has already loaded and never wait for one.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest interstitialRequest1 = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(interstitialRequest1);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();


        // Banner that loads once here and is released in onDestroy.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);




        Button btn=findViewById(R.id.back);

        // Same ad-then-finish logic as onBackPressed, so the button and the system back key behave
        // alike.
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (facebookInterstitialAd.isAdLoaded()) {
                    // Show the ad
                    facebookInterstitialAd.show();
                    // The listener is attached after show(); it finishes the activity once the ad
                    // is displayed or if the ad reports an error, and dismissal does nothing.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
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
                }
                else if (adMobInterstitialAd.isLoaded()) {
                    // Runs only when the Facebook ad has not loaded; the activity finishes at once
                    // below, and the onAdClosed listener calls finish() again when the ad closes.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                }
                else {
                    // Neither interstitial is ready, so a StartApp ad is requested with the
                    // application context and the activity finishes without waiting for it.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });

        // The seven views below are each bound to exactly one database path further down; the ids
        // rise in steps of two.
        TextView date = findViewById(R.id.textView2);
        TextView samanya = findViewById(R.id.textView5);
        TextView kariyar = findViewById(R.id.textView7);
        TextView prem = findViewById(R.id.textView9);
        TextView dhan = findViewById(R.id.textView11);
        TextView shiksha = findViewById(R.id.textView13);
        TextView health = findViewById(R.id.textView15);

        // Must run before the first Firebase reference is built below.
        Firebase.setAndroidContext(getApplicationContext());
        // A value listener is called for the current value and again on each later change, so
        // these views keep updating while the screen is open.
        myfirebase = new Firebase("https://project-a.example/monthly date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                date.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                // Cancellation, for example a denied read, leaves a fixed placeholder instead of
                // the reading.
                date.setText("Error found");
            }
        });

        myfirebase  = new Firebase("https://project-a.example/sih सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                samanya.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                samanya.setText("Error found");
            }
        });
        myfirebase  = new Firebase("https://project-a.example/sih व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                kariyar.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                kariyar.setText("Error found");
            }
        });
        myfirebase  = new Firebase("https://project-a.example/sih प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                prem.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                prem.setText("Error found");
            }
        });
        myfirebase  = new Firebase("https://project-a.example/sih धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                dhan.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                dhan.setText("Error found");
            }
        });
        myfirebase  = new Firebase("https://project-a.example/sih शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                shiksha.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                shiksha.setText("Error found");
            }
        });
        myfirebase  = new Firebase("https://project-a.example/sih स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                health.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                health.setText("Error found");
            }
        });


    }
    /**
     * Same choice as the back button: Facebook ad if loaded, else AdMob, else StartApp;
     * super.onBackPressed() is not called, so leaving depends on the finish() calls.
     */
    @Override
    public void onBackPressed() {
        if (facebookInterstitialAd.isAdLoaded()) {
            // Show the ad
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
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
        }
        else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            finish();
        }
        else {
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy() to undo the registrations made through listeners.add in
        // onCreate.
        listeners.removeAll();
        // The banner is looked up again by id here rather than through the adView field; both name
        // the same view.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
