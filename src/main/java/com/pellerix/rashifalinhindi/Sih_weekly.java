/*
 * Shows a weekly reading in seven text views, each filled live from its own node in a Firebase
 * Realtime Database, with a banner ad and two preloaded interstitial ads around the screen.
 * onCreate starts loading the AdMob and Facebook interstitials and the banner, wires the back
 * button, then registers one value listener per text view through the shared listeners collection.
 * Leaving the screen, by the button or by the system back key, runs the same three-way choice: a
 * loaded Facebook interstitial first, then a loaded AdMob one, otherwise a StartApp ad. onDestroy
 * releases the listeners and ads that onCreate set up.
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

public class Sih_weekly extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private AdView adView;

    Firebase myfirebase;
    /**
     * Collects every database listener registered in onCreate, so that onDestroy can call
     * removeAll on them in one place.
     */
    final ValueListeners listeners = new ValueListeners();

    /**
     * AdMob interstitial, created and loaded in onCreate; it is checked second when the screen is
     * left.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * Facebook interstitial, loaded in onCreate and destroyed in onDestroy; it has first priority
     * on exit.
     */
    InterstitialAd facebookInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_weekly);

        // Both interstitials start loading here so that one may be ready by the time the user
        // leaves. Loading is asynchronous, so an exit right after opening can find neither loaded
        // and fall through to the StartApp branch.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(this.getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adMobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Held only in a local variable, so onDestroy finds the banner again by its id to destroy
        // it.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);


        // The click handler repeats onBackPressed branch for branch, so the on-screen button and
        // the system back key leave in the same way.
        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This check comes first, so Facebook is chosen whenever both networks have an ad
                // ready.
                if (facebookInterstitialAd.isAdLoaded()){

                    facebookInterstitialAd.show();

                    // The listener is attached after show(). The screen closes only when
                    // onInterstitialDisplayed or onError fires, so if neither is reported, the
                    // screen stays open.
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
                    // The finish() after this block runs right after show(), so the screen closes
                    // without waiting for onAdClosed. The listener's own finish() then fires on an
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

                }

                else {
                    // Reached when neither interstitial has finished loading. The screen closes at
                    // once after asking StartApp to show its ad.
                    StartAppAd.showAd(getApplicationContext());
                    finish();

                }
            }
        });


        // These views are final so the anonymous listeners below can capture them. Each view
        // receives exactly one database node.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);


        // The legacy Firebase client needs the Android context before any reference is built, so
        // this call must stay ahead of the first new Firebase(...).
        Firebase.setAndroidContext(this.getApplicationContext());


        // myfirebase is reassigned for each node. Each add call receives the reference that is
        // current at that moment, so later reassignments do not move earlier listeners, and
        // afterwards the field holds only the last reference.
        myfirebase = new Firebase("https://horoscope-db-one.example/weekly date");


        // A value listener fires once with the current data and again on every change, so edits in
        // the database appear while the screen is open.
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When the node is missing, getValue returns null, and the view then shows empty
                // text.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Fires when the read is refused, for example by database rules, and replaces the
                // section with a fixed error text.
                myTextView.setText("Error found");
            }
        });

        // The six remaining nodes follow the same pattern. Each pairs one path under the same
        // database with one text view, in the same order as the view ids above.
        myfirebase = new Firebase("https://horoscope-db-one.example/sih सामान्य");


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

        myfirebase = new Firebase("https://horoscope-db-one.example/sih व्यवसाय और करियर");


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

        myfirebase = new Firebase("https://horoscope-db-one.example/sih प्रेम और संबंध");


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

        myfirebase = new Firebase("https://horoscope-db-one.example/sih धन और वित्त");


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

        myfirebase = new Firebase("https://horoscope-db-one.example/sih शिक्षा और ज्ञान");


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

        myfirebase = new Firebase("https://horoscope-db-one.example/sih स्वास्थ्य");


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
     * This override never calls super.onBackPressed(). The screen closes only through the finish()
     * calls below, so the Facebook branch keeps it open until display or an error is reported.
     */
    @Override
    public void onBackPressed() {
        // Same three-way choice as the back button in onCreate, so both ways out stay consistent.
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
            // As in the button handler, this runs immediately after show(), so closing does not
            // depend on the ad being dismissed.
            finish();

        }

        else {
            StartAppAd.showAd(getApplicationContext());
            // No super.onBackPressed() here either. finish() is what closes the screen.
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        // The listeners are removed before super.onDestroy, while the views they write to still
        // exist.
        listeners.removeAll();
        // Assumes onCreate completed, since both the Facebook ad and the banner are created there.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
