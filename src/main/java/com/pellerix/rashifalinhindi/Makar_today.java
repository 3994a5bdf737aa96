/*
 * Shows today's Makar reading in the same way as the monthly screen but from a second database,
 * with lucky-colour and lucky-number sections in place of money and education. onCreate starts the
 * Facebook and AdMob interstitials and the banner, wires the Back button, then pairs seven
 * TextViews with seven database paths. Each listener refills its view on every change or writes
 * "Error found" when cancelled. Back and the system back key share one choice of ad (Facebook,
 * then AdMob, then StartApp) before the screen closes. onDestroy calls listeners.removeAll and
 * destroys the Facebook ad and the banner.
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

public class Makar_today extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Points at each path in turn while onCreate runs; only the last one stays here, and the
     * earlier ones are kept only through listeners.
     */
    Firebase myfirebase;
    /**
     * Holds the reference and listener pairs added in onCreate so that onDestroy can clear all of
     * them with removeAll.
     */
    final ValueListeners listeners = new ValueListeners();
    private AdView adView;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Both interstitials are built in onCreate and used by the two back handlers, which therefore
     * depend on onCreate having run.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makar_today);
        // Loading starts when the screen opens so that an ad may be ready by the time the user
        // leaves; isLoaded stays false until then.
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(adRequest);

        facebookInterstitialAd =
                new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_interstial));
        // Asynchronous; until it completes, isAdLoaded is false and the back handlers fall through
        // to AdMob or StartApp.
        facebookInterstitialAd.loadAd();
        // Here the banner is loaded before the views are looked up, while the monthly screen loads
        // it after wiring the button; the order does not affect the text views.
        AdRequest adRequest2 = new AdRequest.Builder().build();
        ((AdView) findViewById(R.id.adView)).loadAd(adRequest2);
        // Declared here but assigned only after the Back button is wired, so the button's handler
        // does not use them.
        TextView date,samanye,veyvsay,prem,swasthay,bhagyashali,bhagyashali_anka;
        Button back = findViewById(R.id.back);
        // A copy of onBackPressed; keep the two in step when changing which ad is shown.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show whichever interstitial is ready, then close the screen
                if(facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener(){

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                            // In this branch the screen closes only from this callback and
                            // onError. The other callbacks leave it open.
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
                    });          }
                else if(admobInterstitialAd.isLoaded()){
                    admobInterstitialAd.show();
                    admobInterstitialAd.setAdListener(new AdListener() {

                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            finish();
                        }

                    });
                    finish();
                }else{
                    // Fallback when neither interstitial is ready; StartApp gets the application
                    // context and the screen closes at once.
                    StartAppAd.showAd(getApplicationContext());
                    finish();

                }

            }

        });
        date = findViewById(R.id.textView2);
        samanye = findViewById(R.id.textView5);
        veyvsay = findViewById(R.id.textView7);

        prem= findViewById(R.id.textView9);
        swasthay= findViewById(R.id.textView11);
        bhagyashali= findViewById(R.id.textView13);
        bhagyashali_anka=findViewById(R.id.textView15);
        // Must run before the first new Firebase, or the references below cannot be built.
        Firebase.setAndroidContext(getApplicationContext());
        // The date comes from this database's own node, separate from the monthly screen's date.
        myfirebase = new Firebase("https://db-two.example/today date");
        // onDataChange fires with the current value when attached and again on each change,
        // replacing the view's text; getValue(String.class) reads the node as text.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                date.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read shows a fixed message rather than leaving the previous or empty
                // text.
                date.setText("Error found");
            }
        });
        // The next paths all start with the sign prefix, and the section name after it selects the
        // node.
        myfirebase = new Firebase("https://db-two.example/makar सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                samanye.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                samanye.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-two.example/makar व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                veyvsay.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                veyvsay.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-two.example/makar प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                prem.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                prem.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-two.example/makar स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                swasthay.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                swasthay.setText("Error found");
            }
        });
        // Each path is paired with the view that its listener fills. Changing either side changes
        // which text that view shows.
        myfirebase = new Firebase("https://db-two.example/makar भाग्यशाली रंग");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bhagyashali.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                bhagyashali.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-two.example/makar भाग्यशाली अंक");
        // The last pair fills the lucky-number view; like the others, it keeps updating until
        // removeAll runs in onDestroy.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                bhagyashali_anka.setText(dataSnapshot.getValue(String.class));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                bhagyashali_anka.setText("Error found");
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Same order as the Back button: Facebook, then AdMob, then StartApp.
        if(facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener(){

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                    // In this branch the screen closes only once the Facebook ad reports it was
                    // displayed, or reports an error.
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
        else if(admobInterstitialAd.isLoaded()){
            admobInterstitialAd.show();
            admobInterstitialAd.setAdListener(new AdListener() {

                public void onAdClosed()
                {
                    super.onAdClosed();
                    finish();
                }

            });
            finish();
        }else{
            // No interstitial was ready, so a StartApp ad is requested and the screen closes
            // immediately.
            StartAppAd.showAd(getApplicationContext());
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        // Runs first, ahead of the ad teardown and super.onDestroy, and matches the add calls in
        // onCreate.
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
