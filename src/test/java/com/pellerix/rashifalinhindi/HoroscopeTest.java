/*
 * Writes per-host JSON trees to a temporary file and serves them through DatabaseServer. Each test
 * then opens a sign screen and waits until its seven text views match what the host that the test
 * pairs with that screen holds. The server and the data tree are static and shared by all tests.
 * Only two tests change nodes, and each changes a different host from the other tests, so the
 * order of the tests does not matter. Every text names its host and node, so a screen that reads
 * the wrong database or node shows it in the failure.
 */
package com.pellerix.rashifalinhindi;

import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import localdb.DatabaseServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;

/** Screens show the nodes that their database holds, through the real Firebase client. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class HoroscopeTest {

    /**
     * With the date node first, the six topics of a list fill the seven text views in order.
     */
    private static final String[] TODAY = {"सामान्य", "व्यवसाय और करियर", "प्रेम और संबंध", "स्वास्थ्य", "भाग्यशाली रंग", "भाग्यशाली अंक"};
    private static final String[] PERIOD = {"सामान्य", "व्यवसाय और करियर", "प्रेम और संबंध", "धन और वित्त", "शिक्षा और ज्ञान", "स्वास्थ्य"};

    private static final ObjectMapper json = new ObjectMapper();
    private static final ObjectNode data = json.createObjectNode();
    private static DatabaseServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        hold("store-two.example", "today date", "dhanu", TODAY);
        hold("store-one.example", "monthly date", "dhanu", PERIOD);
        hold("your-database-a.firebaseio.com", "weekly date", "dhanu", PERIOD);
        hold("db-alpha.example", "monthly date", "mithun", PERIOD);
        hold("horoscope-db-two.example", "yearly date", "vrischak", PERIOD);
        ((ObjectNode) data.get("db-alpha.example")).remove("mithun स्वास्थ्य");
        File file = File.createTempFile("horoscope", ".json");
        file.deleteOnExit();
        // The server reads this file only once, when it is built. Later changes go through
        // server.put and never through data.
        json.writeValue(file, data);
        server = new DatabaseServer(443, file);
        server.open();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop(1000);
    }

    /** Gives each of a host's seven nodes a text that names the host and the node. */
    private static void hold(String host, String date, String sign, String[] topics) {
        ObjectNode tree = data.putObject(host);
        // For example, hold("store-two.example", "today date", "dhanu", TODAY) stores "dhanu
        // सामान्य" → "store-two.example: dhanu सामान्य".
        tree.put(date, host + ": " + date);
        for (String topic : topics) {
            tree.put(sign + " " + topic, host + ": " + sign + " " + topic);
        }
    }

    /** The seven texts that a host holds for a screen, "" for a node that it lacks. */
    private static String[] held(String host, String date, String sign, String[] topics) {
        String[] texts = new String[7];
        // The host must have been given to hold, or get returns null. path on an absent node gives
        // a missing node, and its asText is "".
        texts[0] = data.get(host).path(date).asText();
        // This assumes six topics. A longer array would run past texts.
        for (int i = 0; i < topics.length; i++) {
            texts[i + 1] = data.get(host).path(sign + " " + topics[i]).asText();
        }
        return texts;
    }

    private static Activity showing(Class<? extends Activity> screenClass, String... expected) throws Exception {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        assertShows(screen, expected);
        return screen;
    }

    private static void assertShows(Activity screen, String... expected) throws Exception {
        boolean shown = Screens.idleUntilShown(screen, expected);
        // The failure message carries the server's frame log only when the wait timed out.
        assertArrayEquals(shown ? "" : "server frames: " + server.frames, expected, Screens.texts(screen));
    }

    @Test
    public void todayScreenShowsItsDatabase() throws Exception {
        showing(Dhanu_today.class, held("store-two.example", "today date", "dhanu", TODAY));
    }

    @Test
    public void weeklyScreenShowsItsDatabase() throws Exception {
        showing(Dhanu_weekly.class, held("your-database-a.firebaseio.com", "weekly date", "dhanu", PERIOD));
    }

    @Test
    public void monthlyScreenLeavesAMissingNodeEmpty() throws Exception {
        // The server lacks "mithun स्वास्थ्य", so textView15 is expected empty.
        showing(Mithun_monthly.class, held("db-alpha.example", "monthly date", "mithun", PERIOD));
    }

    @Test
    public void yearlyScreenFollowsAChangedNode() throws Exception {
        String[] expected = held("horoscope-db-two.example", "yearly date", "vrischak", PERIOD);
        Activity screen = showing(Vick_yearly.class, expected);
        // put pushes the new value to the screen's open listen. It is the third topic, so it lands
        // in texts[3].
        server.put("horoscope-db-two.example", "vrischak प्रेम और संबंध", "बदला हुआ");
        expected[3] = "बदला हुआ";
        assertShows(screen, expected);
    }

    @Test
    public void leftScreenStopsFollowingItsNodes() throws Exception {
        String[] expected = held("store-one.example", "monthly date", "dhanu", PERIOD);
        ActivityController<Dhanu_monthly> left = Robolectric.buildActivity(Dhanu_monthly.class).setup();
        assertShows(left.get(), expected);
        left.get().findViewById(R.id.back).performClick();
        // The screen goes through destroy before the node changes, so any later update could only
        // reach a destroyed screen.
        left.pause().stop().destroy();
        server.put("store-one.example", "dhanu सामान्य", "बदला हुआ");
        // The clone leaves expected unchanged for the final check on the left screen. Index 1 is
        // the first topic, "dhanu सामान्य".
        String[] changed = expected.clone();
        changed[1] = "बदला हुआ";
        // The next visit shows the change once it has reached the client; the left screen keeps its texts.
        showing(Dhanu_monthly.class, changed);
        assertArrayEquals(expected, Screens.texts(left.get()));
    }
}
