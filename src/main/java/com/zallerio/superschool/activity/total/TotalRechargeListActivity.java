/*
 * Shows a paged list of recharge records, filtered by entry person, entry time and client name,
 * and opens a detail screen for a tapped row. Every request goes through GetAllRechargeApi with
 * the user name, a fixed MD5 sign, the three filter strings and a page size and index. There are
 * three fetch paths. getListData clears the list and builds a new adapter. getListDataPull clears
 * the list and hands the result to MyHandler. getListDataLoadMore appends the next page. All paths
 * share listData, page and dialog, so a new loading dialog is shown before each request and
 * dismissed by its callback. setMD5Data must run before any request, because it creates the list,
 * the handler and the sign.
 */
package com.zallerio.superschool.activity.total;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zallerio.superschool.activity.workTodo.RechargeManagerDetailActivity;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetAllRechargeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetAllRechargeEntity;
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

public class TotalRechargeListActivity extends Screen {

  /**
   * Filled from the layout by id through ButterKnife; onClick is wired to four of these views the
   * same way.
   */
  @BindView(R.id.list_view_total_recharge) ListView listViewTotalRecharge;
  @BindView(R.id.xrefresh_view_total_recharge) XRefreshView xrefreshViewTotal;
  @BindView(R.id.text_view_common_client_title_total) TextView textViewCommonClientTitleTotal;
  @BindView(R.id.text_view_search_total_recharge) TextView textViewSearchTotalRecharge;
  @BindView(R.id.edit_text_entry_people_total_recharge) EditText editTextEntryPeopleTotalRecharge;
  @BindView(R.id.text_view_entry_time_total_recharge) TextView textViewEntryTimeTotalRecharge;
  @BindView(R.id.text_view_entry_time_total_recharge_delete) TextView textViewEntryTimeTotalRechargeDelete;
  @BindView(R.id.edit_text_client_name_total_recharge) EditText editTextClientNameTotalRecharge;
  @BindView(R.id.relative_entry_time_total_recharge) RelativeLayout relativeEntryTimeTotalRecharge;
  @BindView(R.id.relative_layout_common_back) RelativeLayout relativeLayoutCommonBack;
  /**
   * Filter values sent with a request; each holds either an empty string or the current text of
   * its input view, read again before every search, pull or load-more.
   */
  private String userName,
      sign,
      entryTime,
      entryPeople,
      clientName;
  /**
   * The one list shared by the adapter and all fetch callbacks: new searches clear it, load-more
   * appends to it.
   */
  private List<GetAllRechargeEntity.ResultBean> listData;
  /**
   * Stays null until the first successful result reaches setList or MyHandler.
   */
  private CommonAdapter<GetAllRechargeEntity.ResultBean> commonAdapter;
  private Context context;
  private MyHandler myHandler;
  /**
   * page is the 1-based index of the last page requested; pagesize stays 20 for every request.
   */
  private int page = 1,
      pagesize = 20;
  /**
   * Replaced by each new request, and whichever callback runs dismisses the dialog stored at that
   * moment.
   */
  private Dialog dialog;

  @Override protected void initView() {
    super.initView();
    setContentView(R.layout.total_activity_recharge_list_layout);
    textViewCommonClientTitleTotal.setText("充值记录");
    // Creates context, listData, sign and the handler, so it must run before the network check
    // below and before initData issues its first request.
    setMD5Data();
    // The delete mark for entry time appears only when the entry-time text is already non-empty.
    if (StringUtil.isNotEmpty(textViewEntryTimeTotalRecharge.getText().toString())) {
      textViewEntryTimeTotalRechargeDelete.setVisibility(View.VISIBLE);
    }
    if (NetUtil.isConnected(context) == false) {
      App.showToast("网络开小差了，请检查网络状况！");
      return;
    }
  }

  /**
   * Loads page 1 with all three filters as empty strings; the dialog is shown first because the
   * callbacks dismiss it unconditionally.
   */
  @Override protected void initData() {
    super.initData();
    dialog = showLoadingDialog(context);
    getListData("", "", "", pagesize, 1);
    setDataRefersh();
  }

  @Override public void initEvent() {
    super.initEvent();
    // The subscription lasts until the activity's DESTROY event. When the network comes back, page
    // 1 is reloaded with empty filters, whatever is typed in the inputs.
    RxBus.getBus().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
      @Override public void call(Object o) {
        if (o instanceof UpdataNetWorkStateEvent) {
          UpdataNetWorkStateEvent event = (UpdataNetWorkStateEvent) o;
          if (event.isNetOk()) {
            page = 1;
            dialog = showLoadingDialog(context);
            getListData("", "", "", pagesize, 1);
          }
        }
      }
    });
  }

  public void setMD5Data() {
    context = this;
    listData = new ArrayList<>();
    userName = App.getInstance().getUserName();
    // Computed once from the login name and a fixed key, upper-cased, and reused unchanged for
    // every request this screen makes.
    sign = MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
    myHandler = new MyHandler(this);
  }

  public void setDataRefersh() {
    setDataRefershPageMore(xrefreshViewTotal);
  }

  /**
   * Pull-to-refresh: rereads the filters, restarts at page 1 and goes through getListData, which
   * replaces the adapter.
   */
  @Override public void setPullData() {
    super.setPullData();
    listData.clear();
    if (StringUtil.isEmpty(editTextEntryPeopleTotalRecharge.getText().toString())) {
      entryPeople = "";
    } else {
      entryPeople = editTextEntryPeopleTotalRecharge.getText().toString();
    }
    if (StringUtil.isEmpty(textViewEntryTimeTotalRecharge.getText().toString())) {
      entryTime = "";
    } else {
      entryTime = textViewEntryTimeTotalRecharge.getText().toString();
    }
    if (StringUtil.isEmpty(editTextClientNameTotalRecharge.getText().toString())) {
      clientName = "";
    } else {
      clientName = editTextClientNameTotalRecharge.getText().toString();
    }
    page = 1;
    dialog = showLoadingDialog(context);
    getListData(entryTime, entryPeople, clientName, pagesize, page);
  }

  /**
   * Load-more: page is raised before the request, e.g. from 2 to 3, and the callbacks lower it
   * again if that page fails.
   */
  @Override public void setPullDataMore(XRefreshView xRefreshView) {
    super.setPullDataMore(xRefreshView);
    if (StringUtil.isEmpty(editTextEntryPeopleTotalRecharge.getText().toString())) {
      entryPeople = "";
    } else {
      entryPeople = editTextEntryPeopleTotalRecharge.getText().toString();
    }
    if (StringUtil.isEmpty(textViewEntryTimeTotalRecharge.getText().toString())) {
      entryTime = "";
    } else {
      entryTime = textViewEntryTimeTotalRecharge.getText().toString();
    }
    if (StringUtil.isEmpty(editTextClientNameTotalRecharge.getText().toString())) {
      clientName = "";
    } else {
      clientName = editTextClientNameTotalRecharge.getText().toString();
    }
    page++;
    dialog = showLoadingDialog(context);
    getListDataLoadMore(entryTime, entryPeople, clientName, pagesize, page);
  }

  @OnClick({
      R.id.relative_entry_time_total_recharge,
      R.id.text_view_search_total_recharge,
      R.id.relative_layout_common_back,
      R.id.text_view_entry_time_total_recharge_delete
  }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.relative_layout_common_back:
        finish();
        break;
      case R.id.relative_entry_time_total_recharge:
        showBottoPopupWindowDelete(textViewEntryTimeTotalRecharge, "录入时间", textViewEntryTimeTotalRechargeDelete);
        break;
      case R.id.text_view_search_total_recharge:
        // When clickUtil.check returns true for the search view's id, this click is ignored.
        if (clickUtil.check(textViewSearchTotalRecharge.getId())) {
          return;
        }
        if (StringUtil.isEmpty(editTextEntryPeopleTotalRecharge.getText().toString())) {
          entryPeople = "";
        } else {
          entryPeople = editTextEntryPeopleTotalRecharge.getText().toString();
        }
        if (StringUtil.isEmpty(textViewEntryTimeTotalRecharge.getText().toString())) {
          entryTime = "";
        } else {
          entryTime = textViewEntryTimeTotalRecharge.getText().toString();
        }
        if (StringUtil.isEmpty(editTextClientNameTotalRecharge.getText().toString())) {
          clientName = "";
        } else {
          clientName = editTextClientNameTotalRecharge.getText().toString();
        }
        // Search restarts at page 1 but uses getListDataPull, so an existing adapter is updated
        // through MyHandler instead of being rebuilt.
        page = 1;
        dialog = showLoadingDialog(context);
        getListDataPull(entryTime, entryPeople, clientName, pagesize, page);
        break;
      case R.id.text_view_entry_time_total_recharge_delete:
        // Clearing the entry time only empties the text and hides the mark; the list is not
        // reloaded until the next search or pull.
        textViewEntryTimeTotalRecharge.setText("");
        textViewEntryTimeTotalRechargeDelete.setVisibility(View.INVISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * Clears the shown rows before the request so stale results vanish while it runs. On success the
   * page is copied into listData and setList builds a new adapter. A non-1 success code or an
   * empty page returns early, leaving the list empty.
   */
  public void getListData(String entry_time, String entry_people, String clientName, int pageSize, int pageIndex) {
    listData.clear();
    if (commonAdapter != null) {
      commonAdapter.notifyDataSetChanged();
    }
    GetAllRechargeApi getAllRechargeApi = new GetAllRechargeApi(new HttpOnNextListener<GetAllRechargeEntity>() {
      @Override public void onNext(GetAllRechargeEntity getAllRechargeEntity) {
        GetAllRechargeEntity.ResultBean resultBean;
        dialog.dismiss();

        if (getAllRechargeEntity.getSuccess() != 1) {
          return;
        }

        if (getAllRechargeEntity.getResult().size() == 0) {
          App.showToast("暂无数据");
          return;
        } else {
          for (int i = 0; i < getAllRechargeEntity.getResult().size(); i++) {
            resultBean = getAllRechargeEntity.getResult().get(i);
            listData.add(resultBean);
          }
        }
        setList();
      }

      // On failure only the dialog is closed; the list stays cleared.
      @Override public void onError(Throwable e) {
        super.onError(e);
        dialog.dismiss();
      }
    }, this);
    getAllRechargeApi.setStringName(userName);
    getAllRechargeApi.setStringSign(sign);
    getAllRechargeApi.setEntry_time(entry_time);
    getAllRechargeApi.setEntry_people(entry_people);
    getAllRechargeApi.setClientName(clientName);
    // pageSize and pageIndex together pick the slice; with pagesize 20, pageIndex 3 asks for
    // records 41 to 60.
    getAllRechargeApi.setPageSize(pageSize);
    getAllRechargeApi.setPageIndex(pageIndex);
    HttpManager.getInstance().doHttpDeal(getAllRechargeApi);
  }

  /**
   * Same request as getListData, but an empty page still falls through to the handler message, so
   * an existing adapter is refreshed with the now-empty list.
   */
  public void getListDataPull(String entry_time, String entry_people, String clientName, int pageSize, int pageIndex) {
    listData.clear();
    if (commonAdapter != null) {
      commonAdapter.notifyDataSetChanged();
    }
    GetAllRechargeApi getAllRechargeApi = new GetAllRechargeApi(new HttpOnNextListener<GetAllRechargeEntity>() {
      @Override public void onNext(GetAllRechargeEntity getAllRechargeEntity) {
        GetAllRechargeEntity.ResultBean resultBean;
        dialog.dismiss();

        if (getAllRechargeEntity.getSuccess() != 1) {
          return;
        }

        if (getAllRechargeEntity.getResult().size() == 0) {
          App.showToast("暂无数据");
        } else {
          for (int i = 0; i < getAllRechargeEntity.getResult().size(); i++) {
            resultBean = getAllRechargeEntity.getResult().get(i);
            listData.add(resultBean);
          }
        }

        // The message carries listData itself; MyHandler runs it on the handler's thread, where it
        // updates the adapter or builds one.
        Message message = new Message();
        message.what = 125;
        message.obj = listData;
        myHandler.sendMessage(message);
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        dialog.dismiss();
      }
    }, this);
    getAllRechargeApi.setStringName(userName);
    getAllRechargeApi.setStringSign(sign);
    getAllRechargeApi.setEntry_time(entry_time);
    getAllRechargeApi.setEntry_people(entry_people);
    getAllRechargeApi.setClientName(clientName);
    getAllRechargeApi.setPageSize(pageSize);
    getAllRechargeApi.setPageIndex(pageIndex);
    HttpManager.getInstance().doHttpDeal(getAllRechargeApi);
  }

  /**
   * Does not clear listData, so each successful page is appended after the rows already shown.
   */
  public void getListDataLoadMore(String entry_time, String entry_people, String clientName, int pageSize, int pageIndex) {
    GetAllRechargeApi getAllRechargeApi = new GetAllRechargeApi(new HttpOnNextListener<GetAllRechargeEntity>() {
      @Override public void onNext(GetAllRechargeEntity getAllRechargeEntity) {
        GetAllRechargeEntity.ResultBean resultBean;
        dialog.dismiss();

        if (getAllRechargeEntity.getSuccess() != 1) {
          // Rolls back the increment from setPullDataMore, e.g. 3 back to 2, so the next load-more
          // asks for page 3 again.
          page--;
          xrefreshViewTotal.stopLoadMore();
          return;
        }
        // An empty page stops the load-more spinner and shows a toast; page keeps its raised value
        // here.
        if (getAllRechargeEntity.getResult().size() == 0) {
          xrefreshViewTotal.stopLoadMore();
          App.showToast("已无更多数据");
        } else {
          for (int i = 0; i < getAllRechargeEntity.getResult().size(); i++) {
            resultBean = getAllRechargeEntity.getResult().get(i);
            listData.add(resultBean);
          }
        }

        Message message = new Message();
        message.what = 125;
        message.obj = listData;
        myHandler.sendMessage(message);
        // The spinner is stopped after the update is posted; every branch of this callback ends
        // with stopLoadMore.
        xrefreshViewTotal.stopLoadMore();
      }

      @Override public void onError(Throwable e) {
        super.onError(e);
        dialog.dismiss();
        // Same rollback as a non-1 success code: the failed page index will be requested again.
        page--;
        xrefreshViewTotal.stopLoadMore();
      }
    }, this);
    getAllRechargeApi.setStringName(userName);
    getAllRechargeApi.setStringSign(sign);
    getAllRechargeApi.setEntry_time(entry_time);
    getAllRechargeApi.setEntry_people(entry_people);
    getAllRechargeApi.setClientName(clientName);
    getAllRechargeApi.setPageSize(pageSize);
    getAllRechargeApi.setPageIndex(pageIndex);
    HttpManager.getInstance().doHttpDeal(getAllRechargeApi);
  }

  /**
   * Builds a new adapter over the shared listData each time it runs and reattaches the row click
   * listener.
   */
  public void setList() {
    commonAdapter = new CommonAdapter<GetAllRechargeEntity.ResultBean>(context, listData, R.layout.item_recharge_manager_layout) {
      @Override public void setViewData(ViewHolder helper, GetAllRechargeEntity.ResultBean item, int position) {
        TextView textViewItem = (TextView) helper.getView(R.id.text_view_item_time_recharge_manager);
        TextView textViewNumber = (TextView) helper.getView(R.id.text_view_number_recharge_manager);
        TextView textViewPerson = (TextView) helper.getView(R.id.text_view_person_recharge_manager);
        TextView textViewStyle = (TextView) helper.getView(R.id.text_view_type_recharge_manager);

        setTextViewShowText(textViewItem, "" + item.getRemark4());
        setTextViewShowText(textViewNumber, "" + item.getTop_up_amount());
        setTextViewShowText(textViewPerson, "" + item.getTop_up_user());
        setTextViewShowText(textViewStyle, "" + item.getTop_up_mode());

        // Maps the approval code to a status string resource: -1, 0, 1, 3 and 4 each have one. Any
        // other value, such as 2, sets no text.
        switch (item.getIs_approved()) {
          case -1:
            helper.setText(R.string.state_back, R.id.text_view_state_recharge_manager);
            break;
          case 0:
            helper.setText(R.string.state_keep, R.id.text_view_state_recharge_manager);
            break;
          case 1:
            helper.setText(R.string.state_ing, R.id.text_view_state_recharge_manager);
            break;
          case 3:
            helper.setText(R.string.state_pass, R.id.text_view_state_recharge_manager);
            break;
          case 4:
            helper.setText(R.string.state_waste, R.id.text_view_state_recharge_manager);
            break;
          default:
            break;
        }
      }
    };
    listViewTotalRecharge.setAdapter(commonAdapter);
    commonAdapter.notifyDataSetChanged();
    listViewTotalRecharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, RechargeManagerDetailActivity.class);
        Bundle bundle = new Bundle();
        // The intent carries only the "total" flag; the record id reaches the detail screen
        // through App.saveRechargeMoneyID instead.
        bundle.putString("total", "total");
        intent.putExtras(bundle);
        // position indexes listData directly, so it matches the rows only while the adapter is
        // built on this same list.
        App.getInstance().saveRechargeMoneyID(listData.get(position).getId());
        startActivity(intent);
      }
    });
  }

  /**
   * Applies fetched results on the handler's thread. The activity is held through a WeakReference
   * and checked before any work is done.
   */
  private class MyHandler extends Handler {
    WeakReference<Activity> mActivityReference;

    public MyHandler(Activity activity) {
      mActivityReference = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      final Activity activity = mActivityReference.get();
      // A cleared reference means the activity is gone, so the message is dropped.
      if (activity != null) {
        switch (msg.what) {
          case 125:
            // Message code 125 is the only one handled: the existing adapter receives the list
            // through update, and if none exists yet, setList creates it.
            if (commonAdapter != null) {
              commonAdapter.update((List<GetAllRechargeEntity.ResultBean>) msg.obj);
            } else {
              setList();
            }
            break;
          default:
            break;
        }
      }
    }
  }
}
