package com.brilaria.rrenji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.brilaria.rrenji.control.NetAccountControl;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Callable;

/** Test helpers: let the main looper and the network run, open the screens the app starts, read what shows. */
public final class Ui {

    private Ui() {
    }

    /** Lets real time pass for the network and worker threads, then runs the main looper that long. */
    public static void idle(long millis) {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles until the condition holds (up to 20 s of real time). */
    public static void waitUntil(Callable<Boolean> condition) {
        try {
            for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
                if (condition.call()) {
                    return;
                }
                idle(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not reached in 20 s");
    }

    /** The next intent the app started (skipping system ones such as the permission screen), waiting up to 20 s. */
    public static Intent nextStarted() {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            if (intent == null) {
                idle(50);
            }
        }
        throw new AssertionError("no screen was opened");
    }

    /** Opens the screen of an intent the app started, as the system would. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the next screen the app starts. */
    public static Activity openNext() {
        return open(nextStarted());
    }

    /** Grants each permission the activity asks for, one after another, as the user would. */
    public static void grantAsked(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request, answered = null;
        while ((request = shadow.getLastRequestedPermission()) != null && request != answered) {
            answered = request;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            System.out.println("  granted " + String.join(", ", request.requestedPermissions));
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
    }

    /** Logs the stand-in's seeded user in through the app's own login call and saves it as the login screen does. */
    public static void logInSeededUser() {
        AccountNewLoginNew.Request request = new AccountNewLoginNew.Request();
        request.mobilePhone = "13800000000";
        request.password = "123456";
        Events events = Events.listen();
        NetAccountControl.POST_ACCOUNT_LOGIN(request, 1L);
        AccountNewLoginNew.Response reply = events.await(AccountNewLoginNew.Response.class);
        UserConfigEntity.getInstance().setMobilePhone(request.mobilePhone);
        UserConfigEntity.getInstance().setPassword(request.password);
        UserConfigEntity.getInstance().saveLoginSucceedInfo(reply.result);
        UserConfigEntity.getInstance().setAudoLogin(true);
        ProgramSaveInfoUtils.saveLastUserInfo();
    }

    /** The visible texts under a view, " | " between them. */
    public static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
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

    /** What Bugly's upgrade module reports (AppTestRunner hands it to Beta before Bugly starts), one name a call. */
    public static final class Upgrades implements UpgradeStateListener {
        public static final Upgrades REPORTS = new Upgrades();
        public final List<String> got = new CopyOnWriteArrayList<>();

        @Override
        public void onUpgradeFailed(boolean isManual) {
            got.add("failed");
        }

        @Override
        public void onUpgradeSuccess(boolean isManual) {
            got.add("success");
        }

        @Override
        public void onUpgradeNoVersion(boolean isManual) {
            got.add("no version");
        }

        @Override
        public void onUpgrading(boolean isManual) {
            got.add("upgrading");
        }

        @Override
        public void onDownloadCompleted(boolean isManual) {
            got.add("downloaded");
        }
    }

    /** Records every EventBus event posted while registered (replies of the app's network calls among them). */
    public static class Events {
        public final List<Object> got = new CopyOnWriteArrayList<>();

        public static Events listen() {
            Events events = new Events();
            EventBus.getDefault().register(events);
            return events;
        }

        @Subscribe
        public void on(Object event) {
            got.add(event);
        }

        /** Waits for the first event of the type, then stops listening. */
        public <T> T await(Class<T> type) {
            try {
                waitUntil(() -> got.stream().anyMatch(type::isInstance));
            } finally {
                EventBus.getDefault().unregister(this);
            }
            return type.cast(got.stream().filter(type::isInstance).findFirst().get());
        }
    }
}
