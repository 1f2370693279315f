package com.telvovel.ms;

import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import stubserver.StubServer;

/**
 * Base of the app's tests. Its runner starts the stand-in server before Robolectric's sandbox
 * exists (outside it, so the server's TLS is the JDK's), as the app's servers run before a device
 * starts the app, and lets the tests inside the sandbox share that server and its Gson records.
 */
@RunWith(AppTest.Runner.class)
public abstract class AppTest {

    public static class Runner extends RobolectricTestRunner {
        static {
            StubServer.start();
            try {
                // sets up the JDK's TLS before the sandbox puts its own provider first
                SSLContext.getDefault().createSSLEngine();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver.")
                    .doNotAcquirePackage("com.google.gson.")
                    .build();
        }
    }
}
