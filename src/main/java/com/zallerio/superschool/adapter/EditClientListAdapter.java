/*
 * Shows one text row per client field for editing and reports each change to the handler. getView
 * inflates a fresh row and shows the title, a star for required fields and the current value. It
 * disables read-only fields, then attaches a watcher that writes the new text back into the field
 * bean and sends an AddClientBean with what = 124.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientChangeActivity;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.bean.AddClientBean;
import com.zallerio.superschool.entity.EditFiledManagerEntity;

import java.util.List;

/**
 * 修改客户的字段列表：每个字段一行，显示原值，改动以AddClientBean(what = 124)发给handler；
 * 必填字段改空时提示
 */
public class EditClientListAdapter extends BaseAdapter {

    private final Context context;
    private final List<EditFiledManagerEntity.ResultBean> list;
    private final Handler handler;

    public EditClientListAdapter(Context context, List<EditFiledManagerEntity.ResultBean> list, Handler handler, ClientChangeActivity activity) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are not reused, so each EditText keeps the one watcher of its own field.
        final EditFiledManagerEntity.ResultBean bean = list.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_view_add_client_type_normal_text, parent, false);
        ((TextView) view.findViewById(R.id.text_view_type_normal_text_file_name)).setText(bean.getFiledtitle() + ":");
        // The star shows only when ismustwrite is 1; any other value hides it.
        view.findViewById(R.id.text_view_type_normal_text_star).setVisibility(bean.getIsmustwrite() == 1 ? View.VISIBLE : View.GONE);
        EditText editText = view.findViewById(R.id.edit_ext_type_normal_text_value);
        // The saved value is set before the watcher is attached, so showing a row sends no
        // message.
        editText.setText(bean.getValue());
        // Only isreadonly equal to 1 locks the field; any other value leaves it editable.
        editText.setEnabled(bean.getIsreadonly() != 1);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty required field only raises a toast; the empty value is still stored and
                // sent.
                if (s.length() == 0 && bean.getIsmustwrite() == 1) {
                    App.showToast("请输入" + bean.getFiledtitle());
                }
                // Writing back into the list bean keeps the edit when the row is inflated again,
                // since a new row reads its value from the bean.
                bean.setValue(s.toString());
                AddClientBean addClientBean = new AddClientBean();
                addClientBean.setFiledname(bean.getFiledname());
                addClientBean.setFiledtitle(bean.getFiledtitle());
                addClientBean.setValue(s.toString());
                // Message.obtain takes a pooled message aimed at this handler, with what 124 and
                // the bean as obj.
                handler.sendMessage(Message.obtain(handler, 124, addClientBean));
            }
        });
        return view;
    }
}
