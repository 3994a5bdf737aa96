/*
 * Builds a monthly reading screen for one sign. onCreate starts loading a Facebook interstitial, a
 * Google interstitial and a banner, wires a back button, then attaches one ValueEventListener per
 * database path so that seven TextViews show the string stored there. The back button and the
 * system back key share one fallback order: the Facebook interstitial if loaded, else the Google
 * one if loaded, else StartAppAd, and then the screen closes. Every listener is handed to
 * listeners, which onDestroy clears before destroying the Facebook interstitial and the banner.
 * The ad objects are created in onCreate, so the back paths and onDestroy depend on it having run
 * first.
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

public class Kanya_monthly extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private com.facebook.ads.InterstitialAd interstitialAd;

    private AdView adView;
    InterstitialAd interstitialAdFacebook;
    com.google.android.gms.ads.InterstitialAd interstitialAdGoogle;
    /**
     * Reassigned for each of the seven paths in onCreate, so once it returns this points at the
     * last one; the earlier references are reached only through listeners.
     */
    Firebase myfirebase;
    /**
     * Collects every reference and listener pair added in onCreate so that onDestroy can release
     * them with a single removeAll call.
     */
    final ValueListeners listeners = new ValueListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanya_monthly);

        // Loading starts as soon as the screen opens so an ad may be ready when the user leaves;
        // until loading completes isLoaded() returns false and the back paths skip this ad.
        interstitialAdGoogle = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdGoogle.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdGoogle.loadAd(adRequest);

        // No listener is set for loading; the only listener this ad gets is attached when it is
        // shown.
        interstitialAdFacebook = new InterstitialAd(this, getString(R.string.facebook_interstial));
        interstitialAdFacebook.loadAd();

        // onDestroy looks the banner up again by id, so nothing needs to keep this reference.
        AdView adView = findViewById( R.id.adView );
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd( adRequest2 );



        Button back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so the Facebook ad wins whenever both interstitials are loaded;
                // with only the Google one loaded, control goes to the next branch.
                if (interstitialAdFacebook.isAdLoaded())
                {
                    interstitialAdFacebook.show();
                    // The listener is attached after show(). The activity closes when the ad
                    // reports it is displayed or an error, not when it is dismissed. If neither
                    // callback fires, this branch leaves the activity open.
                    interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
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

                            finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {


                        }
                    });
                }
                else if (interstitialAdGoogle.isLoaded())
                {
                    interstitialAdGoogle.show();
                    interstitialAdGoogle.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // finish() runs straight after show(), so the screen closes without waiting
                    // for the ad; onAdClosed later calls finish() again on an activity that is
                    // already finishing.
                    finish();
                }
                else
                {
                    // Reached when neither interstitial has finished loading; StartAppAd gets the
                    // application context and the screen closes straight away.
                    StartAppAd.showAd(getApplicationContext());


                    finish();
                }

            }
        });

        // These locals are effectively final, which lets the anonymous listeners below capture
        // them; each view is written only by its own listener.
        TextView date = findViewById(R.id.textView2);
        TextView samanya = findViewById(R.id.textView5);
        TextView kariyar = findViewById(R.id.textView7);
        TextView prembandh = findViewById(R.id.textView9);
        TextView dhan = findViewById(R.id.textView11);
        TextView shiksha = findViewById(R.id.textView13);
        TextView swasthya = findViewById(R.id.textView15);


        // Must run before the first Firebase reference is created, since the client needs an
        // Android context.
        Firebase.setAndroidContext(getApplicationContext());
        // The date node is read from a path of its own, without the sign prefix that the six
        // section paths share.
        myfirebase =new Firebase("https://app-data-one.example/monthly date");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue(String.class) yields null when the node holds no data, and
                // setText(null) then leaves the view empty.
                String value=dataSnapshot.getValue(String.class);
                date.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read replaces whatever was shown with this fixed text; no retry is
                // made.
                date.setText("Error found");
            }
        });

        //samaanya
        myfirebase =new Firebase("https://app-data-one.example/kanya सामान्य");

        // Same pattern as the date listener: each section path gets its own listener bound to
        // exactly one TextView, so a failure on one path leaves the others untouched.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                samanya.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                samanya.setText("Error found");
            }
        });
        //vyavsayOrCareer
        myfirebase =new Firebase("https://app-data-one.example/kanya व्यवसाय और करियर");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                kariyar.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                kariyar.setText("Error found");
            }
        });


        //prembandh
        myfirebase =new Firebase("https://app-data-one.example/kanya प्रेम और संबंध");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                prembandh.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                prembandh.setText("Error found");
            }
        });

        //dhan
        myfirebase =new Firebase("https://app-data-one.example/kanya धन और वित्त");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                dhan.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                dhan.setText("Error found");
            }
        });

//shiksha

        myfirebase =new Firebase("https://app-data-one.example/kanya शिक्षा और ज्ञान");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                shiksha.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                shiksha.setText("Error found");
            }
        });

        //swasthya
        myfirebase =new Firebase("https://app-data-one.example/kanya स्वास्थ्य");

        // Last of the seven; adding a section needs a new TextView lookup above and one more
        // reference and listener pair here.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                swasthya.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                swasthya.setText("Error found");
            }
        });
    }

    /**
     * Uses the same ad chain as the back button. Only the Facebook branch skips
     * super.onBackPressed() and relies on the displayed or error callback to close the screen.
     */
    @Override
    public void onBackPressed() {

           if (interstitialAdFacebook.isAdLoaded())
            {
                interstitialAdFacebook.show();
                interstitialAdFacebook.setAdListener(new InterstitialAdListener() {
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


                        // Finishing on display rather than on dismissal closes the activity behind
                        // the visible interstitial; dismissal does nothing.
                        finish();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {


                    }
                });
            }
            else if (interstitialAdGoogle.isLoaded())
            {
                interstitialAdGoogle.show();
                interstitialAdGoogle.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
                // super.onBackPressed() finishes the activity right after show(), as the back
                // button's finish() does, so the onAdClosed finish() arrives later as a repeat.
                super.onBackPressed();
            }
            else
            {
                // StartAppAd gets the back event before the default handling closes the screen.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }



    }

    @Override
    protected void onDestroy() {
        // Releases the pairs collected in onCreate before the ads are destroyed; super.onDestroy()
        // comes last.
        listeners.removeAll();
        interstitialAdFacebook.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
