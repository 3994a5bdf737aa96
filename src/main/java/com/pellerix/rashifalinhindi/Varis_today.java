/*
 * Shows a daily reading screen in which seven text views are filled from seven nodes of a second
 * database through Firebase value listeners, and leaving the screen is tied to an interstitial ad.
 * onCreate loads an AdMob interstitial and a Facebook interstitial, wires the back button, loads a
 * banner and then registers the listeners. Each listener writes its node's string into one view,
 * or "Error found" if the read is cancelled. Both back paths try the Facebook ad, then the AdMob
 * ad, then StartApp, but they end the activity in slightly different ways. onDestroy removes the
 * listeners and destroys the Facebook interstitial and the banner.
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

public class Varis_today extends AppCompatActivity {
    /**
     * Reassigned for each node in onCreate, so it ends up holding only the last reference; each
     * listener is tied to the reference built just before its add call.
     */
    Firebase myfirebase;
    /**
     * Records each reference and listener pair from onCreate so that onDestroy can remove them
     * together with removeAll.
     */
    final ValueListeners listeners = new ValueListeners();
    private AdView adView;
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
     /**
      * Fallback interstitial, used only when the Facebook one has not loaded by the time the user
      * leaves.
      */
     com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
     /**
      * Preferred interstitial on leaving; it is destroyed in onDestroy.
      */
     InterstitialAd facebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varis_today);

        // admob ads
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id must be set before loadAd. Loading starts here so the ad has the whole visit
        // to become ready before isLoaded is checked.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest request = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(request);

        // facebook ads
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Loads in the background; the back handlers check isAdLoaded rather than waiting for it.
        facebookInterstitialAd.loadAd();

        final Button back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the button path every branch ends in finish(). With the Facebook ad, the
                // screen closes when the interstitial is displayed or when it reports an error.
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
                    adMobInterstitialAd.show();

                    adMobInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();

                        }
                    });
                    // Runs straight after show, so the activity is already finishing when
                    // onAdClosed calls finish again.
                    finish();
                } else {
                    // No interstitial is ready, so a StartApp ad is requested through the
                    // application context and the screen closes immediately.
                    StartAppAd.showAd(getApplicationContext());
                    finish();

                }
            }
        });


        //banner ads
         AdView adView=findViewById(R.id.adView);
         AdRequest adRequest=new AdRequest.Builder().build();
         // This banner reference is local; onDestroy finds the view again by id in order to
         // destroy it.
         adView.loadAd(adRequest);

        // varis date
       final TextView date = findViewById(R.id.textView2);

        // 4 general
       final TextView samanya = findViewById(R.id.textView5);

        // 5 business
        final TextView kariyar = findViewById(R.id.textView7);

        // 6 love
        final TextView prem = findViewById(R.id.textView9);

        // 7 health
        final TextView health= findViewById(R.id.textView11);

        // 8 color
        final TextView bhagyashali= findViewById(R.id.textView13);

        // 9 num
        final TextView bhagyashali_anka= findViewById(R.id.textView15);


        // The Firebase client requires the Android context to be set before any Firebase reference
        // is created, so this precedes the first one.
        Firebase.setAndroidContext(getApplicationContext());

        //varis date
         myfirebase = new Firebase("https://db-two.example/today date");
        // All seven blocks share this shape. onDataChange puts the node's value, read as a String,
        // into its view, and an empty node gives null, which shows as no text. onCancelled writes
        // "Error found". Value listeners run once with the current data and again on every later
        // change, so the screen updates live.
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
        myfirebase = new Firebase("https://db-two.example/varis सामान्य");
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
        myfirebase = new Firebase("https://db-two.example/varis व्यवसाय और करियर");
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
        myfirebase = new Firebase("https://db-two.example/varis प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                prem.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                prem.setText("Error found");
            }
        });


        //varis health
        myfirebase = new Firebase("https://db-two.example/varis स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                health.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                health.setText("Error found");
            }
        });

        //varis color
        myfirebase = new Firebase("https://db-two.example/varis भाग्यशाली रंग");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                bhagyashali.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                bhagyashali.setText("Error found");
            }
        });

        //varis num
        myfirebase = new Firebase("https://db-two.example/varis भाग्यशाली अंक");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                bhagyashali_anka.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                bhagyashali_anka.setText("Error found");
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Unlike the button, this handler does not call finish in the AdMob branch. The AdMob
        // branch hands off to the default back handling, and the StartApp branch first passes the
        // back press to StartAppAd.onBackPressed and then does the same. The Facebook branch
        // relies on the listener's finish calls.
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
                    // The activity finishes as soon as the interstitial appears, not when it is
                    // dismissed.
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
                // The default back behaviour finishes the activity right after show, and
                // onAdClosed later calls finish as well.
                super.onBackPressed();
            } else {
                // StartAppAd is given the activity itself here, whereas the button handler passes
                // the application context to showAd.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }

    }

    @Override
    protected void onDestroy() {
        // Matches the listeners.add calls in onCreate and runs first, before the ad objects are
        // destroyed and super.onDestroy is reached.
        listeners.removeAll();
        // The banner is looked up by id again because onCreate held it only in a local variable.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
