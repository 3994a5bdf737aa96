package com.pellerix.rashifalinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import localdb.DatabaseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowListView;

import java.io.File;
import java.util.Arrays;

/**
 * Starts the app under Robolectric, which stands in for the phone: serves the data file (-Ddata, by
 * default stubs/sample-data.json) from the database replacement, opens the launcher, taps the screen
 * named by -Dscreen, prints its seven texts once they arrive, and presses its back button.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("screen", "Dhanu_today");
        DatabaseServer server = new DatabaseServer(443, new File(System.getProperty("data", "stubs/sample-data.json")));
        server.open();

        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowListView list = shadowOf((ListView) launcher.findViewById(R.id.list));
        list.performItemClick(list.findIndexOfItemContainingText(name));
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();

        Screens.idleUntil(() -> !Arrays.asList(Screens.texts(screen)).contains(""));
        System.out.println(screenClass.getSimpleName());
        for (String text : Screens.texts(screen)) {
            System.out.println("  " + text);
        }
        screen.findViewById(R.id.back).performClick();
        System.out.println(screen.isFinishing() ? "closed after back" : "still open after back");
        server.stop(1000);
    }
}
