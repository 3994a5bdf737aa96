/*
 * Shows a yearly reading for one sign in seven text views and puts an interstitial ad in front of
 * leaving the screen. onCreate starts loading a Facebook and an AdMob interstitial and a banner.
 * It then attaches one Firebase value listener per database path, and each listener writes its
 * string into its own TextView. The on-screen back button and the system back key follow the same
 * ad order: a loaded Facebook ad first, else a loaded AdMob ad, else a StartApp ad. The ad objects
 * and the listener collection are shared by onCreate, both back handlers and onDestroy, which
 * releases them.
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

/**
 * Expects onCreate to have run before either back handler or onDestroy, because the ad fields are
 * assigned there and are used without null checks.
 */
public class Kark_weekly extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by both back handlers. Only its isLoaded state decides whether
     * it is shown.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    /**
     * Checked first on every back action, so it is chosen over the AdMob ad whenever both have
     * loaded. onDestroy destroys it.
     */
    com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private AdView adView;
    Firebase myfirebase;
    /**
     * Collects each reference and listener pair that onCreate adds, so onDestroy can detach them
     * all with one removeAll call.
     */
    final ValueListeners listeners = new ValueListeners();
    private com.facebook.ads.InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any findViewById below, because the banner, the back button and the
        // seven text views all come from this layout.
        setContentView(R.layout.activity_kark_weekly);

        // Both interstitials load asynchronously, so a back action just after launch may find
        // neither one loaded and fall through to the StartApp ad.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        adMobInterstitialAd.loadAd(adRequest);

        // loadAd returns at once, and isAdLoaded stays false until the network load completes.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // The banner gets its own request and is looked up by id rather than kept in a field.
        // onDestroy looks it up again to destroy it.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ((AdView) this.findViewById(R.id.adView)).loadAd(adRequest1);
        ((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if Facebook has not loaded but AdMob has, the AdMob branch runs; if
                // neither has loaded, the StartApp branch runs. Only one ad is shown per press.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // On this branch the screen is closed only by onInterstitialDisplayed and
                    // onError. None of the other callbacks finish the activity.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The screen is finished as soon as the ad reports that it is on
                            // screen, not when the user dismisses it.
                            finish();

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed show also closes the screen, so the press still leaves this
                            // page.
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
                        // The listener is attached after show(), so it only matters for the close
                        // event that follows.
                        adMobInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                finish();
                            }
                        });
                        // finish() runs right after show(), so in this branch closing does not
                        // wait for onAdClosed. The finish() in the listener then reaches an
                        // activity that is already finishing.
                        finish();

                    } else {

                        // Runs when neither interstitial is ready. It is passed the application
                        // context rather than this activity, and the screen closes straight after
                        // the call.
                        StartAppAd.showAd(Kark_weekly.this.getApplicationContext());

                        finish();


                    }
                }
            }

        });


        // Each view is captured by exactly one listener below, which is why it is final. The
        // pairing goes by position: for example, the first path fills textView2 and the second
        // fills textView5.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Must run before the first Firebase reference below is created.
        Firebase.setAndroidContext(getApplicationContext());
        // The first path holds the date line shown above the sections rather than a section of the
        // reading.
        myfirebase = new Firebase("https://horoscope-db-one.example/weekly date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue(String.class) yields null when the node is absent, and setText(null)
                // then shows empty text.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancellation, such as a denied read, replaces only this view's text and leaves
                // the other six listeners unaffected.
                myTextView.setText("Error found");
            }
        });
        // The field is reassigned for every section. Earlier listeners stay registered until
        // onDestroy removes them.
        myfirebase = new Firebase("https://horoscope-db-one.example/kark सामान्य");
        // Same pattern for the next section. Each section listener writes only to its own view, so
        // values can arrive in any order without overwriting one another.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView5.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/kark व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView7.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/kark प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView9.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/kark धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView11.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-one.example/kark शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView13.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });
        // Last section. From here on the field refers only to this path.
        myfirebase = new Firebase("https://horoscope-db-one.example/kark स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView15.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });
    }

    /**
     * Back uses the same ad order as the back button. The Facebook branch never calls
     * super.onBackPressed(), so the screen closes only once that ad is displayed or reports an
     * error.
     */
    @Override
    public void onBackPressed() {

        // Runs only for the system back key. The on-screen button repeats this logic, but in its
        // AdMob branch it calls finish() directly.
        if (facebookInterstitialAd.isAdLoaded()) {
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
                // By default super.onBackPressed() finishes the activity at once, without waiting
                // for the AdMob ad to close.
                super.onBackPressed();

            } else {

                // Hands the back event to the StartApp library before the normal back handling
                // closes the screen.
                StartAppAd.onBackPressed(Kark_weekly.this);
                super.onBackPressed();


            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs first, so the section listeners are detached before the ads and the banner are torn
        // down.
        listeners.removeAll();
        // Releases the Facebook interstitial that was loaded in onCreate.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // Called last, after this class's own cleanup.
        super.onDestroy();
    }
}
