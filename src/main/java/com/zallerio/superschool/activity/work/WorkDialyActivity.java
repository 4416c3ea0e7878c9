/*
 * Shows a paged list of work-diary records fetched from the server and lets the user filter it by
 * entry person, supervisor and entry time. Three request methods share one list, resultBeanList,
 * which is also the adapter's backing list. The first load clears it and builds the adapter.
 * Search and pull-to-refresh clear it and hand it to the handler. Load-more appends the next page
 * to it and uses the handler too. The field pagenow tracks the last page requested. Every request
 * carries the login name and an uppercase MD5 signature built once in initView.
 */
package com.zallerio.superschool.activity.work;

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
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAccountsUserListApi;
import com.zallerio.superschool.api.GetListWorkDiaryApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAccountsUserListEntity;
import com.zallerio.superschool.entity.GetListWorkDiaryEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class WorkDialyActivity extends Screen {

    @BindView(R.id.text_view_common_client_title)
    TextView textViewMiddle;

    @BindView(R.id.text_view_common_client_add)
    TextView textViewAdd;

    @BindView(R.id.list_view_work_dialy)
    ListView listViewWorkDialy;

    @BindView(R.id.xrefresh_view_work_dialy)
    XRefreshView xRefreshView;

    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutCommonBack;

    @BindView(R.id.text_view_entry_time_work_dialy_delete)
    TextView textViewEntryTimeWorkDialyDelete;
    //日志---->>>搜索--->>>>录入时间
    @BindView(R.id.text_view_entry_time_work_dialy)
    TextView textViewEntryTimeWorkDialy;
    @BindView(R.id.relative_entry_time_work_dialy)
    RelativeLayout relativeEntryTimeWorkDialy;
    //日志---->>>搜索--->>> 录入人
    @BindView(R.id.edit_text_entry_people_work_dialy)
    EditText editTextEntryPeople;
    //日志---->>>搜索---->>>主管
    @BindView(R.id.edit_text_check_people_work_dialy)
    EditText editTextCheckPeople;

    @BindView(R.id.text_view_search_work_dialy)
    TextView textViewSearchWorkDialy;

    /**
     * Created by setListData over resultBeanList, so later changes to that list reach the rows
     * through update() or a new adapter.
     */
    private CommonAdapter<GetListWorkDiaryEntity.ResultBean> commonAdapter;
    private Context context;
    private String userName;
    private String sign;
    /**
     * Uppercase hex MD5 of sign, computed once and attached to every request this screen sends.
     */
    private String Md5Sign;
    /**
     * Reassigned before each request; a callback dismisses whichever dialog the field holds when
     * the response arrives.
     */
    private Dialog dialog;
    /**
     * Shared by the three request paths and the item click handler, so a row position indexes
     * straight into it.
     */
    private List<GetListWorkDiaryEntity.ResultBean> resultBeanList;
    private SFPopupWindow sfPopupWindow;
    private View popView;
    private ListView listViewSort;
    //录入人
    private String entryPeople;
    //主管
    private String checkPeople;
    //录入时间----开始
    private String startTime;
    //录入时间----结束
    private String endTime;

    //实体类
    private List<GetAccountsUserListEntity.ResultBean.DsBean> nameList;
    //每页条数
    private int pagesize = 20;
    //第几页
    private int pagenow = 1;

    /**
     * Sets the layout, title and request signature, then prepares the empty lists that the data
     * methods fill.
     */
    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_work_dialy);
        textViewMiddle.setText("工作日志");
        userName = App.getInstance().getUserName();
        // The signed text is the login name followed by a fixed key suffix, so the signature
        // changes only when the user changes.
        sign = "loginName=" + userName + "&key=sl";
        Md5Sign = MD5Util.encrypt(sign).toUpperCase();
        context = this;
        resultBeanList = new ArrayList<GetListWorkDiaryEntity.ResultBean>();
        nameList = new ArrayList<GetAccountsUserListEntity.ResultBean.DsBean>();
        // The clear-time button becomes visible only when the time field already has text after
        // the layout is set.
        if (StringUtil.isNotEmpty(textViewEntryTimeWorkDialy.getText().toString())) {
            //选择了才能显示
            textViewEntryTimeWorkDialyDelete.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks the network first and returns early when it is down; in that case no list is loaded,
     * no refresh is set up and rows get no click listener.
     */
    @Override
    protected void initData() {
        super.initData();
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        dialog = showLoadingDialog(context);
        // First load: page 1 with every filter empty; pagenow already holds 1, so load-more
        // continues from page 2.
        getWorkListData(pagesize, 1, "", "", "", "");
        setListRefreshNow();
        // A tap opens the detail screen and stores the tapped record's id through App; position
        // matches resultBeanList because the adapter is bound to that list.
        listViewWorkDialy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(WorkDialyActivity.this, WorkDialyDetailActivity.class);
                startActivity(intent);
                App.getInstance().saveWorkDialyRecoredID(resultBeanList.get(position).getId());
            }
        });
    }

    //获取当前所有员工姓名
    public void getDepartMember() {
        // Clears the name list and puts a placeholder entry at index 0, so the list is never
        // empty. Server names are appended after it; on a failed response only the placeholder
        // remains.
        nameList.clear();
        GetAccountsUserListEntity.ResultBean.DsBean dsBeanEntry = new GetAccountsUserListEntity.ResultBean.DsBean();
        //录入人
        dsBeanEntry.setTruename("请选择");
        nameList.add(0, dsBeanEntry);
        GetAccountsUserListApi getAccountsUserListApi = new GetAccountsUserListApi(new HttpOnNextListener<GetAccountsUserListEntity>() {
            @Override
            public void onNext(GetAccountsUserListEntity getAccountsUserListEntity) {
                if (getAccountsUserListEntity.getSuccess() != 1) {
                    App.showToast(getAccountsUserListEntity.getMsg());
                    return;
                }
                for (int i = 0; i < getAccountsUserListEntity.getResult().getDs().size(); i++) {
                    GetAccountsUserListEntity.ResultBean.DsBean dsBean = getAccountsUserListEntity.getResult().getDs().get(i);
                    nameList.add(dsBean);
                }
            }
        }, this);
        getAccountsUserListApi.setSign(Md5Sign);
        getAccountsUserListApi.setStringName(userName);
        HttpManager.getInstance().doHttpDeal(getAccountsUserListApi);
    }

    //刷新数据显示上拉加载更多
    public void setListRefreshNow() {
        // Hands the refresh view to the Screen helper, which enables the pull and load-more
        // gestures that reach the two overrides below.
        setDataRefershPageMore(xRefreshView);
    }

    /**
     * Pull-to-refresh: reads the three filters from the input fields, with blank fields becoming
     * empty strings. It then resets pagenow and asks for page 1, which replaces the whole list.
     */
    @Override
    public void setPullData() {
        super.setPullData();
        if (StringUtil.isEmpty(editTextEntryPeople.getText().toString())) {
            entryPeople = "";
        } else {
            entryPeople = editTextEntryPeople.getText().toString();
        }
        if (StringUtil.isEmpty(editTextCheckPeople.getText().toString())) {
            checkPeople = "";
        } else {
            checkPeople = editTextCheckPeople.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeWorkDialy.getText().toString())) {
            startTime = "";
        } else {
            startTime = textViewEntryTimeWorkDialy.getText().toString();
        }
        pagenow = 1;
        dialog = showLoadingDialog(context);
        getWorkListDataPullAndSearch(pagesize, 1, "", startTime, entryPeople, checkPeople);
    }

    /**
     * Load-more: raises pagenow before the request. For example, 2 becomes 3 and page 3 is
     * requested with the current filters. The error callback lowers it back to 2, so a retry asks
     * for the same page.
     */
    @Override
    public void setPullDataMore(XRefreshView xRefreshView) {
        super.setPullDataMore(xRefreshView);
        pagenow = pagenow + 1;
        if (StringUtil.isEmpty(editTextEntryPeople.getText().toString())) {
            entryPeople = "";
        } else {
            entryPeople = editTextEntryPeople.getText().toString();
        }
        if (StringUtil.isEmpty(editTextCheckPeople.getText().toString())) {
            checkPeople = "";
        } else {
            checkPeople = editTextCheckPeople.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeWorkDialy.getText().toString())) {
            startTime = "";
        } else {
            startTime = textViewEntryTimeWorkDialy.getText().toString();
        }
        dialog = showLoadingDialog(context);
        getWorkListDataRfresh(pagesize, pagenow, "", startTime, entryPeople, checkPeople);
    }

    //获取工作日志列表
    public void getWorkListData(int pagesize, int pagenow, String content, String starttime, String name, String auditor) {
        resultBeanList.clear();
        GetListWorkDiaryApi getListWorkDiaryApi = new GetListWorkDiaryApi(new HttpOnNextListener<GetListWorkDiaryEntity>() {
            @Override
            public void onNext(GetListWorkDiaryEntity getListWorkDiaryEntity) {
                dialog.dismiss();
                if (getListWorkDiaryEntity.getSuccess() != 1) {
                    App.showToast(getListWorkDiaryEntity.getMsg());
                    return;
                }
                if (getListWorkDiaryEntity.getResult().size() != 0) {
                    for (int i = 0; i < getListWorkDiaryEntity.getResult().size(); i++) {
                        GetListWorkDiaryEntity.ResultBean resultBean = getListWorkDiaryEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                } else {
                    App.showToast("暂无数据");
                }
                setListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getListWorkDiaryApi.setStringName(userName);
        getListWorkDiaryApi.setSign(Md5Sign);
        getListWorkDiaryApi.setContent(content);
        getListWorkDiaryApi.setStarttime(starttime);
        //结束时间暂定空
        getListWorkDiaryApi.setEndtime("");
        getListWorkDiaryApi.setName(name);
        getListWorkDiaryApi.setAuditor(auditor);
        getListWorkDiaryApi.setPagenow(pagenow);
        getListWorkDiaryApi.setPagesize(pagesize);
        HttpManager.getInstance().doHttpDeal(getListWorkDiaryApi);
    }

    //获取新的分页数据
    public void getWorkListDataPullAndSearch(int pagesize, int pagenow, String content, String starttime, String name, String auditor) {
        resultBeanList.clear();
        GetListWorkDiaryApi getListWorkDiaryApi = new GetListWorkDiaryApi(new HttpOnNextListener<GetListWorkDiaryEntity>() {
            @Override
            public void onNext(GetListWorkDiaryEntity getListWorkDiaryEntity) {
                dialog.dismiss();
                if (getListWorkDiaryEntity.getSuccess() != 1) {
                    App.showToast(getListWorkDiaryEntity.getMsg());
                    return;
                }
                if (getListWorkDiaryEntity.getResult().size() != 0) {
                    for (int i = 0; i < getListWorkDiaryEntity.getResult().size(); i++) {
                        GetListWorkDiaryEntity.ResultBean resultBean = getListWorkDiaryEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                } else {
                    App.showToast("暂无数据");
                }
                // what = 123 is the only code the handler reacts to; obj is the shared list
                // itself, not a copy.
                Message message = new Message();
                message.what = 123;
                message.obj = resultBeanList;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getListWorkDiaryApi.setStringName(userName);
        getListWorkDiaryApi.setSign(Md5Sign);
        getListWorkDiaryApi.setContent(content);
        getListWorkDiaryApi.setStarttime(starttime);
        //结束时间暂定空
        getListWorkDiaryApi.setEndtime("");
        getListWorkDiaryApi.setName(name);
        getListWorkDiaryApi.setAuditor(auditor);
        getListWorkDiaryApi.setPagenow(pagenow);
        getListWorkDiaryApi.setPagesize(pagesize);
        HttpManager.getInstance().doHttpDeal(getListWorkDiaryApi);
    }

    //获取新的分页数据
    public void getWorkListDataRfresh(int pagesize, int pagenow, String content, String starttime, String name, String auditor) {
        GetListWorkDiaryApi getListWorkDiaryApi = new GetListWorkDiaryApi(new HttpOnNextListener<GetListWorkDiaryEntity>() {
            @Override
            public void onNext(GetListWorkDiaryEntity getListWorkDiaryEntity) {
                dialog.dismiss();
                if (getListWorkDiaryEntity.getSuccess() != 1) {
                    App.showToast(getListWorkDiaryEntity.getMsg());
                    return;
                }
                if (getListWorkDiaryEntity.getResult().size() != 0) {
                    for (int i = 0; i < getListWorkDiaryEntity.getResult().size(); i++) {
                        GetListWorkDiaryEntity.ResultBean resultBean = getListWorkDiaryEntity.getResult().get(i);
                        resultBeanList.add(resultBean);
                    }
                } else {
                    App.showToast("已无更多数据");
                }
                // Ends the load-more animation on success; the error path does the same, so the
                // view is not left loading.
                xRefreshView.stopLoadMore();
                Message message = new Message();
                message.what = 123;
                message.obj = resultBeanList;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
                // Undoes the increment made in setPullDataMore, keeping pagenow on the last page
                // that loaded.
                WorkDialyActivity.this.pagenow = WorkDialyActivity.this.pagenow - 1;
                xRefreshView.stopLoadMore();
            }
        }, this);
        getListWorkDiaryApi.setStringName(userName);
        getListWorkDiaryApi.setSign(Md5Sign);
        getListWorkDiaryApi.setContent(content);
        getListWorkDiaryApi.setStarttime(starttime);
        //结束时间暂定空
        getListWorkDiaryApi.setEndtime("");
        getListWorkDiaryApi.setName(name);
        getListWorkDiaryApi.setAuditor(auditor);
        getListWorkDiaryApi.setPagenow(pagenow);
        getListWorkDiaryApi.setPagesize(pagesize);
        HttpManager.getInstance().doHttpDeal(getListWorkDiaryApi);
    }

    //下拉刷新数据
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 123) {
                if (commonAdapter != null) {
                    commonAdapter.update((List<GetListWorkDiaryEntity.ResultBean>) msg.obj);
                } else {
                    setListData();
                }
            }
        }
    };

    //设置item
    public void setListData() {
        commonAdapter = new CommonAdapter<GetListWorkDiaryEntity.ResultBean>(this, resultBeanList, R.layout.item_work_dialy_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetListWorkDiaryEntity.ResultBean entity, int position) {
                //时间
                TextView textViewItem = (TextView) viewHolder.getView(R.id.text_view_item_work_dialy);
                TextView textViewEntryPerson = (TextView) viewHolder.getView(R.id.text_view_work_dialy_entry_person_right);
                TextView textViewDirector = (TextView) viewHolder.getView(R.id.text_view_work_dialy_director_right);
                //主题
                TextView textViewContent = (TextView) viewHolder.getView(R.id.text_view_work_dialy_content_right);
                // Concatenating with an empty string turns each value into text; a null field
                // becomes the literal text null.
                setTextViewShowText(textViewItem, entity.getAddtime() + "");
                setTextViewShowText(textViewEntryPerson, entity.getAddname() + "");
                setTextViewShowText(textViewDirector, entity.getRemark2() + "");
                setTextViewShowText(textViewContent, entity.getWork_content() + "");
            }
        };
        listViewWorkDialy.setAdapter(commonAdapter);
    }

    /**
     * One click handler for the five bound views, told apart by view id.
     */
    @OnClick({R.id.text_view_entry_time_work_dialy_delete, R.id.relative_layout_common_back, R.id.text_view_common_client_add, R.id.relative_entry_time_work_dialy, R.id.text_view_search_work_dialy})
    public void onClickNew(View onClickView) {
        switch (onClickView.getId()) {
            // Search works like pull-to-refresh: it reads the filters, resets pagenow to 1 and
            // replaces the list with page 1.
            case R.id.text_view_search_work_dialy:
                if (StringUtil.isEmpty(editTextEntryPeople.getText().toString())) {
                    entryPeople = "";
                } else {
                    entryPeople = editTextEntryPeople.getText().toString();
                }
                if (StringUtil.isEmpty(editTextCheckPeople.getText().toString())) {
                    checkPeople = "";
                } else {
                    checkPeople = editTextCheckPeople.getText().toString();
                }
                if (StringUtil.isEmpty(textViewEntryTimeWorkDialy.getText().toString())) {
                    startTime = "";
                } else {
                    startTime = textViewEntryTimeWorkDialy.getText().toString();
                }
                pagenow = 1;
                dialog = showLoadingDialog(context);
                getWorkListDataPullAndSearch(pagesize, 1, "", startTime, entryPeople, checkPeople);
                break;
            // 时间选择
            case R.id.relative_entry_time_work_dialy:
                // Passes the time field and its clear button to the Screen popup helper, which
                // fills the field.
                showBottoPopupWindowDelete(textViewEntryTimeWorkDialy, "录入时间", textViewEntryTimeWorkDialyDelete);
                break;
            //清除
            case R.id.text_view_entry_time_work_dialy_delete:
                // Clearing the text makes the next search or refresh send an empty start time; the
                // button is hidden again until a time is chosen.
                textViewEntryTimeWorkDialy.setText("");
                textViewEntryTimeWorkDialyDelete.setVisibility(View.INVISIBLE);
                break;
            //新增日志
            case R.id.text_view_common_client_add:
                // Opens the add screen; the list here is not reloaded by this call.
                startActivity(new Intent(WorkDialyActivity.this, AddWorkDialyActivity.class));
                break;
            //返回键
            case R.id.relative_layout_common_back:
                finish();
                break;

            default:
                break;
        }
    }

}
