/*
 * Reads every phone row from the contacts provider and turns each one into a PhoneListBean holding
 * the display name and the number with spaces and hyphens removed.
 */
package com.zallerio.superschool.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.zallerio.superschool.bean.PhoneListBean;

import java.util.ArrayList;

/**
 * 读取手机通讯录中的联系人(姓名、号码，号码去掉空格和横线)
 */
public class GetPhoneListUtil {

    private final Context context;

    public GetPhoneListUtil(Context context) {
        this.context = context;
    }

    public ArrayList<PhoneListBean> getPhoneNumberFromMobile() {
        ArrayList<PhoneListBean> list = new ArrayList<>();
        // The projection order fixes the column indexes read below, with 0 as the name and 1 as
        // the number; a contact with two numbers yields two entries.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list rather than null.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            String number = cursor.getString(1);
            // For example "123 456-7890" becomes "1234567890", and a null number stays null.
            list.add(new PhoneListBean(cursor.getString(0), number == null ? null : number.replace(" ", "").replace("-", "")));
        }
        cursor.close();
        return list;
    }
}
