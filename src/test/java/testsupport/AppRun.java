package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnorex.dictionaries.activity.DetailsActivity;
import com.belnorex.dictionaries.bean.DBUtils;
import com.blankj.utilcode.util.SPUtils;
import com.raldator.weather.core.utils.WeatherDataUtil;

import app.base.BaseActivity2;
import app.base.BaseFragment;
import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.LocalServer;

/**
 * Runs the app as Android would here: the local server of stubs/ stands in for the web services
 * and the app's address setting points at it; the main looper and worker threads run until a
 * condition holds.
 */
public final class AppRun {

    private static LocalServer server;

    private AppRun() {
    }

    /**
     * Starts the local server once and points the app's base-address setting at it. blankj's
     * SPUtils keeps its preferences, and DBUtils its database, across tests in one JVM, so both
     * start afresh, as on a new install; so do ButterKnife's click debounce, whose re-enabling
     * post is dropped with the previous test's looper, and the app's fast-click times, which read
     * the real clock and would block the next test's first taps.
     */
    public static void pointAtLocalServer() {
        SPUtils.getInstance().clear();
        try {
            Field db = DBUtils.class.getDeclaredField("instance");
            db.setAccessible(true);
            db.set(null, null);
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            BaseFragment.lastFastClickTime = 0;
            BaseActivity2.lastFastClickTime = 0;
            DetailsActivity.lastClickTime = 0;
            WeatherDataUtil.lastClickTime = 0;
            if (server == null) {
                server = LocalServer.start(0);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        SPUtils.getInstance().put("server_base_url", "http://127.0.0.1:" + server.getPort());
    }

    /** Points the app's base address at a server that answers every request with this body. */
    public static HttpServer serveOnly(String body) throws IOException {
        HttpServer only = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        only.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        only.start();
        SPUtils.getInstance().put("server_base_url", "http://127.0.0.1:" + only.getAddress().getPort());
        return only;
    }

    /** Runs the main looper (and lets worker threads post to it) until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Advances the main looper's clock, running the timers due. */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Builds and shows the activity the given one started last, or null when it started none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
