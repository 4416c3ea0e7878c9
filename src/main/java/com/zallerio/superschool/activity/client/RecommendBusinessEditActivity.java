/*
 * Shows an existing recommended-business record for editing and saves the changes to the server.
 * initView fills the fields from the launching intent's extras and builds the request sign.
 * initData then loads the product list in the background, and the name picker only opens once that
 * list holds data. Picking a product stores its id in the App singleton. editData reads that id
 * and the record id back from there when it posts the edit, and closes the screen on success.
 */
package com.zallerio.superschool.activity.client;

import android.content.Context;
import android.os.Bundle;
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
import com.zallerio.superschool.api.GetRecommendEditApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetProductListEntity;
import com.zallerio.superschool.entity.GetRecommendEditEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendBusinessEditActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;//title
    @BindView(R.id.text_view_name_edit_recommend)
    TextView textViewNameEditRecommend;
    @BindView(R.id.text_view_month_number_edit_recommend_left)
    TextView textViewMonthNumberEditRecommendLeft;
    /**
     * Its text is sent as the dosage argument when saving.
     */
    @BindView(R.id.edit_text_month_number_edit_recommend_left)
    EditText editTextMonthNumberEditRecommendLeft;
    @BindView(R.id.text_view_compete_man_edit_recommend_left)
    TextView textViewCompeteManEditRecommendLeft;
    /**
     * Sent as the competitor argument when saving.
     */
    @BindView(R.id.edit_text_compete_man_edit_recommend)
    EditText editTextCompeteManEditRecommend;
    @BindView(R.id.text_view_compete_resource_edit_recommend_left)
    TextView textViewCompeteResourceEditRecommendLeft;
    /**
     * Sent as the competitorcargo argument when saving.
     */
    @BindView(R.id.edit_text_compete_resource_edit_recommend)
    EditText editTextCompeteResourceEditRecommend;
    /**
     * The entry person and entry time are display only: editData never sends them.
     */
    @BindView(R.id.text_view_entry_person_edit_recommend)
    TextView textViewEntryPersonEditRecommend;
    @BindView(R.id.text_view_entry_time_edit_recommend)
    TextView textViewEntryTimeEditRecommend;
    @BindView(R.id.text_view_state_edit_recommend)
    TextView textViewStateEditRecommend;
    @BindView(R.id.text_view_save_edit_recommend)
    TextView textViewSaveEditRecommend;

    /**
     * One handler serves the four clickable views. The binding class attaches it to each of them
     * through a debounced listener.
     */
    @OnClick({R.id.relative_layout_common_back_push,R.id.text_view_save_edit_recommend,
            R.id.text_view_name_edit_recommend,R.id.text_view_state_edit_recommend})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_save_edit_recommend:
                if(textViewNameEditRecommend.getText().equals("")){
                    App.showToast("请选择推荐业务");
                    return;
                }
                // The argument order must match editData's parameters: name, competitor,
                // competitor resource, state, then dosage.
                editData(textViewNameEditRecommend.getText().toString(),editTextCompeteManEditRecommend.getText().toString(),
                        editTextCompeteResourceEditRecommend.getText().toString(),textViewStateEditRecommend.getText().toString(),
                        editTextMonthNumberEditRecommendLeft.getText().toString());
                break;
            case R.id.text_view_state_edit_recommend:
                if(typeList.size()>0){
                    showPopList(textViewStateEditRecommend);
                }else{
                    App.showToast("数据或网络错误");
                }
                break;
            case R.id.text_view_name_edit_recommend:
                // productListData stays empty until the product response arrives, or for good if
                // that request failed or never ran because the device was offline, so the picker
                // shows a toast instead.
                if(productListData.size()>0){
                    showPopList(textViewNameEditRecommend);
                }else{
                    App.showToast("数据或网络错误");
                }
                break;
        }
    }

    /**
     * Set to this in initView; used for the network check and as the adapters' context.
     */
    private Context context;
    /**
     * sign is computed once in initView and shared by the product-list request and the edit
     * request.
     */
    private String sign, userName;
    /**
     * Both adapters are rebuilt each time setPopListView runs for their picker.
     */
    private CommonAdapter<GetProductListEntity.ResultBean> commonAdapter;
    private CommonAdapter<String> commonAdapterState;
    /**
     * Filled by getProductList; popup positions index straight into this list because the adapter
     * is built over it.
     */
    private List<GetProductListEntity.ResultBean> productListData;
    /**
     * Fixed state labels; the chosen label text itself is what editData sends as state.
     */
    private String[] type = {"未成交", "已成交"};
    private List<String> typeList;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_recommend_business_edit_layout);
        textViewCommonClientTitlePush.setText("新增推荐业务");
        context = this;
        userName = App.getInstance().getUserName();
        // The sign is the upper-cased MD5 of a query-style string that joins the login name with a
        // key. It depends on userName, so userName must be read first.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=YOUR_SIGN_KEY").toUpperCase();
        productListData = new ArrayList<>();
        typeList = new ArrayList<>();
        // The labels are copied into a List because the state adapter takes a List.
        for (int i = 0; i < type.length; i++) {
            typeList.add(type[i]);
        }
        // The intent must carry extras, or bundle is null and the next line throws. A missing key
        // gives null, which TextView shows as empty text.
        Bundle bundle = getIntent().getExtras();
        textViewNameEditRecommend.setText(bundle.getString("name"));
        editTextMonthNumberEditRecommendLeft.setText(bundle.getString("dosage"));
        editTextCompeteManEditRecommend.setText(bundle.getString("competeman"));
        editTextCompeteResourceEditRecommend.setText(bundle.getString("competeres"));
        textViewEntryPersonEditRecommend.setText(bundle.getString("entryman"));
        textViewEntryTimeEditRecommend.setText(bundle.getString("addtime"));
        textViewStateEditRecommend.setText(bundle.getString("state"));
    }

    @Override
    protected void initData() {
        super.initData();
        // When offline, this returns early, so the product list stays empty and the name picker
        // answers with a toast.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        getProductList();
    }

    public void getProductList() {
        // Clearing first keeps a repeated call from appending duplicate products.
        productListData.clear();
        GetProductListApi getProductListApi = new GetProductListApi(new HttpOnNextListener<GetProductListEntity>() {
            @Override
            public void onNext(GetProductListEntity getProductListEntity) {
                // Only success == 1 fills the list; any other value shows the server's message and
                // leaves the list empty.
                if (getProductListEntity.getSuccess() != 1) {
                    App.showToast(getProductListEntity.getMsg());
                } else {
                    for (int i = 0; i < getProductListEntity.getResult().size(); i++) {
                        GetProductListEntity.ResultBean resultBean = getProductListEntity.getResult().get(i);
                        productListData.add(resultBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        // The name and sign must be set before doHttpDeal sends the request.
        getProductListApi.setStringName(userName);
        getProductListApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getProductListApi);
    }

    @Override
    public void setPopListView(ListView listView, TextView view) {
        super.setPopListView(listView, view);
        // Switches on the id of the TextView passed in, the same two views that onClick hands to
        // showPopList.
        switch (view.getId()) {
            case R.id.text_view_name_edit_recommend:
                commonAdapter = new CommonAdapter<GetProductListEntity.ResultBean>(context, productListData,
                        R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, GetProductListEntity.ResultBean data, int position) {
                        TextView textViewName = holder.getView(R.id.menuitem_sort_right);
                        // Each product row shows its name with a trailing space appended.
                        setTextViewShowText(textViewName, data.getProducts_name() + " ");
                    }
                };
                listView.setAdapter(commonAdapter);
                commonAdapter.notifyDataSetChanged();
                break;
            case R.id.text_view_state_edit_recommend:
                commonAdapterState = new CommonAdapter<String>(context, typeList,
                        R.layout.item_pop_client_enter_layout) {
                    @Override
                    public void setViewData(ViewHolder holder, String data, int position) {
                        TextView textViewName = holder.getView(R.id.menuitem_sort_right);
                        setTextViewShowText(textViewName, data);
                    }
                };
                listView.setAdapter(commonAdapterState);
                commonAdapterState.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void setPopListViewItemData(int position, TextView view) {
        super.setPopListViewItemData(position, view);
        switch (view.getId()) {
            case R.id.text_view_name_edit_recommend:
                // Concatenating with "" turns a null product name into the text "null" instead of
                // throwing.
                textViewNameEditRecommend.setText("" + productListData.get(position).getProducts_name());
                // editData reads this id back as cargoid, so the product choice reaches the server
                // without being passed as an argument.
                App.getInstance().setRecommendBusinessProductId(productListData.get(position).getId());
                break;
            case R.id.text_view_state_edit_recommend:
                textViewStateEditRecommend.setText(typeList.get(position));
                break;
        }
    }

    /**
     * Sends the edit and finishes the activity when the server reports success == 1; any other
     * value leaves the screen open and shows the server's message.
     */
    public void editData(String businessName, String competitor, String competitorcargo, String state, String dosage) {
        GetRecommendEditApi getRecommendEditApi = new GetRecommendEditApi(new HttpOnNextListener<GetRecommendEditEntity>() {
            @Override
            public void onNext(GetRecommendEditEntity getRecommendEditEntity) {
                if (getRecommendEditEntity.getSuccess() != 1) {
                    App.showToast(getRecommendEditEntity.getMsg());
                } else {
                    finish();
                }
            }
        }, this);
        // The record id comes from the App singleton rather than from the intent extras used to
        // fill the form.
        getRecommendEditApi.setId(App.getInstance().getRecommendBusinessId());
        getRecommendEditApi.setUserName(userName);
        getRecommendEditApi.setSign(sign);
        // If no product is picked on this screen, cargoid is whatever product id the App singleton
        // already held.
        getRecommendEditApi.setCargoid(App.getInstance().getRecommendBusinessProductId());
        getRecommendEditApi.setBusinessName(businessName);
        getRecommendEditApi.setCompetitor(competitor);
        getRecommendEditApi.setCompetitorcargo(competitorcargo);
        getRecommendEditApi.setState(state);
        getRecommendEditApi.setDosage(dosage);
        HttpManager.getInstance().doHttpDeal(getRecommendEditApi);
    }

}
