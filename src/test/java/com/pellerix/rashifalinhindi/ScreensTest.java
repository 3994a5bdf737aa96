/*
 * Runs each test once for every class in MainActivity.SCREENS. Each run builds that screen fresh,
 * checks that the seven ids in Screens.TEXT_VIEWS resolve to views and that the screen is not
 * finishing, and then closes it by its back button or by the back key.
 */
package com.pellerix.rashifalinhindi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Every sign screen opens with the views that it looks up, and closes by its button and by the back key. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        List<Object[]> screens = new ArrayList<>();
        for (Class<?> screen : MainActivity.SCREENS) {
            // The first element fills the {0} in the case name. Both elements go to the
            // constructor in this order.
            screens.add(new Object[] {screen.getSimpleName(), screen});
        }
        return screens;
    }

    private final Class<? extends Activity> screenClass;

    @SuppressWarnings("unchecked")
    public ScreensTest(String name, Class<?> screenClass) {
        // The cast is unchecked, so SCREENS must hold only Activity subclasses.
        this.screenClass = (Class<? extends Activity>) screenClass;
    }

    private Activity open() {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        for (int id : Screens.TEXT_VIEWS) {
            assertNotNull(screen.findViewById(id));
        }
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void backButtonClosesIt() {
        Activity screen = open();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backKeyClosesIt() {
        Activity screen = open();
        // An Activity acts on back when the key is released after a tracked press, so both the
        // down and the up event are sent.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
