package com.zallerio.superschool.client;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerio.superschool.login.StandInServerTest;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

/** Logs staff zhangsan in and finds, fills and picks the views of the client screens. */
public abstract class ClientScreensTest extends StandInServerTest {

    @Before
    public void logInStaff() throws Exception {
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ends right
        // after a click leaves that flag off for the next test in the same sandbox.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the target object is null; setting it true lets the next click
        // through.
        enabled.set(null, true);
        logIn(staffPhone(), "123456");
    }

    /** zhangsan; the follow-up screens need a CRM login name of the form name@company (sunqi@ttxf). */
    protected String staffPhone() {
        // Default login phone; FollowJobsTest overrides it.
        return "13800000001";
    }

    /** The EditText of the form row whose label is title + ":". */
    static EditText field(View root, String title) {
        // Finds the label by its exact text; the box is then looked for only among the label's
        // siblings in the same parent.
        View row = find(root, title + ":");
        assertTrue("no row " + title, row != null);
        ViewGroup parent = (ViewGroup) row.getParent();
        // The first EditText sibling in child order wins; a row with no EditText ends in the
        // AssertionError below.
        for (int i = 0; i < parent.getChildCount(); i++)
            if (parent.getChildAt(i) instanceof EditText) return (EditText) parent.getChildAt(i);
        throw new AssertionError("no edit box in row " + title);
    }

    /** The first TextView under root that shows the text, or null. */
    static TextView find(View root, String text) {
        // Whole-text, exact match, so a TextView holding more text around the searched words does
        // not count; the search is depth-first, so the first match in child order is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    static void waitForText(Activity a, String text) throws InterruptedException {
        waitFor(() -> {
            // Measures and lays out the decor view at a fixed 1080 by 4000 pixels before every
            // search, because a ListView creates its row views during layout; without this,
            // freshly loaded rows would not be in the tree to find.
            a.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            a.getWindow().getDecorView().layout(0, 0, 1080, 4000);
            return find(a.getWindow().getDecorView(), text) != null;
        });
    }

    /** Touches the box (the form gives focus back to the row last touched) and types into it. */
    static void enter(EditText box, String text) {
        // Down and up share one time stamp and hit point 1,1 inside the box, so the form sees this
        // box as the row last touched before its text is set.
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        box.setText(text);
        // Advances the main looper by three seconds and runs what is due, so text watchers and
        // posted work have run before the caller goes on.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    /** Opens the pop-up list that the view opens and picks the row that shows the option. */
    static void choose(Activity a, int id, String option) throws InterruptedException {
        // Holds the list, row view and position found inside the lambda, which cannot assign to
        // locals.
        Object[] hit = new Object[3];
        waitFor(() -> { // the options load from the server after the screen opens
            click(a, id);
            PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The pop-up content is either the ListView itself or a layout holding one; the
            // type-based find returns the first ListView within it.
            ListView list = pop.getContentView() instanceof ListView ? (ListView) pop.getContentView()
                    : (ListView) find(pop.getContentView(), ListView.class);
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Rows are built fresh from the adapter rather than read from the list's children,
                // so options outside the visible area are found too.
                View row = list.getAdapter().getView(i, null, list);
                if (find(row, option) != null) {
                    hit[0] = list;
                    hit[1] = row;
                    hit[2] = i;
                    return true;
                }
            }
            // Dismissed so the next poll's click opens a fresh pop-up with whatever options have
            // loaded since.
            pop.dismiss();
            return false;
        });
        ((ListView) hit[0]).performItemClick((View) hit[1], (Integer) hit[2], (Integer) hit[2]);
        ShadowLooper.idleMainLooper();
    }

    /** The first view under root of the type, or null. */
    static View find(View root, Class<?> type) {
        // Returns root itself when it matches, so a content view that is already a ListView is
        // found too.
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }
}
