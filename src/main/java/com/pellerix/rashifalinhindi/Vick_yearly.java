/*
 * Shows one yearly horoscope screen, built the same way as the weekly one but reading from a
 * second Firebase database. onCreate starts a banner and two interstitial loads, then ties seven
 * TextViews to seven nodes, each listener filling its own view or showing "Error found" when
 * cancelled. The on-screen back button finishes the activity directly, while the system back
 * handler lets the default back handling close it in the AdMob and fallback branches. Both prefer
 * a loaded Facebook interstitial, then AdMob, then StartApp. All listeners go through the
 * listeners field so onDestroy can remove them in one call.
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

public class Vick_yearly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;
    private AdView adView;
    Firebase myfirebase;
    /**
     * Every reference/listener pair from onCreate is passed to this object; onDestroy calls
     * removeAll() on it first.
     */
    final ValueListeners listeners = new ValueListeners();
    /**
     * Checked before the AdMob interstitial in both exit paths and destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * Used only when the Facebook interstitial is not loaded at exit time.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vick_yearly);

        // Loading starts at creation, so readiness is decided by the time of exit; no later code
        // reloads either interstitial.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        com.google.android.gms.ads.AdRequest  adMobInterstitialAdRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adMobInterstitialAdRequest);
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Kept only as a local; onDestroy looks the banner up again by R.id.adView.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show whichever interstitial is ready, otherwise a StartApp ad, then close
                if (facebookInterstitialAd.isAdLoaded()) {
                    // Here onClick returns with the activity open; the listener set next closes it
                    // once the ad is displayed or fails.
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The Facebook branch closes the activity only here, once the ad is
                            // displayed, and in onError.
                            finish();
                        }

                        // Nothing to do, because the screen was finished as soon as the ad
                        // appeared.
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
                    // finish() follows show() at once, so onAdClosed's finish() runs on an
                    // activity that is already finishing.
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
                    // Used when neither interstitial is loaded; the StartApp ad gets the
                    // application context, and the activity finishes in the same step.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        // Final so the anonymous listeners can capture them; the order of these views matches the
        // order of the path blocks below.
        final TextView date = findViewById(R.id.textView2);
        final TextView samanya = findViewById(R.id.textView5);
        final TextView kariyar = findViewById(R.id.textView7);
        final TextView prem = findViewById(R.id.textView9);
        final TextView dhan = findViewById(R.id.textView11);
        final TextView shiksha = findViewById(R.id.textView13);
        final TextView health = findViewById(R.id.textView15);
        // Sets the context the legacy Firebase client needs before the first reference below is
        // created.
        Firebase.setAndroidContext(this.getApplicationContext());
        // The yearly date lives at its own key, apart from the six section paths that follow.
        myfirebase = new Firebase("https://horoscope-db-two.example/yearly date");
        // myfirebase is passed by value, so reassigning it for the next path does not change the
        // reference this listener was added with.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The node is read as a String straight into the view; an empty node gives null.
                date.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Affects only the date view; each of the seven reads fails independently.
                date.setText("Error found");
            }
        });
        // The six section paths share one prefix and differ only in the section name after it.
        myfirebase = new Firebase("https://horoscope-db-two.example/vrischak सामान्य");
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
        myfirebase = new Firebase("https://horoscope-db-two.example/vrischak व्यवसाय और करियर");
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
        // When editing a block, change the path and the captured view together, since each
        // listener writes only to its own view.
        myfirebase = new Firebase("https://horoscope-db-two.example/vrischak प्रेम और संबंध");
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
        myfirebase = new Firebase("https://horoscope-db-two.example/vrischak धन और वित्त");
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
        myfirebase = new Firebase("https://horoscope-db-two.example/vrischak शिक्षा और ज्ञान");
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
        // Final reassignment, so myfirebase keeps this reference once onCreate returns.
        myfirebase = new Firebase("https://horoscope-db-two.example/vrischak स्वास्थ्य");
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
     * Unlike the back button handler, the AdMob and fallback branches here call
     * super.onBackPressed(). The Facebook branch still closes only when its ad is displayed or
     * fails.
     */
    @Override
    public void onBackPressed() {
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            // The listener is attached after show(), and only its displayed and error callbacks
            // close the screen.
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
            // Default back handling closes the activity while the AdMob ad is showing; onAdClosed
            // calls finish() again later.
            super.onBackPressed();
        }else {
            // Receives the activity itself, whereas the button's fallback passes the application
            // context to showAd.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Listener removal comes first, then the Facebook interstitial and the banner are
        // destroyed.
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // Called only after the listener and ad cleanup above.
        super.onDestroy();
    }
}
