/*
 * An adapter that shows a flat, already ordered node list with one row per node, indenting each
 * row by its level. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.zallerio.superschool.view.view_tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * 部门树列表:每行按层级缩进显示一个节点
 */
public class NodeTreeAdapter extends BaseAdapter {

    private final Context context;
    private final LinkedList<Node> nodes;

    public NodeTreeAdapter(Context context, LinkedList<Node> nodes) {
        this.context = context;
        this.nodes = nodes;
    }

    @Override
    public int getCount() {
        return nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        Node node = nodes.get(position);
        // The cast works because simple_list_item_1 has a TextView as its root.
        TextView textView = (TextView) convertView;
        int indent = (int) (24 * context.getResources().getDisplayMetrics().density);
        // The padding is 24 dp times (level + 1): at density 2, a level 1 node is indented 96 px.
        textView.setPadding(indent * (node.getLevel() + 1), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
        textView.setText(node.getText());
        return convertView;
    }
}
