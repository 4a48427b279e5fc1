/*
 * Robolectric tests that drive the app's start through AppRun, then step the app in 100 ms slices
 * with AppRun.run and read results through Robolectric shadows, Pref and the app's SQLite sources.
 * The first test checks that a normal start opens Act_Main2, finishes the splash and stores
 * settings, states and categories, and that a second launch shows the stored colours. The second
 * stops AppRun before launching, so the splash keeps the connection error. The third parses
 * Parse.deviceInfo output. Each test that builds an AppRun leaves it in the run field for the
 * @After method to stop.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.mivanix.Api.Parse;
import com.mivanix.WCommerce.Act_Main2;
import com.mivanix.WCommerce.Act_Splash;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCats;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.database_states.SQLsource_State;
import com.mivanix.database_states.State;
import com.mivanix.pref.Pref;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start from the launcher activity (Act_Splash) against the stub shop server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppRun run;

    @After
    public void stop() {
        // The device-info test never creates an AppRun, so run stays null there and is skipped.
        if (run != null) run.stop();
    }

    /** Runs the app until it starts an activity (up to ms); its intent, or null. */
    private Intent started(long ms) {
        // The loop checks for a start before each 100 ms step, so 20000 gives at most 201 checks
        // and about 20 s of app time. getNextStartedActivity takes the intent off Robolectric's
        // queue, so each started activity is seen once.
        for (long t = 0; t <= ms; t += 100) {
            Intent intent = shadowOf(run.app).getNextStartedActivity();
            if (intent != null) return intent;
            AppRun.run(100);
        }
        return null;
    }

    @Test
    public void splashStoresSettingsStatesAndCategoriesThenOpensHome() throws Exception {
        run = new AppRun();
        Activity splash = run.launch();
        // Nothing stored yet: the splash's status bar has the default colour.
        assertEquals(0xfff53600, splash.getWindow().getStatusBarColor());

        Intent home = started(20000);
        assertNotNull("home screen started", home);
        assertEquals(Act_Main2.class.getName(), home.getComponent().getClassName());
        // The splash may finish after it asks for the home screen, so this waits up to 50 steps of
        // 100 ms.
        for (int t = 0; t < 50 && !splash.isFinishing(); t++) AppRun.run(100);
        assertTrue(splash.isFinishing());

        Pref pref = new Pref(run.app);
        assertEquals(run.server.baseUrl(), pref.GetValue("base_url", ""));
        assertTrue(pref.GetValue("pref_jsonsetting", "").contains("\"main_page\""));
        assertEquals("1", pref.GetValue("NUM_SPLASH_DELAY", ""));
        assertEquals(" تومان", pref.GetValue("DEFAULT_UNIT_APP", ""));
        // These keys are matched exactly, the inner spaces of this one included, so a stored key
        // must keep that spelling.
        assertEquals("ffffff", pref.GetValue("COLOR_DETAILO_ PAYBUTTON _TEXT", ""));

        SQLsource_State states = new SQLsource_State(run.app);
        states.open();
        List<String> ids = new ArrayList<>();
        // GetState2(null) is read back whole, and the list string compare at the end checks both
        // the count and the stored order.
        for (State s : states.GetState2(null)) ids.add(s.Get_Id() + "=" + s.Get_Name());
        states.close();
        assertEquals("[THR=Tehran, ESF=Isfahan, FRS=Fars, KHR=Khorasan, ZA=Zanjan]", ids.toString());

        SqlSourceCnt db = new SqlSourceCnt(run.app);
        db.open();
        List<String> cats = new ArrayList<>();
        // Each category becomes "id=slug/parent", so the check below also proves the parent link
        // was stored.
        for (ObjCats c : db.GetCats(null)) cats.add(c.getId() + "=" + c.getSlug() + "/" + c.getParent());
        db.close();
        assertEquals(5, cats.size());
        assertTrue(cats.toString(), cats.contains("2=shirts/1"));

        // The next start applies the stored colours.
        Activity again = run.launch();
        // The same run is launched again, so the settings stored by the first start are already in
        // place.
        assertEquals(0xff303f9f, again.getWindow().getStatusBarColor());
        // The result is unchecked; this lets the second start run on and takes its home-screen
        // intent off the queue.
        started(20000);
    }

    @Test
    public void serverDownKeepsTheErrorBarAndStaysOnTheSplash() throws Exception {
        run = new AppRun();
        // Stopping before the launch makes every request the splash sends fail.
        run.stop();
        Activity splash = run.launch();
        String error = run.app.getString(R.string.ErrorConnection);
        // This waits up to 100 steps, about 10 s, for the error text to appear.
        for (int t = 0; t < 100 && !AppRun.texts(splash).contains(error); t++) AppRun.run(100);
        assertTrue(AppRun.texts(splash).toString(), AppRun.texts(splash).contains(error));
        assertFalse(AppRun.texts(splash).contains(run.app.getString(R.string.loading)));

        // An indefinite bar: still there well past a long bar's time; no home screen, splash open.
        assertNull(started(6000));
        assertTrue(AppRun.texts(splash).contains(error));
        assertFalse(splash.isFinishing());
        // No settings were stored, so Pref returns the empty default.
        assertEquals("", new Pref(run.app).GetValue("pref_jsonsetting", ""));
    }

    @Test
    public void deviceInfoIsJsonWithTheDeviceObjectAsAString() throws Exception {
        // The permission is granted first, so Parse.deviceInfo runs with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        JSONObject info = new JSONObject(Parse.deviceInfo(RuntimeEnvironment.getApplication()));
        // "uinfo" holds a JSON object as a string, so it is parsed a second time.
        JSONObject device = new JSONObject(info.getString("uinfo"));
        assertEquals("android", device.getString("os"));
        assertEquals("com.mivanix.aftab8", device.getString("appver"));
    }
}
