/*
 * Shows the logged-in client's order records in a pull-to-refresh list. initView reads the user
 * name and client id from the App singleton and builds a request signature once. initData shows a
 * loading dialog and calls getOrders, which sends those values through HttpManager and turns each
 * result into an OrderListBean before binding a new adapter. Pulling down clears the list and
 * requests again. Tapping a row stores the order id and an add-payment flag in the App singleton
 * before opening the detail screen.
 */
package com.zallerio.superschool.fragment.client;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.client.ClientAddOrderMutiActivity;
import com.zallerio.superschool.activity.client.ClientOrderDetailActivity;
import com.zallerio.superschool.adapter.MyListAdapter;
import com.zallerio.superschool.api.GetOrderMianInfoApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.OrderListBean;
import com.zallerio.superschool.entity.OrderMainInfoEntity;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.net.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class ClientFragmentOrder extends StateFragment
{

    @BindView(R.id.list_view_client_order)
    ListView listViewClientOrder;
    @BindView(R.id.text_view_common_client_add)
    TextView textViewAdd;
    @BindView(R.id.text_view_common_client_title)
    TextView textViewTitle;
    @BindView(R.id.xrefresh_view_client_order)
    XRefreshView xrefreshViewClientOrder;
    @BindView(R.id.relative_layout_common_back)
    RelativeLayout relativeLayoutBack;
    private int customerId;
    private MyListAdapter listAdapter;
    private List<OrderMainInfoEntity.ResultBean.OrderSubInfoListBean> productList;
    private String stringUserName;
    private String stringSign;
    private String md5Sign;
    private Dialog dialog;
    private Screen screen;
    private List<OrderListBean> orderListBeanList;

    /**
     * Hands over the Screen at creation; only this factory or setFragmentActivity ever sets the
     * screen field.
     */
    public static ClientFragmentOrder newInstance(Screen screen)
    {
        ClientFragmentOrder client = new ClientFragmentOrder();
        client.setFragmentActivity(screen);
        return client;

    }

    public void setFragmentActivity(Screen screen)
    {
        this.screen = screen;
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        textViewTitle.setText("订单记录");
        stringUserName = App.getInstance().getUserName();
        customerId = App.getApp().getClientID();
        // The lists are created here, so initView has to run before getOrders or setPullData,
        // which append to and clear them.
        orderListBeanList = new ArrayList<>();
        productList = new ArrayList<>();
        // request signature: upper-case MD5 of the parameter string
        stringSign = "loginName=" + stringUserName + "&id=" + customerId + "&key=sl";
        // getOrders sends this cached value, so a later change to the user name or client id is
        // not reflected until the view is created again.
        md5Sign = MD5Util.encrypt(stringSign).toUpperCase();
        // When StringUtil.isTaiTan() returns true, the add button is hidden, so new orders cannot
        // be started from this list.
        if (StringUtil.isTaiTan())
        {
            textViewAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle bundle)
    {
        super.initData(bundle);
        // The dialog is kept in a field so that both onNext and onError can dismiss it.
        dialog = showLoadingDialog(getActivity());
        getOrders();
        setDataRefersh();
    }

    public void setDataRefersh()
    {
        // Passes the refresh view to the base-class helper; setPullData below is the override that
        // reloads the data.
        setDataRefershNoPageMore(xrefreshViewClientOrder);
    }

    @Override
    public void setPullData()
    {
        super.setPullData();
        // Emptying the list and notifying the current adapter first keeps the reply from being
        // appended after rows that are already shown.
        orderListBeanList.clear();
        if (listAdapter != null)
        {
            listAdapter.notifyDataSetChanged();
        }
        getOrders();
    }

    public void getOrders()
    {
        GetOrderMianInfoApi getNewsApi = new GetOrderMianInfoApi(new HttpOnNextListener<OrderMainInfoEntity>()
        {
            @Override
            public void onNext(OrderMainInfoEntity orderInfoEntity)
            {
                dialog.dismiss();
                // Any success code other than 1 leaves the list unchanged; the dialog was already
                // dismissed above, so the spinner does not stay up.
                if (orderInfoEntity.getSuccess() != 1)
                {
                    return;
                }
                else
                {
                    // Each result entry becomes one row, in server order; three results give three
                    // beans. The add time comes from remark4, the next trace time becomes a string
                    // by concatenation with "", and the amount is formatted by
                    // DoubleUtils.doubleTrans2.
                    for (int i = 0; i < orderInfoEntity.getResult().size(); i++)
                    {
                        OrderListBean orderListBean=new OrderListBean();
                        orderListBean.setAdd_time(orderInfoEntity.getResult().get(i).getOrderMainInfo().getRemark4());
                        orderListBean.setOrder_purchase_date(orderInfoEntity.getResult().get(i).getOrderMainInfo().getOrder_purchase_date());
                        orderListBean.setActual_amount(DoubleUtils.doubleTrans2(orderInfoEntity.getResult().get(i).getOrderMainInfo().getActual_amount()));
                        orderListBean.setProductList(orderInfoEntity.getResult().get(i).getOrderSubInfoList());
                        orderListBean.setId(orderInfoEntity.getResult().get(i).getOrderMainInfo().getId());
                        orderListBean.setLimitTime(orderInfoEntity.getResult().get(i).getOrderMainInfo().getNext_trace_time()+"");
                        orderListBean.setIsFinish(orderInfoEntity.getResult().get(i).getOrderMainInfo().getIs_finish());
                        orderListBean.setOrderCheck(orderInfoEntity.getResult().get(i).getOrder_pay_state());
                        orderListBeanList.add(orderListBean);
                    }

                    // Each successful reply builds a fresh adapter over the same list instance
                    // that setPullData clears.
                    listAdapter = new MyListAdapter(getActivity(), orderListBeanList);
                    listViewClientOrder.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getNewsApi.setLoginName(stringUserName);
        getNewsApi.setCustomerid(customerId);
        getNewsApi.setStrSign(md5Sign);

        // The listener was built with this fragment as its second argument, and the request goes
        // out through doHttpDealFragment.
        HttpManager.getInstance().doHttpDealFragment(getNewsApi);

        // The click listener is attached again on each call; position indexes orderListBeanList
        // directly, so that list must match the adapter's rows.
        listViewClientOrder.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {

                Intent intent = new Intent(getActivity(), ClientOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                // The order id and the flag below go to the detail screen through the App
                // singleton; the bundle added to the intent carries no extras.
                App.getInstance().saveClientOrderID(orderListBeanList.get(position).getId());
                // unfinished orders allow adding payment info, finished ones don't
                switch (orderListBeanList.get(position).getIsFinish())
                {
                    // An is_finish of 0 gives flag 1. An is_finish of 1, or any other value, gives
                    // 0; for example, 2 falls to the default and blocks adding.
                    case 0:
                        App.getInstance().isCanAddMoneyInfo(1);
                        break;
                    case 1:
                        App.getInstance().isCanAddMoneyInfo(0);
                        break;
                    default:
                        App.getInstance().isCanAddMoneyInfo(0);
                        break;
                }
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.text_view_common_client_add)
    public void onViewClicked()
    {
        Intent intent = new Intent(getActivity(), ClientAddOrderMutiActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.relative_layout_common_back)
    public void onClick()
    {
        // Back finishes the whole host activity instead of popping only this fragment.
        getActivity().finish();
    }

    @Override
    protected int getContentView()
    {
        return R.layout.fragment_client_order;
    }

}
