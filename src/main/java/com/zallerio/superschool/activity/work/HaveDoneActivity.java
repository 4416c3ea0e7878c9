/*
 * Shows the user's completed workflow items from GetDoneWorkApi, lets them filter by applicant,
 * workflow type and start time, and opens the matching detail screen when a row is tapped. setMd5
 * runs inside initView and prepares the signed request parameters and the shared lists. initData
 * then loads the unfiltered list and sets up tap routing. Filtered loads, from the search button
 * or a pull-to-refresh, go through getDataRefresh, which posts its result to MyHandler; MyHandler
 * either updates the existing adapter or builds one. An RxBus network-restored event repeats the
 * unfiltered load.
 */
package com.zallerio.superschool.activity.work;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.workTodo.ApplyForMoneyDetailActivity;
import com.zallerio.superschool.activity.workTodo.BusinessTripDetailActivity;
import com.zallerio.superschool.activity.workTodo.ClientAskForLeaveDetailActivity;
import com.zallerio.superschool.activity.workTodo.ExpenseAccountDetailActivity;
import com.zallerio.superschool.activity.workTodo.WorkOverTimeDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetDoneWorkApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetDoneWorkEntity;
import com.zallerio.superschool.event.UpdataNetWorkStateEvent;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.RxBus;
import com.zallerio.superschool.util.StringUtil;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Describe： 已办事项列表
 */

public class HaveDoneActivity extends Screen {
    /**
     * Replaced by every request and dismissed in that request's onNext or onError; only the most
     * recently shown dialog is referenced here.
     */
    private Dialog dialog;
    /**
     * Assigned to this activity in setMd5, so it is null until setMd5 has run; dialogs, adapters
     * and intents all depend on it.
     */
    private Context context;
    /**
     * Options for the type popup, copied from nameType by setFollwType; popup positions index
     * straight into this list.
     */
    private List<String> followPathDataType;
    @BindView(R.id.text_view_entry_time_have_done_delete)
    TextView textViewEntryTimeHaveDoneDelete;
    @BindView(R.id.text_view_entry_time_have_done)
    TextView textViewEntryTimeHaveDone;
    @BindView(R.id.relative_entry_time_have_done)
    RelativeLayout relativeEntryTimeHaveDone;
    @BindView(R.id.edit_text_entry_people_have_done)
    EditText editTextEntryPeople;
    @BindView(R.id.text_view_check_people_have_done)
    TextView textViewCheckPeopleHaveDone;
    @BindView(R.id.relative_check_people_have_done)
    RelativeLayout relativeCheckPeopleHaveDone;
    @BindView(R.id.text_view_search_have_done)
    TextView textViewSearchHaveDone;
    @BindView(R.id.list_view_have_done)
    ListView listViewHaveDone;
    @BindView(R.id.xrefresh_view_have_done)
    XRefreshView xrefreshViewHaveDone;
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    /**
     * Index 0 is the placeholder that the filter reading treats as "no type"; the other entries
     * must equal the workflowtype strings that onItemClick switches on, or taps on those rows open
     * nothing.
     */
    private String[] nameType = {"请选择", "请假", "加班", "报销", "出差", "请款"};
    /**
     * Filled by getDepartMember with a placeholder at index 0, followed by the entries the server
     * returns.
     */
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList;
    /**
     * One list instance shared by both loaders and the row adapter; each load clears it and
     * appends into it rather than replacing it.
     */
    private List<GetDoneWorkEntity.ResultBean> resultBeanList;
    private CommonAdapter<GetDoneWorkEntity.ResultBean> commonAdapter;
    /**
     * Workflow-type filter sent to the API; it is an empty string when the type view is blank or
     * shows the placeholder.
     */
    private String stringType;
    //api
    private String stringLoginName;
    /**
     * Computed once in setMd5 from the login name and sent with both the done-work and the
     * user-list requests.
     */
    private String sign;
    private String entryPerson, entryTime;

    /**
     * Receives getDataRefresh results as messages with what equal to 0.
     */
    private MyHandler myHandler;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_work_have_done);
        textViewCommonClientTitlePush.setText("已办事项");
        // Must run before initData, because it assigns context and creates resultBeanList, which
        // the loaders and adapters use.
        setMd5();
        //判断网络状态
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状态！");
            return;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog must exist before the request starts, because both of the request's callbacks
        // dismiss it.
        dialog = showLoadingDialog(context);
        // Empty strings mean no start-time, type or applicant filter, so this fetches every done
        // item and builds the adapter through setlistViewData.
        getData("", "", "");
        setDataRefersh();

        listViewHaveDone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The record id is not put into the Intent; it is saved on the App singleton just
                // before the matching detail screen starts.
                int stringID = resultBeanList.get(position).getId();
                // The row's workflowtype text chooses the detail screen; a value that matches none
                // of the five labels hits no case, and the tap does nothing.
                switch (resultBeanList.get(position).getWorkflowtype()) {
                    case "请假":
                        Intent haveDoneAskForLeaveIntent = new Intent(context, ClientAskForLeaveDetailActivity.class);
                        App.getInstance().saveAskForLeaveID(StringUtil.toInt(stringID));
                        startActivity(haveDoneAskForLeaveIntent);
                        break;
                    case "加班":
                        Intent workOverTimeIntent = new Intent(context, WorkOverTimeDetailActivity.class);
                        App.getInstance().saveWorkOverTimeID(StringUtil.toInt(stringID));
                        startActivity(workOverTimeIntent);
                        break;
                    case "报销":
                        Intent expenseAccountIntent = new Intent(context, ExpenseAccountDetailActivity.class);
                        App.getInstance().saveExpenseAccountID(StringUtil.toInt(stringID));
                        startActivity(expenseAccountIntent);
                        break;
                    case "出差":
                        Intent busniessTripIntent = new Intent(context, BusinessTripDetailActivity.class);
                        App.getInstance().saveBusinessTripID(StringUtil.toInt(stringID));
                        startActivity(busniessTripIntent);
                        break;
                    case "请款":
                        Intent applyMoneyIntent = new Intent(context, ApplyForMoneyDetailActivity.class);
                        App.getInstance().saveApplyMoneyID(StringUtil.toInt(stringID));
                        startActivity(applyMoneyIntent);
                        break;

                }
            }
        });


    }

    /**
     * 利用rxbus进行事件回调
     */
    @Override
    public void initEvent() {
        super.initEvent();
        // bindUntilEvent(DESTROY) ends this subscription when the activity is destroyed.
        RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Only network events with isNetOk true cause a reload, and that reload ignores
                // any filters currently entered.
                if (o instanceof UpdataNetWorkStateEvent) {
                    if (((UpdataNetWorkStateEvent) o).isNetOk()) {
                        dialog = showLoadingDialog(context);
                        getData("", "", "");
                    }
                }
            }
        });
    }


    //    重新继承的设置刷新
    public void setDataRefersh() {
        // Refresh is set up without paging; a pull is handled by the setPullData override, which
        // re-queries using the current filters.
        setDataRefershNoPageMore(xrefreshViewHaveDone);
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // Reads the filters the same way as the search button. Blank fields become empty strings,
        // and the type placeholder counts as no type. For example, a blank applicant and a type
        // view showing 请选择 lead to getDataRefresh(entryTime, "", "").
        if (StringUtil.isEmpty(editTextEntryPeople.getText().toString())) {
            entryPerson = "";
        } else {
            entryPerson = editTextEntryPeople.getText().toString();
        }
        if (StringUtil.isEmpty(textViewCheckPeopleHaveDone.getText().toString()) || textViewCheckPeopleHaveDone.getText().toString().equals("请选择")) {
            stringType = "";
        } else {
            stringType = textViewCheckPeopleHaveDone.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeHaveDone.getText().toString())) {
            entryTime = "";
        } else {
            entryTime = textViewEntryTimeHaveDone.getText().toString();
        }
        dialog = showLoadingDialog(context);
        getDataRefresh(entryTime, stringType, entryPerson);
    }

    public void setMd5() {
        context = this;
        //网络请求参数
        stringLoginName = App.getInstance().getUserName();
        // The sign is the uppercased MD5 of "loginName=<name>&key=sl", so it depends on the user
        // name already stored in App.
        sign = MD5Util.encrypt("loginName=" + stringLoginName + "&key=sl").toUpperCase();
        //列表项
        nameList = new ArrayList<>();
        followPathDataType = new ArrayList<>();
        resultBeanList = new ArrayList<>();
        // The delete icon is made visible only if a start time is already present when the screen
        // is set up.
        if (StringUtil.isNotEmpty(textViewEntryTimeHaveDone.getText().toString())) {
            textViewEntryTimeHaveDoneDelete.setVisibility(View.VISIBLE);
        }
        // The handler keeps only a weak reference to this activity.
        myHandler = new MyHandler(this);
        // The list must exist before it is filled; the type popup adapter reads followPathDataType
        // later.
        setFollwType();
    }

    public void setFollwType() {
        for (int i = 0; i < nameType.length; i++) {
            followPathDataType.add(nameType[i]);

        }
    }

    @OnClick({R.id.text_view_entry_time_have_done_delete, R.id.relative_entry_time_have_done, R.id.relative_check_people_have_done, R.id.text_view_search_have_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_view_entry_time_have_done_delete:
                textViewEntryTimeHaveDone.setText("");
                textViewEntryTimeHaveDoneDelete.setVisibility(View.INVISIBLE);
                break;
            case R.id.relative_entry_time_have_done:
                showBottoPopupWindowDelete(textViewEntryTimeHaveDone, "申请时间", textViewEntryTimeHaveDoneDelete);
                break;
            case R.id.relative_check_people_have_done:
                setPopType();
                break;
            case R.id.text_view_search_have_done:
                // A true result from clickUtil.check for this button's id skips the search
                // entirely.
                if (clickUtil.check(textViewSearchHaveDone.getId())) {
                    return;
                }
                // Same filter reading as setPullData: blank means no filter, and the type
                // placeholder is turned into an empty type.
                if (StringUtil.isEmpty(editTextEntryPeople.getText().toString())) {
                    entryPerson = "";
                } else {
                    entryPerson = editTextEntryPeople.getText().toString();
                }
                if (StringUtil.isEmpty(textViewCheckPeopleHaveDone.getText().toString()) || textViewCheckPeopleHaveDone.getText().toString().equals("请选择")) {
                    stringType = "";
                } else {
                    stringType = textViewCheckPeopleHaveDone.getText().toString();
                }
                if (StringUtil.isEmpty(textViewEntryTimeHaveDone.getText().toString())) {
                    entryTime = "";
                } else {
                    entryTime = textViewEntryTimeHaveDone.getText().toString();
                }
                dialog = showLoadingDialog(context);
                getDataRefresh(entryTime, stringType, entryPerson);
                break;
        }
    }

    //返回键的监听
    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        finish();
    }

    /**
     * 获取初始界面数据
     */
    public void getData(String start_time, String type, String proposer) {
        // The shared list is cleared before the request is sent, so rows from the previous load
        // are gone even if this request fails.
        resultBeanList.clear();
        GetDoneWorkApi getDoneWorkApi = new GetDoneWorkApi(new HttpOnNextListener<GetDoneWorkEntity>() {
            @Override
            public void onNext(GetDoneWorkEntity entity) {
                dialog.dismiss();
                // An empty result still reaches setlistViewData after the toast, so the list is
                // left with no rows.
                if (entity.getResult().size() != 0) {
                    for (int i = 0; i < entity.getResult().size(); i++) {
                        GetDoneWorkEntity.ResultBean resultBean = entity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                } else {
                    App.showToast("暂无数据");
                }
                // Builds a new adapter over resultBeanList and attaches it to the list view on
                // every call.
                setlistViewData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getDoneWorkApi.setLoginName(stringLoginName);
        getDoneWorkApi.setSign(sign);
        getDoneWorkApi.setStart_time(start_time);
        getDoneWorkApi.setEnd_time("");
        getDoneWorkApi.setWorkflowtype(type);
        getDoneWorkApi.setProposer(proposer);
        HttpManager.getInstance().doHttpDeal(getDoneWorkApi);
    }


    /*
    * 获取经过处理数据
    * */
    public void getDataRefresh(String start_time, String type, String proposer) {
        // Unlike getData, the result is delivered through myHandler, which reuses the existing
        // adapter whenever one is present.
        resultBeanList.clear();
        GetDoneWorkApi getDoneWorkApi = new GetDoneWorkApi(new HttpOnNextListener<GetDoneWorkEntity>() {
            @Override
            public void onNext(GetDoneWorkEntity entity) {
                dialog.dismiss();
                if (entity.getResult().size() != 0) {
                    for (int i = 0; i < entity.getResult().size(); i++) {
                        GetDoneWorkEntity.ResultBean resultBean = entity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                } else {
                    App.showToast("暂无数据");
                }
                Message message = new Message();
                message.what = 0;
                // The message carries the same resultBeanList instance that the adapter was built
                // on.
                message.obj = resultBeanList;
                myHandler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getDoneWorkApi.setLoginName(stringLoginName);
        getDoneWorkApi.setSign(sign);
        getDoneWorkApi.setStart_time(start_time);
        getDoneWorkApi.setEnd_time("");
        getDoneWorkApi.setWorkflowtype(type);
        getDoneWorkApi.setProposer(proposer);
        HttpManager.getInstance().doHttpDeal(getDoneWorkApi);
    }


    /**
     * Each row shows the add time, applicant name, workflow type and reason; concatenating with ""
     * turns a null field into the text "null".
     */
    public void setlistViewData() {

        commonAdapter = new CommonAdapter<GetDoneWorkEntity.ResultBean>(context, resultBeanList,
                R.layout.item_list_view_have_done_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetDoneWorkEntity.ResultBean item, int position) {
                TextView text_view_item_have_done = (TextView) holder.getView(R.id.text_view_item_have_done);
                TextView text_view_have_done_apply_person = (TextView) holder.getView(R.id.text_view_have_done_apply_person);
                TextView text_view_have_done_flow_type = (TextView) holder.getView(R.id.text_view_have_done_flow_type);
                TextView text_view_have_done_reason = (TextView) holder.getView(R.id.text_view_have_done_reason);
                setTextViewShowText(text_view_item_have_done, "" + item.getAdd_time());
                setTextViewShowText(text_view_have_done_apply_person, "" + item.getName());
                setTextViewShowText(text_view_have_done_flow_type, "" + item.getWorkflowtype());
                setTextViewShowText(text_view_have_done_reason, "" + item.getReason());
            }
        };
        listViewHaveDone.setAdapter(commonAdapter);


    }


    //获取同一个部门下的人
    public void getDepartMember() {
        // Resets the list to a placeholder at index 0 before the fetch, so server entries start at
        // index 1.
        nameList.clear();
        GetAccountsUserListEntity.ResultBean.DsBean dsBean = new GetAccountsUserListEntity.ResultBean.DsBean();
        dsBean.setTruename("请选择");
        nameList.add(0, dsBean);
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity entity) {
                // Any success value other than 1 shows the server message and leaves only the
                // placeholder in the list.
                if (entity.getSuccess() != 1) {
                    App.showToast(entity.getMsg());
                    return;
                }
                for (int i = 0; i < entity.getResult().getDs().size(); i++) {
                    GetAccountsUserListEntity.ResultBean.DsBean dsBean = entity.getResult().getDs().get(i);
                    nameList.add(dsBean);
                }

            }
        }, this);
        getAccountsUserListApi.setSign(sign);
        getAccountsUserListApi.setStringName(stringLoginName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    public void setPopType() {
        // The overrides below fill this popup from followPathDataType and write the chosen entry
        // into the type view.
        showPopList(textViewCheckPeopleHaveDone);
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);

        // This local adapter shadows the commonAdapter field, so the adapter for the done-items
        // list is left unchanged.
        CommonAdapter<String> commonAdapter = new CommonAdapter<String>(context, followPathDataType, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, String item, int position) {
                TextView menuitem_sort_right = (TextView) holder.getView(R.id.menuitem_sort_right);
                setTextViewShowText(menuitem_sort_right, "" + item);
            }
        };
        listView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // Choosing position 0 writes the placeholder, which the filter reading then treats as no
        // type.
        textViewCheckPeopleHaveDone.setText(followPathDataType.get(position));
    }


    /**
     * Delivers getDataRefresh results to the list. The weak reference means a message still in the
     * queue does not keep the activity alive, and the message is dropped once the activity has
     * been cleared.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // The first filtered load, if no adapter exists yet, builds one; later
                        // loads pass the list to update.
                        if (commonAdapter != null) {
                            commonAdapter.update((List) msg.obj);
                        } else {
                            setlistViewData();
                        }
                        break;
                }
            }
        }
    }
}
