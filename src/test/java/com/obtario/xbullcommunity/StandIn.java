package com.obtario.xbullcommunity;

import android.os.Looper;

import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.LoginModel;
import com.obtario.xbullcommunity.utils.DbUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.Socket;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Starts a fresh backend stand-in (stubs/server/server.py) for a test class and stops it afterwards. */
public class StandIn extends ExternalResource {

    /** the resident account the stand-in seeds (printed at its start) */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    public static final int PORT = Integer.parseInt(System.getProperty("standin.port", "18765"));
    private Process process;

    @Override
    protected void before() throws Exception {
        try (Socket ignored = new Socket("127.0.0.1", PORT)) {
            throw new IllegalStateException("port " + PORT + " is taken: run with -Dstandin.port=<a free port>");
        } catch (java.net.ConnectException free) {
            // nothing listens yet
        }
        process = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(PORT))
                .redirectErrorStream(true).redirectOutput(File.createTempFile("standin", ".log")).start();
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", PORT)) {
                return;
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("stand-in did not start");
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }

    /** Idles the main looper until the condition holds (the OkHttp worker answers meanwhile), at most 30 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        enableClicks();
        if (!condition.call()) {
            throw new AssertionError("condition not met within 30 s");
        }
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts has run; Robolectric drops that runnable
     * when a test ends, so a test that ends right after a click would leave later tests' clicks ignored.
     */
    public static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Logs the seeded resident in through the app's own LoginModel and waits until the user is stored. */
    public static void login() throws Exception {
        enableClicks();
        final String[] failure = new String[1];
        LoginModel.getInstance().doLogin(PHONE, PASSWORD, new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
            }

            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }
        });
        waitFor(() -> failure[0] != null || !DbUtil.getUserId().isEmpty());
        if (failure[0] != null) {
            throw new AssertionError("login failed: " + failure[0]);
        }
    }
}
