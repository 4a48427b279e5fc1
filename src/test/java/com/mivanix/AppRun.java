package com.mivanix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivanix.Api.App;
import com.mivanix.Api.Update;
import com.mivanix.Api.s;
import com.mivanix.pref.Pref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.ShopServer;

/**
 * Runs the app as Android would against the stub shop server: the shop's address set to the server,
 * the launcher activity started, and each activity the app starts opened in turn.
 */
public final class AppRun {
    public final ShopServer server = new ShopServer(new File("stubs/server/data"));
    public final Application app = RuntimeEnvironment.getApplication();

    /** Starts the stub server on a free port and points the app's base URL at it. */
    public AppRun() throws IOException {
        server.start(0);
        App.Base_Url = s.Base_Url = server.baseUrl();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    public Activity launch() throws ClassNotFoundException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Opens the activity an intent names, through its whole start. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app run for ms: background work, the main looper and its clock. */
    public static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until it starts an activity (up to ms), and opens it; null when none is started. */
    public Activity next(long ms) {
        for (long t = 0; t <= ms; t += 100) {
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                run(100);
                return open(intent);
            }
            run(100);
        }
        return null;
    }

    /** What the splash does before the home screen: base_url stored, then its Update against the stub. */
    public void update() {
        new Pref(app).SetValue("base_url", server.baseUrl());
        final boolean[] done = {false};
        Update update = new Update(app);
        update.setOndone(new Update.onDone() {
            public void complete(int token) {
                done[0] = true;
            }

            public void Error(Exception ex) {
                throw new AssertionError(ex);
            }
        });
        update.Check();
        for (int i = 0; i < 200 && !done[0]; i++) run(50);
        if (!done[0]) throw new AssertionError("settings and categories not stored");
    }

    /** The texts on screen, in view order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0)
            out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into a PNG (needs @GraphicsMode(NATIVE)). */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    public void stop() {
        server.stop();
    }
}
