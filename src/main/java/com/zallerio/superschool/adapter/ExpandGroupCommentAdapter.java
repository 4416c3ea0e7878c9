/*
 * Binds a two-level comment list for InfomationShowActivity. Each group is a top-level comment
 * showing an avatar, name, text and time. Each child is a reply showing the replier's name, the
 * replied-to name and the text. Group and child rows call the activity's showInfoInputPanel to
 * open a reply box. A group's like icon runs doCommentLike, which sends a like request through
 * HttpManager and, on success, marks the matching group as liked and redraws the list. The groups
 * list is held by reference, so the like result is written into the caller's list objects.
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
import com.zallerio.superschool.activity.infomation.InfomationShowActivity;
import com.zallerio.superschool.api.InfomationCommonApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.bean.CommentChildrenBean;
import com.zallerio.superschool.entity.CommentResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.List;

public class ExpandGroupCommentAdapter extends BaseExpandableListAdapter {
    /**
     * Typed as the concrete activity, not a plain Context, because rows call its
     * showInfoInputPanel, showLoadingDialog, startActivity and finish.
     */
    private InfomationShowActivity context;
    /**
     * Shared with the caller: doCommentLike changes the isLike flag on items of this same list.
     */
    private List<CommentResponse.ResultBean> groups;
    /**
     * Holds the loading dialog of the most recent like request; onNext and onError each dismiss
     * it.
     */
    private Dialog dialog;

    public ExpandGroupCommentAdapter(InfomationShowActivity context, List<CommentResponse.ResultBean> data) {
        this.context = context;
        this.groups = data;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having zero replies, so the list never asks
        // for its child rows.
        if (groups.get(groupPosition).getChildrens() != null) {
            return groups.get(groupPosition).getChildrens().size();
        } else {
            return 0;
        }


    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no child list; getChildView checks for this null before
        // binding.
        if (groups.get(groupPosition).getChildrens() != null) {
            return groups.get(groupPosition).getChildrens().get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0, and because hasStableIds returns false the list does not
        // use these ids to match rows across data changes.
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
        GroupHolder groupHolder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views cached in a GroupHolder tag; a recycled row just reads the tag back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_group, null);
            groupHolder = new GroupHolder();
            groupHolder.groupavatar = (CircleTextImageView) convertView.findViewById(R.id.civ_comment_avatar);
            groupHolder.groupname = (TextView) convertView.findViewById(R.id.tv_comment_groupuser);
            groupHolder.groupcontent = (TextView) convertView.findViewById(R.id.tv_comment_groupcontent);
            groupHolder.grouptime = (TextView) convertView.findViewById(R.id.tv_comment_grouptime);
            groupHolder.commentcomment = (ImageView) convertView.findViewById(R.id.tv_comment_comment);
            groupHolder.commentlike = (ImageView) convertView.findViewById(R.id.tv_comment_like);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // The sex value only picks the fallback image. The photo URL is loaded in every branch,
        // and man_client, woman_client or unknown_client shows if loading fails. A null or any
        // other value falls through to unknown_client.
        if (groups.get(groupPosition).getMember_Sex() != null && groups.get(groupPosition).getMember_Sex().equals("男")) {
            Glide.with(context)
                    .load(groups.get(groupPosition).getMember_Photo())
                    .skipMemoryCache(false)
                    .error(R.mipmap.man_client)
                    .into(groupHolder.groupavatar);
        } else if (groups.get(groupPosition).getMember_Sex() != null && groups.get(groupPosition).getMember_Sex().equals("女")) {
            Glide.with(context)
                    .load(groups.get(groupPosition).getMember_Photo())
                    .skipMemoryCache(false)
                    .error(R.mipmap.woman_client)
                    .into(groupHolder.groupavatar);
        } else {
            Glide.with(context)
                    .load(groups.get(groupPosition).getMember_Photo())
                    .skipMemoryCache(false)
                    .error(R.mipmap.unknown_client)
                    .into(groupHolder.groupavatar);
        }
        groupHolder.groupname.setText(groups.get(groupPosition).getMember_Name());
        groupHolder.groupcontent.setText(groups.get(groupPosition).getComment_Content());
        groupHolder.grouptime.setText(groups.get(groupPosition).getComment_CreateTime());

        // Listeners are replaced on every bind, so a recycled row acts on the group position it
        // now shows rather than the one it showed before.
        groupHolder.commentcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Aims the reply at this group's comment id and passes the info id and title it
                // belongs to.
                context.showInfoInputPanel(groups.get(groupPosition).getComment_ID(), groups.get(groupPosition).getComment_InfoID(), groups.get(groupPosition).getComment_InfoTitle());
            }
        });


        groupHolder.commentlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An isLike of 1 only shows a toast and sends no request. Otherwise the user must
                // hold a token before doCommentLike runs.
                if (groups.get(groupPosition).getIsLike() == 1) {
                    App.showToast("已点赞");
                } else {
                    // An empty token opens the login screen and finishes this activity, so no like
                    // request is sent.
                    if (App.getInstance().getUserToken().equals("")) {
                        App.showToast("请先登陆");
                        context.startActivity(new Intent(context, LoginActivity.class));
                        context.finish();
                        return;
                    }
                    doCommentLike(groups.get(groupPosition).getComment_ID());
                }


            }
        });
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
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
        // Goes through getChild, so a null child list yields null and the row is left unbound
        // instead of throwing.
        CommentChildrenBean childrenBean = (CommentChildrenBean) getChild(groupPosition, childPosition);
        if (childrenBean != null) {
            childrenholder.childuser1.setText(childrenBean.getMember_Name());
            childrenholder.childuser2.setText(childrenBean.getParent_Member_Name());
            childrenholder.childcontent.setText(childrenBean.getComment_Content());
            childrenholder.llCommentChild.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply to a reply uses the child's own comment id but the parent group's
                    // info id and title, so the new reply stays on the same info item.
                    context.showInfoInputPanel(groups.get(groupPosition).getChildrens().get(childPosition).getComment_ID(), groups.get(groupPosition).getComment_InfoID(), groups.get(groupPosition).getComment_InfoTitle());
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
     * Caches a group row's views so findViewById runs only when the row is first inflated.
     */
    private class GroupHolder {
        private CircleTextImageView groupavatar;
        private TextView groupname;
        private TextView groupcontent;
        private TextView grouptime;
        private ImageView commentcomment, commentlike;

    }

    private class ChildrenHolder {
        private TextView childuser1, childuser2, childcontent;
        private LinearLayout llCommentChild;

    }

    //点赞按钮
    private void doCommentLike(final String id) {

        // The dialog appears before the request is sent and stays up until onNext or onError
        // dismisses it.
        dialog = context.showLoadingDialog(context);

        // HttpManager calls this listener with the response. The request fields are set below,
        // before doHttpDeal sends the request.
        InfomationCommonApi commonApi = new InfomationCommonApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse o) {
                dialog.dismiss();

                App.showToast(o.getMsg());
                // A statu of 1 is treated as success, and only then is the liked flag stored; the
                // response message is toasted either way.
                if (o.getStatu() == 1) {
                    List<CommentResponse.ResultBean> data = groups;
                    for (int i = 0; i < data.size(); i++) {
                        // Only top-level groups are searched, and the loop stops at the first
                        // matching comment id. For example, a successful like of id 42 sets isLike
                        // to 1 on that group and redraws, so the next tap on its icon shows the
                        // already-liked toast.
                        if (id.equals(data.get(i).getComment_ID())) {
                            data.get(i).setIsLike(1);
                            groups = data;
                            ExpandGroupCommentAdapter.this.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shows the error message and dismisses the dialog; isLike stays unchanged, so a
                // later tap sends the request again.
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, context);
        // The comment id, the current user token and the request type "like" together select this
        // action on InfomationCommonApi.
        commonApi.setID(id);
        commonApi.setToken(App.getInstance().getUserToken());
        commonApi.setRequestType("like");
        HttpManager.getInstance().doHttpDeal(commonApi);

    }

}
