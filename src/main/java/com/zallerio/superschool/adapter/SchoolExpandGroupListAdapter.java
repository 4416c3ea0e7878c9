/*
 * Shows schools in an expandable list, grouped by province. Each BindSchoolEntity.ResultBean is
 * one group, and its getSchools() list provides the children. Group rows show the province name
 * and child rows show the school name, and each kind of row caches its TextView in its own holder
 * stored as the view tag. Every id is 0 and hasStableIds is false, so the list relies on
 * positions, not ids.
 */
package com.zallerio.superschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.entity.BindSchoolEntity;

import java.util.List;

public class SchoolExpandGroupListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private boolean selectable;
    private List<BindSchoolEntity.ResultBean> schooldata;

    public SchoolExpandGroupListAdapter(Context context, List<BindSchoolEntity.ResultBean> list) {
        // This two-argument form passes false as the selectable flag.
        this(context, list, false);
    }

    public SchoolExpandGroupListAdapter(Context context, List<BindSchoolEntity.ResultBean> list, boolean selectable) {
        this.mContext = context;
        this.schooldata = list;
        this.selectable = selectable;
    }

    @Override
    public int getGroupCount() {
        return schooldata.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its schools list, so that list must be non-null for
        // every group.
        return schooldata.get(groupPosition).getSchools().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return schooldata.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return schooldata.get(groupPosition).getSchools().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are all 0, and hasStableIds returns false to say that these ids
        // cannot be used to match items.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (null == convertView){
            // Inflating with a null root means the layout's own root layout params are not applied
            // to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_list_group , null);
            groupHolder = new GroupHolder();
            groupHolder.groupname = (TextView) convertView.findViewById(R.id.school_group_name);
            convertView.setTag(groupHolder);
        }else{
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The group row shows only the province name.
        groupHolder.groupname.setText(schooldata.get(groupPosition).getProvinceName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenHolder;
        if (null == convertView){
            childrenHolder = new ChildrenHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_list_child ,null);
            childrenHolder.name = (TextView) convertView.findViewById(R.id.school_child_name);
            convertView.setTag(childrenHolder);
        }else{
            childrenHolder = (ChildrenHolder) convertView.getTag();
        }

        // The same group and child indices as getChild pick the school whose name is shown.
        BindSchoolEntity.ResultBean.BindSchoolBean bindSchoolBean = schooldata.get(groupPosition).getSchools().get(childPosition);
        childrenHolder.name.setText(bindSchoolBean.getSchoolNmae());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, whatever value the selectable flag was given.
        return true;
    }

    class GroupHolder{
        public TextView groupname;
    }

    class ChildrenHolder{
        public TextView name;
    }
}
