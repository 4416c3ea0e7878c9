/*
 * Boots the app under Robolectric against a StubServer and prints the visible text of the launcher
 * screen to standard output. start() first points the app at the server by filling and saving
 * SettingActivity's form, so the address is stored before the launcher is built. It then finds the
 * launcher through the package manager instead of naming a class. print walks the window's view
 * tree depth first, one line per view that shows something.
 */
package com.zallerio.superschool;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerio.superschool.login.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * Starts the app the way its host does (README: the start command): the host's clock set to the real
 * time (Robolectric's starts at 1970), the stand-in server on a free
 * loopback port, its address saved through SettingActivity's own field, then the launcher activity,
 * whose screen is printed. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Without this, any time the screens read from SystemClock would come from Robolectric's
        // clock instead of the JVM's current wall-clock time.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        // Integer.getInteger returns the default 0 when the port system property is unset or not a
        // number, and 0 lets the server choose its own port, so the address must use getPort()
        // after start.
        StubServer server = StubServer.start(Integer.getInteger("port", 0));
        String address = "http://127.0.0.1:" + server.getPort();
        // setup() runs create, start and resume, so the form's views exist before they are looked
        // up.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.edit_text_common)).setText(address);
        setting.findViewById(R.id.button_save_ip).performClick();
        // Runs whatever the save handler posted to the main looper before the launcher is built.
        ShadowLooper.idleMainLooper();
        System.out.println("stand-in server: " + address);

        // getLaunchIntentForPackage returns null if the manifest declares no launcher activity,
        // and the next line would then throw a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView());
        // Only reached when every step before it succeeds; an exception leaves the server running.
        server.stop();
    }

    private static void print(View view) {
        // Returning before the recursion also skips the whole subtree of an INVISIBLE or GONE
        // view.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Uses the text if it is non-empty, otherwise the hint in parentheses. For example, an
            // empty field with hint "abc" prints "(abc)"; empty text with no hint gives "" and
            // nothing is printed.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "" + (text.getHint() == null ? "" : "(" + text.getHint() + ")");
            if (!shown.isEmpty()) System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
        } else if (view.getContentDescription() != null) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, so the output follows layout order from top to
            // bottom of the tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
