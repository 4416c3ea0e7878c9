/*
 * Fills a list with zone posts for a StateFragment and turns taps on each row into server requests
 * that change that same list. getView builds each row from the shared data list: the avatar, the
 * name and school, the distance, the read, comment and like counts, up to two images, up to two
 * comments, and shortened content with coloured topic tags. Tapping the school name opens a
 * seven-option dialog. Most options, and the like count, send a ZoneInformationApi request while a
 * loading dialog is shown. On status 1 the callbacks change the items in data or filter them, then
 * call update to redraw.
 */
package com.zallerio.superschool.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.AddComplaintActivity;
import com.zallerio.superschool.activity.AddFriendActivity;
import com.zallerio.superschool.api.ZoneInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.entity.ZoneInfomationResponse;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ZoneListAdapter extends BaseAdapter {
    /**
     * Host fragment: its activity inflates views and hosts Glide loads and dialogs, it starts
     * other activities, it supplies resources and loading dialogs, and it is passed to every
     * ZoneInformationApi.
     */
    private StateFragment context;
    /**
     * Backing list shared by getView and every request callback; update replaces the reference,
     * and the like and collect callbacks change its items in place.
     */
    private List<ZoneInfomationResponse.ResultBean.ZoneBean> data;
    private LayoutInflater layoutInflater;
    /**
     * The collected and not-collected icons get their bounds in the constructor, because
     * setCompoundDrawables draws them at their preset bounds and shows nothing without them.
     */
    private Drawable drawableCheck;
    private Drawable drawablenoCheck;
    /**
     * Loading dialog of the most recent request; each request method overwrites it, and its
     * callbacks dismiss whatever this field holds when they run.
     */
    private Dialog dialog;

    public ZoneListAdapter(StateFragment context,List<ZoneInfomationResponse.ResultBean.ZoneBean> data){
        super();
        this.context=context;
        this.data=data;
        // The inflater comes from the fragment's activity, so the fragment must already be
        // attached when the adapter is built.
        layoutInflater= LayoutInflater.from(context.getActivity());
        Resources resources=context.getResources();
        drawableCheck=resources.getDrawable(R.mipmap.icon_collection_on);
        drawableCheck.setBounds(0,0,drawableCheck.getMinimumWidth(),drawableCheck.getMinimumHeight());
        drawablenoCheck=resources.getDrawable(R.mipmap.icon_collection_gray);
        drawablenoCheck.setBounds(0,0,drawablenoCheck.getMinimumWidth(),drawablenoCheck.getMinimumHeight());
    }

    /**
     * A null list becomes an empty one, so getCount returns 0 instead of throwing. A non-null list
     * is stored as given, and the callbacks below rely on this when they pass data itself back in.
     */
    public void update(List<ZoneInfomationResponse.ResultBean.ZoneBean> data1){
        data=new ArrayList<>();
        if(data1!=null){
            data=data1;
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {

        // The row count follows the current list reference, which update may have swapped for a
        // filtered list.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it names a different post once a hide request removes
        // rows above it.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row and fills every holder field from scratch. This is why the
        // VISIBLE, INVISIBLE and GONE choices below never have to be reset for another position.
        View view1=layoutInflater.inflate(R.layout.item_zone,null);
        MyViewHolder holder=new MyViewHolder();
        holder.civ_itemzone_avatar=(CircleTextImageView) view1.findViewById(R.id.civ_itemzone_avatar);
        holder.tv_itemnzone_groupuser=(TextView)view1.findViewById(R.id.tv_itemnzone_groupuser);
        holder.tv_itemnzone_groupschool=(TextView)view1.findViewById(R.id.tv_itemnzone_groupschool);
        holder.tv_comment_groupcontent=(TextView)view1.findViewById(R.id.tv_comment_groupcontent);
        holder.iv_comment_left=(ImageView)view1.findViewById(R.id.iv_comment_left);
        holder.iv_comment_right=(ImageView)view1.findViewById(R.id.iv_comment_right);
        holder.tv_comment_distance=(TextView)view1.findViewById(R.id.tv_comment_distance);
        holder.tv_comment_read=(TextView)view1.findViewById(R.id.tv_comment_read);
        holder.tv_comment_share=(TextView)view1.findViewById(R.id.tv_comment_share);
        holder.tv_comment_comment=(TextView)view1.findViewById(R.id.tv_comment_comment);
        holder.tv_comment_like=(TextView)view1.findViewById(R.id.tv_comment_like);
        holder.tv_comment_childuser1=(TextView)view1.findViewById(R.id.tv_comment_childuser1);
        holder.tv_comment_childcontent1=(TextView)view1.findViewById(R.id.tv_comment_childcontent1);
        holder.tv_comment_childuser2=(TextView)view1.findViewById(R.id.tv_comment_childuser2);
        holder.tv_comment_childcontent2=(TextView)view1.findViewById(R.id.tv_comment_childcontent2);

        view1.setTag(holder);
        // The avatar is loaded from the member photo URL, with a fallback image if loading fails.
        Glide.with(context.getActivity())
                .load(data.get(i).getMemberPhoto()).skipMemoryCache(false).error(R.mipmap.unknown_client)
                .into(holder.civ_itemzone_avatar);
        holder.tv_itemnzone_groupuser.setText(data.get(i).getMemberName());
        holder.tv_itemnzone_groupschool.setText(data.get(i).getSchoolName());
        // The spacing value is divided by 1000 and rounded half-up to two places, and setScale
        // always pads to two decimals. For example, 1234 becomes 1.234 and is shown as "1.23km",
        // and 2500 is shown as "2.50km".
        BigDecimal bigDecimal =new BigDecimal((data.get(i).getSpaceBetween()/(double) 1000));
        holder.tv_comment_distance.setText(bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP)+"km");
        holder.tv_comment_read.setText("预览"+data.get(i).getReadCount()+"次");
        // Concatenating with "" turns the int into text; TextView.setText(int) would treat the
        // number as a resource id.
        holder.tv_comment_comment.setText(""+data.get(i).getCommentCount());
        holder.tv_comment_like.setText(""+data.get(i).getLikeCount());
        // With no images, both image views are GONE. With one, the right view is INVISIBLE, so it
        // keeps its space. With two or more, only the first two are shown.
        if(data.get(i).getImages()!=null&&data.get(i).getImages().size()>0){

            Glide.with(context.getActivity())
                    .load(data.get(i).getImages().get(0)).skipMemoryCache(false).error(R.mipmap.error_picture)
                    .into(holder.iv_comment_left);
            holder.iv_comment_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is read again from data at click time, so the click uses the list as
                    // it is then. It opens with a generic ACTION_VIEW intent in the DEFAULT
                    // category.
                    Uri uri = Uri.parse(data.get(i).getImages().get(0));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(uri);
                    context.startActivity(intent);
                }
            });
            if(data.get(i).getImages().size()>1){
                Glide.with(context.getActivity())
                        .load(data.get(i).getImages().get(1)).skipMemoryCache(false).error(R.mipmap.error_picture)
                        .into(holder.iv_comment_right);
                holder.iv_comment_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Uri uri = Uri.parse(data.get(i).getImages().get(1));
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(uri);
                        context.startActivity(intent);
                    }
                });
            }else{
                holder.iv_comment_right.setVisibility(View.INVISIBLE);
            }

        }else{
            holder.iv_comment_left.setVisibility(View.GONE);
            holder.iv_comment_right.setVisibility(View.GONE);
        }
        // The loop always runs twice. Index 0 is filled whenever at least one comment exists, and
        // index 1 only when there are two or more. Later comments are never shown, and with no
        // comments the child views keep their layout defaults.
        if(data.get(i).getCommentList()!=null&&data.get(i).getCommentList().size()>0){
            for(int j=0;j<2;j++){
                if(j==0){
                    holder.tv_comment_childuser1.setText(data.get(i).getCommentList().get(j).getMember_Name());
                    // The full-width colon goes between the commenter's name and the comment text.
                    holder.tv_comment_childcontent1.setText("："+data.get(i).getCommentList().get(j).getActivityComment_Content());
                }else if(j==1&&data.get(i).getCommentList().size()>1){
                    holder.tv_comment_childuser2.setText(data.get(i).getCommentList().get(j).getMember_Name());
                    holder.tv_comment_childcontent2.setText("："+data.get(i).getCommentList().get(j).getActivityComment_Content());
                }
            }

        }
        // Null content becomes empty text. Content longer than 24 characters is cut to its first
        // 23 characters plus "...", so a 30-character post shows 26 characters, while a post of
        // exactly 24 characters is shown whole.
        String content="";
        if(data.get(i).getContents()!=null){
            if(data.get(i).getContents().length()>24){
                content=data.get(i).getContents().substring(0,23)+"...";
            }else{
                content=data.get(i).getContents();
            }
        }
        // Each topic is added as " #topic# " after the content. The colour span covers only these
        // tags and starts at content.length(), which is 0 when the content is empty. For example,
        // "Hi" with the topic "A" gives "Hi #A# ", coloured from index 2 to 7.
        if(data.get(i).getTopic()!=null&&data.get(i).getTopic().size()>0){

            SpannableStringBuilder ssb=new SpannableStringBuilder(content);
            for(String s:data.get(i).getTopic()){
                ssb.append(" #"+s+"# ");
            }
            ForegroundColorSpan orangeSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_title_bar_bg));
            if(content.length()>0){
                ssb.setSpan(orangeSpan, content.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                ssb.setSpan(orangeSpan, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.tv_comment_groupcontent.setText(ssb);
        }else{
            holder.tv_comment_groupcontent.setText(content);
        }

        // Tapping the poster's name opens AddFriendActivity with the member name as the
        // "MemberName" extra.
        holder.tv_itemnzone_groupuser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context.getActivity(), AddFriendActivity.class);
                intent.putExtra("MemberName",data.get(i).getMemberName());
                context.startActivity(intent);
            }
        });
        // Tapping the school name builds a new options dialog each time, and every option's
        // listener closes over this row's position i.
        holder.tv_itemnzone_groupschool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View dialogview=layoutInflater.inflate(R.layout.dialog_zone_option,null);
                final AlertDialog alertDialog=new AlertDialog.Builder(context.getActivity())
                        .setView(dialogview).create();
                TextView tv_dialog_zone_option1=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option1);
                TextView tv_dialog_zone_option2=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option2);
                TextView tv_dialog_zone_option3=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option3);
                TextView tv_dialog_zone_option4=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option4);
                TextView tv_dialog_zone_option5=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option5);
                TextView tv_dialog_zone_option6=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option6);
                TextView tv_dialog_zone_option7=(TextView)dialogview.findViewById(R.id.tv_dialog_zone_option7);
                // The first option's text and icon show the current collected state, so one tap
                // either collects the post or removes it from collections.
                if(data.get(i).isCollectionActivity()){
                    tv_dialog_zone_option1.setText("取消收藏");
                    tv_dialog_zone_option1.setCompoundDrawables(drawableCheck,null,null,null);
                }else{
                    tv_dialog_zone_option1.setText("收藏");
                    tv_dialog_zone_option1.setCompoundDrawables(drawablenoCheck,null,null,null);
                }
                tv_dialog_zone_option1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //收藏
                        alertDialog.dismiss();
                        // Login check: if the stored user token is empty, a toast asks the user to
                        // log in, LoginActivity is started, the host activity is finished and
                        // nothing is sent. In this option the dialog is dismissed before the
                        // check; the later options dismiss it inside their own checks.
                        if(App.getInstance().getUserToken().equals("")){
                            App.showToast("请先登陆");
                            context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                            context.getActivity().finish();
                            return;
                        }
                        // The current collected flag goes along with the id, so
                        // doInfomationCollect can choose the request type and flip the flag on
                        // success.
                        doInfomationCollect(data.get(i).getActivity_ID(),data.get(i).isCollectionActivity());

                    }
                });
                tv_dialog_zone_option2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(App.getInstance().getUserToken().equals("")){
                            alertDialog.dismiss();
                            App.showToast("请先登陆");
                            context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                            context.getActivity().finish();
                            return;
                        }
                        alertDialog.dismiss();
                        // The hide-post request removes this post from the list on success.
                        doInfomationHideZone(data.get(i).getActivity_ID());
                    }
                });
                tv_dialog_zone_option3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(App.getInstance().getUserToken().equals("")){
                            alertDialog.dismiss();
                            App.showToast("请先登陆");
                            context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                            context.getActivity().finish();
                            return;
                        }
                        alertDialog.dismiss();
                        // The hide-school request removes every post from the same school on
                        // success.
                        doInfomationHideSchool(data.get(i).getSchoolName());
                    }
                });
                tv_dialog_zone_option4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(App.getInstance().getUserToken().equals("")){
                            alertDialog.dismiss();
                            App.showToast("请先登陆");
                            context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                            context.getActivity().finish();
                            return;
                        }
                        alertDialog.dismiss();
                        // The follow-member request uses the member id and leaves the list
                        // unchanged.
                        doInfomationConcernMember(data.get(i).getMemberID());
                    }
                });
                tv_dialog_zone_option5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(App.getInstance().getUserToken().equals("")){
                            alertDialog.dismiss();
                            App.showToast("请先登陆");
                            context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                            context.getActivity().finish();
                            return;
                        }
                        alertDialog.dismiss();
                        doInfomationConcernSchool(data.get(i).getSchoolName());
                    }
                });
                tv_dialog_zone_option6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Anonymous posters cannot be added as friends: the toast is shown and the
                        // dialog stays open. This option and the complaint option have no login
                        // check.
                        if(data.get(i).isAnonymous()){
                            App.showToast("该用户匿名不能添加好友");
                        }else{
                            alertDialog.dismiss();
                            Intent intent = new Intent(context.getActivity(), AddFriendActivity.class);
                            intent.putExtra("MemberName", data.get(i).getMemberName());
                            context.startActivity(intent);
                        }

                    }
                });
                tv_dialog_zone_option7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                        // The complaint screen gets the post id as the "ActivityID" extra.
                        Intent intent=new Intent(context.getActivity(),AddComplaintActivity.class);
                        intent.putExtra("ActivityID",data.get(i).getActivity_ID());
                        context.startActivity(intent);
                    }
                });
                alertDialog.show();
            }
        });
        // A post already marked as liked only shows a toast. Otherwise the same login check runs
        // before the like request, and no options dialog is involved here.
        holder.tv_comment_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.get(i).isLike()){
                    App.showToast("已点赞");
                }else{
                    if(App.getInstance().getUserToken().equals("")){
                        App.showToast("请先登陆");
                        context.startActivity(new Intent(context.getActivity(), LoginActivity.class));
                        context.getActivity().finish();
                        return;
                    }
                    doInfomationLike(data.get(i).getActivity_ID());
                }

            }
        });
        return view1;
    }

    /**
     * Holds the row's child views, found once per inflated row, so getView can fill them without
     * searching again.
     */
    private class MyViewHolder{
        private CircleTextImageView civ_itemzone_avatar;
        private TextView tv_itemnzone_groupuser;
        private TextView tv_itemnzone_groupschool;
        private TextView tv_comment_groupcontent;
        private ImageView iv_comment_left;
        private ImageView iv_comment_right;
        private TextView tv_comment_distance;
        private TextView tv_comment_read;
        private TextView tv_comment_share;
        private TextView tv_comment_comment;
        private TextView tv_comment_like;
        private TextView tv_comment_childuser1;
        private TextView tv_comment_childcontent1;
        private TextView tv_comment_childuser2;
        private TextView tv_comment_childcontent2;
    }

    /**
     * 点赞
     */
    private void doInfomationLike(final String id){
        // The loading dialog is stored in the shared field. On status 1 the first post with a
        // matching id is marked liked, its count goes up by one (for example, 4 becomes 5), and
        // update redraws the same list. The server message is shown as a toast whatever the
        // status.
        dialog=context.showLoadingDialog(context.getActivity());
        ZoneInformationApi api=new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if(response.getStatu()==1){
                    List<ZoneInfomationResponse.ResultBean.ZoneBean> zoneBeen=data;
                    for (int j = 0; j < zoneBeen.size(); j++) {
                        if(id.equals(zoneBeen.get(j).getActivity_ID())){
                            int count=zoneBeen.get(j).getLikeCount();
                            zoneBeen.get(j).setLike(true);
                            zoneBeen.get(j).setLikeCount(count+1);
                            update(zoneBeen);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure, the error message is shown and the loading dialog is closed, and the
                // list stays as it was.
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        },context);
        // The "like" request type is what sets this call apart from the other requests built on
        // the same api class.
        api.setID(id);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("like");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 收藏或取消收藏
     * @param id
     * @param iscollect 该资讯是否已收藏
     */
    private void doInfomationCollect(final String id, final boolean iscollect){
        // On status 1 only the first matching post has its flag set to the opposite of iscollect,
        // and then the same list is redrawn.
        dialog=context.showLoadingDialog(context.getActivity());
        ZoneInformationApi api=new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if(response.getStatu()==1){
                    List<ZoneInfomationResponse.ResultBean.ZoneBean> zoneBeen = data;
                    for (int j = 0; j < zoneBeen.size(); j++) {
                        if (id.equals(zoneBeen.get(j).getActivity_ID())) {
                            zoneBeen.get(j).setCollectionActivity(!iscollect);
                            update(zoneBeen);
                            return;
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
        },context);
        api.setID(id);
        // Type 2 is sent for a post that is already collected and type 1 for one that is not. For
        // example, iscollect true sends type 2, and on success the post's flag becomes false.
        api.setType(iscollect?2:1);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("collection");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 屏蔽动态
     * @param id
     */
    private void doInfomationHideZone(final String id){
        dialog=context.showLoadingDialog(context.getActivity());
        ZoneInformationApi api=new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if(response.getStatu()==1){
                    // A new list is built without any post whose id matches. For example, five
                    // rows with one match leave four. A failed request leaves data untouched.
                    List<ZoneInfomationResponse.ResultBean.ZoneBean> zoneBeen=new ArrayList<>();
                    for(int i=0;i<data.size();i++){
                        if(!id.equals(data.get(i).getActivity_ID())){
                            zoneBeen.add(data.get(i));
                        }
                    }
                    update(zoneBeen);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        },context);
        api.setID(id);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("blackzone");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 屏蔽学校
     * @param SchoolName
     */
    private void doInfomationHideSchool(final String SchoolName){
        dialog=context.showLoadingDialog(context.getActivity());
        ZoneInformationApi api=new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if(response.getStatu()==1){
                    List<ZoneInfomationResponse.ResultBean.ZoneBean> zoneBeen=new ArrayList<>();
                    for(int i=0;i<data.size();i++){
                        // Every post whose school name equals the blocked one is dropped. Posts
                        // with a null school name are kept, because equals(null) returns false.
                        if(!SchoolName.equals(data.get(i).getSchoolName())){
                            zoneBeen.add(data.get(i));
                        }
                    }
                    update(zoneBeen);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        },context);
        // The school is identified by name, not by an id.
        api.setSchoolName(SchoolName);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("blackschool");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 关注用户
     * @param memberId
     */
    private void doInfomationConcernMember(String memberId){
        dialog=context.showLoadingDialog(context.getActivity());
        ZoneInformationApi api=new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                // A successful follow only shows the server message; no post in the list changes.
                if(response.getStatu()==1){

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        },context);
        api.setMemberID(memberId);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("concernmember");
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 关注学校
     * @param schoolName
     */
    private void doInfomationConcernSchool(String schoolName){
        dialog=context.showLoadingDialog(context.getActivity());
        ZoneInformationApi api=new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                // As with following a member, success only shows the message and the list stays
                // the same.
                if(response.getStatu()==1){

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        },context);
        // The school is identified by name, the same value the hide-school request sends.
        api.setSchoolName(schoolName);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("concernschool");
        HttpManager.getInstance().doHttpDealFragment(api);
    }
}
