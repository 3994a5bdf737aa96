/*
 * Shows one weekly horoscope screen. onCreate starts loading a banner and two interstitial ads,
 * then binds seven TextViews to seven Firebase database nodes with one listener per node. Each
 * listener writes its node's string into its own view, or "Error found" if the read is cancelled.
 * Leaving the screen by the on-screen back button or the system back key runs the same ad chain: a
 * loaded Facebook interstitial first, then a loaded AdMob one, else a StartApp ad, with finish()
 * called along the way. The listeners are gathered in one field so onDestroy can remove them
 * together before the ads are destroyed.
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

public class Vick_weekly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private AdView adView;
    Firebase myfirebase;
    /**
     * Each of the seven reference/listener pairs built in onCreate is handed to this object, and
     * onDestroy calls removeAll() on it before any ad is destroyed.
     */
    final ValueListeners listeners = new ValueListeners();
    /**
     * Loaded once in onCreate and checked first by both back handlers, so a loaded Facebook ad
     * always wins over AdMob; destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * Second choice in the back chain, reached only when the Facebook interstitial reports it is
     * not loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vick_weekly);

        // Both interstitials start loading as soon as the screen opens, so one may be ready when
        // the user leaves; the back handlers only check whether it is loaded and never request
        // another ad.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        com.google.android.gms.ads.AdRequest  adMobInterstitialAdRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adMobInterstitialAdRequest);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // The banner is held only in this local, so onDestroy finds it again by the same id to
        // destroy it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show whichever interstitial is ready, otherwise a StartApp ad, then close
                if (facebookInterstitialAd.isAdLoaded()) {
                    // In this branch onClick ends with the activity still open; it closes later
                    // from the listener attached next, not here.
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                          // This and the one in onError are the only finish() calls in the Facebook
                          // branch, so the activity closes once the ad is on screen or fails.
                          finish();
                        }

                        // Left empty because the activity was already finished when the ad was
                        // displayed.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        // A failed ad closes the screen just as a displayed one does, so the user
                        // is not left here after pressing back.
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
                }else if (adMobInterstitialAd.isLoaded()) {
                    // The activity is finished straight after show(), while the ad is up; the
                    // onAdClosed finish() then repeats a call already made.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                }else {
                    // Fallback when neither interstitial is loaded: the StartApp ad is shown with
                    // the application context and the activity finishes in the same step.
                    StartAppAd.showAd(getApplicationContext());
                        finish();
                }
            }
        });
       // Final because the anonymous listeners below capture them; each view is paired with
       // exactly one node path, in the same order as the blocks that follow.
       final TextView date = findViewById(R.id.textView2);
        final TextView samanya = findViewById(R.id.textView5);
        final TextView kariyar = findViewById(R.id.textView7);
        final TextView prem = findViewById(R.id.textView9);
        final TextView dhan = findViewById(R.id.textView11);
        final TextView shiksha = findViewById(R.id.textView13);
        final TextView health = findViewById(R.id.textView15);
        // Runs before the first new Firebase(...) below, since the legacy Firebase client needs an
        // Android context before any reference is built.
        Firebase.setAndroidContext(this.getApplicationContext());
        // myfirebase is reassigned for all seven paths; each add call receives the reference held
        // at that moment, so later reassignments leave earlier pairs untouched and the field ends
        // on the last path.
        myfirebase = new Firebase("https://horoscope-db-one.example/weekly date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node is read as a String and shown as is; a node with no value yields null.
                date.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Only this view shows the error text; the other six nodes succeed or fail on
                // their own.
                date.setText("Error found");
            }
        });
        // The remaining six paths share one prefix followed by a section name, while the date node
        // above sits at a separate key.
        myfirebase = new Firebase("https://horoscope-db-one.example/vrischak सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                samanya.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                samanya.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/vrischak व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                kariyar.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                kariyar.setText("Error found");
            }
        });
        // Same pattern as above: when changing a path, keep its captured view in step, because
        // each listener writes only to the view it names.
        myfirebase = new Firebase("https://horoscope-db-one.example/vrischak प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                prem.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                prem.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/vrischak धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dhan.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                dhan.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/vrischak शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                shiksha.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                shiksha.setText("Error found");
            }
        });
        // Last reassignment, so myfirebase keeps this reference after onCreate returns.
        myfirebase = new Firebase("https://horoscope-db-one.example/vrischak स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                health.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                health.setText("Error found");
            }
        });
    }

    /**
     * Same three-way chain as the back button's onClick; super.onBackPressed() is not called, so
     * the screen closes only through the finish() calls in each branch.
     */
    @Override
    public void onBackPressed() {
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            // As in onClick, the Facebook branch finishes only from the displayed or error
            // callback.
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
        }else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // finish() runs right after show(), the same order as in onClick.
            finish();
        }else {
            // Neither interstitial is loaded, so the StartApp ad is shown and the activity
            // finishes immediately.
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the seven listeners gathered in onCreate before the ad objects are torn down.
        listeners.removeAll();
        // Only the Facebook interstitial and the banner are destroyed here, the banner via a fresh
        // lookup by id.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // Called last, after the listener and ad cleanup.
        super.onDestroy();
    }
}
