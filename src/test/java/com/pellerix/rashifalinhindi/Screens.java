package com.pellerix.rashifalinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Reads the seven text views of a sign screen, and waits for the database's answers to reach them. */
final class Screens {

    static final int[] TEXT_VIEWS = {
            R.id.textView2, R.id.textView5, R.id.textView7, R.id.textView9,
            R.id.textView11, R.id.textView13, R.id.textView15,
    };

    private Screens() {
    }

    static String[] texts(Activity screen) {
        String[] texts = new String[TEXT_VIEWS.length];
        for (int i = 0; i < TEXT_VIEWS.length; i++) {
            texts[i] = ((TextView) screen.findViewById(TEXT_VIEWS[i])).getText().toString();
        }
        return texts;
    }

    /** Idles the main looper, where Firebase delivers, until the condition holds or 30 seconds pass. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    static boolean idleUntilShown(Activity screen, String... expected) throws InterruptedException {
        return idleUntil(() -> Arrays.equals(texts(screen), expected));
    }
}
