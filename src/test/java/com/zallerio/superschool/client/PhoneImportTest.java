/*
 * Checks importing the phone's contacts as clients. A stub content provider under the contacts
 * authority returns two fixed contacts. The import screen lists them and refuses an import with
 * nothing selected. After the left title action it imports only the contact whose number is not
 * yet a client's. The store is then checked for the new client's name and owner, and for the
 * absence of a duplicate.
 */
package com.zallerio.superschool.client;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.JsonObject;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.phonelist.PhoneListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The phone's contacts become clients; a number that is already a client's is left out. */
@RunWith(RobolectricTestRunner.class)
public class PhoneImportTest extends ClientScreensTest {

    /** The host's contacts: two people the test puts in. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same two rows in these two columns, whatever the URI,
            // projection, selection or order.
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            // The number is stored with a space and a dash, and the screen is expected to show it
            // as digits only, as the waitForText below checks.
            c.addRow(new Object[]{"周一", "139 1234-5678"});
            // This number already belongs to a client, so the import must not add it again.
            c.addRow(new Object[]{"王小明", "13900000001"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void selectedContactsBecomeClients() throws Exception {
        // Registered before the screen opens, so the screen's contact query reaches this stub.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        PhoneListActivity phones = open(PhoneListActivity.class);
        waitForText(phones, "13912345678");
        click(phones, R.id.text_phone_list_right);
        waitForToast("请先选择导入的内容");
        click(phones, R.id.text_phone_list_left);
        click(phones, R.id.text_phone_list_right);
        // Only one of the two contacts counts as imported.
        waitForToast("成功导入1个客户");
        JsonObject row = server.store.find("Customer", "phone", "13912345678");
        assertEquals("周一", row.get("customer_name").getAsString());
        assertEquals("zhangsan", row.get("owner").getAsString());
        // Exactly one client still has the existing number, so the import did not add a second.
        assertEquals(1, server.store.rows("Customer").stream().filter(c -> c.get("phone").getAsString().equals("13900000001")).count());
    }
}
