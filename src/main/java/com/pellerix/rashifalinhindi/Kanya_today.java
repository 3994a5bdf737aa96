/*
 * Shows the day's reading for one sign. After starting loads for two interstitials and a banner,
 * onCreate binds seven TextViews, each to one database path through its own ValueEventListener,
 * with "Error found" shown if a read is cancelled. The screen has the same seven-slot shape as the
 * monthly one, but two slots are bound to bhagyashali and bhagyashali_anka paths, and every path
 * sits on a different database host. Leaving, by the back button or the back key, tries the
 * Facebook interstitial, then the Google one, then StartAppAd. onDestroy calls removeAll on
 * listeners and destroys the Facebook ad and the banner.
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

public class Kanya_today extends AppCompatActivity {
    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private com.facebook.ads.InterstitialAd interstitialAd;

    private AdView adView;
    InterstitialAd interstitialAdFacebook;
    com.google.android.gms.ads.InterstitialAd interstitialAdGoogle;
    /**
     * Holds only the most recently created reference once onCreate ends; each new Firebase(...)
     * below overwrites it after the previous one was passed to listeners.
     */
    Firebase myfirebase;
    /**
     * Created with the activity, so it exists before onCreate adds to it; removeAll in onDestroy
     * is its only other use.
     */
    final ValueListeners listeners = new ValueListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kanya_today);


        // Both interstitials begin loading here, ahead of any back press; a press before either
        // finishes falls through to StartAppAd.
        interstitialAdGoogle = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAdGoogle.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAdGoogle.loadAd(adRequest);

        interstitialAdFacebook = new InterstitialAd(this, getString(R.string.facebook_interstial));
        interstitialAdFacebook.loadAd();

        // The banner gets its own request object; onDestroy reaches it again through R.id.adView.
        AdView adView = findViewById( R.id.adView );
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd( adRequest2 );



        Button back = findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Facebook comes first; the Google interstitial is considered only when this check
                // is false.
                if (interstitialAdFacebook.isAdLoaded())
                {

                    interstitialAdFacebook.show();
                    // Closing is tied to the displayed and error callbacks, not to dismissal. If no
                    // callback arrives, the activity stays open.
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
                    // Unlike the Facebook branch, this one does not wait: the screen closes as
                    // soon as show() returns, and the finish() in onAdClosed later repeats it.
                    finish();
                }
                else
                {
                    // Fallback when neither interstitial is ready; the screen closes without
                    // waiting on the StartApp ad.
                    StartAppAd.showAd(getApplicationContext());
                    finish();
                }

            }
        });

        // Ids step by two after textView2, so swasthya here sits at textView11, the slot the
        // monthly layout gives to dhan.
        TextView date = findViewById(R.id.textView2);
        TextView samanya = findViewById(R.id.textView5);
        TextView kariyar = findViewById(R.id.textView7);
        TextView prembandh = findViewById(R.id.textView9);
        TextView swasthya = findViewById(R.id.textView11);
        TextView bhagyashali = findViewById(R.id.textView13);
        TextView bhagyashali_anka = findViewById(R.id.textView15);


        // Set once, before the first reference below is built.
        Firebase.setAndroidContext(getApplicationContext());
        // The date comes from a path with no sign prefix, unlike every section path that follows.
        myfirebase =new Firebase("https://app-data-two.example/today date");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null, which setText shows as an empty view.
                String value=dataSnapshot.getValue(String.class);
                date.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The same fixed text is used for every path, so a cancelled read does not say
                // which section failed.
                date.setText("Error found");
            }
        });

        //samaanya
        myfirebase =new Firebase("https://app-data-two.example/kanya सामान्य");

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
        myfirebase =new Firebase("https://app-data-two.example/kanya व्यवसाय और करियर");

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
        myfirebase =new Firebase("https://app-data-two.example/kanya प्रेम और संबंध");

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

        //swasthya
        myfirebase =new Firebase("https://app-data-two.example/kanya स्वास्थ्य");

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

//bhagyashali rang

        myfirebase =new Firebase("https://app-data-two.example/kanya भाग्यशाली रंग");

        // The bhagyashali and bhagyashali_anka listeners take the two slots used by monthly-only
        // sections; each still writes only its own TextView.
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                bhagyashali.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                bhagyashali.setText("Error found");
            }
        });

        //bhagyashali anka
        myfirebase =new Firebase("https://app-data-two.example/kanya भाग्यशाली अंक");

        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value=dataSnapshot.getValue(String.class);
                bhagyashali_anka.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                bhagyashali_anka.setText("Error found");
            }
        });
    }

    /**
     * Mirrors the back button. Only the Facebook branch defers closing to the ad's displayed
     * or error callback.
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


                        // Closing on display rather than on dismissal ends the activity while the
                        // interstitial is still in front of it.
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
                // Default back handling finishes the activity at once, matching the back button's
                // finish() right after show().
                super.onBackPressed();
            }
            else
            {
                // StartApp's back hook runs first, then the default handling closes the screen.
                StartAppAd.onBackPressed(this);
                super.onBackPressed();
            }


    }

    @Override
    protected void onDestroy() {
        // Clean-up order: listener removal, then the Facebook interstitial, then the banner, with
        // super.onDestroy() last.
        listeners.removeAll();
        interstitialAdFacebook.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
