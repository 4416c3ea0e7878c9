// Stand-in for the RTC demo's one-to-one chat screen: no RTC server here, so a typed message is only kept on this device, in MLOC's history.
package com.starrtc.demo.demo.im.c2c;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.starrtc.demo.database.HistoryBean;
import com.starrtc.demo.demo.MLOC;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class C2CActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String targetId = getIntent().getStringExtra("targetId");
        final String name = getIntent().getStringExtra("name");
        final String photo = getIntent().getStringExtra("photo");
        setTitle(name);
        final List<String> messages = MLOC.getMessages(targetId);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setAdapter(adapter);
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        Button send = new Button(this);
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (text.isEmpty()) return;
                messages.add(text);
                adapter.notifyDataSetChanged();
                input.setText("");
                HistoryBean bean = new HistoryBean();
                bean.setType("c2c");
                bean.setConversationId(targetId);
                bean.setConversationName(name);
                bean.setConversationPhoto(photo);
                bean.setLastMsg(text);
                bean.setLastTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                MLOC.addHistory(bean, true);
            }
        });
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(send);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(bar);
        setContentView(root);
    }
}
