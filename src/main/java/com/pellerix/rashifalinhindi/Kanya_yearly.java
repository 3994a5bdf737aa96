/*
 * Shows a yearly horoscope page for one sign. onCreate inflates its layout, starts loading a
 * Facebook interstitial, an AdMob interstitial and a banner, and connects seven text views to
 * Firebase nodes whose string values are shown as they arrive. Pressing the on-screen back button
 * or the system back key picks an interstitial in a fixed order: Facebook if loaded, then AdMob if
 * loaded, otherwise StartApp. Every listener goes through the shared listeners object, which
 * onDestroy empties with removeAll before the ads are destroyed.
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

public class Kanya_yearly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Created in onCreate and used again by the click handler, onBackPressed and onDestroy, all of
     * which assume onCreate ran first.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    Firebase myfirebase;
    /**
     * Gathers the value listeners registered in onCreate. onDestroy calls removeAll on this
     * instance, so only listeners added through it are detached there.
     */
    final ValueListeners listeners = new ValueListeners();
    private InterstitialAd interstitialAd;
    private AdView adView;
    @Override
    protected  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanya_yearly);
        // Loading starts here, at page open, so an interstitial has the page's whole visible time
        // to become ready. Neither one is shown at this point.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequestI= new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequestI);
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();
        // The banner reference is local, which is why onDestroy finds the view by id again before
        // destroying it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequestB = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestB);
        Button backBtn = findViewById(R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view){
                // The Facebook ad is preferred: its loaded flag is checked first, and AdMob is
                // only asked when Facebook reports not loaded.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // On this branch the activity closes only from onInterstitialDisplayed and
                    // onError. The dismissed callback leaves it open.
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
                } else if (adMobInterstitialAd.isLoaded()) {
                    // finish is called immediately after show on this branch, and onAdClosed in
                    // the listener calls finish a second time when the ad closes.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    finish();
                } else {
                    // Fallback for when neither interstitial has loaded. The activity finishes
                    // right after StartApp is asked to show an ad.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        // textView2 receives the date node, and textView5 through textView15 (odd ids) each
        // receive one category node for the sign. They are declared final so the anonymous
        // listeners can use them.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);



        // The legacy Firebase client requires this context call before any Firebase reference is
        // created, so it must stay above the first new Firebase.
        Firebase.setAndroidContext(getApplicationContext());


        // The field is reassigned for each node. Each listener remains bound to the reference it
        // was added with, and the field ends up holding the final one.
        myfirebase = new Firebase("https://horoscope-b.example/yearly date");
        listeners.add(myfirebase, new ValueEventListener() {
            // Called with the node's current value and again whenever it changes. A missing node
            // makes getValue return null, which leaves the view blank.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read, such as one refused by the database rules, shows this fixed
                // message instead of the horoscope text.
                myTextView.setText("Error found");
            }
        });



        // The same binding is repeated for six category keys, each writing to its own view.
        // Editing one key affects only its paired view.
        myfirebase = new Firebase("https://horoscope-b.example/kanya सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView5.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });



        myfirebase = new Firebase("https://horoscope-b.example/kanya व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView7.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://horoscope-b.example/kanya प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView9.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://horoscope-b.example/kanya धन और वित्त");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView11.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://horoscope-b.example/kanya शिक्षा और ज्ञान");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView13.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });


        myfirebase = new Firebase("https://horoscope-b.example/kanya स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView15.setText(text);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // This follows the back button chain, but the Facebook branch does not call super. The
        // activity closes only once that ad reports being displayed or an error.
        if (facebookInterstitialAd.isAdLoaded()) {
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
        } else if (adMobInterstitialAd.isLoaded()) {
            // Normal back handling runs right after show, and onAdClosed calls finish again once
            // the user closes the ad.
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            super.onBackPressed();
        } else {
            // Reached only when no interstitial is loaded. StartApp handles the back event before
            // the default behaviour runs.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    /**
     * Listener removal comes first so Firebase callbacks stop touching this activity's views. Then
     * the Facebook ad and the banner looked up by id are destroyed, with super last.
     */
    @Override
    protected void onDestroy() {
        listeners.removeAll();
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
