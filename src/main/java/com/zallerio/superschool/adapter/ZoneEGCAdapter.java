/*
 * Shows the comments of a zone activity in an ExpandableListView. Each
 * CommentZoneResponse.ResultBean is a top-level comment row, and the replies in its getChildrens
 * are its child rows. Tapping the comment icon on a group, or tapping a reply row, opens the
 * activity's input panel with the target comment ID, the activity ID and the group's comment text.
 * Tapping the like icon sends a like request through ZoneCommonApi and HttpManager. On success,
 * the matching group is marked as liked in the groups list and the view is redrawn, so a second
 * tap only shows a toast.
 */
package com.zallerio.superschool.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ZoneShowActivity;
import com.zallerio.superschool.api.ZoneCommonApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.bean.CommentZoneChildrenBean;
import com.zallerio.superschool.entity.CommentZoneResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.List;

public class ZoneEGCAdapter extends BaseExpandableListAdapter {
    /**
     * The activity serves both as the Context and as the target of showInfoInputPanel,
     * showLoadingDialog, startActivity and finish.
     */
    private ZoneShowActivity context;
    /**
     * Holds the loading dialog of the most recent like request; each new request replaces it.
     */
    private Dialog dialog;
    private List<CommentZoneResponse.ResultBean> groups;

    public ZoneEGCAdapter(ZoneShowActivity context, List<CommentZoneResponse.ResultBean> groups) {
        super();
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null getChildrens counts as having no children, and getChild then returns
        // null for it.
        if (groups.get(groupPosition).getChildrens() != null) {
            return groups.get(groupPosition).getChildrens().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groups.get(groupPosition).getChildrens() != null) {
            return groups.get(groupPosition).getChildrens().get(childPosition);
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {

        // All ids are 0, and hasStableIds returns false.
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupholder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_group, null);
            groupholder = new GroupHolder();
            groupholder.groupavatar = (CircleTextImageView) convertView.findViewById(R.id.civ_comment_avatar);
            groupholder.groupname = (TextView) convertView.findViewById(R.id.tv_comment_groupuser);
            groupholder.groupcontent = (TextView) convertView.findViewById(R.id.tv_comment_groupcontent);
            groupholder.grouptime = (TextView) convertView.findViewById(R.id.tv_comment_grouptime);
            groupholder.commentcomment = (ImageView) convertView.findViewById(R.id.tv_comment_comment);
            groupholder.commentlike = (ImageView) convertView.findViewById(R.id.tv_comment_like);
            convertView.setTag(groupholder);
        } else {
            groupholder = (GroupHolder) convertView.getTag();
        }

        // The avatar is always loaded from Member_Photo, and Member_Sex only picks the error
        // image. "男" gives man_client, "女" gives woman_client, and null or any other value gives
        // unknown_client.
        if (groups.get(groupPosition).getMember_Sex() != null && groups.get(groupPosition).getMember_Sex().equals("男")) {

            Glide.with(context).load(groups.get(groupPosition).getMember_Photo()).skipMemoryCache(false)
                    .error(R.mipmap.man_client).into(groupholder.groupavatar);
        } else if (groups.get(groupPosition).getMember_Sex() != null && groups.get(groupPosition).getMember_Sex().equals("女")) {
            Glide.with(context).load(groups.get(groupPosition).getMember_Photo()).skipMemoryCache(false)
                    .error(R.mipmap.woman_client).into(groupholder.groupavatar);
        } else {
            Glide.with(context).load(groups.get(groupPosition).getMember_Photo()).skipMemoryCache(false)
                    .error(R.mipmap.unknown_client).into(groupholder.groupavatar);
        }

        groupholder.groupname.setText(groups.get(groupPosition).getMember_Name());
        groupholder.groupcontent.setText(groups.get(groupPosition).getActivityComment_Content());
        groupholder.grouptime.setText(groups.get(groupPosition).getActivityComment_CreateTime());
        // The listeners are set again on every bind, so a recycled row acts on the groupPosition
        // it currently shows.
        groupholder.commentcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a group row, the comment ID passed is the group's own ID.
                context.showInfoInputPanel(groups.get(groupPosition).getActivityComment_ID(),
                        groups.get(groupPosition).getActivityComment_ActivityID(),
                        groups.get(groupPosition).getActivityComment_Content());
            }
        });
        groupholder.commentlike.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An isLike of 1 shows a toast and sends no request.
                if (groups.get(groupPosition).getIsLike() == 1) {
                    App.showToast("已点赞");
                } else {
                    // When getUserToken equals the empty string, the user is sent to LoginActivity
                    // and this activity finishes, instead of sending the like.
                    if (App.getInstance().getUserToken().equals("")) {
                        App.showToast("请先登陆");
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.finish();
                    } else {
                        doCommentLike(groups.get(groupPosition).getActivityComment_ID());
                    }

                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenholder = null;
        if (convertView == null) {
            childrenholder = new ChildrenHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_child, null);
            childrenholder.llCommentChild = (LinearLayout) convertView.findViewById(R.id.ll_comment_child);
            childrenholder.childuser1 = (TextView) convertView.findViewById(R.id.tv_comment_childuser1);
            childrenholder.childuser2 = (TextView) convertView.findViewById(R.id.tv_comment_childuser2);
            childrenholder.childcontent = (TextView) convertView.findViewById(R.id.tv_comment_childcontent);
            convertView.setTag(childrenholder);
        } else {
            childrenholder = (ChildrenHolder) convertView.getTag();
        }

        // When result is null, the texts and click listener of a recycled row stay as they were.
        CommentZoneChildrenBean result = (CommentZoneChildrenBean) getChild(groupPosition, childPosition);
        if (result != null) {
            childrenholder.childuser1.setText(result.getMember_Name());
            childrenholder.childuser2.setText(result.getParent_Member_Name());
            childrenholder.childcontent.setText(result.getActivityComment_Content());

            childrenholder.llCommentChild.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap on a reply passes the reply's own comment ID, but the parent group's
                    // activity ID and comment text.
                    context.showInfoInputPanel(groups.get(groupPosition).getChildrens().get(childPosition).getActivityComment_ID(),
                            groups.get(groupPosition).getActivityComment_ActivityID(),
                            groups.get(groupPosition).getActivityComment_Content());
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void doCommentLike(String id) {
        // The dialog is shown before the request is sent and dismissed in both onNext and onError.
        dialog = context.showLoadingDialog(context);
        ZoneCommonApi commonApi = new ZoneCommonApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse result) {
                dialog.dismiss();
                App.showToast(result.getMsg());
                // Only a Statu of 1 marks the matching group as liked; the message toast is shown
                // in every case.
                if (result.getStatu() == 1) {
                    List<CommentZoneResponse.ResultBean> list = groups;
                    // Searches the groups by comment ID and stops at the first match. Here list is
                    // the same object as groups, so the reassignment keeps the same reference.
                    for (int i = 0; i < list.size(); i++) {
                        if (id.equals(list.get(i).getActivityComment_ID())) {
                            list.get(i).setIsLike(1);
                            groups = list;
                            // After the redraw, the like listener sees isLike set to 1 on the next
                            // tap.
                            notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, context);
        // The request carries the comment ID, the user token and the request type "like".
        commonApi.setActivityComment_ID(id);
        commonApi.setToken(App.getInstance().getUserToken());
        commonApi.setRequestType("like");

        HttpManager manager = HttpManager.getInstance();
        // The request goes to the shared HttpManager instance, and results come back through the
        // listener above.
        manager.doHttpDeal(commonApi);
    }

    /**
     * Holds the six group-row views, which are found once when the row is inflated.
     */
    private class GroupHolder {
        private TextView groupname;
        private TextView groupcontent;
        private TextView grouptime;
        private ImageView commentcomment;
        private ImageView commentlike;
        private CircleTextImageView groupavatar;
    }

    /**
     * Holds the reply row's views: childuser1 shows the replier's name and childuser2 shows the
     * parent member's name.
     */
    private class ChildrenHolder {
        private TextView childuser1;
        private TextView childuser2;
        private TextView childcontent;
        private LinearLayout llCommentChild;
    }
}
