/*
 * Lets the user pick contacts read from the phone and import the chosen ones as customers on the
 * server. initView loads every contact into arrayList and binds them to the main list. It also
 * sets up a second list for search results, which the SearchView fills with contacts whose names
 * start with the typed text. Both lists hold the same PhoneListBean objects, so a checkbox ticked
 * in either one sets that contact's hasChecked flag. The select-all button toggles that flag for
 * every contact, and the import button reads it. The import button turns flagged contacts into
 * SendPhoneBean entries and posts them with the login name and sign through addData.
 */
package com.zallerio.superschool.activity.phonelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAddCustomersApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.PhoneListBean;
import com.zallerio.superschool.bean.SendPhoneBean;
import com.zallerio.superschool.entity.GetAddCustomersEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.GetPhoneListUtil;
import com.zallerio.superschool.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导入联系人
 */

public class PhoneListActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_phone)
    RelativeLayout relativeLayoutCommonBackPhone;

    @BindView(R.id.text_view_common_edit)
    TextView textViewCommonEdit;
    @BindView(R.id.relative_layout_common_edit)
    RelativeLayout relativeLayoutCommonEdit;
    @BindView(R.id.text_phone_list_left)
    TextView textPhoneListLeft;
    @BindView(R.id.text_phone_list_right)
    TextView textPhoneListRight;
    @BindView(R.id.list_view_phone_list)
    ListView listViewPhoneList;
    @BindView(R.id.scrollView_home)
    SearchView searchView;
    @BindView(R.id.list_view_phone_search_list)
    ListView list_view_phone_search_list;
    private CommonAdapter<PhoneListBean> commonAdapter;
    //  用户名
    private String username;
    //  签名
    private String sign;
    //上下文
    private Context context;

    //联系人集合
    private ArrayList<PhoneListBean> arrayList;
    //全选
    private boolean isAllSelected = false;
    //选中发送的手机号以及联系人
    private List<SendPhoneBean> sendPhoneBeanList;
    //勾选按钮
    private CheckBox checkBox_list;
    /**
     * Holds only the checkbox of the most recently bound search row; each row's click listener
     * acts on its own PhoneListBean, not on this field.
     */
    private CheckBox checkBox;
    /**
     * Adapter for the search list. The search listener replaces it, and select-all notifies
     * whichever adapter it currently holds.
     */
    private  CommonAdapter<PhoneListBean> commonAdapters;
    /**
     * Filled with references to contacts in arrayList, never copies, so a flag set on a search row
     * also shows in the main list.
     */
    private List<PhoneListBean> searchList =  new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // setMd5Data, called next, assigns context. The contact reader and both adapters below
        // depend on it, so that call has to stay ahead of them.
        setContentView(R.layout.activity_phone_list_layout);
        //加密获取
        setMd5Data();
        // 获取手机上的所有号码
        arrayList = (ArrayList<PhoneListBean>) new GetPhoneListUtil(context).getPhoneNumberFromMobile();
        // 设置适配器
        commonAdapter = new CommonAdapter<PhoneListBean>(context, arrayList, R.layout.item_phone_list_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, final PhoneListBean data, int position) {
                // The bean's own hasChecked flag drives the checkbox, so recycled row views show
                // the right state. The click listener only flips the flag and does not refresh the
                // adapter, because the checkbox already shows its new state.
                checkBox_list = (CheckBox) viewHolder.getView(R.id.check_box_phone_list);
                TextView textViewNamePhone = (TextView) viewHolder.getView(R.id.text_view_name_phone);
                TextView textViewNumberPhone = (TextView) viewHolder.getView(R.id.text_view_number_phone);
                //按顺序进行设置姓名以及手机号
                setTextViewShowText(textViewNamePhone, data.getName() + "");
                setTextViewShowText(textViewNumberPhone, data.getNumber() + "");
                //设置勾选状态
                checkBox_list.setChecked(data.isHasChecked());
                // 单选或者多选
                checkBox_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isHasChecked()) {
                            data.setHasChecked(false);
                        } else {
                            data.setHasChecked(true);
                        }
                    }
                });
            }
        };
        //设置适配器
        listViewPhoneList.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

         // searchList starts empty, so this adapter shows nothing until the user types. The search
         // listener later swaps in a new adapter over the same list.
         commonAdapters = new CommonAdapter<PhoneListBean>(context, searchList, R.layout.item_phone_list_search_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, final PhoneListBean data, int position) {
                checkBox = (CheckBox) viewHolder.getView(R.id.check_box_phone);
                TextView textViewNamePhone = (TextView) viewHolder.getView(R.id.text_view_name_phone);
                TextView textViewNumberPhone = (TextView) viewHolder.getView(R.id.text_view_number_phone);
                //按顺序进行设置姓名以及手机号
                setTextViewShowText(textViewNamePhone, data.getName() + "");
                setTextViewShowText(textViewNumberPhone, data.getNumber() + "");
                //设置勾选状态
                checkBox.setChecked(data.isHasChecked());
                // 单选或者多选
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isHasChecked()) {
                            data.setHasChecked(false);
                        } else {
                            data.setHasChecked(true);
                        }
                    }
                });
            }
        };
        //设置适配器
       list_view_phone_search_list.setAdapter(commonAdapters);
        commonAdapters.notifyDataSetChanged();


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false here and in onQueryTextChange leaves the SearchView's default
                // handling in place.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // searchList is cleared once up front and then rebuilt during the loop over all
                // contacts.
                searchList.clear();
                for (int i = 0; i < arrayList.size(); i++) {
                    // The empty-text check sits inside the contact loop, so when arrayList has no
                    // contacts neither branch runs and the visible list stays as it was. Clearing
                    // the text restores the main list and unticks every contact, so ticks made
                    // during a search are dropped.
                    if (TextUtils.isEmpty(newText)) {
                        list_view_phone_search_list.setVisibility(View.GONE);
                        listViewPhoneList.setVisibility(View.VISIBLE);
                        isAllSelected = false;
                        textPhoneListLeft.setText("全选");
                        for (int j = 0; j < arrayList.size(); j++) {
                            arrayList.get(j).setHasChecked(false);
                        }
                        for (int k = 0; k < searchList.size(); k++) {
                            searchList.get(k).setHasChecked(false);
                        }
                    } else {
                        // Any change of text unticks everything and resets the select-all label
                        // and flag before matching, so selection never carries over from one query
                        // to the next.
                        listViewPhoneList.setVisibility(View.GONE);
                        list_view_phone_search_list.setVisibility(View.VISIBLE);
                        isAllSelected = false;
                        textPhoneListLeft.setText("全选");
                        for (int j = 0; j < arrayList.size(); j++) {
                            arrayList.get(j).setHasChecked(false);
                        }
                        for (int k = 0; k < searchList.size(); k++) {
                            searchList.get(k).setHasChecked(false);
                        }
                        PhoneListBean phoneListBean = arrayList.get(i);
                        LogUtils.i("搜索发生改变",phoneListBean.getName()+"=="+newText);
                       // Matching is a case-sensitive prefix test on the name. For example, with
                       // contacts "Li Ming" and "Ming Li", typing "Li" keeps only the first.
                       if (phoneListBean.getName().startsWith(newText)){
                           searchList.add(phoneListBean);
                       }
                        LogUtils.i("搜索的list",searchList.size()+"===size");
                        // The adapter is rebuilt and reattached on each pass, so after the loop
                        // the search list shows the final searchList in arrayList order.
                        commonAdapters = new CommonAdapter<PhoneListBean>(context, searchList, R.layout.item_phone_list_search_layout) {
                            @Override
                            public void setViewData(ViewHolder viewHolder, final PhoneListBean data, int position) {
                                checkBox = (CheckBox) viewHolder.getView(R.id.check_box_phone);
                                TextView textViewNamePhone = (TextView) viewHolder.getView(R.id.text_view_name_phone);
                                TextView textViewNumberPhone = (TextView) viewHolder.getView(R.id.text_view_number_phone);
                                //按顺序进行设置姓名以及手机号
                                setTextViewShowText(textViewNamePhone, data.getName() + "");
                                setTextViewShowText(textViewNumberPhone, data.getNumber() + "");
                                //设置勾选状态
                                checkBox.setChecked(data.isHasChecked());
                                // 单选或者多选
                                checkBox.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (data.isHasChecked()) {
                                            data.setHasChecked(false);
                                        } else {
                                            data.setHasChecked(true);
                                        }
                                    }
                                });
                            }
                        };
                        //设置适配器
                        list_view_phone_search_list.setAdapter(commonAdapters);
                        commonAdapters.notifyDataSetChanged();

                    }
                }
                return false;
            }
        });

    }



    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 进行md5加密
     */
    public void setMd5Data() {
        //上下文
        context = this;
        //编辑
        textViewCommonEdit.setVisibility(View.INVISIBLE);

        //选中发送的手机号以及联系人
        sendPhoneBeanList = new ArrayList<>();
        //  获取用户名
        username = App.getInstance().getUserName();
        //  md5加密
        sign = MD5Util.encrypt("loginName=" + username + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
    }

    /**
     * One handler serves back, select-all and import. The ids listed here must match the cases in
     * the switch below.
     */
    @OnClick({R.id.relative_layout_common_back_phone,  R.id.text_phone_list_left, R.id.text_phone_list_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.relative_layout_common_back_phone:
                finish();
                break;
            //全选或者全不选
            case R.id.text_phone_list_left:
                // isAllSelected records which way the next tap goes. Both lists are updated and
                // both adapters notified so every visible checkbox redraws.
                if (!isAllSelected) {
                    textPhoneListLeft.setText("全不选");
                    for (int i = 0; i < arrayList.size(); i++) {
                        arrayList.get(i).setHasChecked(true);
                    }
                    for (int j = 0; j < searchList.size(); j++) {
                        searchList.get(j).setHasChecked(true);
                    }
                } else {
                    textPhoneListLeft.setText("全选");
                    for (int i = 0; i < arrayList.size(); i++) {
                        arrayList.get(i).setHasChecked(false);
                    }
                    for (int j = 0; j < searchList.size(); j++) {
                        searchList.get(j).setHasChecked(false);
                    }
                }
                commonAdapter.notifyDataSetChanged();
                commonAdapters.notifyDataSetChanged();
                // The flag is flipped after the update, so the label and the flag agree: "全不选" is
                // shown while every contact is ticked.
                isAllSelected = !isAllSelected;
                break;
            case R.id.text_phone_list_right:
                // The list is rebuilt from scratch on each tap, so tapping import again does not
                // add a contact twice.
                sendPhoneBeanList.clear();
                //选中的数据
                for (int i = 0; i < arrayList.size(); i++) {
                    // Only arrayList is scanned. Contacts ticked in the search list still count
                    // because they are the same objects.
                    if (arrayList.get(i).isHasChecked()) {
                        SendPhoneBean bean = new SendPhoneBean(arrayList.get(i).getName(), arrayList.get(i).getNumber());
                        sendPhoneBeanList.add(bean);
                    }
                }
                // Nothing is sent when no contact is ticked.
                if (sendPhoneBeanList.size() == 0) {
                    App.showToast("请先选择导入的内容");
                } else {
                    addData(sendPhoneBeanList);
                }
                break;
        }
    }

    /**
     * 请求接口，导入选中的联系人
     */
    public void addData(List<SendPhoneBean> listData) {
        GetAddCustomersApi getAddCustomersApi = new GetAddCustomersApi(new HttpOnNextListener<GetAddCustomersEntity>() {
            @Override
            public void onNext(GetAddCustomersEntity getAddCustomersEntity) {
                // 通过success值来判断接口是否使用成功
                if (getAddCustomersEntity.getSuccess() == 1) {
                    // On success the screen closes. On failure the server's msg is shown and the
                    // ticks stay, so the user can tap import again.
                    App.showToast(getAddCustomersEntity.getMsg());
                   finish();
                } else {
                    App.showToast(getAddCustomersEntity.getMsg());
                }
            }
        }, PhoneListActivity.this);
        // The sign covers only the login name and the fixed key, not the contact data, so the
        // value built in setMd5Data is reused for every import.
        getAddCustomersApi.setSign(sign);           //  签名
        getAddCustomersApi.setName(username);       //  用户名
        getAddCustomersApi.setData(listData);       //  添加多个客户
        HttpManager.getInstance().doHttpDeal(getAddCustomersApi);
    }
}
