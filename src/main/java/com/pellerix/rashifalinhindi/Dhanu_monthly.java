/*
 * Shows a monthly reading in seven text views. Each view is filled live from its own node of a
 * Firebase database, and the screen carries a banner ad and two interstitials that load in
 * advance. onCreate inflates the layout, starts the banner and binds one value listener per node.
 * It then starts loading the AdMob and Facebook interstitials and wires the back button. Leaving
 * the screen by that button or by the system back key tries Facebook first, then AdMob, then
 * StartApp, so the first interstitial that is ready is shown as the activity closes. onDestroy
 * removes the listener registrations and destroys the ads.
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

public class Dhanu_monthly extends AppCompatActivity {
    private AdView adView;

    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Created and loaded in onCreate. Both exit paths test isAdLoaded on it, and onDestroy
     * destroys it, so onCreate must have run before any of them.
     */
    InterstitialAd facebookInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * Holds only the latest reference, because each assignment in onCreate replaces it. A listener
     * that was already registered stays bound to the reference that was handed to listeners.add
     * with it.
     */
    Firebase myfirebase;
    /**
     * Gathers every reference and listener pair added in onCreate, so that onDestroy can remove
     * them all with one removeAll call.
     */
    final ValueListeners listeners = new ValueListeners();
    /**
     * Fully qualified because the import of com.facebook.ads.InterstitialAd already takes the
     * simple name in this file.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, since those look up views inside this layout.
        setContentView(R.layout.activity_dhanu_monthly);


        // Keeps this screen from opening with the StartApp splash ad. The StartApp calls at exit
        // still apply.
        StartAppAd.disableSplash();


        // This banner view is only a local here, so onDestroy finds it again by id to destroy it.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);





        // Seven fixed targets, declared final so the anonymous listeners below can capture them.
        // Each one receives the text of exactly one database node.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);


        // The Firebase client needs an Android context before any reference is created, so this
        // call must stay ahead of the first new Firebase below.
        Firebase.setAndroidContext(this.getApplicationContext());

        // This node feeds textView2. The six paths after it all use the sign name followed by a
        // category label, one label per text view.
        myfirebase = new Firebase("https://store-one.example/monthly date");

        // onDataChange fires with the current value once the listener is attached, and again on
        // each later change, so the view follows the database live. getValue(String.class) returns
        // null when the node holds no data. onCancelled replaces the text with a fixed error
        // message.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value2 = dataSnapshot.getValue(String.class);
                myTextView.setText(Value2);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView.setText("Error found");
            }
        });

        // Same pattern as above. Reassigning myfirebase leaves the earlier registration untouched,
        // because that reference was already passed to listeners.add.
        myfirebase = new Firebase("https://store-one.example/dhanu सामान्य");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value5 = dataSnapshot.getValue(String.class);
                myTextView5.setText(Value5);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });


        // A failed read here marks only textView7. Each of the seven listeners succeeds or fails
        // on its own.
        myfirebase = new Firebase("https://store-one.example/dhanu व्यवसाय और करियर");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value7 = dataSnapshot.getValue(String.class);
                myTextView7.setText(Value7);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://store-one.example/dhanu प्रेम और संबंध");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value9 = dataSnapshot.getValue(String.class);
                myTextView9.setText(Value9);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://store-one.example/dhanu धन और वित्त");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value11 = dataSnapshot.getValue(String.class);
                myTextView11.setText(Value11);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://store-one.example/dhanu शिक्षा और ज्ञान");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value13 = dataSnapshot.getValue(String.class);
                myTextView13.setText(Value13);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://store-one.example/dhanu स्वास्थ्य");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value15 = dataSnapshot.getValue(String.class);
                myTextView15.setText(Value15);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });





        /***AdMobe Ads***/
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id comes from string resources. Loading starts now so that an ad may be ready
        // by the time the user leaves.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest request = new AdRequest.Builder()
                .build();
        adMobInterstitialAd.loadAd(request);


        // Also starts loading at once. Facebook is checked first at exit, so when both networks
        // have an ad ready, Facebook's is the one shown.
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();


        Button back = findViewById(R.id.back);
        // Exit order: Facebook if loaded, otherwise AdMob if loaded, otherwise StartApp. Only one
        // network shows an ad per tap.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isAdLoaded stays false until the load started in onCreate completes. A tap right
                // after opening the screen therefore falls through to the AdMob and StartApp
                // branches.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // The listener is attached after show(). The activity finishes when the ad
                    // reports that it was displayed, or on error, while dismissal does nothing.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Dhanu_monthly.this.finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Dhanu_monthly.this.finish();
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
                    // finish() runs here without waiting for onAdClosed, so the activity starts
                    // closing while the ad is up. The close listener calls finish() again once the
                    // ad closes.
                    finish();
                }

                else {
                    // Reached when neither interstitial has loaded. The application context is
                    // passed to StartApp, and the activity finishes right away.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }

            }
        });


    }


    /**
     * Uses the same fallback as the back button, except that the AdMob and StartApp branches close
     * through the default back handling. In the Facebook branch the default is skipped, so the
     * activity closes only when the ad is displayed or reports an error.
     */
    @Override
    public void onBackPressed() {

        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Dhanu_monthly.this.finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Dhanu_monthly.this.finish();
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
            // Default back handling closes the activity right after show(). onAdClosed later calls
            // finish() as well.
            super.onBackPressed();
        }

        else {
            // Hands the back press to the StartApp SDK before the default handling closes the
            // activity.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the value listeners registered in onCreate, so database updates no longer reach
        // this activity's text views.
        listeners.removeAll();
        // Releases the Facebook interstitial created in onCreate.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // The superclass teardown runs last, after the listener and ad cleanup.
        super.onDestroy();
    }
}
