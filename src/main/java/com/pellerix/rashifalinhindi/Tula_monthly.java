/*
 * Fills a screen with seven text values read live from a realtime database, and shows an
 * interstitial ad whenever the user leaves. onCreate starts loading a Facebook and an AdMob
 * interstitial and a banner. It then binds each of the seven text views to one database path, so
 * each view shows that path's string and refreshes when it changes. The on-screen back button and
 * the system back key run the same exit chain: the Facebook ad if loaded, else the AdMob ad, else
 * a StartApp ad, then close. The interstitials loaded in onCreate are the state both exit paths
 * share. onDestroy releases the listeners, the Facebook interstitial and the banner.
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

public class Tula_monthly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    /**
     * Holds only the latest reference: onCreate reassigns it for each of the seven paths, so
     * afterwards it points at the last one.
     */
    Firebase myfirebase;
    /**
     * Collects every reference and listener pair added in onCreate so onDestroy can release them
     * in one call. It is final so one holder serves the whole activity life.
     */
    final ValueListeners listeners = new ValueListeners();
    private InterstitialAd interstitialAd;
    /**
     * Checked first on every exit and destroyed in onDestroy.
     */
    InterstitialAd interstitialAd_f;
    /**
     * Second choice on exit, used only when the Facebook ad has not finished loading.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd_g;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tula_monthly);
        // Both interstitials start loading at once. Loading is asynchronous, so on an early exit
        // neither may be ready and the StartApp branch runs.
        interstitialAd_g = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd_g.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd_g.loadAd(adRequest);
        // loadAd returns at once; isAdLoaded turns true only after the ad arrives.
        interstitialAd_f = new InterstitialAd(this, getString(R.string.facebook_interstial));
        interstitialAd_f.loadAd();
        // Instantiate an AdView view
        adView = findViewById(R.id.adView);

        // Request an ad
        adView.loadAd(new AdRequest.Builder().build());




        // Runs the same three-way ad chain as onBackPressed below, so a change to one should be
        // matched in the other.
        Button button = findViewById(R.id.back);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is not finished in this branch. Only the listener finishes it, when
                // the ad is displayed or fails, so the screen stays open until one of those
                // callbacks fires.
                if (interstitialAd_f.isAdLoaded()) {
                    interstitialAd_f.show();
                    // The other callbacks are left empty; only display and error close the
                    // activity.
                    interstitialAd_f.setAdListener(new InterstitialAdListener() {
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

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            finish();
                        }

                    });
                }
                else if (interstitialAd_g.isLoaded()) {
                    interstitialAd_g.show();
                    interstitialAd_g.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                }
                else{
                    // Used when neither interstitial has loaded; StartApp shows its own ad from
                    // the application context before the activity closes.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });

        // These are final so the anonymous listeners below can capture them; each view is bound to
        // exactly one path.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);





        // Must run before the first Firebase reference is built, which is why it comes before
        // every new Firebase call.
        Firebase.setAndroidContext(getApplicationContext());
        myfirebase = new Firebase("https://monthly-db.example/monthly date");
        // onDataChange receives the current string at the path and then every later change, so the
        // view updates live. If the path holds no value, getValue yields null and the view is left
        // blank. onCancelled replaces the text with a fixed error message.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView.setText("Error found");
            }
        });

        // Reassigning myfirebase does not detach the listener added above. All seven
        // listeners are removed in onDestroy.
        myfirebase=new Firebase("https://monthly-db.example/tula सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView5.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView5.setText("Error found");
            }
        });

        // Same pattern as the listeners above; this path fills textView7.
        myfirebase=new Firebase("https://monthly-db.example/tula व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView7.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView7.setText("Error found");
            }
        });

        myfirebase=new Firebase("https://monthly-db.example/tula प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView9.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView9.setText("Error found");
            }
        });

        // This path fills textView11; its failure shows the same error text as the others.
        myfirebase=new Firebase("https://monthly-db.example/tula धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView11.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView11.setText("Error found");
            }
        });

        myfirebase=new Firebase("https://monthly-db.example/tula शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView13.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView13.setText("Error found");
            }
        });

        // Last of the seven bindings; after this add, myfirebase still points at this path.
        myfirebase=new Firebase("https://monthly-db.example/tula स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                String value = snapshot.getValue(String.class);
                myTextView15.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError error) {
                myTextView15.setText("Error found");
            }
        });

    }

    /**
     * Uses the same order of ad networks as the button handler. super.onBackPressed is not called,
     * so the activity closes only through finish in these branches or in the Facebook listener.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd_f.isAdLoaded()) {
            interstitialAd_f.show();
            interstitialAd_f.setAdListener(new InterstitialAdListener() {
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

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    finish();
                }

            });
        }
        else if (interstitialAd_g.isLoaded()) {
            interstitialAd_g.show();
            interstitialAd_g.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }

            });
            finish();
        }
        else{
            StartAppAd.showAd(getApplicationContext());
            finish();
        }
    }

    /**
     * Database listeners are released first so no callback writes to views being torn down. Then
     * come the Facebook interstitial and the banner; it is found again by id, which gives the same
     * view held in adView. super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        listeners.removeAll();
        interstitialAd_f.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
