/*
 * Checks that the activity the manifest marks as launcher is MainActivity, and that for a guest
 * with nothing stored its toolbar title shows 绑定学校. The launcher is resolved through the package
 * manager, as AppStart does, so a changed launcher fails the instanceof check instead of quietly
 * testing another screen.
 */
package com.zallerio.superschool;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zallerio.superschool.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theLauncherShowsTheMainScreenToAGuest() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // No server address is set and the main looper is not idled, so the title is checked as it
        // stands right after setup.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        assertTrue(activity instanceof MainActivity);
        assertEquals("绑定学校", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
