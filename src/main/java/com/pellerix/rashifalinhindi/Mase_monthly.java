/*
 * Shows a monthly horoscope page made of seven text fields that follow seven Firebase nodes live,
 * with ads around it. onCreate starts loading a Facebook and an AdMob interstitial and a banner.
 * It then pairs each node reference with a listener that writes the node's String value, or an
 * error text, into its own TextView. Leaving the page, by the on-screen button or by system back,
 * runs one chain: the Facebook interstitial if loaded, else the AdMob one if loaded, else a
 * StartApp ad, with finish() closing the activity. onDestroy calls removeAll on the shared
 * listener holder and destroys the Facebook interstitial and the banner.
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

public class Mase_monthly extends
        AppCompatActivity {
    Firebase myfirebase;
    /**
     * Every reference and listener pair made in onCreate goes through this single instance, which
     * is final so the same object reaches removeAll in onDestroy.
     */
    final ValueListeners listeners = new ValueListeners();
    private AdView adView;


    /**
     * Checked first on every exit and destroyed in onDestroy; whether it is shown depends only on
     * isAdLoaded() at the moment the user leaves.
     */
    InterstitialAd facebookInterstitialAd;
    /**
     * Second choice on exit, shown only when the Facebook interstitial has not loaded.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_monthly);
        // Both interstitials begin loading at creation because the exit handlers never wait for a
        // load; they show whichever one already reports itself as loaded, and fall back to
        // StartApp otherwise.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // The banner is loaded with a default request; onDestroy finds the same view again by id
        // to destroy it.
        AdView adLayout = findViewById(R.id.adView);
        adLayout.loadAd(new AdRequest.Builder().build());

        final Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v)
            {


                // On this branch the activity closes only when onInterstitialDisplayed or onError
                // fires, and the listener is attached after show(). The other callbacks are empty,
                // so a dismissal without a display leaves the activity open.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Mase_monthly.this.finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Mase_monthly.this.finish();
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
                    // The finish() right after this block runs at once, while the ad is showing,
                    // so the page closes without waiting for onAdClosed; the listener's own
                    // finish() only repeats it.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Mase_monthly.this.finish();
                        }
                    });
                    Mase_monthly.this.finish();
                }
                else {
                    // Neither interstitial has loaded: StartApp shows its ad from the application
                    // context, and the activity finishes straight away without waiting for that
                    // ad.
                    StartAppAd.showAd(getApplicationContext());
                    Mase_monthly.this.finish();
                }



            }
        });


        // The seven views pair one-to-one, in the same order, with the seven nodes subscribed
        // below; they are final because the anonymous listeners capture them.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Has to run before the first Firebase reference is created, since the client needs an
        // Android context to work.
        Firebase.setAndroidContext(getApplicationContext());
        // Each node is read as a single String; onDataChange fires once with the current value and
        // again on every later change, so the view always shows the latest text.
        myfirebase = new Firebase("https://horoscope-db-a.example/monthly date");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A node that does not exist gives null here, which setText shows as empty text
                // rather than the error message.
                String text = dataSnapshot.getValue(String.class);
                myTextView.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                // Only a cancelled read, such as one refused by the database rules, shows this
                // fixed message; an empty node does not reach here.
                myTextView.setText("Error found");
            }
        });

        // The field is reassigned for each node, so it ends up holding only the last reference.
        // Listeners added through earlier references stay registered until onDestroy removes
        // them.
        myfirebase = new Firebase("https://horoscope-db-a.example/mase सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView5.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });
        // Same pattern as above: this node feeds textView7, and the next ones feed textView9, 11,
        // 13 and 15 in turn.
        myfirebase = new Firebase("https://horoscope-db-a.example/mase व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView7.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-a.example/mase प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView9.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-a.example/mase धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView11.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-a.example/mase शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView13.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });
        // Last node; myfirebase keeps this reference after onCreate returns.
        myfirebase = new Firebase("https://horoscope-db-a.example/mase स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView15.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });

    }


    /**
     * Mirrors the back button's chain, and super.onBackPressed() is never called here. Closing
     * depends entirely on the finish() calls in each branch, so the Facebook branch keeps the
     * activity open until the ad is displayed or reports an error.
     */
    @Override
    public void onBackPressed() {
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Mase_monthly.this.finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Mase_monthly.this.finish();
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
            // As on the button, the finish() after this block closes the page at once, while the
            // AdMob ad is still on screen.
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Mase_monthly.this.finish();
                }
            });
            Mase_monthly.this.finish();
        }
        else {
            // StartApp is given the application context here too, and finish() follows without
            // waiting for the ad.
            StartAppAd.showAd(getApplicationContext());
            Mase_monthly.this.finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before super.onDestroy(), so no later Firebase update or
        // cancellation writes into the views of a destroyed activity.
        listeners.removeAll();
        // Releases the Facebook interstitial created in onCreate.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
