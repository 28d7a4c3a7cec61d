package dev.brasano.like4likepro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import unnamed.BackendStubServer;

/**
 * The stand-in servers, started once for the whole test run, and a wait that runs the main
 * looper while replies come in.
 */
public class TestServers {
    public static final BackendStubServer backend = start(new BackendStubServer());

    public static BackendStubServer start(BackendStubServer server) {
        try {
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
