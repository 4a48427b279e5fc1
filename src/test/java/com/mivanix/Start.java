package com.mivanix;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): the stub shop server, then the app from its launcher activity through its own
 * start (splash, update, home screen); prints the screen it reached and saves it as target/start.png.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {
    @Test
    public void start() throws Exception {
        AppRun run = new AppRun();
        System.out.println("Shop server (stub): " + run.server.baseUrl());
        Activity screen = run.launch();
        for (Activity next; (next = run.next(Long.getLong("start.wait", 8000))) != null; ) screen = next;
        AppRun.run(Long.getLong("start.settle", 3000));
        File png = new File("target/start.png");
        AppRun.savePng(screen, png);
        System.out.println("Screen reached: " + screen.getClass().getName());
        for (String text : AppRun.texts(screen)) System.out.println("  | " + text);
        System.out.println("Saved: " + png.getAbsolutePath());
        run.stop();
    }
}
