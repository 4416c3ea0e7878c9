/*
 * Provides the helpers the work screen tests share on top of the logged-in server base class: row
 * counts, row views and texts, row clicks, and finding, opening and answering pop-ups. Rows are
 * read from the adapter rather than from the views on screen. Clicks that post work are followed
 * by idling the main looper, so callers can check a started activity straight away. openPopup and
 * choose are used as a pair: first open the pop-up, then tick a row and confirm.
 */
package com.zallerio.superschool.work;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.login.StandInServerTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The work screens' lists and pop-ups, read and clicked as a user does. */
public abstract class WorkScreenTest extends StandInServerTest {

    static int rows(ListView list) {
        // A list whose adapter is not set yet counts as empty, so a wait on rows() can start
        // before the first server answer.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** The row's view as the list's adapter draws it. */
    static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a fresh row on each call, so the
        // returned view is never the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        // Idling the main looper runs whatever the click posted, such as starting an activity,
        // before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    static PopupWindow popup() {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only a pop-up that is still showing counts; a dismissed one returns null, so callers
        // click again.
        return pop != null && pop.isShowing() ? pop : null;
    }

    /** Ticks the person at that row of a pull_layout pop-up and confirms (its 确定 is the layout's last view). */
    static void choose(PopupWindow people, int position) {
        ListView names = people.getContentView().findViewById(R.id.list_view_pull);
        row(names, position).findViewById(R.id.check_box_pull_multi).performClick();
        ViewGroup content = (ViewGroup) people.getContentView();
        // The confirm button is taken by position, so it must stay the last child of the pop-up's
        // layout.
        content.getChildAt(content.getChildCount() - 1).performClick();
    }

    /** Clicks the view until it opens a pop-up (its list may still be loading). */
    static PopupWindow openPopup(View opener) throws InterruptedException {
        waitFor(() -> {
            // A click is made only while no pop-up is showing, so repeated passes never stack
            // extra pop-ups.
            if (popup() == null) opener.performClick();
            return popup() != null;
        });
        // Runs the work the pop-up posted before it is returned, so its rows can be read.
        ShadowLooper.idleMainLooper();
        return popup();
    }
}
