// Stand-in for the RTC demo's one-to-one chat screen: no RTC server here, so it only says chat is unavailable.
package com.selrobex.demo.demo.im.c2c;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class C2CActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((name != null ? name + "\n\n" : "") + "聊天功能暂不可用");
        setContentView(text);
    }
}
