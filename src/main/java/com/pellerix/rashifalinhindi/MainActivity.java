/*
 * Shows one list row per entry of SCREENS, labelled with that class's simple name, and starts the
 * matching screen on a tap. The names array is filled in SCREENS order, so a row's position is
 * also its index into SCREENS. The launcher itself never finishes here, so it stays under the
 * started screen.
 */
package com.pellerix.rashifalinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: lists the sign screens by name and opens the one tapped. Leaving a screen returns here.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * ScreensTest runs a test case for each entry, and LauncherTest expects 34 rows, so adding or
     * removing a screen changes both. Each entry must be an Activity that the manifest declares.
     */
    static final Class<?>[] SCREENS = {
            Dhanu_today.class, Dhanu_weekly.class, Dhanu_monthly.class, Dhanu_yearly.class,
            Kanya_today.class, Kanya_weekly.class, Kanya_monthly.class, Kanya_yearly.class,
            Kark_weekly.class, Kark_yearly.class,
            Makar_today.class, Makar_monthly.class,
            Mase_today.class, Mase_weekly.class, Mase_monthly.class, Mase_yearly.class,
            Mean_today.class, Mean_monthly.class,
            Mithun_today.class, Mithun_monthly.class,
            Sih_today.class, Sih_weekly.class, Sih_monthly.class, Sih_yearly.class,
            Tula_today.class, Tula_weekly.class, Tula_monthly.class, Tula_yearly.class,
            Varis_today.class, Varis_monthly.class,
            Vick_today.class, Vick_weekly.class, Vick_monthly.class, Vick_yearly.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] names = new String[SCREENS.length];
        for (int i = 0; i < SCREENS.length; i++) {
            // getSimpleName gives labels such as "Kark_yearly", which are the texts that the tests
            // search the list for.
            names[i] = SCREENS[i].getSimpleName();
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes SCREENS directly. For example, a tap on position 8 skips the
                // four Dhanu and four Kanya entries and opens Kark_weekly.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
