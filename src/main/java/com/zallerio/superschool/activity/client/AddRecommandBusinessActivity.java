/*
 * Runs the form for adding a recommended business to a client. It loads a product list from the
 * server, lets the user pick a product and a deal state from pop-up lists, and posts the entered
 * fields. initView prepares the login name, the signature and the fixed state list, and initData
 * fetches products only when a network is connected. onClick opens a pop-up through showPopList,
 * setPopListView fills it by anchor id, setPopListViewItemData copies the picked row back, and the
 * save click sends everything through addData. The chosen product id travels through App rather
 * than a field, and addData reads it back from there.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetProductListApi;
import com.zallerio.superschool.api.GetRecommendAddApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.entity.GetRecommendAddEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class AddRecommandBusinessActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_name_add_recommend)
    TextView textViewNameAddRecommend;
    @BindView(R.id.text_view_month_number_add_recommend_left)
    TextView textViewMonthNumberAddRecommendLeft;
    @BindView(R.id.edit_text_month_number_add_recommend_left)
    EditText editTextMonthNumberAddRecommendLeft;
    @BindView(R.id.text_view_compete_man_add_recommend_left)
    TextView textViewCompeteManAddRecommendLeft;
    @BindView(R.id.edit_text_compete_man_add_recommend)
    EditText editTextCompeteManAddRecommend;
    @BindView(R.id.text_view_compete_resource_add_recommend_left)
    TextView textViewCompeteResourceAddRecommendLeft;
    @BindView(R.id.edit_text_compete_resource_add_recommend)
    EditText editTextCompeteResourceAddRecommend;
    @BindView(R.id.text_view_entry_person_add_recommend)
    TextView textViewEntryPersonAddRecommend;
    @BindView(R.id.text_view_state_add_recommend)
    TextView textViewStateAddRecommend;
    @BindView(R.id.text_view_save_add_recommend)
    TextView textViewSaveAddRecommend;
    private Context context;
    private String userName;
    private String sign;
    /**
     * The two fixed deal states offered in the state pop-up; initView copies them into typeList
     * because the adapter takes a List.
     */
    private String[] type = {"未成交", "已成交"};
    private List<String> typeList;
    /**
     * Filled asynchronously by getProductList. It stays empty until a successful response arrives,
     * and the name click checks that before opening the pop-up.
     */
    private List<GetProductListEntity.ResultBean> productListData;
    private CommonAdapter<GetProductListEntity.ResultBean> commonAdapter;
    private CommonAdapter<String> commonAdapterState;
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_recommend_business_add_layout);
        context = this;
        userName = App.getInstance().getUserName();
        // Upper-case MD5 of the login-name query string, computed once here and reused for both
        // requests, so it follows whatever login name App held when the screen opened.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
        productListData = new ArrayList<>();
        typeList = new ArrayList<>();
        // After this loop typeList always holds the two entries of type, and nothing in this class
        // removes them.
        for (int i=0;i<type.length;i++) {
            typeList.add(type[i]);
        }
        // The empty-string prefix makes a null value show as the text null instead of failing.
        textViewEntryPersonAddRecommend.setText(""+App.getInstance().getUserNameNotExcludeOther());
    }

    @Override
    protected void initData() {
        super.initData();
        // Without a connection the product list is never requested, so productListData stays empty
        // and a click on the name view only shows the error toast.
        if(!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        getProductList();
    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_name_add_recommend, R.id.text_view_state_add_recommend, R.id.text_view_save_add_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_name_add_recommend:
                // Opening the pop-up on an empty list would show nothing to pick, so the user gets
                // a toast instead.
                if(productListData.size()>0) {
                    showPopList(textViewNameAddRecommend);
                } else {
                    App.showToast("数据或网络错误");
                }
                break;
            case R.id.text_view_state_add_recommend:
                // typeList is filled in initView and never emptied, so this check always passes
                // here.
                if(typeList.size()>0) {
                    showPopList(textViewStateAddRecommend);
                } else {
                    App.showToast("数据或网络错误");
                }
                break;
            case R.id.text_view_save_add_recommend:
                // Saving is refused until a product name has been shown; the other fields may be
                // empty and are sent as they are.
                if(textViewNameAddRecommend.getText().equals("")) {
                    App.showToast("请选择推荐业务");
                    return;
                }
                // The argument order must match addData's parameters: name, competitor, competitor
                // product, state, then the month-number field as dosage.
                addData(textViewNameAddRecommend.getText().toString(), editTextCompeteManAddRecommend.getText().toString(), editTextCompeteResourceAddRecommend.getText().toString(), textViewStateAddRecommend.getText().toString(), editTextMonthNumberAddRecommendLeft.getText().toString());
                break;
        }
    }

    public void getProductList() {
        // Cleared first so a repeated call does not append duplicates. Rows are added in server
        // order only when success equals 1; otherwise the server message is shown and the list
        // stays empty.
        productListData.clear();
        GetProductListApi getProductListApi = new GetProductListApi(new HttpOnNextListener<GetProductListEntity>() {
            @Override
            public void onNext(GetProductListEntity getProductListEntity) {
                if(getProductListEntity.getSuccess() == 1) {
                    for(int i=0;i<getProductListEntity.getResult().size();i++) {
                        GetProductListEntity.ResultBean resultBean = getProductListEntity.getResult().get(i);
                        productListData.add(resultBean);
                    }
                } else {
                    App.showToast(getProductListEntity.getMsg());
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport failure leaves productListData empty, so later name clicks fall into
                // the error toast.
                App.showToast(e.getMessage());
            }
        }, this);
        // Both request parameters are the values fixed in initView.
        getProductListApi.setStringName(userName);
        getProductListApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getProductListApi);
    }

    @Override
    public void setPopListView(ListView listView, TextView view) {
        // The anchor TextView's id picks which adapter fills the pop-up list. Both adapters wrap
        // the live lists, so the rows match whatever productListData or typeList holds at that
        // moment.
        super.setPopListView(listView, view);
        switch (view.getId()) {
            case R.id.text_view_name_add_recommend:
                commonAdapter = new CommonAdapter<GetProductListEntity.ResultBean>(context, productListData, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, GetProductListEntity.ResultBean resultBean, int position) {
                        TextView textView = (TextView) viewHolder.getView(R.id.menuitem_sort_right);
                        // A null product name shows as the text null rather than failing.
                        setTextViewShowText(textView, ""+resultBean.getProducts_name());
                    }
                };
                listView.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.text_view_state_add_recommend:
                commonAdapterState = new CommonAdapter<String>(context, typeList, R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder viewHolder, String data, int position) {
                        viewHolder.setText(data, R.id.menuitem_sort_right);
                    }
                };
                listView.setAdapter(commonAdapterState);
                commonAdapterState.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        // position indexes the same list the adapter was built on, so it maps directly to
        // productListData or typeList.
        super.setPopListViewItemData(position, textView);
        switch (textView.getId()) {
            case R.id.text_view_name_add_recommend:
                textViewNameAddRecommend.setText(""+productListData.get(position).getProducts_name());
                // The id is kept on App rather than in this activity; addData reads it back as the
                // cargo id.
                App.getInstance().setRecommendBusinessProductId(productListData.get(position).getId());
                break;
            case R.id.text_view_state_add_recommend:
                textViewStateAddRecommend.setText(typeList.get(position));
                break;
        }
    }

    /**
     * Sends one recommendation record. On success the server message is shown and the screen
     * closes; on failure the message is shown and the form stays open for another try. Transport
     * errors go only to HttpOnNextListener's own onError, since this listener does not override
     * it.
     */
    public void addData(String businessName, String competitor, String competitorCargo, String state, String dosage) {
        GetRecommendAddApi getRecommendAddApi = new GetRecommendAddApi(new HttpOnNextListener<GetRecommendAddEntity>() {
            @Override
            public void onNext(GetRecommendAddEntity getRecommendAddEntity) {
                if(getRecommendAddEntity.getSuccess() == 1) {
                    App.showToast(getRecommendAddEntity.getMsg());
                    finish();
                } else {
                    App.showToast(getRecommendAddEntity.getMsg());
                }
            }
        }, this);
        getRecommendAddApi.setUserName(userName);
        getRecommendAddApi.setSign(sign);
        // The cargo id comes from the product pick stored on App, and the customer id from the
        // client id App currently holds.
        getRecommendAddApi.setCargoid(App.getInstance().getRecommendBusinessProductId());
        getRecommendAddApi.setCustomerid(App.getInstance().getClientID());
        getRecommendAddApi.setBusinessName(businessName);
        getRecommendAddApi.setCompetitor(competitor);
        getRecommendAddApi.setCompetitorcargo(competitorCargo);
        getRecommendAddApi.setState(state);
        getRecommendAddApi.setDosage(dosage);
        HttpManager.getInstance().doHttpDeal(getRecommendAddApi);
    }
}
