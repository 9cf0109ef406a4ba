package com.brilaria.rrenji;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import stubserver.StubServer;

/**
 * Robolectric with the back-end stand-in: one server per JVM on a free port, started before the app
 * reads its base address (system property server.address). The stand-in's classes stay outside the
 * sandbox, so tests reach the same instance through {@link StubServer#shared()}.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        StubServer.shared();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubserver")
                .doNotAcquireClass(StubServer.class.getName()) // sets this sandbox apart from the default one
                .build();
    }
}
