/*
 * Shows one sign's weekly reading by filling seven TextViews from seven children of a Firebase
 * Realtime Database: a date node and six topic nodes. onCreate starts loading an AdMob
 * interstitial, a Facebook interstitial and a banner, and then registers one value listener per
 * TextView through the shared listeners object. The back button and the system Back key both try
 * to show an ad before leaving, in the order Facebook, then AdMob, then StartApp. onDestroy undoes
 * onCreate's setup by removing the listeners and destroying the Facebook interstitial and the
 * banner.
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

public class Dhanu_weekly extends AppCompatActivity {
    /**
     * Reassigned once for each of the seven paths in onCreate. Each listener is attached to the
     * reference current at its add call, so reassigning the field does not move earlier listeners.
     * After onCreate the field holds the last path's reference.
     */
    Firebase myfirebase;
    /**
     * Collects the registrations made in onCreate so that onDestroy can release all of them with
     * one removeAll call on this same instance.
     */
    final ValueListeners listeners = new ValueListeners();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    /**
     * Set in onCreate, checked first by both back handlers, and destroyed in onDestroy.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    private InterstitialAd interstitialAd;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhanu_weekly);
        Button b1=findViewById(R.id.back);
        // Loading starts at creation so the ad may be ready by the time the user leaves; the back
        // handlers only check isLoaded and never wait for a load.
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest admobrequests = new AdRequest.Builder().build();
        admobInterstitialAd.loadAd(admobrequests);

        // Loaded alongside the AdMob ad because the exit paths try this one first.
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        // onDestroy finds this banner again by the same id, because this local reference is not
        // kept.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Leaves through at most one ad network. Facebook is used if its interstitial reports
        // loaded, otherwise AdMob if it is loaded, otherwise StartApp, which gets no load check
        // here. Every branch ends by finishing the activity, either directly or from an ad
        // callback.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    // Only onError and onInterstitialDisplayed act in this listener, and both
                    // finish the activity.
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // A failed ad still closes the screen instead of leaving the user on
                            // it.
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
                            // In the Facebook branch the activity closes from this callback, once
                            // the ad is on screen, or from onError.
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
                    // Runs straight after show() and does not wait for onAdClosed, so this branch
                    // closes even if no close callback arrives.
                    finish();
                } else {
                    // Fallback when neither interstitial is loaded; showAd gets the application
                    // context, and the activity finishes at once.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }
            }

        });


        // Declared final so that the anonymous listeners below can capture them.
        final TextView t2,t5,t7,t9,t11,t13,t15;
        // t2 receives the date node, and t5 through t15 receive the six topic nodes in the order
        // they are registered below.
        t2=findViewById(R.id.textView2);
        t5=findViewById(R.id.textView5);
        t7=findViewById(R.id.textView7);
        t9=findViewById(R.id.textView9);
        t11=findViewById(R.id.textView11);
        t13=findViewById(R.id.textView13);
        t15=findViewById(R.id.textView15);
        // Must run before any Firebase reference is created, which is why it comes before the
        // first new Firebase call.
        Firebase.setAndroidContext(getApplicationContext());
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"weekly date");
        listeners.add(myfirebase, new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null when the node has no value, and TextView shows null as
                // empty text.
                String value = dataSnapshot.getValue(String.class);
                t2.setText(value);
            }
            // On cancellation, such as a read refused by database rules, a fixed error text
            // replaces the reading.
            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Failed to read value
                t2.setText("Error found");
            }
        });
        // Same pattern as the date block; across this block and the next five, only the child name
        // and the target TextView change.
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"dhanu सामान्य");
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
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"dhanu व्यवसाय और करियर");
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
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"dhanu प्रेम और संबंध");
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
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"dhanu धन और वित्त");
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
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"dhanu शिक्षा और ज्ञान");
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
        myfirebase=new Firebase("https://YOUR-DATABASE-A.firebaseio.com/"+"dhanu स्वास्थ्य");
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
     * Follows the same order as the back button. Here the AdMob and StartApp branches close
     * through super.onBackPressed(), which finishes the activity by default. StartApp gets its
     * onBackPressed hook with this activity instead of showAd.
     */
    @Override
    public void onBackPressed() {
        // In this branch nothing closes the screen until the ad is displayed or fails, because
        // super.onBackPressed() is not called.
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
            // Closes right after show(); the listener's finish covers a later close callback.
            super.onBackPressed();
        } else {
            // Called before super.onBackPressed(), while the activity has not yet started
            // finishing.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removed first so that no database callback writes to the views of an activity being
        // destroyed.
        listeners.removeAll();
        // Both ad objects are destroyed to release their resources before super.onDestroy().
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
