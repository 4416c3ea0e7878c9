/*
 * Lets the user type a friend's phone number or name and look that friend up. Each change of the
 * query text is stored in strsearch, and the search button sends it only when it is not empty. A
 * successful response with data opens SearchDetailActivity with the whole response as JSON and a
 * flag to request adding the friend; otherwise a toast is shown or nothing happens.
 */
package com.zallerio.superschool.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.FriendInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.FriendInfomationResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;

/**
 * Description:搜索添加好友
 */
public class SearchActivity extends Screen {
    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.searchView_friend)
    SearchView searchView_friend;
    @BindView(R.id.btn_search_now)
    Button btn_search_now;



    private Dialog dialog;
    /**
     * Holds the latest query text; it starts empty, so tapping search before typing shows the
     * prompt instead of searching.
     */
    String strsearch = "";

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_search);
        // Keeps the soft keyboard hidden when the screen opens, until the user taps the search
        // field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvCommonTitle.setText("添加好友");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchView_friend.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {


                // Submitting from the keyboard does not start a search; returning false leaves the
                // SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Only the stored text is used when the search button is tapped, so the button
                // always searches for what the field holds.
                strsearch = s;

                return false;
            }
        });
        btn_search_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or null query only shows a toast asking for the friend's phone number.
                if (strsearch == null || strsearch.equals("")){
                    App.showToast("请输入好友手机号");
                }else{
                    doSoFriend();
                }
            }
        });


    }

    @Override
    protected void initData() {
        super.initData();

    }




    /**
     * 搜索好友
     */
    private void doSoFriend() {
        // The dialog is dismissed in both the response and the error callbacks.
        dialog = showLoadingDialog(SearchActivity.this);

        FriendInformationApi friendInformationApi = new FriendInformationApi(new HttpOnNextListener<FriendInfomationResponse>() {
            @Override
            public void onNext(FriendInfomationResponse friendInfomationResponse) {

                dialog.dismiss();
                // A statu other than 1 only dismisses the dialog, with no message shown.
                if (friendInfomationResponse.getStatu() == 1) {
                    if (friendInfomationResponse.getData()!=null){
                        Gson gson = new Gson();

                        Intent intent = new Intent(SearchActivity.this, SearchDetailActivity.class);
                        intent.putExtra("isRequestAdd", true);
                        // The detail screen receives the full response as one JSON string, not
                        // just the friend data, under the key "data".
                        intent.putExtra("data",gson.toJson(friendInfomationResponse));
                        SearchActivity.this.startActivity(intent);
                    }else{
                        // A successful reply with null data shows a toast saying the friend
                        // information is empty.
                        App.showToast("搜索的好友信息为空");
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        // Sends the stored query with request type "so" and the user's token.
        friendInformationApi.setPhoneOrName(strsearch);
        friendInformationApi.setRequestType("so");
        friendInformationApi.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDeal(friendInformationApi);
    }

}
