/*
 * Shows a daily reading screen that works like the monthly one but reads from a second database.
 * onCreate loads the AdMob and Facebook interstitials and the banner, then binds seven TextViews
 * to the date and six section paths. The back button closes through finish() after trying
 * Facebook, AdMob, then StartApp. The system back key instead calls super.onBackPressed() in the
 * AdMob and StartApp branches. All the ad objects and the listeners container are fields set in
 * onCreate and released in onDestroy.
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

public class Mean_today extends AppCompatActivity {
    /**
     * Overwritten for each path in onCreate, so it ends at the last path. Each listener is bound
     * to the reference current at its add call.
     */
    Firebase myfirebase;
    /**
     * Gathers the registrations made in onCreate so that onDestroy can remove them with a single
     * removeAll call.
     */
    final ValueListeners listeners = new ValueListeners();
    private AdView adView;
    private InterstitialAd interstitialAd;
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Loading starts in onCreate. Readiness is checked only when back is pressed, so an early
     * press skips to the next network.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mean_today);
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest=new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
        facebookInterstitialAd=new InterstitialAd(this,getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();
        Button back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show the first interstitial that is ready (Facebook, AdMob, StartApp), then close
                if (facebookInterstitialAd.isAdLoaded()) {
                    // The listener is attached after show(). Only onInterstitialDisplayed and
                    // onError end the activity.
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // The screen closes only once the Facebook ad reports it is displayed,
                            // or in onError when it fails to show.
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
                else if(adMobInterstitialAd.isLoaded()){
                    // The finish() below closes the screen right after show(). onAdClosed calls
                    // finish() again when the ad is closed.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener(){
                        @Override
                        public void onAdClosed(){
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                }
                else{
                    // Reached only when neither interstitial has loaded yet. The StartApp ad is
                    // shown with the application context before finishing.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        // A local variable shadows the adView field. onDestroy looks the banner up by id again to
        // destroy it.
        AdView adView=findViewById(R.id.adView);
        AdRequest adRequest1=new AdRequest.Builder().build();
        adView.loadAd(adRequest1);
        final TextView todaydate = findViewById(R.id.textView2);
        final TextView mean_aam = findViewById(R.id.textView5);
        final TextView meanbus = findViewById(R.id.textView7);
        final TextView meanlove = findViewById(R.id.textView9);
        // From here the id order differs from the monthly screen: textView11 holds health, and
        // textView13 and textView15 hold two sections read only from this database.
        final TextView meanhealth = findViewById(R.id.textView11);
        final TextView meancolor = findViewById(R.id.textView13);
        final TextView meanscore= findViewById(R.id.textView15);
        // Must precede the first new Firebase, because the legacy client needs an Android context
        // before references are created.
        Firebase.setAndroidContext(this.getApplicationContext());
        // The date comes from a different database and key than the monthly screen uses.
        myfirebase = new Firebase("https://db-two.example/today date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue(String.class) requires a plain string node. A missing node yields null,
                // which shows as empty text.
                String value = dataSnapshot.getValue(String.class);
                todaydate.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Any cancelled read, such as one refused by database rules, replaces the reading
                // with a fixed English error text.
                todaydate.setText("Error found");
            }
        });
        // Section paths join a shared prefix with a Hindi name, and the space after the prefix
        // belongs to the key.
        myfirebase = new Firebase("https://db-two.example/mean " + "सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                mean_aam.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                mean_aam.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-two.example/mean " + "व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                meanbus.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                meanbus.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-two.example/mean " + "प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                meanlove.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                meanlove.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-two.example/mean " + "स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                meanhealth.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                meanhealth.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-two.example/mean " + "भाग्यशाली रंग");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                meancolor.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                meancolor.setText("Error found");
            }
        });
        // Same prefix as the other sections, written without spaces around the plus, so the
        // resulting key has the same form.
        myfirebase = new Firebase("https://db-two.example/mean "+"भाग्यशाली अंक");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                meanscore.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                meanscore.setText("Error found");
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Show the first interstitial that is ready (Facebook, AdMob, StartApp), then go back
        if (facebookInterstitialAd.isAdLoaded()) {
            // This branch never calls super.onBackPressed(). The screen closes through finish()
            // once the ad is displayed or reports an error.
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
        else if(adMobInterstitialAd.isLoaded()){
            // Unlike the back button, this branch hands the close to super.onBackPressed() right
            // after show().
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed(){
                    super.onAdClosed();
                    finish();
                }
            });
            // Default back handling ends the activity at once. onAdClosed later calls finish() on
            // it as well.
            super.onBackPressed();
        }
        else{
            // Hands the back event to StartApp for this activity before the default back handling
            // closes the screen.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners go first so that no Firebase callback updates views after the activity is
        // gone.
        listeners.removeAll();
        // Releases the Facebook interstitial created in onCreate. The field is null if onCreate
        // never ran.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
