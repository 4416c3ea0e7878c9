/*
 * Checks that both logout controls clear the user id, name and token in App, start LoginActivity
 * and finish their screen. It does not extend the server base class, so the logout has to work
 * with no server running.
 */
package com.zallerio.superschool.login;

import android.app.Activity;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.mine.MyCenterActivity;
import com.zallerio.superschool.activity.mine.MyInfoActivity;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    private static void logsOut(Class<? extends Activity> screen, int logout) {
        // Logged-in state is seeded again on each call, because the previous call's logout cleared
        // it.
        App.getInstance().saveUserID("1");
        App.getInstance().setUserName("zhangsan");
        App.getInstance().saveUserToken("t");
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(logout).performClick();
        assertEquals("", App.getInstance().getUserID());
        assertEquals("", App.getInstance().getUserName());
        assertEquals("", App.getInstance().getUserToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logsOutFromMyInfoAndMyCenter() {
        logsOut(MyInfoActivity.class, R.id.rl_my_info_logout);
        logsOut(MyCenterActivity.class, R.id.relative_layout_logout);
    }
}
