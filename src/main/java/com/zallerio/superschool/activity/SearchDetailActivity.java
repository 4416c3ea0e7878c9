/*
 * Shows a list of people in one of two modes, chosen by the boolean "isRequestAdd" intent extra.
 * Add mode parses a friend list passed as JSON in the "data" extra and gives each entry that is
 * not yet a friend an add button. The other mode fetches pending friend requests from the server
 * with request type "new" and gives each undecided request accept and reject buttons. Both paths
 * end in setListViewData, which builds a fresh adapter over the shared data field. Each button
 * sends one FriendInformationApi request ("add" or "confirm") with the user token, and every
 * request stores its loading dialog in the shared dialog field for its callbacks to dismiss.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.FriendInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchDetailActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.list_view_zone)
    ListView listView;
    /**
     * Replaced as a whole, never appended to: set from the intent in add mode or from a successful
     * "new" response, and read by the adapter in setListViewData.
     */
    private List<FriendInfomationResponse.ResultBean> data;
    private Dialog dialog;
    /**
     * Read once in initView; it picks the title, where the data comes from, and which row buttons
     * the adapter binds.
     */
    private boolean isRequestAdd = false;
    /**
     * Starting with an empty list lets setListViewData render an empty screen when the server
     * returns no data.
     */
    public SearchDetailActivity() {
        data = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_search_detail);
        // Defaults to false, so an intent without this extra opens the new-requests mode.
        isRequestAdd = getIntent().getBooleanExtra("isRequestAdd", false);
        if (isRequestAdd) {
            tvCommonTitle.setText("添加好友");
            // In add mode the list comes only from the intent, so the caller must put a
            // JSON-serialized FriendInfomationResponse under "data"; no network request is made.
            FriendInfomationResponse response = new Gson().fromJson(
                    getIntent().getStringExtra("data")
                    , FriendInfomationResponse.class);
            data = response.getData();
            setListViewData();
        } else {
            tvCommonTitle.setText("新的好友");
            getInfomationListnew();
        }
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void setListViewData() {
        // ListView reuses row views, so every branch below sets both the visibility and the click
        // listener; passing null clears a listener left over from the item the row showed before.
        CommonAdapter adapter = new CommonAdapter<FriendInfomationResponse.ResultBean>(this, data, R.layout.item_search_detail) {
            @Override
            public void setViewData(ViewHolder holder, final FriendInfomationResponse.ResultBean item, int position) {
                CircleTextImageView civ_itemzone_avatar = (CircleTextImageView) holder.getView(R.id.civ_itemzone_avatar);
                TextView tv_itemnzone_groupuser = (TextView) holder.getView(R.id.tv_itemnzone_groupuser);
                TextView tv_itemnzone_groupschool = (TextView) holder.getView(R.id.tv_itemnzone_groupschool);
                TextView tv_itemnzone_requestadd = (TextView) holder.getView(R.id.tv_itemnzone_requestadd);
                TextView tv_itemnzone_fuse = (TextView) holder.getView(R.id.tv_itemnzone_fuse);

                // avatar
                Glide.with(SearchDetailActivity.this).load(item.getMemberPhoto())
                        .skipMemoryCache(false)
                        .error(R.mipmap.unknown_client).into((ImageView) civ_itemzone_avatar);
                // name school
                setTextViewShowText(tv_itemnzone_groupuser, "" + item.getMemberName());
                // Prepending "" turns a null school (and a null name above) into the text "null",
                // which shows as an empty field.
                setTextViewShowText(tv_itemnzone_groupschool, "" + item.getSchoolName());

                // Add mode: an entry with isFriend 1 hides the add button; any other value shows
                // it, and a tap sends an "add" request with that entry's member ID.
                if (isRequestAdd) {
                    if (item.getIsFriend() == 1) {
                        tv_itemnzone_requestadd.setVisibility(View.GONE);
                        tv_itemnzone_requestadd.setOnClickListener(null);
                    } else {
                        tv_itemnzone_requestadd.setVisibility(View.VISIBLE);
                        tv_itemnzone_requestadd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doAddFriend(item.getMemberID());
                            }
                        });
                    }
                } else {
                    // Request mode: isFriend 1 or status 1 shows the accepted label, status -1
                    // shows the rejected label, and any other status (for example 0) shows both
                    // reject and accept buttons. This branch changes only the text and listener of
                    // the accept view, never its visibility.
                    if (item.getIsFriend() == 1 || item.getStatus() == 1) {
                        tv_itemnzone_fuse.setOnClickListener(null);
                        tv_itemnzone_fuse.setVisibility(View.GONE);
                        tv_itemnzone_requestadd.setText("已同意");
                        tv_itemnzone_requestadd.setOnClickListener(null);
                    } else if (item.getStatus() == -1) {
                        tv_itemnzone_fuse.setOnClickListener(null);
                        tv_itemnzone_fuse.setVisibility(View.GONE);
                        tv_itemnzone_requestadd.setText("已拒绝");
                        tv_itemnzone_requestadd.setOnClickListener(null);
                    } else {
                        tv_itemnzone_fuse.setVisibility(View.VISIBLE);
                        tv_itemnzone_fuse.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reject sends action -1 and accept sends action 1, with the
                                // request's own ID rather than the member ID used in add mode.
                                doConfirmFriend(item.getID(), -1);
                            }
                        });
                        tv_itemnzone_requestadd.setText("  同意  ");
                        tv_itemnzone_requestadd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConfirmFriend(item.getID(), 1);
                            }
                        });
                    }
                }
            }
        };
        // A new adapter is attached on every call, so each load fully replaces what the list
        // showed.
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void getInfomationListnew() {
        dialog = showLoadingDialog(this);
        FriendInformationApi api = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {
            @Override
            public void onNext(FriendInfomationResponse friendInfomationResponse) {
                // Dismissed before the status check, so the dialog closes on any server answer.
                dialog.dismiss();
                // Only status 1 with non-null data replaces the list; any other answer renders the
                // current list, which on first load is the empty one from the constructor.
                if (friendInfomationResponse.getStatu() == 1) {
                    if (friendInfomationResponse.getData() != null) {
                        data = friendInfomationResponse.getData();
                    }
                }
                setListViewData();
            }

            @Override
            public void onError(Throwable e) {
                // On error setListViewData is not called, so the list stays without an adapter.
                super.onError(e);
               dialog.dismiss();
            }
        }, this);
        api.setRequestType("new");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * On status 1 a toast confirms the request and the screen closes; any other status shows the
     * server's message and keeps the screen open.
     */
    private void doAddFriend(String id) {
        dialog = showLoadingDialog(this);
        FriendInformationApi api = new FriendInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                if (response.getStatu() != 1) {
                    App.showToast(response.getMsg());
                } else {
                    App.showToast("您的好友请求已发送");
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setFriendID(id);
        api.setRequestType("add");
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The server's message is shown whatever the status. The row is not redrawn afterwards, so its
     * label changes only after the list is loaded again.
     */
    private void doConfirmFriend(String id, int action) {
        // action -1 拒绝 1 同意
        dialog = showLoadingDialog(this);
        FriendInformationApi api = new FriendInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                dialog.dismiss();
                App.showToast(response.getMsg());
                if (response.getStatu() != 1) {
                    return;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setRequestType("confirm");
        // The action value (1 or -1) travels to the server as the request's status field.
        api.setStatus(action);
        api.setFriendID(id);
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(api);
    }
}
