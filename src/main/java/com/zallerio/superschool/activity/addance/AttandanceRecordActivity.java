/*
 * Monthly attendance summary. initView fixes the user name and request sign once and pre-fills the
 * month with the current year and month. It also makes each row open that person's leave detail.
 * initData sends the department request and the summary request without waiting for either.
 * getSummary reads the month text and deptid when it runs, so a new month, a cleared month or a
 * chosen department only takes effect on the next search or pull-to-refresh. listData is shared by
 * the adapter and the row click handler, so a row position maps straight to a summary entry.
 */
package com.zallerio.superschool.activity.addance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAttandanceSummaryApi;
import com.zallerio.superschool.api.GetUserDepartmentApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAttandanceSummaryEntity;
import com.zallerio.superschool.entity.GetUserDepartmentEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.TimeSetUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 考勤汇总:按月份和部门列出每人的出勤、迟到早退、缺卡、外勤和请假,点一行看此人当月的请假明细
 */
public class AttandanceRecordActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.text_view_attandance_summary_search)
    TextView textViewAttandanceSummarySearch;
    @BindView(R.id.text_view_attandance_summary_date_delete)
    TextView textViewAttandanceSummaryDateDelete;
    @BindView(R.id.text_view_attandance_summary_date)
    TextView textViewAttandanceSummaryDate;
    @BindView(R.id.relative_attandance_summary_date)
    RelativeLayout relativeAttandanceSummaryDate;
    @BindView(R.id.text_view_attandance_summary_department_delete)
    TextView textViewAttandanceSummaryDepartmentDelete;
    @BindView(R.id.text_view_attandance_summary_department)
    TextView textViewAttandanceSummaryDepartment;
    @BindView(R.id.relative_attandance_summary_department)
    RelativeLayout relativeAttandanceSummaryDepartment;
    @BindView(R.id.list_view_attandance_summary)
    ListView listViewAttandanceSummary;
    @BindView(R.id.xrefresh_view_attandance_summary)
    XRefreshView xrefreshViewAttandanceSummary;

    private String userName;
    private String sign;
    private Dialog dialog;
    /**
     * Department filter sent with every summary request. It keeps its default 0 until a department
     * is picked from the popup, and only setPopListViewItemData assigns it.
     */
    private int deptid;
    /**
     * Cleared and refilled in place rather than replaced, so the adapter and the row click handler
     * always index the same entries.
     */
    private List<GetAttandanceSummaryEntity.ResultBean> listData = new ArrayList<>();
    /**
     * Holds only the type-0 entries of the department tree. The popup adapter and
     * setPopListViewItemData both index this list, so a popup position maps directly to an entry.
     */
    private List<GetUserDepartmentEntity.ResultBean> departments = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_attandance_record);
        textViewCommonClientTitlePush.setText("考勤汇总");
        userName = App.getInstance().getUserName();
        // Computed once and reused by both requests: the upper-cased MD5Util.encrypt result over
        // the login name and a fixed key.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=YOUR_SIGN_KEY").toUpperCase();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0), and the DatePicker below also reports a
        // zero-based month, so getNowDateYearMonth gets both in the same form.
        textViewAttandanceSummaryDate.setText(TimeSetUtil.getNowDateYearMonth(now.get(Calendar.YEAR), now.get(Calendar.MONTH)));
        listViewAttandanceSummary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GetAttandanceSummaryEntity.ResultBean bean = listData.get(position);
                Intent intent = new Intent(AttandanceRecordActivity.this, AskForLeaveDetailActivity.class);
                intent.putExtra("attendanceType", "请假");
                intent.putExtra("userid", bean.getUserid());
                // The month is read from the text view at click time, not stored with the loaded
                // list.
                intent.putExtra("year_month", textViewAttandanceSummaryDate.getText().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        setDataRefershNoPageMore(xrefreshViewAttandanceSummary);
        // The department list loads alongside the summary. Until it arrives with at least one
        // type-0 entry, tapping the department field shows a toast instead of the popup.
        getDepartments();
        dialog = showLoadingDialog(this);
        getSummary();
    }

    @Override
    public void setPullData() {
        super.setPullData();
        // A new loading dialog is stored in the field before the request, so the callback
        // dismisses the one belonging to this refresh.
        dialog = showLoadingDialog(this);
        getSummary();
    }

    @OnClick({R.id.relative_layout_common_back_push, R.id.text_view_attandance_summary_search, R.id.text_view_attandance_summary_date_delete,
            R.id.relative_attandance_summary_date, R.id.relative_attandance_summary_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_push:
                finish();
                break;
            case R.id.text_view_attandance_summary_search:
                dialog = showLoadingDialog(this);
                getSummary();
                break;
            //清除月份,服务器按当月汇总
            case R.id.text_view_attandance_summary_date_delete:
                textViewAttandanceSummaryDate.setText("");
                break;
            case R.id.relative_attandance_summary_date:
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date, not on the month shown. Only the year and
                // month of the chosen date are kept.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        textViewAttandanceSummaryDate.setText(TimeSetUtil.getNowDateYearMonth(year, month));
                    }
                }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.relative_attandance_summary_department:
                if (departments.size() == 0) {
                    App.showToast("没有可选的部门");
                } else {
                    showPopList(textViewAttandanceSummaryDepartment);
                }
                break;
        }
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        CommonAdapter<GetUserDepartmentEntity.ResultBean> adapter = new CommonAdapter<GetUserDepartmentEntity.ResultBean>(this, departments, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetUserDepartmentEntity.ResultBean bean, int position) {
                holder.setText(bean.getName(), R.id.menuitem_sort_right);
            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        textViewAttandanceSummaryDepartment.setText(departments.get(position).getName());
        // Ids arrive as strings and are parsed here. A non-numeric id throws
        // NumberFormatException.
        deptid = Integer.parseInt(departments.get(position).getId());
    }

    //部门树中type为0的是部门
    public void getDepartments() {
        GetUserDepartmentApi api = new GetUserDepartmentApi(new HttpOnNextListener<GetUserDepartmentEntity>() {
            @Override
            public void onNext(GetUserDepartmentEntity entity) {
                // The list is cleared before the success check, so a failed response leaves it
                // empty and the popup then shows the no-department toast.
                departments.clear();
                if (entity.getSuccess() == 1) {
                    for (GetUserDepartmentEntity.ResultBean bean : entity.getResult()) {
                        if (bean.getType() == 0) departments.add(bean);
                    }
                }
            }
        }, this);
        api.setStringName(userName);
        api.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getSummary() {
        GetAttandanceSummaryApi api = new GetAttandanceSummaryApi(new HttpOnNextListener<GetAttandanceSummaryEntity>() {
            @Override
            public void onNext(GetAttandanceSummaryEntity entity) {
                dialog.dismiss();
                // On a non-1 result the previous rows stay on screen and only the server message
                // is shown.
                if (entity.getSuccess() != 1) {
                    App.showToast(entity.getMsg());
                    return;
                }
                listData.clear();
                listData.addAll(entity.getResult());
                // An empty result still reaches setListData, so earlier rows are replaced by an
                // empty list.
                if (listData.size() == 0) App.showToast("没有考勤记录");
                setListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error only the dialog is closed; listData and the rows shown are left as they
                // were.
                dialog.dismiss();
            }
        }, this);
        api.setName(userName);
        api.setSign(sign);
        api.setDate(textViewAttandanceSummaryDate.getText().toString());
        api.setDeptid(deptid);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void setListData() {
        // A new adapter over listData is set on every load. For a bean with workingday 20,
        // lateleaveearly 2, absenteeismday 1, outside 0 and askforleave 3, the second line reads
        // 出勤20天  迟到早退2次  缺卡1次  外勤0次  请假3次.
        CommonAdapter<GetAttandanceSummaryEntity.ResultBean> adapter = new CommonAdapter<GetAttandanceSummaryEntity.ResultBean>(this, listData, R.layout.item_attandance_summary) {
            @Override
            public void setViewData(ViewHolder holder, GetAttandanceSummaryEntity.ResultBean bean, int position) {
                holder.setText(bean.getTruename() + "  " + bean.getDepartment_name(), R.id.text_view_item_attandance_summary_name);
                holder.setText("出勤" + bean.getWorkingday() + "天  迟到早退" + bean.getLateleaveearly() + "次  缺卡"
                        + bean.getAbsenteeismday() + "次  外勤" + bean.getOutside() + "次  请假" + bean.getAskforleave() + "次",
                        R.id.text_view_item_attandance_summary_count);
            }
        };
        listViewAttandanceSummary.setAdapter(adapter);
    }
}
