/*
 * Builds the launcher under Robolectric and taps a row found by its label. It then checks the
 * Intent that the shadow recorded, without launching the target, and that the launcher stays open.
 */
package com.pellerix.rashifalinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowListView;

/** The launcher lists the 34 screens and starts the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void tappingAnEntryStartsThatScreen() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView listView = launcher.findViewById(R.id.list);
        // This is SCREENS.length, so it must change together with that array.
        assertEquals(34, listView.getAdapter().getCount());

        ShadowListView list = shadowOf(listView);

        // The row is found by its text, so this depends on getSimpleName labels and not on a fixed
        // position.
        list.performItemClick(list.findIndexOfItemContainingText("Kark_yearly"));

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Kark_yearly.class.getName(), started.getComponent().getClassName());
        assertFalse(launcher.isFinishing());
    }
}
