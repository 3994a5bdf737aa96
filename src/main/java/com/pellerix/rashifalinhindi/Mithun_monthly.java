/*
 * Shows a monthly horoscope screen: seven text fields are filled from Firebase Realtime Database
 * paths, a banner ad is loaded, and an interstitial is shown when the user leaves. onCreate
 * preloads an AdMob interstitial and a Facebook interstitial, loads the banner, then binds each
 * TextView to one database path through a ValueEventListener registered via the shared listeners
 * object. The back button and the back key run the same chain: a loaded Facebook ad first, else a
 * loaded AdMob ad, else a StartApp ad. Each branch closes the screen, the Facebook one only from
 * its callbacks. onDestroy detaches the database listeners and releases the Facebook interstitial
 * and the banner.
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

public class Mithun_monthly extends AppCompatActivity {
    /**
     * Reassigned for each of the seven database paths in onCreate, so afterwards it refers only to
     * the last path; the earlier references remain only as passed to listeners.add.
     */
    Firebase myfirebase;
    /**
     * Collects every database listener registered in onCreate so that onDestroy can detach them
     * all at once with removeAll.
     */
    final ValueListeners listeners = new ValueListeners();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Both interstitials are created and loaded in onCreate and read only when leaving the screen;
     * if loading has not finished by then, isAdLoaded or isLoaded returns false and the next ad in
     * the chain is used.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mithun_monthly);

        // Interstitial preload
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // AdMob needs the ad unit id set before loadAd, so these three lines must stay in this
        // order; the load runs in the background and is checked later with isLoaded().
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        // Interstitial preload
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // loadAd returns at once; whether the ad is ready is checked only when leaving, through
        // isAdLoaded().
        facebookInterstitialAd.loadAd();


        // The banner is kept only in this local variable, which is why onDestroy looks it up again
        // by id.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);

        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ads are tried in a fixed priority of Facebook, then AdMob, then StartApp, and at
                // most one of them is shown per press.
                if (facebookInterstitialAd.isAdLoaded()) { // preload Facebook Interstitial
                    facebookInterstitialAd.show();
                    // This listener is attached after show(). The screen closes from
                    // onInterstitialDisplayed, as soon as the ad is on screen rather than when it
                    // is dismissed. Only onError also calls finish(), so if neither fires, the
                    // screen stays open.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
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
                        public void onInterstitialDisplayed(Ad ad) {
                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                } else if (adMobInterstitialAd.isLoaded()) { // preload AdMob Interstitial
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // The screen closes right after show() without waiting for onAdClosed; that
                    // callback's finish() runs again once the ad is closed.
                    finish();
                } else {
                    // StartApp advertisement
                    StartAppAd.showAd(getApplicationContext());
                    // StartApp is the fallback and is called without a load check; the screen is
                    // closed straight after, whether or not an ad appears.
                    finish();
                }
            }
        });

        /*--------------------------------------------------------------------------*/
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // The legacy Firebase client needs an Android context before any reference is created, so
        // this call must precede the first new Firebase.
        Firebase.setAndroidContext(this.getApplicationContext());
        // The first path fills textView2; each later block binds one more path to one more
        // TextView in the same pattern.
        myfirebase = new Firebase("https://db-alpha.example/monthly date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // If the node holds no value, value is null and setText shows empty text rather
                // than failing.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // On cancellation, for example when read access is denied, this field shows a
                // fixed error text; the other six fields are unaffected because each has its own
                // listener.
                myTextView.setText("Error found");
            }
        });

        // Each path combines the sign name with one topic and is tied to exactly one TextView:
        // textView5, 7, 9, 11, 13 and 15 in that order.
        myfirebase = new Firebase("https://db-alpha.example/mithun सामान्य");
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
        myfirebase = new Firebase("https://db-alpha.example/mithun व्यवसाय और करियर");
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
        myfirebase = new Firebase("https://db-alpha.example/mithun प्रेम और संबंध");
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

        myfirebase = new Firebase("https://db-alpha.example/mithun धन और वित्त");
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
        myfirebase = new Firebase("https://db-alpha.example/mithun शिक्षा और ज्ञान");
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
        myfirebase = new Firebase("https://db-alpha.example/mithun स्वास्थ्य");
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

    @Override
    public void onBackPressed() {
        // Same chain as the back button, so the key and the button leave the screen the same way;
        // super.onBackPressed is not called here, so closing depends on finish() in each branch.
        if (facebookInterstitialAd.isAdLoaded()) { // preload Facebook Interstitial
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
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
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
        } else if (adMobInterstitialAd.isLoaded()) { // preload AdMob Interstitial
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
            // StartApp advertisement
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Database listeners are detached first so that no later onDataChange reaches the
        // TextViews of a destroyed screen.
        listeners.removeAll();
        // Releases the Facebook interstitial; onCreate always creates it, so it is not null here.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // The superclass teardown runs last, after this screen's own cleanup.
        super.onDestroy();
    }
}
