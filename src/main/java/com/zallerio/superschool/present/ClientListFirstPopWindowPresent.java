/*
 * Loads the list of searchable client fields from the server and offers it in a drop-down below
 * the type filter layout. getSearchFiledManager resets typeDataList to one placeholder entry with
 * an empty field name, then appends every field from a successful response. setPopTypeSearch
 * builds its rows from that same list, so it shows the fields only after the response has been
 * handled. Choosing a row shows its title in the text view and saves its field name through App.
 * backgroundAlpha dims the host window while the pop-up is open.
 */
package com.zallerio.superschool.present;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetClientSearchTypeApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.entity.ClientSeachFiledMangerEntity;
import com.zallerio.superschool.fragment.FragmentClientFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击类型筛选按钮，展开筛选条件Present
 */

public class ClientListFirstPopWindowPresent {
    private FragmentClientFragment fragmentClientFragment;
    private Context context;
    private View viewType;
    private SFPopupWindow popupWindowSearchType;
    private ListView listViewSearchType;
    private CommonAdapter<ClientSeachFiledMangerEntity.ResultBean.DsBean> commonAdapterType;
    /**
     * After getSearchFiledManager, index 0 holds the placeholder and server fields follow in
     * server order; the adapter reads this same list.
     */
    private List<ClientSeachFiledMangerEntity.ResultBean.DsBean> typeDataList;//展示在界面的筛选类型集合
    private RelativeLayout relativeClientListType;
    private TextView textViewClientListType;
    private String userName;
    private String sign;

    /**
     * 客户列表类型筛选Present
     *
     * @param fragmentClientFragment
     * @param context
     * @param relativeClientListType
     * @param textViewClientListType
     * @param userName
     * @param sign
     */
    public ClientListFirstPopWindowPresent(FragmentClientFragment fragmentClientFragment, Context context, RelativeLayout relativeClientListType, TextView textViewClientListType, String userName, String sign) {
        this.fragmentClientFragment = fragmentClientFragment;
        this.context = context;
        this.relativeClientListType = relativeClientListType;
        this.textViewClientListType = textViewClientListType;
        this.userName = userName;
        this.sign = sign;
        // Stays empty until getSearchFiledManager runs; an empty list (size 0) passes the check in
        // setPopTypeSearch and opens a pop-up with no rows.
        typeDataList = new ArrayList<>();
    }


    /**
     * Clears the list first, so calling it again does not duplicate fields.
     */
    public void getSearchFiledManager() {
        typeDataList.clear();
        ClientSeachFiledMangerEntity.ResultBean.DsBean dsBean = new ClientSeachFiledMangerEntity.ResultBean.DsBean();
        dsBean.setFiledtitle("请选择");//初始化
        dsBean.setFiledname("");
        // The placeholder is added before the request is sent, so it is present even if the
        // request fails.
        typeDataList.add(0, dsBean);
        GetClientSearchTypeApi getClientSearchTypeApi = new GetClientSearchTypeApi(new HttpOnNextListener<ClientSeachFiledMangerEntity>() {
            @Override
            public void onNext(ClientSeachFiledMangerEntity clientSeachFiledMangerEntity) {
                // On a failure code only the placeholder remains and the server message is shown.
                if (clientSeachFiledMangerEntity.getSuccess() != 1) {
                    App.showToast(clientSeachFiledMangerEntity.getMsg());
                    return;
                }
                ClientSeachFiledMangerEntity.ResultBean.DsBean bean;
                for (int i = 0; i < clientSeachFiledMangerEntity.getResult().getDs().size(); i++) {
                    bean = clientSeachFiledMangerEntity.getResult().getDs().get(i);
                    typeDataList.add(bean);
                }
            }
        }, fragmentClientFragment);
        // The request carries the login name and sign given to the constructor.
        getClientSearchTypeApi.setLoginName(userName);
        getClientSearchTypeApi.setSign(sign);
        HttpManager.getInstance().doHttpDealFragment(getClientSearchTypeApi);
    }

    public void setPopTypeSearch() {
        // Size 1 means the list holds only the placeholder, because no fields have arrived yet or
        // the server returned none; a permission message is shown instead.
        if (typeDataList.size() == 1) {
            App.showToast("请检查是否开通权限");
        } else {
            // Toggle: a second call while the pop-up is showing closes it.
            if (popupWindowSearchType != null && popupWindowSearchType.isShowing()) {
                popupWindowSearchType.dismiss();
                backgroundAlpha(1f);
            } else {
                viewType = LayoutInflater.from(context).inflate(R.layout.pop_menulist_sort, null);
                listViewSearchType = (ListView) viewType.findViewById(R.id.menulist_sort);
                // Each row shows the field title, not the field name.
                commonAdapterType = new CommonAdapter<ClientSeachFiledMangerEntity.ResultBean.DsBean>(context, typeDataList, R.layout.item_pop_list_sort) {
                    @Override
                    public void setViewData(ViewHolder holder, ClientSeachFiledMangerEntity.ResultBean.DsBean itemData, int position) {
                        holder.setText(itemData.getFiledtitle(), R.id.menuitem_sort);
                    }
                };
                listViewSearchType.setAdapter(commonAdapterType);
                commonAdapterType.notifyDataSetChanged();
                listViewSearchType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 当 AdapterView 被单击（触摸屏幕时被释放），并且被选择了一个 item 时执行
                        // 设置 选择的 纯 item 到 上方的显示
                        textViewClientListType.setText(typeDataList.get(position).getFiledtitle());
                        // Saves the chosen field name; choosing the placeholder saves an empty
                        // string.
                        App.getInstance().saveClientFiledTypeName(typeDataList.get(position).getFiledname());
                        // The choice is applied before the pop-up closes.
                        if (popupWindowSearchType != null && popupWindowSearchType.isShowing()) {
                            popupWindowSearchType.dismiss();
                            backgroundAlpha(1f);
                        }
                    }
                });
                popupWindowSearchType = new SFPopupWindow(context);
                popupWindowSearchType.setContentView(viewType);
                // One third of the screen height in pixels; a 1920 px screen gives 640.
                int height = context.getResources().getDisplayMetrics().heightPixels * 1 / 3;
                popupWindowSearchType.setHeight(height);
                popupWindowSearchType.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindowSearchType.setAnimationStyle(R.style.PopupAnimation);
                popupWindowSearchType.update();
                // A background drawable is set so that the outside-touch dismissal enabled below
                // takes effect.
                popupWindowSearchType.setBackgroundDrawable(new BitmapDrawable());
                // Restores full opacity however the pop-up is closed.
                popupWindowSearchType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.6f);
                popupWindowSearchType.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                popupWindowSearchType.setTouchable(true);
                popupWindowSearchType.setOutsideTouchable(true);
                popupWindowSearchType.setFocusable(true);
                // Anchored below the whole filter layout rather than just its text view.
                popupWindowSearchType.showAsDropDown(relativeClientListType, 0, 0);
                // A touch outside the pop-up closes it and is consumed.
                popupWindowSearchType.setTouchInterceptor(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                            popupWindowSearchType.dismiss();
                            backgroundAlpha(1f);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Requires the context to be an Activity; the window alpha goes to 0.6f while the pop-up is
     * open and back to 1f when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

}
