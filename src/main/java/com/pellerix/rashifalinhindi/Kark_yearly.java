/*
 * Shows a yearly reading for one sign in seven text views and shows an interstitial ad when the
 * user leaves the screen. onCreate starts loading a Facebook and an AdMob interstitial and a
 * banner. It then registers one Firebase value listener per database path, and each listener puts
 * its string into a dedicated TextView. The back button and the system back key try the ads in one
 * order: Facebook if loaded, then AdMob if loaded, otherwise StartApp. onDestroy removes the
 * listeners and releases the Facebook ad and the banner that onCreate set up.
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
 * onCreate must run before either back handler or onDestroy, since both interstitial fields are
 * set there and are dereferenced unchecked.
 */
public class Kark_yearly extends AppCompatActivity {

    /**
     * Assigned in onCreate. Both back handlers show it only when the Facebook ad has not loaded
     * and this one has.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    /**
     * The first choice on every back action. onDestroy destroys it.
     */
    com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private AdView adView;
    Firebase myfirebase;
    /**
     * Holds every reference and listener pair registered in onCreate, so one removeAll call in
     * onDestroy detaches them together.
     */
    final ValueListeners listeners = new ValueListeners();
    private com.facebook.ads.InterstitialAd interstitialAd;
    private final String TAG = com.pellerix.rashifalinhindi.InterstitialAdActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls, since the banner, the back button and the text
        // views all live in this layout.
        setContentView(R.layout.activity_kark_yearly);

        // Loading is asynchronous, so isLoaded can still be false when the user leaves quickly.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        adMobInterstitialAd.loadAd(adRequest);

        // The Facebook unit id is read from a string resource. The ad counts as loaded only after
        // this request completes.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Separate request object for the banner, which is found by id here and again in
        // onDestroy.
        AdRequest adRequest1 = new AdRequest.Builder().build();
        ((AdView) this.findViewById(R.id.adView)).loadAd(adRequest1);
        ((Button) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with only the AdMob ad ready, the first check fails and the AdMob
                // branch shows that ad. With no ad ready, StartApp is used. Only one ad is shown
                // per press.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // This branch finishes the activity only from onInterstitialDisplayed and
                    // onError. The remaining callbacks are empty and never close the screen.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Closes the screen once the ad is displayed, without waiting for the
                            // user to dismiss it.
                            finish();

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed show still closes the screen, so the press is never lost.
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
                        // Set after show(), so the listener only handles the close event that
                        // comes later.
                        adMobInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();

                                finish();
                            }
                        });
                        // The activity is finished immediately after show(), so closing in this
                        // branch does not depend on onAdClosed.
                        finish();

                    } else {

                        // Fallback when neither interstitial is ready. It receives the application
                        // context, and finish() follows at once.
                        StartAppAd.showAd(Kark_yearly.this.getApplicationContext());

                        finish();


                    }
                }
            }

        });


        // Final so the anonymous listeners can capture them. The first path fills textView2, and
        // each later path fills the next listed view.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Required before any Firebase reference is created below.
        Firebase.setAndroidContext(getApplicationContext());
        // This path supplies the date line rather than a section of the reading.
        myfirebase = new Firebase("https://horoscope-db-two.example/yearly date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null, which setText shows as empty text.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read replaces only this view's text. The other listeners keep
                // working.
                myTextView.setText("Error found");
            }
        });
        // The field is overwritten with each new path. The earlier references remain reachable
        // only through the listener collection.
        myfirebase = new Firebase("https://horoscope-db-two.example/kark सामान्य");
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
        // Each remaining section follows the same shape. Its listener is independent, so the
        // sections can fill in any order.
        myfirebase = new Firebase("https://horoscope-db-two.example/kark व्यवसाय और करियर");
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
        myfirebase = new Firebase("https://horoscope-db-two.example/kark प्रेम और संबंध");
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
        myfirebase = new Firebase("https://horoscope-db-two.example/kark धन और वित्त");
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
        myfirebase = new Firebase("https://horoscope-db-two.example/kark शिक्षा और ज्ञान");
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
        // Final section. After this the field points only at this path.
        myfirebase = new Firebase("https://horoscope-db-two.example/kark स्वास्थ्य");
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

        // Unlike the other branches, this one does not call super.onBackPressed(). The back press
        // is consumed, and the screen closes from the ad callbacks.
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
                // The default back handling finishes the activity at once, while the AdMob ad is
                // still showing.
                super.onBackPressed();

            } else {

                // Lets the StartApp library handle the back event before the screen closes.
                StartAppAd.onBackPressed(Kark_yearly.this);
                super.onBackPressed();


            }
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before the ad teardown so no section listener stays attached to this finished
        // screen.
        listeners.removeAll();
        // Releases the Facebook interstitial created in onCreate.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // The superclass teardown runs after this class's own cleanup.
        super.onDestroy();
    }
}
