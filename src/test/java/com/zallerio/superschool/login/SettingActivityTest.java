/*
 * Checks that SettingActivity saves the address typed into its field into App and shows it again
 * on the next visit, and that an empty field is refused with a toast and nothing saved. No server
 * is started.
 */
package com.zallerio.superschool.login;

import android.widget.EditText;

import com.zallerio.superschool.R;
import com.zallerio.superschool.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open(String typed) {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_text_common)).setText(typed);
        activity.findViewById(R.id.button_save_ip).performClick();
        // Idling the main looper lets any work posted by the save click run before the asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void savesTheAddressTypedIn() {
        open("http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080", App.getInstance().getIPByUserSet());
        // setBaseUrl returns the address here, and it has to give back the saved value.
        assertEquals("http://127.0.0.1:8080", App.getInstance().setBaseUrl());
        // The next visit shows the saved value.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("http://127.0.0.1:8080", ((EditText) again.findViewById(R.id.edit_text_common)).getText().toString());
    }

    @Test
    public void refusesAnEmptyAddress() {
        open("");
        assertEquals("IP地址不能为空", ShadowToast.getTextOfLatestToast());
        // The refused attempt leaves the stored address empty.
        assertEquals("", App.getInstance().getIPByUserSet());
    }
}
