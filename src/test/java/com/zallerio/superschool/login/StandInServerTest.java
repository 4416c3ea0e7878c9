/*
 * Base for screen tests that need a server. Before each test it prepares the device, starts a
 * StubServer on a free port and saves that address in App as SettingActivity would; after each
 * test it stops the server held in the field. The static helpers open, type into, click and wait
 * on screens, with click and waitFor idling the main looper so posted work and callbacks run.
 * lastCode and lastUpload read back what the server recorded.
 */
package com.zallerio.superschool.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zallerio.superschool.app.App;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** Starts the stand-in server and points the app at it, as SettingActivity does. */
public abstract class StandInServerTest {
    /**
     * A test that restarts the server reassigns this field, and stopServer stops whichever server
     * it holds.
     */
    protected StubServer server;

    /**
     * The device has granted storage and camera. ButterKnife ignores clicks after one until the main looper
     * runs its re-enabling post; a test that ended right after a click leaves that post dropped, so enable them.
     */
    @Before
    public void startServer() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Port 0 lets the server pick any free port, and getPort gives the real one for the app's
        // address.
        server = StubServer.start(0);
        App.getInstance().saveIPByUserSet("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Through LoginActivity itself: logs in a seed account (13800000001/123456 is 1 zhangsan). */
    protected static void logIn(String phone, String password) throws InterruptedException {
        LoginActivity login = open(LoginActivity.class);
        type(login, com.zallerio.superschool.R.id.edit_text_username, phone);
        type(login, com.zallerio.superschool.R.id.edit_text_password, password);
        click(login, com.zallerio.superschool.R.id.button_login);
        // This waits for whatever screen the login starts, without checking which.
        waitForStart(login);
    }

    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent();
        // The extras are read as key, value pairs, so an odd count makes extras[i + 1] throw.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(android.app.Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click posted, including ButterKnife's re-enabling post, so the next
        // click is not dropped.
        ShadowLooper.idleMainLooper();
    }

    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        // Polls for up to 15 seconds, idling the main looper and sleeping 20 ms between checks.
        // The condition is always tried at least once, and ok keeps its last result.
        for (long end = System.currentTimeMillis() + 15000; !(ok = done.getAsBoolean()) && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The failure message carries the latest toast, which usually explains why a screen
        // stalled.
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), ok);
    }

    protected static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so one shown earlier and then replaced does not
        // count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent waitForStart(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands out each intent only once, so the one found is kept for the
        // caller in a one-element array, since a lambda cannot assign a local.
        waitFor(() -> (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The newest row of the server's upload store (UploadFile). */
    protected JsonObject lastUpload() {
        List<JsonObject> uploads = server.store.rows("UploadFile");
        // This throws if nothing has been uploaded.
        return uploads.get(uploads.size() - 1);
    }

    /** What GET on the address answers. */
    protected static byte[] get(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Bytes are copied one at a time until read returns −1 at the end of the stream.
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            return out.toByteArray();
        }
    }

    protected String lastCode(String phone) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/debug/lastCode?phone=" + phone).openStream()) {
            // The \A delimiter makes Scanner return the whole body as one token.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Keeps only the digits of the Code field; if the body has no such field, nothing
            // matches and the whole body is returned.
            return json.replaceAll(".*\"Code\":\"(\\d+)\".*", "$1");
        }
    }
}
