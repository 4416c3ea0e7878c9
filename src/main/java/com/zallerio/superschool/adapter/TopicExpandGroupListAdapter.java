/*
 * Feeds an ExpandableListView with topic groups from a TopicResponse. Each ResultBean is a group
 * headed by its type name, and the TopicBeans in its getList are its children. Each child shows a
 * name, an image loaded by Glide and, when the adapter is selectable, a selected or unselected
 * mark. The list passed in is held by reference rather than copied. Both kinds of row reuse
 * recycled views through holder objects stored in the view's tag.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.entity.TopicResponse;

import java.util.List;

public class TopicExpandGroupListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<TopicResponse.ResultBean> schooldata;
    private boolean selectable;

    /**
     * Delegates with selectable set to false, so the selection mark stays hidden.
     */
    public TopicExpandGroupListAdapter(
            Context context, List<TopicResponse.ResultBean> values) {
        this(context, values, false);
    }

    public TopicExpandGroupListAdapter(
            Context context, List<TopicResponse.ResultBean> values, boolean selectable) {
        this.mContext = context;
        this.schooldata = values;
        this.selectable = selectable;
    }

    @Override
    public int getGroupCount() {
        return schooldata.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's getList must be non-null, because its size is read directly.
        return schooldata.get(i).getList().size();
    }

    @Override
    public Object getGroup(int i) {
        return schooldata.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return schooldata.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Every group and child id is 0, and hasStableIds returns false, so ids cannot be used to
        // tell rows apart.
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupholder = null;
        if (convertView == null) {
            // A new group row is inflated only when no recycled view is passed in. Its holder is
            // stored in the tag so later calls skip the findViewById lookup.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_school_list_group, null);
            groupholder = new GroupHolder();
            groupholder.groupname = (TextView) convertView.findViewById(R.id.school_group_name);
            convertView.setTag(groupholder);
        } else {
            groupholder = (GroupHolder) convertView.getTag();
        }
        groupholder.groupname.setText(this.schooldata.get(groupPosition).getTypeName());
        // The 16 sp size and the black colour are applied on every bind, not only when the row is
        // created.
        groupholder.groupname.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        groupholder.groupname.setTextColor(this.mContext.getResources().getColor(R.color.black));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenholder = null;
        if (convertView == null) {
            childrenholder = new ChildrenHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_childmember, null);
            childrenholder.tag = (ImageView) convertView.findViewById(R.id.chooseTag);
            childrenholder.name = (TextView) convertView.findViewById(R.id.name);
            childrenholder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            convertView.setTag(childrenholder);
        } else {
            childrenholder = (ChildrenHolder) convertView.getTag();
        }

        final TopicResponse.ResultBean.TopicBean result = (TopicResponse.ResultBean.TopicBean) getChild(groupPosition, childPosition);

        childrenholder.name.setText(result.getName());
        // Glide loads the topic image and falls back to error_picture if the load fails.
        Glide.with(mContext).load(result.getImage()).skipMemoryCache(false)
                .error(R.mipmap.error_picture).into(childrenholder.avatar);
        // GONE removes the mark from the layout when the adapter is not selectable. Otherwise the
        // icon follows the bean's isIsselect flag.
        childrenholder.tag.setVisibility(selectable ? View.VISIBLE : View.GONE);
        childrenholder.tag.setImageResource(result.isIsselect() ? R.mipmap.selected : R.mipmap.unselected);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupHolder {
        public TextView groupname;
        public TextView contentNum;
        public ImageView tag;
    }

    /**
     * Keeps the three child views, which are found once per inflated row.
     */
    class ChildrenHolder {
        public TextView name;
        public ImageView avatar;
        public ImageView tag;
    }
}
