package networking;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.Backend;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tests.AppDriver;

/**
 * Shares the one backend stand-in of the JVM (AppDriver starts it and points alvelor.api.url, read by
 * Configs when the API clients are first built, at it) before any test's application exists.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = AppDriver.backend();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (where manager callbacks land) until done, failing after 10 s. */
    protected void await(BooleanSupplier done) {
        // Backend.now() is the real clock; Robolectric fakes System.currentTimeMillis here.
        long deadline = Backend.now() + 10_000;
        while (!done.getAsBoolean()) {
            if (Backend.now() > deadline) fail("no callback within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
