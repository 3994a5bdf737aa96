/*
 * Shows the daily horoscope page: seven TextViews each follow one Firebase node live, on a
 * different database host from the monthly page, with the same ad setup. onCreate starts loading a
 * Facebook and an AdMob interstitial, wires the back button and loads the banner. It then pairs
 * each node reference with a listener that writes the node's String value, or an error text, into
 * its view. The button runs the exit chain Facebook, then AdMob, then StartApp, each ending in
 * finish(); system back uses the same order but closes through super.onBackPressed() in its last
 * two branches. onDestroy removes all listeners and destroys the Facebook interstitial and the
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
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Mase_today extends
        AppCompatActivity {
    Firebase myfirebase;
    /**
     * Collects each reference and listener pair from onCreate so removeAll in onDestroy can detach
     * them together; final, so it is the same object at both ends.
     */
    final ValueListeners listeners = new ValueListeners();
    private AdView adView;

     /**
      * Checked first on every exit, by button or back press, and released in onDestroy.
      */
     InterstitialAd facebookInterstitialAd;
    /**
     * Second choice on exit, used only while the Facebook interstitial reports no loaded ad.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitialAd;

    private final String TAG = InterstitialAdActivity.class.getSimpleName();
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mase_today);


        // Loading starts at creation because exit only shows an interstitial whose loaded check
        // already passes; nothing waits for a load to finish.
        adMobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitialAd.setAdUnitId(getString(R.string.admob_interestial));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitialAd.loadAd(adRequest);
        facebookInterstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstial));
        facebookInterstitialAd.loadAd();

        final Button back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v)
            {


                // On this branch the activity closes only when onInterstitialDisplayed or onError
                // fires, and the listener is attached after show(). A dismissal without a display
                // leaves the activity open, because that callback is empty.
                if (facebookInterstitialAd.isAdLoaded()) {
                    facebookInterstitialAd.show();
                    facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            Mase_today.this.finish();
                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            Mase_today.this.finish();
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
                else if (adMobInterstitialAd.isLoaded()) {
                    // The finish() right after this block closes the page at once, while the AdMob
                    // ad is showing; the onAdClosed finish() comes later, if at all.
                    adMobInterstitialAd.show();
                    adMobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            Mase_today.this.finish();
                        }
                    });
                    Mase_today.this.finish();
                }
                else {
                    // With no interstitial loaded, StartApp shows its ad from the application
                    // context and the activity finishes without waiting for it.
                    StartAppAd.showAd(getApplicationContext());
                    Mase_today.this.finish();
                }


            }
        });


        // Loaded after the button is wired; onDestroy later finds this view again by id and
        // destroys it.
        AdView adLayout = findViewById(R.id.adView);
        adLayout.loadAd(new AdRequest.Builder().build());

        // The views pair in order with the seven nodes below: textView2 takes the date node and
        // textView5 to textView15 the six others, each captured final by its listener.
        final TextView myTextView = findViewById(R.id.textView2);
        final TextView myTextView5 = findViewById(R.id.textView5);
        final TextView myTextView7 = findViewById(R.id.textView7);
        final TextView myTextView9 = findViewById(R.id.textView9);
        final TextView myTextView11 = findViewById(R.id.textView11);
        final TextView myTextView13 = findViewById(R.id.textView13);
        final TextView myTextView15 = findViewById(R.id.textView15);

        // Must run before the first Firebase reference is created, as the client needs an Android
        // context.
        Firebase.setAndroidContext(getApplicationContext());
             // onDataChange fires with the node's current value and again on every change, so each
             // view tracks its node for as long as the listener stays attached.
             myfirebase= new Firebase("https://horoscope-db-b.example/today date");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null, which setText shows as empty text; the error message
                // appears only through onCancelled, for example when the database rules refuse the
                // read.
                String text = dataSnapshot.getValue(String.class);
                myTextView.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView.setText("Error found");
            }
        });

        // The field is overwritten for each node and ends up holding the last reference. Earlier
        // listeners stay attached until onDestroy removes them.
        myfirebase = new Firebase("https://horoscope-db-b.example/mase सामान्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView5.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-b.example/mase व्यवसाय और करियर");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView7.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-b.example/mase प्रेम और संबंध");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView9.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        });
        // Unlike the monthly page, textView11 takes this node here, and textView13 and textView15
        // take the two nodes after it.
        myfirebase = new Firebase("https://horoscope-db-b.example/mase स्वास्थ्य");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView11.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        });
        myfirebase = new Firebase("https://horoscope-db-b.example/mase भाग्यशाली रंग");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView13.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        });
        // Last node; myfirebase still holds this reference once onCreate returns.
        myfirebase = new Firebase("https://horoscope-db-b.example/mase भाग्यशाली अंक");
        listeners.add(myfirebase, new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView15.setText(text);
            }

            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        });

    }


    /**
     * Unlike the button, the AdMob and fallback branches end in super.onBackPressed(), and the
     * fallback first hands the back press to StartApp. The Facebook branch never calls super, so
     * the activity stays open until the ad is displayed or reports an error.
     */
    @Override
    public void onBackPressed() {
        if (facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Mase_today.this.finish();
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Mase_today.this.finish();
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
        else if (adMobInterstitialAd.isLoaded()) {
            adMobInterstitialAd.show();
            adMobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Mase_today.this.finish();
                }
            });
            // The default back handling finishes the activity at once, so the page closes while
            // the AdMob ad is still on screen, as it does from the button.
            super.onBackPressed();
        }
        else {
            // Receives the activity itself, not the application context that the button's fallback
            // passes to showAd.
            StartAppAd.onBackPressed(this);
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        // Detaching every listener before super.onDestroy() stops later Firebase updates or
        // cancellations from writing into the destroyed activity's views.
        listeners.removeAll();
        // Releases the Facebook interstitial created in onCreate.
        facebookInterstitialAd.destroy();
        ((AdView) findViewById(R.id.adView)).destroy();
        super.onDestroy();
    }
}
