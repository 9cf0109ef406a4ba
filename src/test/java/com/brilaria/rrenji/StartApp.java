package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;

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
        Activity splash = Ui.open(launch);
        show(splash);
        Ui.grantAsked(splash);
        Activity welcome = Ui.openNext();
        show(welcome);
        android.support.v4.view.ViewPager pages = welcome.findViewById(R.id.fragment_account_welcome_viewpager);
        for (int i = 1; pages != null && i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i);
            Ui.idle(300);
            show(welcome);
        }
        welcome.findViewById(R.id.fragment_account_welcome_tv_next).performClick();
        Activity main = Ui.openNext();
        show(main);
        assertEquals("com.brilaria.rrenji.frame.activity.MainActivity", main.getClass().getName());
        assertEquals(4, ((com.brilaria.rrenji.frame.widget.MainBottomTabView) main.findViewById(R.id.frg_main_tab)).tabModels.size());
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + (++shown) + ": " + activity.getClass().getSimpleName() + Ui.texts(root));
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

}
