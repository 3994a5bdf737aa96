/*
 * Shows a yearly reading in seven text views, each bound live to one node of a Firebase Realtime
 * Database on a different host from the weekly screen, with a banner and two preloaded
 * interstitials. onCreate loads the ads, wires the back button, then registers one value listener
 * per view through the shared listeners collection. The on-screen button and the system back key
 * both prefer a loaded Facebook interstitial, then a loaded AdMob one, then StartApp, but they
 * close the screen differently: the button calls finish(), while onBackPressed falls back to the
 * default back handling. onDestroy releases the listeners and ads.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Sih_yearly extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private AdView adView;

    Firebase myfirebase;
    /**
     * Every database listener from onCreate is added here. onDestroy calls removeAll on this
     * collection before the activity is torn down.
     */
    final ValueListeners listeners = new ValueListeners();

    /**
     * AdMob interstitial, the second choice when the screen is left.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * Facebook interstitial, the first choice on exit, destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_yearly);

        // Interstitials load asynchronously from here. A user who leaves before either is ready
        // gets the StartApp branch.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(this.getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adMobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // A local variable only; onDestroy looks the banner up again by id.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);


        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Checked first, so a ready Facebook ad is preferred over a ready AdMob one.
                if (facebookInterstitialAd.isAdLoaded()){

                    facebookInterstitialAd.show();

                    // The listener is attached after show(). The screen closes only on
                    // onInterstitialDisplayed or onError.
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
                    // The finish() below follows show() at once, so the screen closes without
                    // waiting for onAdClosed, whose own finish() comes later.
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
                    // The fallback when no interstitial has loaded. Unlike the back key, this path
                    // uses StartAppAd.showAd and then finish().
                    StartAppAd.showAd(getApplicationContext());
                    finish();

                }
            }
        });


        // Final so the anonymous listeners can capture them. Each view is bound to exactly one
        // node below.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);


        // Must run before the first Firebase reference is created, because the legacy client needs
        // the Android context.
        Firebase.setAndroidContext(this.getApplicationContext());


        // The field is reassigned for every node. Each add call gets the reference current at that
        // moment, so the reassignments do not affect earlier listeners.
        myfirebase = new Firebase("https://horoscope-db-two.example/yearly date");


        // A value listener delivers the current value once and again on each change, so the text
        // follows database edits while the screen is open.
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node yields null, which leaves the view empty.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Fires if the read is refused, for example by database rules, and shows a fixed
                // error text in place of the section.
                myTextView.setText("Error found");
            }
        });

        // The remaining six follow the same pattern, pairing one path on the same host with one
        // view, in the order of the view ids.
        myfirebase = new Firebase("https://horoscope-db-two.example/sih सामान्य");


        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value = dataSnapshot.getValue(String.class);
                myTextView5.setText(Value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-two.example/sih व्यवसाय और करियर");


        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value = dataSnapshot.getValue(String.class);
                myTextView7.setText(Value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-two.example/sih प्रेम और संबंध");


        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value = dataSnapshot.getValue(String.class);
                myTextView9.setText(Value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-two.example/sih धन और वित्त");


        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value = dataSnapshot.getValue(String.class);
                myTextView11.setText(Value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-two.example/sih शिक्षा और ज्ञान");


        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value = dataSnapshot.getValue(String.class);
                myTextView13.setText(Value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://horoscope-db-two.example/sih स्वास्थ्य");


        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String Value = dataSnapshot.getValue(String.class);
                myTextView15.setText(Value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });
    }

    /**
     * In the Facebook branch the screen stays open until display or an error is reported. The
     * other two branches hand off to the default back handling.
     */
    @Override
    public void onBackPressed() {
        // Same priority as the button handler, but the AdMob and StartApp branches end in
        // super.onBackPressed() instead of finish().
        if (facebookInterstitialAd.isAdLoaded()){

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

            adMobInterstitialAd.show();

            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // super.onBackPressed() runs right after show(), so by default the activity finishes
            // without waiting for onAdClosed.
            super.onBackPressed();

        }

        else {
            // StartApp's back-key hook is called before the default handling, not the showAd call
            // used by the button.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();

        }
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed first, while the views they update still exist.
        listeners.removeAll();
        // Relies on onCreate having run, since the Facebook ad and the banner are both created
        // there.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
