/*
 * Shows today's horoscope screen in the same way as the monthly one. An AdMob interstitial and a
 * Facebook interstitial are preloaded, a banner is loaded, and seven Firebase Realtime Database
 * paths are each bound to one TextView through listeners collected in the shared listeners object.
 * The back button tries a loaded Facebook interstitial, then a loaded AdMob one, then StartApp,
 * and closes the screen itself. The back key runs the same priority chain but hands closing to the
 * default back handling. onDestroy detaches the database listeners and releases the Facebook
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

public class Mithun_today extends AppCompatActivity {
    /**
     * Reassigned for each of the seven paths in onCreate, so afterwards it holds only the last
     * reference; the others remain only as handed to listeners.add.
     */
    Firebase myfirebase;
    /**
     * Gathers every database listener registered in onCreate so that onDestroy can detach them
     * together through removeAll.
     */
    final ValueListeners listeners = new ValueListeners();
    private final String TAG = InterstitialAdActivity.class.getSimpleName();

    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Loaded once in onCreate and checked only when leaving; an ad still loading at that point
     * counts as not loaded, and the chain falls through to the next network.
     */
    InterstitialAd facebookInterstitialAd;
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mithun_today);
        // Interstitial preload
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id must be set before loadAd, which starts a background load checked later
        // with isLoaded().
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);

        // Interstitial preload
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        // Returns immediately; readiness is tested on leaving with isAdLoaded().
        facebookInterstitialAd.loadAd();




        Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Facebook has priority over AdMob, and StartApp is used only when neither
                // interstitial is ready, so a single press shows at most one ad.
                if (facebookInterstitialAd.isAdLoaded()) { // preload Facebook Interstitial
                    facebookInterstitialAd.show();
                    // This listener is attached after show(). The screen closes from
                    // onInterstitialDisplayed, as soon as the ad appears rather than on dismissal.
                    // Only onError also calls finish().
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
                } else if (adMobInterstitialAd.isLoaded()) { // preload AdMob Interstitial
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                    // Closes at once after show(); the onAdClosed listener calls finish() again
                    // when the ad is dismissed.
                    finish();
                } else {
                    // StartApp advertisement
                    StartAppAd.showAd(getApplicationContext());
                    // The fallback runs without a readiness check, and the screen is closed
                    // whether or not StartApp displays anything.
                    finish();
                }

            }
        });

        // Loaded after the back button is wired; the banner lives only in this local variable, so
        // onDestroy finds it again by id.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView.loadAd(adRequest2);




        /*-----------------------------------------------------------------------*/
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // The legacy Firebase client requires this context before the first reference is
        // constructed, so it must stay ahead of the new Firebase calls.
        Firebase.setAndroidContext(this.getApplicationContext());
        // Fills textView2 from the first path; the six blocks after it repeat the pattern for one
        // path and one TextView each.
        myfirebase = new Firebase("https://db-beta.example/today date");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives a null value, which setText shows as empty text.
                String value = dataSnapshot.getValue(String.class);
                myTextView.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // If the read is cancelled, for example by denied access, only this field shows
                // the fixed error text, since every field has its own listener.
                myTextView.setText("Error found");
            }
        });

        myfirebase = new Firebase("https://db-beta.example/mithun सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView5.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-beta.example/mithun व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView7.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-beta.example/mithun प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView9.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });

        // From this block on, the topics bound to textView11, 13 and 15 differ from those on the
        // monthly screen, although the view ids are the same.
        myfirebase = new Firebase("https://db-beta.example/mithun स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView11.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-beta.example/mithun भाग्यशाली रंग");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView13.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://db-beta.example/mithun भाग्यशाली अंक");
        listeners.add(myfirebase, new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String value = dataSnapshot.getValue(String.class);
                myTextView15.setText(value);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The back key differs from the back button. The AdMob and StartApp branches end with the
        // default back handling rather than finish(), and the Facebook branch closes only once the
        // ad is displayed or reports an error.
        if (facebookInterstitialAd.isAdLoaded()) { // preload Facebook Interstitial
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
        } else if (adMobInterstitialAd.isLoaded()) { // preload AdMob Interstitial
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
            // The default back handling closes the screen right after show(), unless another back
            // callback is registered; the onAdClosed finish() then only repeats it.
            super.onBackPressed();
        } else {
            // StartApp advertisement
            StartAppAd.onBackPressed(this);
            // StartApp receives the activity before the default handling closes it.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the database listeners first keeps late onDataChange calls from touching views
        // of a screen being destroyed.
        listeners.removeAll();
        // Frees the Facebook interstitial, which onCreate always creates, so it is not null here.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        // Called last, once this screen's listeners and ads are released.
        super.onDestroy();
    }
}
