/*
 * Shows the yearly Tula readings and is built like the weekly screen. onCreate starts loading
 * Facebook and AdMob interstitials and an AdMob banner, then binds seven TextViews to seven
 * Firebase nodes through a shared listener collection. The on-screen back button tries a loaded
 * Facebook interstitial, then a loaded AdMob one, then a StartApp ad, and finishes the activity.
 * The system back key uses the same order but ends the non-Facebook branches through the
 * framework's back handling. onDestroy detaches the listeners and destroys the Facebook
 * interstitial and the banner.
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

public class Tula_yearly extends AppCompatActivity {

    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    private AdView adView;

    Firebase myfirebase;
    /**
     * Collects every Firebase reference and listener added in onCreate so onDestroy can detach
     * them together.
     */
    final ValueListeners listeners = new ValueListeners();

    private InterstitialAd interstitialAd;



    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    InterstitialAd facebookInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tula_yearly);

        // intialisation of admob and facebook and looads the ads //
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id must be set before loadAd, or AdMob will not load the interstitial.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest request = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(request);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Both interstitials load in the background from here. The back handlers check whether
        // each one has loaded, so one that has not loaded is skipped.
        facebookInterstitialAd.loadAd();



        // displaying admob banner ad //


        AdView adView = findViewById(R.id.adView);
        // Kept only in this local variable; onDestroy looks the banner up again by id to destroy
        // it.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // below button shows an interstitial ad and finishes the activity //

        Button back = findViewById(R.id.back);
        // Shows at most one ad per press, picked in order: Facebook if loaded, else AdMob if
        // loaded, else StartApp.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // below is facebook ad for interstital //

                if (facebookInterstitialAd.isAdLoaded()){
                    facebookInterstitialAd.show();
                    // Attached after show(), so only onError and onInterstitialDisplayed have an
                    // effect; both finish the activity, and dismissal does nothing.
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
                        public void onLoggingImpression(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                            if (true){
                                finish();
                            }

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }
                    });

                }
                else
                {
                    //facebook ad for interstital ends and below is for admob interstital //
                    if (adMobInterstitialAd.isLoaded()) {
                        adMobInterstitialAd.show();
                        adMobInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                if (true){
                                    finish();
                                }
                            }
                        });
                        // show() returns at once, so this finish() closes the activity without
                        // waiting for onAdClosed, which calls finish() again once the ad is
                        // dismissed.
                        if (true){
                            finish();
                        }

                    }
                    else {


                        // third ad for back is stapp ad//
                        StartAppAd.showAd(getApplicationContext());
                        if (true){
                            finish();
                        }
                    }
                }
            }
        });

        // These views are final so the anonymous listeners below can capture them. Each is fed by
        // exactly one database node.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);


        // firebase database connections and requests to the database for getting data //

        Firebase.setAndroidContext(this.getApplicationContext());
        // The field is overwritten for each node and ends holding only the last reference. Each
        // listener is registered on its own reference through listeners.add and stays active until
        // onDestroy calls removeAll.
        myfirebase = new Firebase("https://db-beta.example/yearly date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Called once with the current value and again on each change.
                // getValue(String.class) gives null when the node is absent. onCancelled shows
                // "Error found" instead, for example when the read is denied.
                myTextView.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://db-beta.example/tula सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView5.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-beta.example/tula व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView7.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-beta.example/tula प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView9.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-beta.example/tula धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView11.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-beta.example/tula शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView13.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-beta.example/tula स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView15.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });
    }

    // implementing on back button ad process //
    @Override
    public void onBackPressed() {

        // Unlike the back button, the AdMob and StartApp branches end through
        // super.onBackPressed(). The Facebook branch never calls it and relies on finish() in
        // onInterstitialDisplayed and onError.
        if (facebookInterstitialAd.isAdLoaded()){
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
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    if (true){
                        finish();
                    }

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }
            });

        }
        else
        {
            // falls back to admob, and if that is not loaded either, to the startapp ad //
            if (adMobInterstitialAd.isLoaded()) {
                // super.onBackPressed() below runs as soon as show() returns, so the activity
                // finishes while the ad is still up. The onAdClosed finish() runs later on
                // dismissal.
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


                // start app ad default //
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listeners are detached before the views go away so no late database callback writes
        // to them. super.onDestroy() is called last, after the ads are destroyed.
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
