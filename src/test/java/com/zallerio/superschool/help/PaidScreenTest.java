package com.zallerio.superschool.help;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.zallerio.superschool.login.StandInServerTest;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** What the paid-help and wallet tests share: following the app from screen to screen, its lists and pay menus. */
abstract class PaidScreenTest extends StandInServerTest {

    @After
    public void payUnpaidAgain() {
        PayTask.answerPaid(false);
        // Idling runs anything still posted, so it does not spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    /** Builds the screen that the given one started, with the Intent it started it with. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = waitForStart(from);
        // The started screen's class is taken from the Intent by name, and the unchecked cast
        // relies on the caller expecting the right type.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // Passing the same Intent carries its extras, such as a task id, into the new screen.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The row of the list whose text view id shows the given text, as the list's adapter draws it. */
    static View row(ListView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is drawn fresh with a null convertView, so rows that are off screen are
            // found as well, and the first match is returned.
            View row = list.getAdapter().getView(i, null, list);
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    static int count(ListView list) {
        // A list with no adapter yet counts as empty, which lets waitFor poll before the data
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Picks the item at position in the bottom list popup (微信支付 / 支付宝支付 / 取消). */
    static void pick(int position) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) pop.getContentView();
        // The position indexes the popup's items in the order listed above.
        items.performItemClick(null, position, 0);
        ShadowLooper.idleMainLooper();
    }

    /** The row added last. */
    JsonObject newest(String table) {
        // This relies on the store keeping rows in the order they were added, and an empty table
        // throws.
        return server.store.rows(table).get(server.store.rows(table).size() - 1);
    }

    JsonObject row(String table, String id) {
        // Rows are looked up by their ID column, whose values are compared as strings.
        return server.store.find(table, "ID", id);
    }
}
