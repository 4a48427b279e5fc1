package com.mivanix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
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

    /** A finger put on the middle of a list's row and lifted 50 ms later, given to the list. */
    public static void tapRow(ViewGroup list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put on the middle of v and lifted ms later, through v's window. */
    public static void tap(View v, long ms) {
        float[] at = middle(v);
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, at);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(v, down, MotionEvent.ACTION_UP, at);
        run(300);
    }

    /** Two fingers on the middle of v, 100px apart, spread sideways by dx each (the first to the right). */
    public static void spread(View v, float dx) {
        float[] at = middle(v);
        float x = at[0], y = at[1], d = 0;
        long down = SystemClock.uptimeMillis();
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(v, down, MotionEvent.ACTION_DOWN, x + 50, y);
        touch(v, down, MotionEvent.ACTION_POINTER_DOWN | second, x + 50, y, x - 50, y);
        for (int i = 0; i < 10; i++, d += dx / 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(v, down, MotionEvent.ACTION_MOVE, x + 50 + d, y, x - 50 - d, y);
        }
        touch(v, down, MotionEvent.ACTION_POINTER_UP | second, x + 50 + d, y, x - 50 - d, y);
        touch(v, down, MotionEvent.ACTION_UP, x + 50 + d, y);
        run(300);
    }

    private static float[] middle(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new float[]{at[0] + v.getWidth() / 2f, at[1] + v.getHeight() / 2f};
    }

    /** One touch-screen event of fingers 0, 1, ... at the x, y pairs, handed to v's window. */
    private static void touch(View v, long down, int action, float... xy) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            ids[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xy[2 * i];
            at[i].y = xy[2 * i + 1];
            at[i].pressure = 1;
        }
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, ids.length, ids, at, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        v.getRootView().dispatchTouchEvent(e);
        e.recycle();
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
