package com.brilaria.rrenji;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stubserver.StubServer;

/**
 * Robolectric with the back-end stand-in: one server per JVM on a free port, started before the app
 * reads its base address (system property server.address). The stand-in's classes stay outside the
 * sandbox, so tests reach the same instance through {@link StubServer#shared()}.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        // Retrofit (and OkHttp) take the Android platform only on this VM name: replies then reach the app on the
        // main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.shared();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Each test starts with a new EventBus: screens a previous test left open stay subscribed to the old one and
     * would otherwise take the replies meant for this test's screens. ButterKnife's click guard, re-armed by a
     * main-looper task that a test may end before, starts open again. The device gets an ANDROID_ID, which every
     * device has and Robolectric leaves unset (the chat log-in uses it as the user id).
     */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = bootstrappedMethod.getDeclaringClass().getClassLoader();
        // Bugly names the process from /proc/<pid>/cmdline, which Robolectric's pid 0 lacks, so it calls it "0"; its
        // upgrade module (Beta) starts only in the process it is told (a device's process has the package's name).
        // Beta takes its state listener once, when Bugly.init (run by super.beforeTest) starts it; its own check at
        // start is off, so the checks it reports are the ones the app asks for.
        Class<?> beta = loader.loadClass("com.tencent.bugly.beta.Beta");
        beta.getField("initProcessName").set(null, "0");
        beta.getField("autoCheckUpgrade").set(null, false);
        beta.getField("upgradeStateListener").set(null, loader.loadClass(Ui.Upgrades.class.getName()).getField("REPORTS").get(null));
        super.beforeTest(sandbox, method, bootstrappedMethod);
        Field bus = loader.loadClass("org.greenrobot.eventbus.EventBus").getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = loader.loadClass("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Object app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        loader.loadClass("android.provider.Settings$Secure")
                .getMethod("putString", loader.loadClass("android.content.ContentResolver"), String.class, String.class)
                .invoke(null, app.getClass().getMethod("getContentResolver").invoke(app), "android_id", "5a1e0c0ffee0a11d");
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass(StubServer.class.getName()) // sets this sandbox apart from the default one
                .build();
    }
}
