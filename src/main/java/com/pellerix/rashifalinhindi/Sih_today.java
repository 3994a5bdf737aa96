/*
 * Shows today's reading. On creation it starts loading AdMob and Facebook interstitials and a
 * banner, then registers one Firebase value listener for each of seven database paths, each
 * listener filling one TextView with its path's string or with "Error found" when the read is
 * cancelled. The back button and the system back key both pick the Facebook ad if loaded, else the
 * AdMob ad, else a StartApp fallback, but they leave the screen differently: the button always
 * uses finish(), while onBackPressed uses the superclass back handling in the last two cases.
 * Everything registered or loaded in onCreate is released in onDestroy.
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

public class Sih_today extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Overwritten with each new path reference, so after onCreate it refers only to the last path.
     */
    Firebase myfirebase;
    /**
     * Holds every reference and listener pair added in onCreate so onDestroy can drop them with
     * one removeAll call.
     */
    final ValueListeners listeners = new ValueListeners();
    /**
     * AdMob interstitial, second choice on leaving; loaded only once, here in onCreate.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * Facebook interstitial, first choice on leaving; destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_today);

        // Interstitials are requested immediately because the leave handlers only test whether an
        // ad is already loaded.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest interstitialRequest1 = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(interstitialRequest1);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));


        facebookInterstitialAd.loadAd();


        Button btn=findViewById(R.id.back);

        // Unlike onBackPressed, this handler always ends the screen with finish(), whichever ad
        // branch runs.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // Attached after show(); the activity finishes when the ad is displayed or
                    // fails, and dismissal adds nothing.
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
                    // The activity finishes right after show() below, and the onAdClosed listener
                    // calls finish() again once the ad closes.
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
                    // No interstitial ready: a StartApp ad is requested with the application
                    // context and the screen finishes without waiting.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });


        // Banner loads once and is destroyed in onDestroy.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Seven views, each written only by the listener for its own path below; ids step by two.
        TextView date = findViewById(R.id.textView2);
        TextView samanya = findViewById(R.id.textView5);
        TextView kariyar = findViewById(R.id.textView7);
        TextView prem = findViewById(R.id.textView9);
        TextView health = findViewById(R.id.textView11);
        TextView bhagyashali = findViewById(R.id.textView13);
        TextView bhagyashali_anka = findViewById(R.id.textView15);

        // Must be set before the first Firebase reference is created.
        Firebase.setAndroidContext(getApplicationContext());
        // The listener fires for the current value and again on every later change, so the date
        // stays current while the screen is visible.
        myfirebase = new Firebase("https://project-b.example/today date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                date.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                // A cancelled read shows a fixed placeholder in place of the value.
                date.setText("Error found");
            }
        });

        myfirebase  = new Firebase("https://project-b.example/sih सामान्य");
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
        myfirebase  = new Firebase("https://project-b.example/sih व्यवसाय और करियर");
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
        myfirebase  = new Firebase("https://project-b.example/sih प्रेम और संबंध");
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
        myfirebase  = new Firebase("https://project-b.example/sih स्वास्थ्य");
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
        // Same pattern as the paths above; the two paths sharing the first word each fill a
        // separate view.
        myfirebase  = new Firebase("https://project-b.example/sih भाग्यशाली रंग");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                bhagyashali.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                bhagyashali.setText("Error found");
            }
        });
        myfirebase  = new Firebase("https://project-b.example/sih भाग्यशाली अंक");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                bhagyashali_anka.setText(snapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError fbe) {
                bhagyashali_anka.setText("Error found");
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Facebook branch finishes through its listener, as the button does.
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
            // Here the superclass back handling ends the screen instead of finish(), while the
            // onAdClosed listener still calls finish() when the ad closes.
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            super.onBackPressed();
        }
        else {
            // Passes the back press to StartApp with this activity, then lets the superclass
            // handle it as a normal back press.
            StartAppAd.onBackPressed(Sih_today.this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy() to undo every listeners.add call made in onCreate.
        listeners.removeAll();
        // The banner is fetched again by id rather than through the adView field; both refer to
        // the same view.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
