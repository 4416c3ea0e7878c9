// Stand-in for LFilePicker: opens FilePickerActivity, which returns the chosen file in the "paths" extra.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

public class LFilePicker {
    private Activity activity;
    private int requestCode;
    private String title = "选择文件", titleColor, backgroundColor;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public LFilePicker withTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public LFilePicker withBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public LFilePicker withMutilyMode(boolean multiMode) {
        // FilePickerActivity returns one file; both callers ask for single mode
        return this;
    }

    public void start() {
        // This stub does not check whether withActivity was called, unlike LFilePicker, which
        // throws a RuntimeException asking for an Activity or Fragment.
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("titleColor", titleColor);
        intent.putExtra("backgroundColor", backgroundColor);
        activity.startActivityForResult(intent, requestCode);
    }
}
