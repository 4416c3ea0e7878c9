/*
 * Shared static helpers for the news and post tests, so ZoneListTest, AddZoneTest and the others
 * can call them across classes. launch builds MainActivity from the package's launch intent, tab
 * and fragment reach pages inside it, and rows and row wait for list items and lay them out. pull
 * drives the refresh container with synthetic touches. Each UI step is followed by idling the main
 * looper so posted work has run.
 */
package com.zallerio.superschool.news;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.MainActivity;
import com.zallerio.superschool.login.StandInServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** Starts the app as its launcher does and finds the news and post pages in it. */
abstract class NewsAreaTest extends StandInServerTest {

    static MainActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // visible() attaches the window so views are laid out with real sizes, which the scrolling
        // in pull relies on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Opens the bottom tab at the index (0 资讯, 1 动态). */
    static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_view_main)).getChildAt(index).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first fragment of the class, searched through child fragment managers. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        // With no fragments this returns null. Callers that use the result directly then fail at
        // that use rather than here.
        if (fm.getFragments() == null) return null;
        for (Fragment f : fm.getFragments()) {
            // Null slots in the manager's list are skipped.
            if (f == null) continue;
            if (type.isInstance(f)) return type.cast(f);
            // The search is depth-first, so a match among the first fragment's children wins over
            // a later sibling. Fragments without a host are not searched into.
            T inner = f.getHost() == null ? null : fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Waits until the fragment's list holds n rows. */
    static ListAdapter rows(Fragment page, int list, int n) throws InterruptedException {
        waitFor(() -> {
            // The view is looked up afresh on each poll, since the fragment's view may not exist
            // yet or may have been recreated.
            AdapterView<?> v = page.getView() == null ? null : (AdapterView<?>) page.getView().findViewById(list);
            return v != null && v.getAdapter() != null && v.getAdapter().getCount() == n;
        });
        return (ListAdapter) ((AdapterView<?>) page.getView().findViewById(list)).getAdapter();
    }

    /** A row of the list, laid out as the list shows it. */
    static View row(Fragment page, int list, int position) {
        AdapterView<?> v = (AdapterView<?>) page.getView().findViewById(list);
        // A null convertView makes the adapter inflate a new row from its current data, so calling
        // row again after a click shows updated values.
        return v.getAdapter().getView(position, null, (ViewGroup) v);
    }

    /** A finger pull on the refresh container: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    static void pull(View refresh, float dy) {
        // Like a user, scroll to the list's start (to refresh) or end (to load more) first.
        android.widget.ListView list = (android.widget.ListView) ((ViewGroup) refresh).getChildAt(0);
        ShadowLooper.idleMainLooper();
        list.setSelection(dy < 0 ? list.getCount() - 1 : 0);
        ShadowLooper.idleMainLooper();
        // For a pull up, an extra scroll by the list's full height makes sure the last row sits at
        // the bottom edge.
        if (dy < 0) list.scrollListBy(list.getHeight());
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        // The gesture goes down at y 300, then moves and lifts at 300 + dy, 50 ms apart. For
        // example, dy -200 ends at y 100, an upward drag of 200 pixels.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0);
        MotionEvent move = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300 + dy, 0);
        refresh.dispatchTouchEvent(down);
        refresh.dispatchTouchEvent(move);
        refresh.dispatchTouchEvent(up);
        // Lets the refresh or load-more request that the gesture triggered start before the caller
        // waits on rows.
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    static void assertText(String expected, View root, int id) {
        assertEquals(expected, text(root, id));
    }
}
