/*
 * Base for the SDK tests: before each test it initialises the SDK with app id app1 and gives an
 * activity whose content is an empty FrameLayout. listener builds a proxy for any listener
 * interface that appends each call to calls and keeps its arguments in args. Tests read both after
 * running the main looper with idle.
 */
package com.torrino.sjmsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.torrino.sjmsdk.ad.SjmAdError;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** An app's activity with the SDK set up, and listeners that record what they hear. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {

    protected final List<String> calls = new ArrayList<>();
    /**
     * Keyed by method name, so a repeated callback keeps only its latest arguments.
     */
    protected final Map<String, Object[]> args = new HashMap<>();
    protected FragmentActivity activity;
    protected FrameLayout container;

    @Before
    public void setUpSdk() {
        AdSdkManager.INSTANCE.init("app1");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** A listener that records each call by name, an error with its code and message. */
    protected <T> T listener(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, values) -> {
            String call = method.getName();
            // values is null for a method without parameters, hence the check; only an SjmAdError
            // first argument is expanded into its code and message.
            if (values != null && values[0] instanceof SjmAdError) {
                call += " " + ((SjmAdError) values[0]).getErrorCode() + " " + ((SjmAdError) values[0]).getErrorMsg();
            }
            calls.add(call);
            args.put(method.getName(), values);
            return null;
        }));
    }

    /** The full-screen ad that shows now. */
    protected static View adView() {
        // Child 0 of the latest dialog's content view is the view the network set as its content.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving the clock; idle(millis)
        // moves the clock on and runs what falls due, which plays timed ads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
