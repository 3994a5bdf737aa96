/*
 * Shows a monthly reading for the vrischak sign, each text view filled from its own Firebase path,
 * with a banner and interstitial ads on the screen. onCreate starts loading an AdMob interstitial,
 * a Facebook interstitial and a banner, wires the back button, then builds seven Firebase
 * references and hands each one, with a listener that writes into one view, to the shared
 * ValueListeners holder. The back button and the system back key run the same chain: show the
 * Facebook interstitial if it has loaded, else the AdMob one if it has, else a StartApp ad, and
 * finish. onDestroy calls removeAll on the holder and releases the ads.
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

public class Vick_monthly extends AppCompatActivity {

    /**
     * Loaded in onCreate with no listener yet; its isLoaded() result picks the second choice when
     * the user leaves.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    /**
     * Created and loaded in onCreate, so onClick, onBackPressed and onDestroy all assume it is
     * non-null; it is the first ad tried on leaving.
     */
    InterstitialAd facebookInterstitialAd;

    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    private AdView adView;


    private InterstitialAd interstitialAd;

    /**
     * Reused for all seven paths in onCreate, so once onCreate returns it holds only the last
     * reference built.
     */
    Firebase myfirebase;
    /**
     * Final and created with the activity, so the removeAll call in onDestroy reaches the same
     * instance that every add call in onCreate used.
     */
    final ValueListeners listeners = new ValueListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vick_monthly);

       // Both interstitials start loading as the screen opens, so one may be ready by the time the
       // user leaves; a load still running then just fails its check and the next network is
       // tried.
       adMobInterstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        // Create Ad Request.
        AdRequest adRequestinter = new AdRequest.Builder()
                .build();

        // Load Ad
        adMobInterstitialAd.loadAd(adRequestinter);


        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();





        // The banner has its own request; the same view is looked up again and destroyed in
        // onDestroy.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        Button backbtn = this.findViewById(R.id.back);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fallback order is Facebook, then AdMob, then StartApp, decided only by what has
                // loaded so far. Example: Facebook still loading and AdMob ready shows the AdMob
                // ad and finishes at once.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        // The activity finishes as soon as the Facebook ad appears, so it is
                        // already closing when the ad is dismissed; onError closes it too, and the
                        // empty callbacks below exist only because the interface requires them.
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Vick_monthly.this.finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Vick_monthly.this.finish();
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
                                Vick_monthly.this.finish();
                            }
                        });

                        // finish() runs straight after show(), so the activity closes without
                        // waiting for onAdClosed above.
                        Vick_monthly.this.finish();
                    } else
                    {
                        // Neither interstitial is ready; StartApp gets the application context and
                        // the activity finishes on the next line.
                        StartAppAd.showAd(getApplicationContext());
                        Vick_monthly.this.finish();
                    }
                }

            }
        });

        // Each view is final so the anonymous listeners below can write into it; textview2
        // receives the date path and the others one section each.
        final TextView textview2 = findViewById(R.id.textView2);
        final TextView textview5 = findViewById(R.id.textView5);
        final TextView textview7 = findViewById(R.id.textView7);
        final TextView textview9 = findViewById(R.id.textView9);
        final TextView textview11 = findViewById(R.id.textView11);
        final TextView textview13 = findViewById(R.id.textView13);
        final TextView textview15 = findViewById(R.id.textView15);



        // Runs before the first reference is built and is given the application context.
        Firebase.setAndroidContext(getApplicationContext());
        // Each block pairs one path with one view: the value is read as a String, so a missing
        // node gives null, which a TextView shows as empty text, and a cancelled read shows "Error
        // found" instead.
        myfirebase = new Firebase("https://db-one.example/monthly date");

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


        // Same pattern as above; only the path suffix and the target view change, here textview5.
        myfirebase = new Firebase("https://db-one.example/vrischak सामान्य");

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

        myfirebase = new Firebase("https://db-one.example/vrischak व्यवसाय और करियर");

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

        myfirebase = new Firebase("https://db-one.example/vrischak प्रेम और संबंध");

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


        myfirebase = new Firebase("https://db-one.example/vrischak धन और वित्त");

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

        myfirebase = new Firebase("https://db-one.example/vrischak शिक्षा और ज्ञान");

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

        // The last block fills textview15, and this reference is the one left in myfirebase.
        myfirebase = new Firebase("https://db-one.example/vrischak स्वास्थ्य");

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

    @Override
    public void onBackPressed() {

        // Repeats the back button's chain; super.onBackPressed() is never called, so the screen
        // closes only through finish(), here or in the Facebook callbacks.
        if (facebookInterstitialAd.isAdLoaded()) {
        facebookInterstitialAd.show();
        facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
            // While the Facebook ad is up the activity is already finishing; an error finishes it
            // too.
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Vick_monthly.this.finish();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Vick_monthly.this.finish();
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
            // AdMob is shown only when Facebook has not loaded.
            if (adMobInterstitialAd.isLoaded()) {
                adMobInterstitialAd.show();
                adMobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Vick_monthly.this.finish();
                    }
                });

                Vick_monthly.this.finish();
            } else
            {
                StartAppAd.showAd(getApplicationContext());
                Vick_monthly.this.finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Runs before the ads are destroyed and before super.onDestroy(), using the holder filled
        // in onCreate.
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
