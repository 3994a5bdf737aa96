/*
 * Shows today's reading for the vrischak sign, filling seven text views from Firebase paths, with
 * a banner and interstitial ads on the screen. onCreate starts loading an AdMob and a Facebook
 * interstitial, wires the back button, loads the banner, then passes each Firebase reference and
 * its view-writing listener to the shared ValueListeners holder. Leaving tries the Facebook
 * interstitial, then AdMob, then StartApp; the back button always ends in finish(), while the
 * system back key ends in the default back handling for the last two. onDestroy calls removeAll on
 * the holder and releases the Facebook ad and the banner.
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

public class Vick_today extends AppCompatActivity {

    /**
     * Starts loading in onCreate; isLoaded() at leave time decides whether it is shown in place of
     * the Facebook ad.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * First choice on leaving; onClick, onBackPressed and onDestroy all rely on onCreate having
     * created it.
     */
    InterstitialAd facebookInterstitialAd;

    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    private AdView adView;

    private com.facebook.ads.InterstitialAd interstitialAd;

    /**
     * Overwritten for each path in onCreate, ending on the last one built.
     */
    Firebase myfirebase;
    /**
     * Created with the activity and final, so onDestroy calls removeAll on the same holder every
     * add call used.
     */
    final ValueListeners listeners = new ValueListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vick_today);

        // Loading both interstitials at start gives them time to finish before the user leaves;
        // one not yet loaded is simply skipped.
        adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        // Create Ad Request.
        AdRequest adRequestinter = new AdRequest.Builder()
                .build();

        // Load Ad
        adMobInterstitialAd.loadAd(adRequestinter);


        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();


        Button backbtn = this.findViewById(R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choice follows load state only. Example: Facebook failed to load and AdMob is
                // ready, so the AdMob ad shows and the activity finishes at once.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        // Finishing on display closes the activity behind the Facebook ad; onError
                        // closes it too, and the others stay empty only because the interface
                        // requires them.
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Vick_today.this.finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Vick_today.this.finish();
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
                } else {
                    if (adMobInterstitialAd.isLoaded()) {
                        adMobInterstitialAd.show();
                        adMobInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                Vick_today.this.finish();
                            }
                        });

                        // Finishes right after show(), not waiting for the onAdClosed callback
                        // above.
                        Vick_today.this.finish();
                    } else
                    {
                        // Last resort when no interstitial has loaded; the activity still
                        // finishes.
                        StartAppAd.showAd(getApplicationContext());
                        Vick_today.this.finish();
                    }
                }

            }
        });

        // Separate request from the interstitial; the view is destroyed in onDestroy.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Final so the listeners below can capture them; textview2 gets the date path and each
        // other view one section path.
        final TextView textview2 = findViewById(R.id.textView2);
        final TextView textview5 = findViewById(R.id.textView5);
        final TextView textview7 = findViewById(R.id.textView7);
        final TextView textview9 = findViewById(R.id.textView9);
        final TextView textview11 = findViewById(R.id.textView11);
        final TextView textview13 = findViewById(R.id.textView13);
        final TextView textview15 = findViewById(R.id.textView15);



        // Set before the first reference is built, using the application context.
        Firebase.setAndroidContext(getApplicationContext());
        // Each block binds one path to one view: a String value is shown as is, a missing node
        // reads as null and shows as empty text, and a cancelled read shows "Error found".
        myfirebase = new Firebase("https://db-two.example/today date");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview2.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview2.setText("Error found");

            }
        });


        // Same pattern as the date block, with this path feeding textview5.
        myfirebase = new Firebase("https://db-two.example/vrischak सामान्य");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview5.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview5.setText("Error found");

            }
        });

        myfirebase = new Firebase("https://db-two.example/vrischak व्यवसाय और करियर");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview7.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview7.setText("Error found");

            }
        });

        myfirebase = new Firebase("https://db-two.example/vrischak प्रेम और संबंध");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview9.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview9.setText("Error found");

            }
        });


        // The health section goes to textview11 here.
        myfirebase = new Firebase("https://db-two.example/vrischak स्वास्थ्य");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview11.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview11.setText("Error found");

            }
        });

        myfirebase = new Firebase("https://db-two.example/vrischak भाग्यशाली रंग");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview13.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview13.setText("Error found");

            }
        });

        // The last block fills textview15 and leaves this reference in myfirebase.
        myfirebase = new Firebase("https://db-two.example/vrischak भाग्यशाली अंक");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                String value = dataSnapshot.getValue(String.class);

                textview15.setText(value);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {

                textview15.setText("Error found");

            }
        });
    }

    /**
     * The Facebook branch closes through finish() once the ad is displayed or fails, while the
     * AdMob and StartApp branches close through the default back handling.
     */
    @Override
    public void onBackPressed() {

        // Facebook is tried first, whatever the state of the other networks.
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Vick_today.this.finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Vick_today.this.finish();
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
        else
        {
            // Reached only when the Facebook ad has not loaded.
            if (adMobInterstitialAd.isLoaded()) {
                adMobInterstitialAd.show();
                adMobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Vick_today.this.finish();
                    }
                });

                super.onBackPressed();
            } else
            {
                // StartApp handles the back press with the activity itself as the context, and the
                // default handling then runs.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // removeAll runs first, on the holder filled in onCreate, then the Facebook interstitial
        // and the banner are released before the superclass teardown.
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
