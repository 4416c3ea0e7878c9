/*
 * Binds a two-level comment list for HelpShowActivity, using the same row layouts as
 * ExpandGroupCommentAdapter. Groups are top-level comments on a fund-raising item, showing an
 * avatar, name, RFC content and time. Children are replies showing the replier, the replied-to
 * name and the text. Tapping a group's comment icon or a child row calls the activity's
 * showInfoInputPanel with the target comment id, the item's RaiseFunds id and the group's content.
 * The like view is looked up, but no listener is attached to it here.
 */
package com.zallerio.superschool.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.HelpShowActivity;
import com.zallerio.superschool.bean.CommentHelpChildrenBean;
import com.zallerio.superschool.entity.CommentHelpResponse;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.List;

public class HelpEGCAdapter extends BaseExpandableListAdapter {
    /**
     * Typed as the concrete activity because rows call its showInfoInputPanel.
     */
    private HelpShowActivity context;
    private List<CommentHelpResponse.ResultBean> groups;
    private Dialog dialog;

    public HelpEGCAdapter(HelpShowActivity context, List<CommentHelpResponse.ResultBean> data) {
        this.context = context;
        this.groups = data;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero replies, so no child rows are requested for that group.
        if (groups.get(groupPosition).getChildrens()!=null){
            return groups.get(groupPosition).getChildrens().size();
        }else {
            return 0;
        }


    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no child list; getChildView skips binding in that case.
        if (groups.get(groupPosition).getChildrens()!=null){
            return groups.get(groupPosition).getChildrens().get(childPosition);
        }else {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All ids are 0 and hasStableIds returns false, so the list does not track rows by these
        // ids.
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
        GroupHolder groupHolder=null;
        // The layout is inflated and its views cached in the tag only for a new row; recycled rows
        // read the cached holder back.
        if (convertView==null) {
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comment_group,null);
            groupHolder=new GroupHolder();
            groupHolder.groupavatar=(CircleTextImageView)convertView.findViewById(R.id.civ_comment_avatar);
            groupHolder.groupname=(TextView)convertView.findViewById(R.id.tv_comment_groupuser);
            groupHolder.groupcontent=(TextView)convertView.findViewById(R.id.tv_comment_groupcontent);
            groupHolder.grouptime=(TextView)convertView.findViewById(R.id.tv_comment_grouptime);
            groupHolder.commentcomment=(ImageView)convertView.findViewById(R.id.tv_comment_comment);
            groupHolder.commentlike=(ImageView)convertView.findViewById(R.id.tv_comment_like);
            convertView.setTag(groupHolder);
        }else{
            groupHolder=(GroupHolder)convertView.getTag();
        }

        // The sex value only picks the fallback image shown if loading the photo URL fails. A null
        // or any unmatched value uses unknown_client.
        if (groups.get(groupPosition).getMember_Sex()!=null && groups.get(groupPosition).getMember_Sex().equals("男")){
            Glide.with(context)
                    .load(groups.get(groupPosition).getMember_Photo())
                    .skipMemoryCache(false)
                    .error(R.mipmap.man_client)
                    .into(groupHolder.groupavatar);
        }else if (groups.get(groupPosition).getMember_Sex()!=null && groups.get(groupPosition).getMember_Sex().equals("女")){
            Glide.with(context)
                    .load(groups.get(groupPosition).getMember_Photo())
                    .skipMemoryCache(false)
                    .error(R.mipmap.woman_client)
                    .into(groupHolder.groupavatar);
        }else {
            Glide.with(context)
                    .load(groups.get(groupPosition).getMember_Photo())
                    .skipMemoryCache(false)
                    .error(R.mipmap.unknown_client)
                    .into(groupHolder.groupavatar);
        }
        groupHolder.groupname.setText(groups.get(groupPosition).getMember_Name());
        groupHolder.groupcontent.setText(groups.get(groupPosition).getRFC_Content());
        groupHolder.grouptime.setText(groups.get(groupPosition).getRFC_CreateTime());

        // Replaced on every bind so a recycled row reports its current group position.
        groupHolder.commentcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Opens the reply box aimed at this comment, passing its RFC id, the RaiseFunds id
               // it belongs to and its content.
               context.showInfoInputPanel(groups.get(groupPosition).getRFC_ID(),groups.get(groupPosition).getRFC_RaiseFundsID(),groups.get(groupPosition).getRFC_Content());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenholder=null;
        if (convertView==null) {
            childrenholder =new ChildrenHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.item_comment_child,null);
            childrenholder.llCommentChild=(LinearLayout)convertView.findViewById(R.id.ll_comment_child);
            childrenholder.childuser1=(TextView)convertView.findViewById(R.id.tv_comment_childuser1);
            childrenholder.childuser2=(TextView)convertView.findViewById(R.id.tv_comment_childuser2);
            childrenholder.childcontent=(TextView)convertView.findViewById(R.id.tv_comment_childcontent);
            convertView.setTag(childrenholder);

        }else{
            childrenholder =(ChildrenHolder)convertView.getTag();
        }
        // A null result from getChild leaves the row's text and listener as they were.
        CommentHelpChildrenBean childrenBean=(CommentHelpChildrenBean) getChild(groupPosition,childPosition);
        if (childrenBean!=null){
            childrenholder.childuser1.setText(childrenBean.getMember_Name());
            childrenholder.childuser2.setText(childrenBean.getParent_Member_Name());
            childrenholder.childcontent.setText(childrenBean.getRFC_Content());
            childrenholder.llCommentChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the child's own RFC id as the reply target but the parent group's
                    // RaiseFunds id and content, so the reply stays on the same item.
                    context.showInfoInputPanel(groups.get(groupPosition).getChildrens().get(childPosition).getRFC_ID(),groups.get(groupPosition).getRFC_RaiseFundsID(),groups.get(groupPosition).getRFC_Content());
                }
            });
        }
        return convertView;
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a group row's views so findViewById runs only on first inflation.
     */
    private class GroupHolder{
        private CircleTextImageView groupavatar;
        private TextView groupname;
        private TextView groupcontent;
        private TextView grouptime;
        private ImageView commentcomment,commentlike;

    }

    /**
     * Caches a reply row's three text views and the clickable container that opens the reply box.
     */
    private class ChildrenHolder{
        private TextView childuser1,childuser2,childcontent;
        private LinearLayout llCommentChild;

    }
}
