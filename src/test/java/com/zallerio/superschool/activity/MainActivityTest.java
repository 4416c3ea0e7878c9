/*
 * Drives MainActivity under Robolectric against a new StubServer for each test. @Before starts the
 * server on a free port and saves its address in App; @After stops it. launch() builds the
 * activity from the package's launch intent. login() gets a token straight from the server's HTTP
 * endpoint and writes it into App. Tests check the title, the tabs, the drawer and popup
 * navigation through the queue of started activities, and the token refresh on resume. App's saved
 * values stay in place across launches within a test, so what a test saves before launch() decides
 * the screen it gets.
 */
package com.zallerio.superschool.activity;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.mine.AllSetActivity;
import com.zallerio.superschool.activity.mine.MyInfoActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.fragment.FragmentMessageFragment;
import com.zallerio.superschool.fragment.FragmentMineFragment;
import com.zallerio.superschool.fragment.FragmentPhonelistFragment;
import com.zallerio.superschool.fragment.FragmentWorkFragment;
import com.zallerio.superschool.fragment.HomeFragment;
import com.zallerio.superschool.login.LoginActivity;
import com.starrtc.demo.demo.service.KeepLiveService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;
    private String address;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        address = "http://127.0.0.1:" + server.getPort();
        // Saved before any launch, so requests from the activity and from login() both go to this
        // test's server.
        App.getInstance().saveIPByUserSet(address);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Builds MainActivity by name but passes it the launcher's intent, so it receives the same
        // extras and action as a real start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Logs in the seed account against the stand-in server and keeps what LoginActivity keeps. */
    private void login() throws Exception {
        // setDoOutput(true) makes HttpURLConnection send a POST, and the JSON body is written
        // before the response is read.
        HttpURLConnection c = (HttpURLConnection) new URL(address + "/api/Authorize/GetTokenByPassword").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"Phone\":\"13800000001\",\"Code\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        // Expects a JSON object whose Data member holds Token, School and UserName. A missing
        // field makes get() return null and the getAsString call below throw.
        JsonObject data = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("Data");
        App.getInstance().saveUserToken(data.get("Token").getAsString());
        App.getInstance().saveUserSchool(data.get("School").getAsString());
        App.getInstance().setUserName(data.get("UserName").getAsString());
    }

    private String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The fragment shown in the container (as a tab), or in a tab's own container (as a page). */
    private Fragment shown(FragmentManager manager, int container) {
        // Returns the first visible fragment placed in the given container id, or null when none
        // is visible there.
        for (Fragment f : manager.getFragments()) {
            if (f.isVisible() && f.getId() == container) return f;
        }
        return null;
    }

    private String next(MainActivity activity) {
        // getNextStartedActivity removes the intent from the queue, so successive calls return
        // successive starts; it returns null when nothing was started, which throws here.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aGuestLandsOnTheMainScreenAndSwitchesTabs() {
        MainActivity activity = launch();
        assertEquals("绑定学校", title(activity));
        assertEquals(KeepLiveService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        Fragment news = shown(activity.getSupportFragmentManager(), R.id.container_main);
        assertTrue(news instanceof FragmentMessageFragment);
        // The message tab holds HomeFragment in its own child container, so it is looked up
        // through the tab's child manager.
        assertTrue(shown(news.getChildFragmentManager(), R.id.frame_layout_message) instanceof HomeFragment);
        Class<?>[] tabs = {FragmentPhonelistFragment.class, FragmentClientFragment.class, FragmentWorkFragment.class,
                FragmentMineFragment.class, FragmentMessageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewGroup) activity.findViewById(R.id.bottom_view_main)).getChildAt((i + 1) % 5).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(tabs[i], shown(activity.getSupportFragmentManager(), R.id.container_main).getClass());
        }
    }

    @Test
    public void theDrawerHeaderSendsAGuestToLogin() {
        MainActivity activity = launch();
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        nav.getHeaderView(0).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity));
        // For a guest the header both starts login and finishes the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void afterLoginTheTitleShowsTheSchool() throws Exception {
        login();
        assertEquals("北京大学", title(launch()));
        // An empty school counts as unbound: the next launch shows the default title again.
        App.getInstance().saveUserSchool("");
        assertEquals("绑定学校", title(launch()));
    }

    @Test
    public void theDrawerAndThePopupOpenTheirScreens() {
        MainActivity activity = launch();
        NavigationView nav = (NavigationView) activity.findViewById(R.id.nav_view);
        int[] items = {R.id.nav_recode, R.id.nav_order, R.id.nav_feedback, R.id.nav_set};
        Class<?>[] screens = {MyInfoActivity.class, OrderCenterActivity.class, FeedbackActivity.class, AllSetActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Fires the item's handler as if it had been selected. Each next() takes one start, so
            // the items and screens arrays must stay in matching order.
            nav.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), next(activity));
        }

        int[] pops = {R.id.tv_popmain_zone, R.id.tv_popmain_help};
        Class<?>[] added = {AddZoneActivity.class, AddHelpActivity.class};
        for (int i = 0; i < pops.length; i++) {
            ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.toolbar_r_img, 0);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing());
            pop.getContentView().findViewById(pops[i]).performClick();
            assertEquals(added[i].getName(), next(activity));
            assertFalse(pop.isShowing());
        }
    }

    @Test
    public void resumingWithATokenRefreshesIt() throws Exception {
        login();
        String before = App.getInstance().getUserToken();
        launch();
        // Polls up to 250 × 20 ms, about 5 s. Each pass idles the main looper so the refresh
        // callback posted from the background can run, and the loop stops as soon as the token
        // changes.
        for (int i = 0; i < 250 && App.getInstance().getUserToken().equals(before); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotEquals(before, App.getInstance().getUserToken());
        assertTrue(server.tokens.containsKey(App.getInstance().getUserToken()));
        // The old token stays valid: the lists that resume with it are still the member's.
        assertTrue(server.tokens.containsKey(before));

        // A token the server no longer knows is kept as it is.
        server.tokens.remove(before);
        // Restores the token the server has just forgotten, so the resume refresh sent on the next
        // launch is refused.
        App.getInstance().saveUserToken(before);
        launch();
        // Runs all 50 passes, about 1 s, because no change is expected and so there is no
        // condition to stop on early.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(before, App.getInstance().getUserToken());
    }
}
