package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The README's start: launches the app from the manifest's launcher activity (through SBKApplication)
 * against the back-end stand-in, acts as a user would (grants the permissions the splash asks for, goes
 * through the welcome pages) until the main screen shows, and prints every screen it reaches with its
 * visible texts, saving a PNG of it under target/screens where this machine's Robolectric draws.
 * Run by start.sh; not part of the test suite (its name does not end in Test).
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();
    private int shown;

    @Test
    public void start() throws Exception {
        System.out.println("back-end stand-in: " + StubServer.shared().baseUrl());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(splash);
        grantAsked(splash);
        Activity welcome = next();
        show(welcome);
        android.support.v4.view.ViewPager pages = welcome.findViewById(R.id.fragment_account_welcome_viewpager);
        for (int i = 1; pages != null && i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            idle(300);
            show(welcome);
        }
        welcome.findViewById(R.id.fragment_account_welcome_tv_next).performClick();
        Activity main = next();
        show(main);
        assertEquals("com.brilaria.rrenji.frame.activity.MainActivity", main.getClass().getName());
        assertEquals(4, ((com.brilaria.rrenji.frame.widget.MainBottomTabView) main.findViewById(R.id.frg_main_tab)).tabModels.size());
    }

    /** Grants each permission the activity asks for, one after another, as the user would. */
    private void grantAsked(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request, answered = null;
        while ((request = shadow.getLastRequestedPermission()) != null && request != answered) {
            answered = request;
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            System.out.println("  granted " + String.join(", ", request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /** Waits (up to 10 s) for the next activity started and opens it. */
    private Activity next() throws Exception {
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() == null) {
                System.out.println("  (not a screen of the app: " + intent + ")");
            } else if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
                idle(500);
                return activity;
            }
        }
        throw new AssertionError("no screen was opened");
    }

    private static void idle(long millis) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("screen " + (++shown) + ": " + activity.getClass().getSimpleName() + texts);
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE && root.getWidth() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + shown + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
