/*
 * Drives the app under Robolectric as a user would: each screen is built from the intent the
 * previous one started, and every step goes through touch, which checks the control and then sends
 * a down and an up event at its middle. After each step, settle runs the main looper so that
 * posted work and animations finish. The walk depends on its order, because the guest main screen
 * leads to sign-in, sign-in leads to the signed-in main screen, and that screen's tabs, list,
 * pop-up and drawer lead to the rest.
 */
package com.zallerio.superschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerio.superschool.activity.AddZoneActivity;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.activity.infomation.InfomationShowActivity;
import com.zallerio.superschool.activity.work.WorkDialyActivity;
import com.zallerio.superschool.activity.work.WorkbenchActivity;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On a phone of 360 by 740 dp, walks from the launcher by touch: sign-in, the tabs, the pop-up, the drawer
 * and the screens they open. Each control touched must have a size, lie on the screen and be the topmost
 * clickable view under the finger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreenWalkTest extends StandInServerTest {

    @Test
    public void fromTheStartEachTouchedControlIsShownAndReached() throws Exception {
        // Starting from the launch intent walks from whatever activity the manifest marks as the
        // launcher, which show then returns as a MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MainActivity guest = (MainActivity) show(launch);
        touch(guest, navigationButton(guest));
        touch(guest, ((android.support.design.widget.NavigationView) guest.findViewById(R.id.nav_view)).getHeaderView(0));
        LoginActivity login = (LoginActivity) show(next(guest, LoginActivity.class));
        touch(login, login.findViewById(R.id.edit_text_username));
        type(login, R.id.edit_text_username, "13800000001");
        touch(login, login.findViewById(R.id.edit_text_password));
        type(login, R.id.edit_text_password, "123456");
        touch(login, login.findViewById(R.id.button_login));
        // Sign-in finishes asynchronously, so the walk waits until a start is queued;
        // peekNextStartedActivity leaves it in the queue for next to consume.
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = (MainActivity) show(next(login, MainActivity.class));

        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.bottom_view_main);
        // Tabs are touched from last to first, so each touch moves the selection away from the tab
        // touched before it and the assertion sees a real change.
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            touch(main, tabs.getChildAt(i));
            assertTrue("tab " + i, tabs.getChildAt(i).isSelected());
        }
        ListView news = (ListView) main.findViewById(R.id.list_view_recommend);
        // Rows exist only after the list's data arrives, so the walk waits for a first child
        // before touching it.
        waitFor(() -> news.getChildCount() > 0);
        touch(main, news.getChildAt(0));
        Activity article = show(next(main, InfomationShowActivity.class));
        touch(article, article.findViewById(R.id.iv_common_back));
        // The back control must finish the screen; main is still the same instance, so only
        // isFinishing is checked.
        assertTrue(article.isFinishing());

        touch(main, main.findViewById(R.id.toolbar_r_img));
        // The pop-up has its own window, so its content's root view serves as the window for the
        // position and coverage checks.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        touch(menu.getContentView().getRootView(), menu.getContentView().findViewById(R.id.tv_popmain_zone));
        Activity addZone = show(next(main, AddZoneActivity.class));
        touch(addZone, addZone.findViewById(R.id.iv_common_back));
        assertTrue(addZone.isFinishing());

        touch(main, navigationButton(main));
        // withText searches the drawer depth-first and returns the first TextView whose text
        // matches exactly, or null.
        touch(main, withText(main.findViewById(R.id.nav_view), "工作台"));
        Activity workbench = show(next(main, WorkbenchActivity.class));
        touch(workbench, withText(workbench.getWindow().getDecorView(), "工作日志"));
        Activity diary = show(next(workbench, WorkDialyActivity.class));
        touch(diary, diary.findViewById(R.id.relative_layout_common_back));
        assertTrue(diary.isFinishing());
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is taken from the intent's component, so callers pass only the intent;
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, and visible attaches its
        // window so that views are laid out and get real sizes.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        settle();
        return activity;
    }

    private static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity consumes the start, so each one can be read once; if nothing was
        // started, next is null and the following line throws.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void settle() throws InterruptedException {
        settle(null);
    }

    /** Runs the main looper for half a second; drawing the window each time lets slide animations (the drawer) move on. */
    private static void settle(View window) throws InterruptedException {
        // Ten rounds of 50 ms give 500 ms of looper time, and each round also sleeps 10 ms of real
        // time for work running on other threads.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Skipped before the first layout, because Bitmap.createBitmap rejects a zero width or
            // height.
            if (window != null && window.getWidth() > 0) window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            Thread.sleep(10);
        }
    }

    private static View navigationButton(Activity a) {
        Toolbar bar = (Toolbar) a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The first ImageButton among the toolbar's children is taken as the drawer button.
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) return bar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void touch(Activity a, View control) throws Exception {
        touch(a.getWindow().getDecorView(), control);
    }

    /** Fails unless the control has a size, its middle lies on the window, and no other clickable view lies over it there. */
    private static void touch(View window, View control) throws Exception {
        // Controls without a positive id are named by toString in failure messages.
        String name = control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : String.valueOf(control);
        // Asks the ancestors, such as a scrolling list, to bring the whole control into view
        // immediately, before its position is read.
        control.requestRectangleOnScreen(new android.graphics.Rect(0, 0, control.getWidth(), control.getHeight()), true);
        settle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(name + " is 0 px", control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        // The touch point is the control's middle in window coordinates: a 100 by 48 px control at
        // (20, 600) is touched at (70, 624).
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        assertTrue(name + " is off the screen", x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        View top = topmostClickable(window, x, y, null);
        // The hit is accepted only if the topmost clickable view is the control, a view inside it,
        // or one of its ancestors, such as a clickable row around a clickable icon.
        assertTrue(name + " is covered by " + top, top == null || inside(top, control) || inside(control, top));
        long now = SystemClock.uptimeMillis();
        // Both events use the same point, and the up event comes 50 ms after the down, so they
        // form a plain click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(window);
    }

    /**
     * Children are visited in index order and each hit overwrites found, so the result is the last
     * clickable view in that order, deepest first along its branch, whose bounds contain the
     * point.
     */
    private static View topmostClickable(View v, float x, float y, View found) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // A view that is not visible, or whose bounds do not contain the point, is skipped along
        // with its whole subtree; the right and bottom edges are exclusive.
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return found;
        if (v.isClickable()) found = v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) found = topmostClickable(((ViewGroup) v).getChildAt(i), x, y, found);
        }
        return found;
    }

    private static boolean inside(View v, View outer) {
        // Walks up from v through parents that are Views and stops at the root, whose parent is
        // not a View; v itself counts as inside outer when the two are the same view.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == outer) return true;
        }
        return false;
    }
}
