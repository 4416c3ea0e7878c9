/*
 * Shows a paged list of help requests for the user's school, filters it locally by the parent
 * fragment's search text, and lets the user open a request or grab an open one. When a user token
 * exists, onResume loads page 1 (type 0, size 30) and wires pull-to-refresh. A pull reload
 * replaces data, while load-more increments pageindex and appends. Every successful load passes
 * through doTextChange, which rebuilds the adapter over either all of data or the subset matching
 * the search text. A successful grab reloads page 1 so the row shows its new state.
 */
package com.zallerio.superschool.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.HelpShowActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.HelpInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.HelpInfomationResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.StringUtil;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class HelpAllFragment extends StateFragment {


    @BindView(R.id.list_view_zone)
    ListView listView;
    @BindView(R.id.refresh_view_zone_fragment)
    XRefreshView refreshViewClient;


    private Context context;
    private Dialog dialog;
    private Screen screen;
    /**
     * data holds every loaded row: a first-page load replaces it and load-more appends to it;
     * searchResult is rebuilt as a new list on each non-empty search.
     */
    private List<HelpInfomationResponse.ResultBean> data = new ArrayList<>();
    private List<HelpInfomationResponse.ResultBean> searchResult = new ArrayList<>();
    /**
     * Reset to 1 on pull refresh and incremented before each load-more request.
     */
    private int pageindex = 1;   //上拉加载页数
    /**
     * Read from the launching activity's "type" extra (default 0) and sent as the raise-funds type
     * with each list request.
     */
    private int fromtype;

    /**
     * The screen is kept in a field through setFragmentActivity; no arguments bundle is used.
     */
    public static HelpAllFragment newInstance(Screen screen) {
        HelpAllFragment fragment = new HelpAllFragment();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen = screen;
    }

    @Override
    protected int getContentView() {
        return R.layout.im_fragment_cheat_layout;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Cached for the adapter, Glide, starting HelpShowActivity and the window change in
        // backgroundAlpha.
        context = getActivity();
        if (getActivity() != null) {
            fromtype = getActivity().getIntent().getIntExtra("type", 0);
        }


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Only warns when offline; the actual loading happens in onResume.
        if (!NetUtil.isConnected(getActivity())) {

            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        // When the stored token equals the empty string, the user is asked to log in and neither
        // the list request nor the refresh wiring runs.
        if (App.getInstance().getUserToken().equals("")) {
            App.showToast("请先登陆");
            return;
        }
        // Runs on every resume, so returning to the fragment reloads page 1 and replaces whatever
        // pages were loaded before.
        getInfomationListFirst(0, 1, 30);
        setListRefresh();

    }


    /**
     * On status 1, pageindex takes the requested page, data is replaced by the response, and the
     * parent's current search text is reapplied so the new rows show filtered as before.
     */
    private void getInfomationListFirst(final int type, final int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HelpInformationApi api = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse infomationListResponse) {
                // Dismissed before the status check so the loading dialog closes on non-1 statuses
                // too.
                dialog.dismiss();
                if (infomationListResponse.getStatu() == 1) {
                    pageindex = pageIndex;
                    data = infomationListResponse.getData();
                    // The parent must be a FragmentMineFragment or absent; a null parent means no
                    // filter, and any other parent type makes the cast throw.
                    FragmentMineFragment parentFrag = (FragmentMineFragment) getParentFragment();
                    String showText = parentFrag == null ? null : parentFrag.SearchText;
                    doTextChange(showText);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        api.setType(type);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        // Besides paging, every list request carries fromtype, the user's school and the token.
        api.setRaiseFundsType(fromtype);
        api.setSchoolName(App.getInstance().getUserSchool());
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(api);

    }

    /**
     * Same request as getInfomationListFirst but the response rows are appended to data instead of
     * replacing it.
     */
    private void getInfomationListMore(final int type, final int pageIndex, int pageSize) {
        dialog = showLoadingDialog(getActivity());
        HelpInformationApi api = new HelpInformationApi(new HttpOnNextListener<HelpInfomationResponse>() {
            @Override
            public void onNext(HelpInfomationResponse infomationListResponse) {
                dialog.dismiss();
                if (infomationListResponse.getStatu() == 1) {
                    data.addAll(infomationListResponse.getData());
                    FragmentMineFragment parentFrag = (FragmentMineFragment) getParentFragment();
                    String showText = parentFrag == null ? null : parentFrag.SearchText;
                    doTextChange(showText);
                }
                // Called on success and on a non-1 status alike, and again in onError, so the
                // load-more footer is released on every outcome.
                refreshViewClient.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                refreshViewClient.stopLoadMore();
            }
        }, this);
        api.setType(type);
        api.setPageIndex(pageIndex);
        api.setPageSize(pageSize);
        api.setRaiseFundsType(fromtype);
        api.setSchoolName(App.getInstance().getUserSchool());
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * Builds a fresh adapter over searchResult when isSearch is true, otherwise over data; the
     * click listener reads the same list, so a position maps to the row the user tapped.
     */
    private void setListViewData(final boolean isSearch) {
        CommonAdapter adapter = new CommonAdapter<HelpInfomationResponse.ResultBean>(context, isSearch ? searchResult : data, R.layout.item_help_all) {
            @Override
            public void setViewData(ViewHolder holder, final HelpInfomationResponse.ResultBean item, int position) {

                CircleTextImageView avatarImage = (CircleTextImageView) holder.getView(R.id.item_msghelp_avatar);
                TextView msg_name = (TextView) holder.getView(R.id.item_msghelp_name);
                TextView msg_time = (TextView) holder.getView(R.id.item_msghelp_time);
                TextView msg_scool = (TextView) holder.getView(R.id.item_msghelp_school);
                TextView msg_content = (TextView) holder.getView(R.id.item_msghelp_content);
                TextView msg_distance = (TextView) holder.getView(R.id.tv_comment_distance);
                TextView msg_notifa = (TextView) holder.getView(R.id.item_msghelp_commission);
                TextView msg_comment = (TextView) holder.getView(R.id.tv_comment_comment);
                TextView msg_like = (TextView) holder.getView(R.id.tv_comment_like);
                ImageView msg_pay = (ImageView) holder.getView(R.id.tv_comment_share);
                TextView grab = (TextView) holder.getView(R.id.item_help_grab);

                //头像
                Glide.with(context).load(item.getMemberPhoto()).
                        skipMemoryCache(false)
                        .error(R.mipmap.unknown_client).into(avatarImage);

                //姓名
                setTextViewShowText(msg_name, "" + item.getMemberName());

                //时间
                setTextViewShowText(msg_time, "" + item.getCreateTime());

                //学校 专业
                setTextViewShowText(msg_scool, item.getSchoolName() + " > " + item.getProfessional());

                //正文
                setTextViewShowText(msg_content, "" + item.getContent());

                //距离
                setTextViewShowText(msg_distance, "" + item.getAddress());

                //赏金
                setTextViewShowText(msg_notifa, "" + item.getCommission());

                //评论数
                setTextViewShowText(msg_comment, "" + item.getCommentCount());

                //点赞数
                setTextViewShowText(msg_like, "" + item.getLikeCount());

                // A paid item shows the answer icon, an unpaid one the ask icon.
                if (item.isPay())
                    msg_pay.setImageResource(R.mipmap.icon_answer_gray);
                else msg_pay.setImageResource(R.mipmap.icon_ask_gray);

                // Grab button by status: 0 with an end time still ahead shows the blue grab
                // button, 0 with the end time passed shows it gray as expired, 1 and 2 show it
                // gray as grabbed, 3 gray as completed, and any other status hides it. For
                // example, status 0 with an end time one hour from now gives endTime greater than
                // currentTimeMillis, so the active button appears.
                try {
                    // Parsed with the device's default time zone; text not in the yyyy-MM-dd
                    // HH:mm:ss form lands in the catch, which hides the button.
                    long endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .parse(item.getEndTime()).getTime();

                    // Each branch sets visibility and the click listener explicitly, so a row's
                    // button reflects only its current item.
                    if (item.getStatus() == 0) {
                        if (endTime > System.currentTimeMillis()) {
                            grab.setVisibility(View.VISIBLE);
                            grab.setText("抢单");
                            grab.setBackgroundResource(R.drawable.btncircle_bg_blue);
                            // Unpaid items still show the active button, but tapping it only shows
                            // a toast.
                            if (item.isPay()) {
                                grab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A "男" or "女" restriction requires the user's sex to
                                        // equal it exactly; any other value, null included, lets
                                        // any user grab.
                                        if ("男".equals(item.getSex())) {
                                            if (App.getInstance().getUserSex().equals(item.getSex())) {
                                                doHelpGrab(item.getID());
                                            } else {
                                                App.showToast("该任务限制为男");
                                            }
                                        } else if ("女".equals(item.getSex())) {
                                            if (App.getInstance().getUserSex().equals(item.getSex())) {
                                                doHelpGrab(item.getID());
                                            } else {
                                                App.showToast("该任务限制为女");
                                            }

                                        } else {
                                            doHelpGrab(item.getID());
                                        }

                                    }
                                });

                            } else {
                                grab.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        App.showToast("未支付");
                                    }
                                });
                            }
                        } else {
                            grab.setVisibility(View.VISIBLE);
                            grab.setText("已失效");
                            grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                            grab.setOnClickListener(null);
                        }
                    } else if (item.getStatus() == 1) {
                        grab.setVisibility(View.VISIBLE);
                        grab.setText("已抢单");
                        grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        grab.setOnClickListener(null);
                    } else if (item.getStatus() == 2) {
                        grab.setVisibility(View.VISIBLE);
                        grab.setText("已抢单");
                        grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        grab.setOnClickListener(null);
                    } else if (item.getStatus() == 3) {
                        grab.setVisibility(View.VISIBLE);
                        grab.setText("已完成");
                        grab.setBackgroundResource(R.drawable.btncircle_bg_gray);
                        grab.setOnClickListener(null);
                    } else {
                        grab.setVisibility(View.GONE);

                        grab.setOnClickListener(null);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    grab.setVisibility(View.GONE);
                    grab.setOnClickListener(null);
                }

            }
        };

        // A new adapter is set on each call instead of updating the old one in place.
        listView.setAdapter(adapter);
        // Opens the detail screen with the tapped item's ID as the "id" extra.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, HelpShowActivity.class);
                if (isSearch)
                    intent.putExtra("id", searchResult.get(position).getID());
                else intent.putExtra("id", data.get(position).getID());
                context.startActivity(intent);
            }
        });


        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the server's message either way; on status 1 it reloads page 1, which also resets
     * pageindex through getInfomationListFirst.
     */
    private void doHelpGrab(String id) {
        dialog = showLoadingDialog(getActivity());
        HelpInformationApi api = new HelpInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                dialog.dismiss();
                App.showToast(mHttpResponse.getMsg());
                if (mHttpResponse.getStatu() == 1) {
                    //抢单成功
                    getInfomationListFirst(0, 1, 30);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setID(id);
        // Reuses the list API class, sending only the ID, the "grab" request type and the token.
        api.setRequestType("grab");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * Hands the refresh view to the inherited helper, which is what routes pulls to setPullData
     * and setPullDataMore; called on each resume.
     */
    public void setListRefresh() {
        setDataRefershPageMore(refreshViewClient);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        //重置页数
        pageindex = 1;
        // Requests page 1 of size 30 with type 0, matching the load done in onResume.
        getInfomationListFirst(0, 1, 30);
    }

    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
//        查询更多
        pageindex++;
        LogUtils.d("此时 上拉加载page值为", "" + pageindex);
        // Uses the already incremented page, so the second load-more asks for page 3 after the
        // initial page 1 and first load-more page 2.
        getInfomationListMore(0, pageindex, 30);
    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    /**
     * Changes the alpha of the whole host window; context must be an Activity for the casts to
     * hold.
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Values run from 0.0 for fully transparent to 1.0 for opaque.
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Empty text shows all of data; otherwise rows are kept when their content contains the text
     * as a case-sensitive substring, so "math" matches "need math notes" but not "Math notes".
     * Rows with null content are skipped.
     */
    public void doTextChange(String text) {
        if (StringUtil.isEmpty(text)) {
            setListViewData(false);
        } else {
            // With non-empty text and no loaded rows, no adapter is rebuilt and the list view
            // keeps its previous contents.
            if (data != null && data.size() > 0) {
                // A new list is built rather than clearing the old one, so an adapter still
                // holding the previous results is not changed under it.
                searchResult = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getContent() != null) {
                        if (data.get(i).getContent().contains(text)) {
                            searchResult.add(data.get(i));
                        }
                    }
                }
                setListViewData(true);
            }
        }

    }

}
