/*
 * Shows the weekly Tula readings. On creation it starts loading a Facebook interstitial, an AdMob
 * interstitial and an AdMob banner, then binds seven TextViews to seven Firebase Realtime Database
 * nodes so each view shows its node's string and follows later changes. The on-screen back button
 * and the system back key run the same ad chain: a loaded Facebook interstitial first, else a
 * loaded AdMob one, else a StartApp ad. Each branch ends the activity, the Facebook one from its
 * listener callbacks. onDestroy detaches the database listeners and destroys the Facebook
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

public class Tula_weekly extends AppCompatActivity {

    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    private AdView adView;

    Firebase myfirebase;
    /**
     * Holds every reference and listener pair added in onCreate so onDestroy can detach them all
     * with one removeAll call. It is created with the activity, so it exists before onCreate
     * registers anything.
     */
    final ValueListeners listeners = new ValueListeners();
    private InterstitialAd interstitialAd;



    /**
     * Both interstitials are created and start loading in onCreate, then read by the click handler
     * and onBackPressed. Those handlers check isLoaded or isAdLoaded first, so an ad that is still
     * loading is skipped rather than shown.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    InterstitialAd facebookInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tula_weekly);

        // initialise admob ads //
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id has to be set before loadAd is called; AdMob will not load an
        // interstitial without one.
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest request = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(request);

        // intialise facebook //
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Loading starts here so an ad is likely ready when the user leaves. If it is not, the
        // back handlers fall through to AdMob and then to StartApp.
        facebookInterstitialAd.loadAd();

        // admob banner ad //
         AdView adView = findViewById(R.id.adView);
         AdRequest adRequest = new AdRequest.Builder().build();
         adView.loadAd(adRequest);

        // back button shows an interstitial ad and finishes the activity //
        Button back = findViewById(R.id.back);
        // The chain is tried in order and only one ad is shown per press. Example: Facebook still
        // loading and AdMob loaded gives the AdMob interstitial; neither loaded gives the StartApp
        // ad.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // below line is for facebook Interstital Ad //
                if (facebookInterstitialAd.isAdLoaded()){
                    facebookInterstitialAd.show();
                    // The listener is attached after show(). Only onInterstitialDisplayed and
                    // onError act; dismissal does nothing.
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
                    // above line is for facebook interstital ad //

                    // line below  is for admob interstitial ad //
                    if (adMobInterstitialAd.isLoaded()) {
                        // show() returns at once, so the finish() just below ends the activity
                        // without waiting for the ad to close. onAdClosed calls finish() again
                        // when the ad is dismissed.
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
                        if (true){
                            finish();
                        }

                    }
                    else {

                        // below line is for startapp Ad and thus goes finishes activity //
                        StartAppAd.showAd(getApplicationContext());
                        if (true){
                            finish();
                        }
                    }
                }
            }
        });

        // below line is for database //
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // The legacy Firebase client needs its Android context set before the first Firebase
        // reference is built, so this call must stay above every new Firebase(...).
        Firebase.setAndroidContext(this.getApplicationContext());
        // The field is reassigned for each node and ends up holding only the last reference. Each
        // listener stays registered on its own reference until onDestroy removes it, so it keeps
        // updating its TextView whenever that node changes.
        myfirebase = new Firebase("https://db-alpha.example/weekly date");
        // onDataChange fires once with the node's current value and again on every change.
        // getValue(String.class) gives null when the node does not exist. onCancelled shows "Error
        // found" instead, for example when the read is denied.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                myTextView.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://db-alpha.example/tula सामान्य");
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

        myfirebase = new Firebase("https://db-alpha.example/tula व्यवसाय और करियर");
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

        myfirebase = new Firebase("https://db-alpha.example/tula प्रेम और संबंध");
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

        myfirebase = new Firebase("https://db-alpha.example/tula धन और वित्त");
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

        myfirebase = new Firebase("https://db-alpha.example/tula शिक्षा और ज्ञान");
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
        myfirebase = new Firebase("https://db-alpha.example/tula स्वास्थ्य");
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
        /**
         * Repeats the back button's chain and never calls super.onBackPressed(), so the activity
         * closes only through the finish() calls in each branch.
         */
        @Override
        public void onBackPressed() {

        if (facebookInterstitialAd.isAdLoaded()){
            facebookInterstitialAd.show();
            // onInterstitialDismissed is left empty because onInterstitialDisplayed has already
            // finished the activity by the time the ad is closed.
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
            // above line is for facebook interstital ad //

            // line below  is for admob interstitial ad //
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
                // As with the back button, this finish() runs as soon as show() returns; the
                // onAdClosed finish() above runs later when the ad is dismissed.
                if (true){
                    finish();
                }

            }
            else {

                // below line is for startapp ad and then finishes the activity //
                StartAppAd.showAd(getApplicationContext());
                if (true){
                    finish();
                }
            }
        }
        }

    @Override
    protected void onDestroy() {
        // The database listeners are detached first so no callback reaches the TextViews after the
        // activity is gone. The banner is found again by id because onCreate kept it only in a
        // local variable, and super.onDestroy() runs last.
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
    }
