/*
 * Shows one sign's yearly reading by filling seven TextViews from seven children of a Firebase
 * Realtime Database: a date node and six topic nodes. Creation starts loading the AdMob and
 * Facebook interstitials and the banner, and then attaches one value listener per TextView through
 * the shared listeners object. Leaving by the on-screen back button or the Back key tries
 * Facebook, then AdMob, then StartApp before the activity closes. onDestroy depends on the fields
 * set during onCreate: it removes every listener registered there and destroys the Facebook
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Dhanu_yearly extends AppCompatActivity {
    /**
     * Points at each path in turn while onCreate registers listeners. A listener stays on the
     * reference passed to its own add call, so reassigning the field later does not affect it.
     */
    Firebase myfirebase;
    /**
     * Shared by onCreate, which adds one registration per path, and by onDestroy, which removes
     * them all at once.
     */
    final ValueListeners listeners = new ValueListeners();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * The first choice on both exit paths, and the only interstitial that onDestroy destroys.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhanu_yearly);

        // Both interstitials load in the background from here, and the exit handlers use whichever
        // reports ready without waiting.
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest admobrequests = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(admobrequests);

        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // Kept only as a local; onDestroy looks the banner up again by this id to destroy it.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Button b1=findViewById(R.id.back);
        // Chooses a single exit ad. Facebook is used when loaded, otherwise AdMob when loaded,
        // otherwise StartApp without any readiness check. Each branch ends with the activity
        // finishing, directly or from a callback.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // The listener is set once show() has been called; only its error and
                    // displayed callbacks do anything.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // The screen still closes when the Facebook ad fails.
                            finish();
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // In the Facebook branch the activity finishes once the ad has been
                            // displayed, or on an error.
                            finish();

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else if (admobInterstitialAd.isLoaded()) {
                    admobInterstitialAd.show();
                    admobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // This finish does not wait for the AdMob close callback, so this branch
                    // always closes immediately.
                    finish();
                } else {
                    // Used only when neither interstitial is loaded; the activity finishes
                    // straight after the StartApp call.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }
        });
        // Must be final because the anonymous listeners below read them.
        final TextView t2,t5,t7,t9,t11,t13,t15;
        // t2 shows the date node and t5 through t15 the six topic nodes, matching the order of the
        // registrations that follow.
        t2=findViewById(R.id.textView2);
        t5=findViewById(R.id.textView5);
        t7=findViewById(R.id.textView7);
        t9=findViewById(R.id.textView9);
        t11=findViewById(R.id.textView11);
        t13=findViewById(R.id.textView13);
        t15=findViewById(R.id.textView15);
        // Has to precede the first new Firebase call, because the legacy client needs an Android
        // context before references are built.
        Firebase.setAndroidContext(getApplicationContext());
        // The base URL plus a child name gives the node path; every block below builds its path
        // the same way with a different child.
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"yearly date");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A node with no value yields null, which the TextView shows as empty text.
                String value = dataSnapshot.getValue(String.class);
                t2.setText(value);
            }



            // If the read is cancelled, for example by database rules, the view shows a fixed
            // error text in place of the reading.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t2.setText("Error found");
            }
        });
        // This block and the five after it repeat the date block's pattern, changing only the
        // child name and the TextView.
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"dhanu सामान्य");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                t5.setText(value);
            }




            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t5.setText("Error found");
            }


        });
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"dhanu व्यवसाय और करियर");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                t7.setText(value);
            }




            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t7.setText("Error found");
            }
        });
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"dhanu प्रेम और संबंध");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                t9.setText(value);
            }




            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t9.setText("Error found");
            }
        });
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"dhanu धन और वित्त");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                t11.setText(value);
            }




            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t11.setText("Error found");
            }
        });
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"dhanu शिक्षा और ज्ञान");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                t13.setText(value);
            }




            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t13.setText("Error found");
            }
        });
        myfirebase=new Firebase("https://YOUR-DATABASE-B.firebaseio.com/"+"dhanu स्वास्थ्य");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                t15.setText(value);
            }




            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t15.setText("Error found");
            }
        });
    }



    /**
     * Uses the same ad order as the back button. Here the AdMob and StartApp branches close
     * through super.onBackPressed(), whose default behaviour finishes the activity, and StartApp
     * receives this activity through its own onBackPressed hook.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called here, so the screen stays until the ad is displayed
        // or reports an error.
        if (facebookInterstitialAd.isAdLoaded()) {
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
                public void onInterstitialDisplayed(Ad ad) {
                    finish();

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else if (admobInterstitialAd.isLoaded()) {
            admobInterstitialAd.show();
            admobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // Runs immediately after show(); onAdClosed also finishes the activity if the close
            // callback arrives later.
            super.onBackPressed();
        } else {
            // Called ahead of super.onBackPressed(), before the activity begins finishing.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners go first so that no late database callback updates the views of an activity
        // being destroyed.
        listeners.removeAll();
        // The Facebook interstitial and then the banner release their ad resources before
        // super.onDestroy() runs.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
