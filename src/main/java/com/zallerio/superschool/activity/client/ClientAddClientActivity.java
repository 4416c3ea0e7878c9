/*
 * Creates a new client. It fetches a list of field definitions from the server, shows them as
 * ListView rows between a photo header and a confirm-button footer, and posts the collected
 * values. The field response is handed to MyHandler, which fills dataFileName for the adapter on
 * the thread that created the handler. The same handler collects AddClientBean values into
 * addClientEntityList, replacing older ones with a matching title or name. The confirm button
 * sends that list with the photo name from SendImagePresent; on success it saves the new client id
 * and opens ClientDetailActivity. Photo selection runs through SendImagePresent and returns
 * through onActivityResult.
 */
package com.zallerio.superschool.activity.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.AddClientListAdapter;
import com.zallerio.superschool.api.AddClientPostApi;
import com.zallerio.superschool.api.GetFiledNameApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.AddClientBean;
import com.zallerio.superschool.entity.AddClientEntity;
import com.zallerio.superschool.entity.FiledNameEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.present.SendImagePresent;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.view.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ClientAddClientActivity extends Screen {
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;
    @BindView(R.id.recycler_view_add_client)
    ListView listViewAddClient;
    private AddClientListAdapter clientListAdapter;
    private Context context;
    private String userName;
    private String sign;
    /**
     * Values to submit. Before a new entry is appended, handleMessage removes older entries that
     * share its title or name.
     */
    private List<AddClientBean> addClientEntityList = new ArrayList<AddClientBean>();
    /**
     * Created in setMd5Sign. That must run before initData builds the adapter, or the adapter
     * receives null.
     */
    private MyHandler myHandler;
    private Button buttonAddClientMakeSure;
    private Dialog dialog;
    private ClientAddClientActivity addClientActivity;
    //popWindows选择图片显示View
    private SFPopupWindow sfPopupWindowOk;
    private CircleImageView circleImageViewHead;
    private String photoName;
    private View headView;
    private View footView;
    private View popViewOk;
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    private SendImagePresent present;
    /**
     * The rows the adapter shows. It is created in initView and filled only by message 123.
     */
    private List<FiledNameEntity.ResultBean> dataFileName;
    private RelativeLayout relativeLayoutAdd;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_client_add_client_layout);
        textViewCommonClientTitlePush.setText("新增客户");
        addClientActivity = new ClientAddClientActivity();
        // Besides the signature, this also sets context and myHandler, which initData relies on.
        setMd5Sign();
        dataFileName = new ArrayList<>();
    }

    @Override
    protected void initData() {
        super.initData();
        // Either callback of the field request dismisses this dialog. The confirm button later
        // replaces it with a new one that onButtonClick's callbacks dismiss.
        dialog = showLoadingDialog(context);
        present = new SendImagePresent(context, this);
        getFiledNameAndType();
        headView = LayoutInflater.from(context).inflate(R.layout.common_client_add_head_layout, null);
        relativeLayoutAdd = (RelativeLayout) headView.findViewById(R.id.relative_add_head);
        circleImageViewHead = (CircleImageView) headView.findViewById(R.id.circle_image_view_item_client_list);
        footView = LayoutInflater.from(this).inflate(R.layout.common_foot_button_layout, null);
        buttonAddClientMakeSure = (Button) footView.findViewById(R.id.button_add_client_make_sure);
        // Header and footer are added before setAdapter, which older ListView versions require.
        listViewAddClient.addHeaderView(headView);
        listViewAddClient.addFooterView(footView);
        buttonAddClientMakeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = showLoadingDialog(context);
                onButtonClick();
            }
        });
        relativeLayoutAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addHead();
            }
        });
        clientListAdapter = new AddClientListAdapter(this, dataFileName, myHandler, addClientActivity);
        listViewAddClient.setAdapter(clientListAdapter);
    }

    public void setMd5Sign() {
        context = this;
        myHandler = new MyHandler(this);
        userName = App.getInstance().getUserName();
        // Upper-case MD5 of the login-name query string, reused for both the field request and the
        // submit.
        sign = MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase();
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // alpha runs from 0 for transparent to 1 for opaque; poponDismissListener sets it back to
        // 1.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    public void getFiledNameAndType() {
        GetFiledNameApi getFiledNameApi = new GetFiledNameApi(new HttpOnNextListener<FiledNameEntity>() {
            @Override
            public void onNext(FiledNameEntity filedNameEntity) {
                dialog.dismiss();
                // Only a success response is forwarded. Any other response just dismisses the
                // dialog and leaves the list empty.
                if (filedNameEntity.getSuccess() == 1) {
                    // Posting the entity as message 123 defers the list update to myHandler's
                    // thread.
                    Message message = new Message();
                    message.what = 123;
                    message.obj = filedNameEntity;
                    myHandler.sendMessage(message);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getFiledNameApi.setLoginName(userName);
        getFiledNameApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(getFiledNameApi);
    }
    private class MyHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep a finished activity alive; once it is
         * collected, messages are dropped.
         */
        WeakReference<Activity> mActivityReference;
        public MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 123:
                        // Rows are appended in server order and then the adapter is told to
                        // redraw; if there is no adapter, the response is ignored.
                        if(clientListAdapter!=null) {
                            FiledNameEntity filedNameEntity = (FiledNameEntity) msg.obj;
                            for(int i=0;i<filedNameEntity.getResult().size();i++) {
                                FiledNameEntity.ResultBean resultBean = filedNameEntity.getResult().get(i);
                                dataFileName.add(resultBean);
                            }
                            clientListAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 124:
                        // An existing entry with the same title or the same name is removed before
                        // the new one is appended, so a changed field replaces its earlier value.
                        // Example: the list is [A(title t1), B(title t2)] and C(title t1) arrives.
                        // At i=0, A is removed, leaving [B]; the loop ends at i=1, and C is
                        // appended, giving [B, C].
                        AddClientBean addClientBean = (AddClientBean) msg.obj;
                        if(addClientEntityList.size()>0) {
                            for(int i=0;i<addClientEntityList.size();i++) {
                                if(addClientBean.getFiledtitle().equals(addClientEntityList.get(i).getFiledtitle()) || addClientBean.getFiledname().equals(addClientEntityList.get(i).getFiledname())) {
                                    addClientEntityList.remove(addClientEntityList.get(i));
                                }
                            }
                            addClientEntityList.add(addClientBean);
                        } else {
                            addClientEntityList.add(addClientBean);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Posts whatever values have been collected, even none. On success the returned result is
     * saved as the client id, ClientDetailActivity opens and this screen finishes. On failure or
     * error the server or exception message is shown and the form stays open.
     */
    public void onButtonClick() {
        AddClientPostApi addClientPostApi = new AddClientPostApi(new HttpOnNextListener<AddClientEntity>() {
            @Override
            public void onNext(AddClientEntity addClientEntity) {
                dialog.dismiss();
                if (addClientEntity.getSuccess() == 1) {
                    App.showToast(addClientEntity.getMsg());
                    App.getInstance().saveClientID(addClientEntity.getResult());
                    Intent intent = new Intent(ClientAddClientActivity.this, ClientDetailActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    App.showToast(addClientEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        addClientPostApi.setSign(sign);
        addClientPostApi.setUsername(userName);
        addClientPostApi.setData(addClientEntityList);
        // The photo name is read from the presenter at submit time, so it reflects the last photo
        // handled there.
        addClientPostApi.setPhoto(present.getPhotoName());
        HttpManager.getInstance().doHttpDeal(addClientPostApi);
    }

    /**
     * Restores full window opacity through backgroundAlpha whenever the pop-up it is attached to
     * closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @OnClick(R.id.relative_layout_common_back_push)
    public void onClickBack() {
        finish();
    }

    public void addHead() {
        // Delegates to the presenter and passes the header image view it should work on.
        present.setOkPop(circleImageViewHead);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Code 3 crops without a source uri, but only
        // once storage write permission is held, and otherwise requests it with code 1101. Code 4
        // crops the uri carried in data, and code 5 passes the header view to the presenter's
        // sendPhotoHead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    if (hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        present.cropPhotoNoParam();
                    } else {
                        requestPermission(1101, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    break;
                case 4:
                    present.cropPhoto(data.getData());
                    break;
                case 5:
                    present.sendPhotoHead(circleImageViewHead);
                    break;
            }
        }
    }
}
