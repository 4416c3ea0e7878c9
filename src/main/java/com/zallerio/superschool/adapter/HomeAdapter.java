/*
 * Shows home feed entries as list rows for a hosting StateFragment, and wires each row's share,
 * like and open-detail taps. getView builds every row from the entry at its position in the data
 * list, and its click listeners read that list again when they fire. A like tap checks the entry's
 * liked flag and the stored user token before doInfomationLike sends a "like" request through
 * HttpManager. On success, that request marks the matching entry liked, adds one to its count and
 * calls update to redraw. Sharing goes through OnekeyShare, with content set per platform.
 */
package com.zallerio.superschool.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.infomation.InfomationShowActivity;
import com.zallerio.superschool.api.HomeInfomationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.HomeInfomationResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.login.LoginActivity;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * Read by getCount, getView, every click listener and the like callback. The constructor
     * stores it as given, so it must be a non-null list; update swaps in a different list.
     */
    private List<HomeInfomationResponse.ResultBean.HomeBean> data;
    private LayoutInflater layoutInflater;
    private StateFragment context;
    /**
     * Loading dialog for the like request in flight. Each like request overwrites it, and the
     * response or error callback dismisses it.
     */
    private Dialog dialog;

    public HomeAdapter(StateFragment context, List<HomeInfomationResponse.ResultBean.HomeBean> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context.getActivity());
    }

    /**
     * A null argument leaves an empty list, so getCount returns 0 rather than throwing. A non-null
     * list is kept by reference, so later changes to it show up on the next redraw.
     */
    public void update(List<HomeInfomationResponse.ResultBean.HomeBean> data) {
        this.data = new ArrayList<>();
        if (data != null) {
            this.data = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 第一步，加载布局
        View inflate = layoutInflater.inflate(R.layout.item_home, null);
        // 第二步，找到控件
        MyViewHolder myViewHolder = new MyViewHolder();
        // convertView is ignored, so every call inflates a new row and looks up its views again.
        // This also means visibility changes made below never carry over from another entry's row.
        myViewHolder.llItem = (LinearLayout) inflate.findViewById(R.id.ll_home_item);
        myViewHolder.textViewTitle = (TextView) inflate.findViewById(R.id.item_home_title);
        myViewHolder.textViewInfo = (TextView) inflate.findViewById(R.id.item_home_info);
        myViewHolder.textViewSchool = (TextView) inflate.findViewById(R.id.item_home_school);
        myViewHolder.imageViewImage = (ImageView) inflate.findViewById(R.id.item_home_image);
        myViewHolder.imageViewIsTop = (ImageView) inflate.findViewById(R.id.item_home_istop);
        myViewHolder.textViewRead = (TextView) inflate.findViewById(R.id.item_home_read);
        myViewHolder.textViewFeedDate = (TextView) inflate.findViewById(R.id.item_home_feeddate);
        myViewHolder.textViewShare = (TextView) inflate.findViewById(R.id.item_home_share);
        myViewHolder.textViewComment = (TextView) inflate.findViewById(R.id.item_home_comment);
        myViewHolder.textViewLike = (TextView) inflate.findViewById(R.id.item_home_like);
        inflate.setTag(myViewHolder);
        // 第三步，给控件设置内容
        myViewHolder.textViewTitle.setText(data.get(position).getInfo_Title());
        myViewHolder.textViewSchool.setText(data.get(position).getInfo_School());
        // The read count gets a suffix meaning "reads", so 12 becomes "12阅读".
        myViewHolder.textViewRead.setText(data.get(position).getInfo_ReadCount() + "阅读");
        myViewHolder.textViewFeedDate.setText(data.get(position).getFeedDate());
        // Both counts are turned into text by concatenation. The like count is an int (see
        // doInfomationLike), and passing an int straight to setText would be taken as a string
        // resource id.
        myViewHolder.textViewComment.setText(data.get(position).getCommentCount() + "");
        myViewHolder.textViewLike.setText(data.get(position).getLikeCount() + "");
        // Info_IsTop 1 hides the top marker, school and summary and shows the image full width.
        // Info_IsTop 0 shows the summary and shows the image only when a URL is present. Any other
        // value sets neither text nor image.
        if (data.get(position).getInfo_IsTop() == 1) {
            // 置顶
            myViewHolder.imageViewIsTop.setVisibility(View.GONE);
            myViewHolder.textViewSchool.setVisibility(View.GONE);
            myViewHolder.textViewInfo.setVisibility(View.GONE);
            // Edits the layout params that the inflated item layout already gave the image, then
            // sets them back so the new size takes effect.
            ViewGroup.LayoutParams layoutParams = myViewHolder.imageViewImage.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            myViewHolder.imageViewImage.setLayoutParams(layoutParams);
            Glide.with(context.getActivity()).load(data.get(position).getInfo_Image()).skipMemoryCache(false)
                    .error(R.mipmap.error_picture).into(myViewHolder.imageViewImage);
        } else if (data.get(position).getInfo_IsTop() == 0) {
            myViewHolder.textViewInfo.setText(data.get(position).getInfo_Info());
            // The null check comes first so equals is never called on null. A null or empty URL
            // hides the image view instead of loading.
            if (data.get(position).getInfo_Image() == null || data.get(position).getInfo_Image().equals("")) {
                myViewHolder.imageViewImage.setVisibility(View.GONE);
            } else {
                Glide.with(context.getActivity()).load(data.get(position).getInfo_Image()).skipMemoryCache(false)
                        .error(R.mipmap.error_picture).into(myViewHolder.imageViewImage);
            }
        }
        // 第四步，添加事件
        myViewHolder.textViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures only the position and reads data when tapped, so after
                // update it indexes whatever list is current.
                showOneShare(data.get(position).getID(), data.get(position).getInfo_Title(), data.get(position).getInfo_Info(), data.get(position).getInfo_Image());
            }
        });
        myViewHolder.textViewLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like flag of 1 only shows an "already liked" toast. An empty token sends the
                // user to LoginActivity and finishes the hosting activity. Otherwise the like
                // request is sent with the entry's ID.
                if (data.get(position).getIsLike() == 1) {
                    App.showToast("已点赞");
                } else {
                    if (App.getInstance().getUserToken().equals("")) {
                        App.showToast("请先登陆");
                        context.getActivity().startActivity(new Intent(context.getActivity(), LoginActivity.class));
                        context.getActivity().finish();
                    } else {
                        doInfomationLike(data.get(position).getID());
                    }
                }
            }
        });
        // The title, the whole row and the comment count all open the same detail screen, passing
        // the entry's id and image URL as extras. The intent is started through the fragment.
        myViewHolder.textViewTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getActivity(), InfomationShowActivity.class);
                intent.putExtra("id", data.get(position).getID());
                intent.putExtra("Info_Image", data.get(position).getInfo_Image());
                context.startActivity(intent);
            }
        });
        myViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getActivity(), InfomationShowActivity.class);
                intent.putExtra("id", data.get(position).getID());
                intent.putExtra("Info_Image", data.get(position).getInfo_Image());
                context.startActivity(intent);
            }
        });
        myViewHolder.textViewComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context.getActivity(), InfomationShowActivity.class);
                intent.putExtra("id", data.get(position).getID());
                intent.putExtra("Info_Image", data.get(position).getInfo_Image());
                context.startActivity(intent);
            }
        });
        // 第五步返回
        return inflate;
    }

    /**
     * Holds one row's looked-up views. It is attached as the row's tag, but getView does not read
     * it back.
     */
    private class MyViewHolder {
        private LinearLayout llItem;
        private TextView textViewTitle;
        private TextView textViewInfo;
        private TextView textViewSchool;
        private ImageView imageViewImage;
        private ImageView imageViewIsTop;
        private TextView textViewRead;
        private TextView textViewFeedDate;
        private TextView textViewShare;
        private TextView textViewComment;
        private TextView textViewLike;
    }

    /**
     * The customize callback runs for the platform the user picks. Wechat gets title, text, image
     * and a web link ending in the entry ID as a webpage share, so ID "42" gives "...Show?ID=42".
     * QQ gets title, text and that link on the title. Other platforms get no changes here. The
     * listener's callbacks are empty, so the share's outcome is not reported.
     */
    private void showOneShare(final String infoid, final String comment_infoTitle, final String Info_Info, final String Info_Image) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // 如果分享渠道是微信
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setImageUrl(Info_Image);
                    paramsToShare.setUrl("http://share.example/Information/Show?ID=" + infoid);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(comment_infoTitle);
                    paramsToShare.setText(Info_Info);
                    paramsToShare.setTitleUrl("http://share.example/Information/Show?ID=" + infoid); // 标题的超链接
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // 分享回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        // 启动分享GUI
        oks.show(context.getActivity());
    }

    /**
     * The dialog is shown before the request is built. Both callbacks dismiss it.
     */
    private void doInfomationLike(final String id) {
        dialog = context.showLoadingDialog(context.getActivity());
        HttpOnNextListener listener = new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                // The server message is shown whatever the status; only statu 1 updates the list.
                App.showToast(response.getMsg());
                if (response.getStatu() == 1) {
                    // homeBeen is the same list object as data, so the setters change the shown
                    // entry in place. update then only reassigns it and redraws. For example, a
                    // like count of 5 becomes 6 and IsLike becomes 1, so a second tap shows the
                    // "already liked" toast. The loop stops at the first entry whose ID matches.
                    List<HomeInfomationResponse.ResultBean.HomeBean> homeBeen = data;
                    for (int y = 0; y < homeBeen.size(); y++) {
                        if (id.equals(homeBeen.get(y).getID())) {
                            // 点赞数
                            int likeCount = homeBeen.get(y).getLikeCount();
                            homeBeen.get(y).setIsLike(1);
                            homeBeen.get(y).setLikeCount(likeCount + 1);
                            update(homeBeen);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base listener's error handling runs first, then the error message is shown
                // and the dialog closed.
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        };
        // The request carries the entry ID, the stored user token and the type "like". It is
        // dispatched with the fragment as its owner.
        HomeInfomationApi api = new HomeInfomationApi(listener, context);
        api.setID(id);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("like");
        HttpManager.getInstance().doHttpDealFragment(api);
    }
}
