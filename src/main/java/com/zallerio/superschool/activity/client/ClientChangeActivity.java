/*
 * Lets the user edit an existing client's fields and head photo, then submit the changes.
 * setMd5Sign reads the user name and client id and builds the signature that every request
 * carries. getFiledNameAndType then loads the editable fields, which reach the handler as message
 * 123 and fill two parallel lists: one for the adapter rows and one for the values to submit. Row
 * edits come back through the same handler as message 124. The header starts a take-or-pick photo
 * flow, then a crop, then an upload whose returned name is sent with the field values when the
 * footer button posts the edit.
 */
package com.zallerio.superschool.activity.client;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerio.superschool.R;
import com.zallerio.superschool.activity.ClientDetailActivity;
import com.zallerio.superschool.adapter.EditClientListAdapter;
import com.zallerio.superschool.api.EditClientInfoPostApi;
import com.zallerio.superschool.api.GetEditFiledNameManagerApi;
import com.zallerio.superschool.api.GetUploadHeadImageApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.AddClientBean;
import com.zallerio.superschool.entity.EditClientInfoEntity;
import com.zallerio.superschool.entity.EditFiledManagerEntity;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.MyPerssionDialog;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.view.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClientChangeActivity extends Screen {
    @BindView(R.id.recycler_view_change_client)
    ListView listViewChangeClient;//列表
    @BindView(R.id.relative_layout_common_back_push)
    RelativeLayout relativeLayoutCommonBackPush;
    @BindView(R.id.text_view_common_client_title_push)
    TextView textViewCommonClientTitlePush;//标题
    private View headView, footView;
    private TextView textViewPickPhoto, textViewTakePhoto;//头像弹窗中的拍照、相册选项
    private View popViewOk;//选择头像方式的popup页面
    private SFPopupWindow sfPopupWindowOk;
    private EditClientListAdapter editClientListAdapter;//数据适配器
    private Button buttonAddClientMakeSure;//确定按钮
    private RelativeLayout relativeLayoutAdd;//获取照片
    private CircleImageView circleImageViewHead;//头像框
    /**
     * Holds the values that are submitted, one entry per field, appended in the same order as
     * dataFileName; message 124 overwrites entries in place.
     */
    private List<AddClientBean> addClientEntityList;//添加数据
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<EditFiledManagerEntity.ResultBean> dataFileName;//数据源
    private int custermerId;
    private String userName;
    private Dialog dialog;
    /**
     * Stays null until an upload succeeds; whatever it holds when the confirm button is pressed is
     * sent as the photo.
     */
    private String photoName;//上传头像后返回的照片名称
    private String photoHead;
    private Context context;
    private ClientChangeActivity activity;
    /**
     * Set in setMd5Sign to the upper-cased result of MD5Util.encrypt; the field list, upload and
     * submit requests all send this value.
     */
    private String sign;//标志
    /**
     * The request codes must stay distinct because onRequestPermissionsResult and onActivityResult
     * route on them.
     */
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;//拍照
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;//相册
    private static final int CROP_PHOTO_REQUEST_CODE = 5;//裁剪
    /**
     * The camera writes to this URI, and the same URI is then handed to the crop step.
     */
    private Uri photoUri = null;
    /**
     * Assigned inside cropPhoto and read back when the crop result arrives.
     */
    private Uri photoOutputUri = null;

    @Override
    protected void initView() {
        super.initView();
        this.setContentView(R.layout.activity_client_change_client_layout);
        // The starting intent must carry extras, because a null bundle throws here; a missing or
        // "null" photo is handled in initData.
        Bundle bundle = this.getIntent().getExtras();
        photoHead = bundle.getString("photo");
        textViewCommonClientTitlePush.setText("修改客户");
        dataFileName = new ArrayList<>();
        addClientEntityList = new ArrayList<>();
        // setMd5Sign also assigns context, which initData reads for the loading dialog and the
        // inflaters, so it has to run first.
        setMd5Sign();
    }

    @Override
    protected void initData() {
        super.initData();
        // Dismissed by either the success or the error callback of the field request.
        dialog = showLoadingDialog(context);
        activity = new ClientChangeActivity();
        // The request is asynchronous, so the header, footer and adapter below are set up before
        // any fields arrive.
        getFiledNameAndType();//添加字段
        headView = LayoutInflater.from(context).inflate(R.layout.common_client_add_head_layout, null);
        relativeLayoutAdd = (RelativeLayout) headView.findViewById(R.id.relative_add_head);
        circleImageViewHead = (CircleImageView) headView.findViewById(R.id.circle_image_view_item_client_list);
        // The photo is loaded only when the text is neither empty nor the literal "null";
        // otherwise the layout's default image stays.
        if (!StringUtil.isEmpty(photoHead)&&!photoHead.equals("null")){
            Glide.with(context).load(photoHead).error(R.mipmap.guai).into(circleImageViewHead);
        }
        footView = LayoutInflater.from(this).inflate(R.layout.common_foot_button_layout, null);
        buttonAddClientMakeSure = (Button) footView.findViewById(R.id.button_add_client_make_sure);//提交
        // Header and footer are added before setAdapter further down, which older ListView
        // versions require.
        listViewChangeClient.addFooterView(footView);
        listViewChangeClient.addHeaderView(headView);
        relativeLayoutAdd.setOnClickListener(new View.OnClickListener() {//拍照上传头像
            @Override
            public void onClick(View view) {
                addHead();
            }
        });
        buttonAddClientMakeSure.setOnClickListener(new View.OnClickListener() {//确定按钮
            @Override
            public void onClick(View view) {
                // A new dialog is shown on every tap and replaces the previous reference; the
                // submit callbacks dismiss it.
                dialog = showLoadingDialog(context);
                onButtonClick();
            }
            });
        // The adapter receives the handler so that row edits can come back as message 124.
        editClientListAdapter = new EditClientListAdapter(this, dataFileName, handler, activity);//添加数据适配器
        listViewChangeClient.setAdapter(editClientListAdapter);
    }
    /**
     * Runs on the thread that creates the activity, so list changes and adapter refreshes happen
     * there. 123 means fields were loaded and 124 means one field value was edited.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    // If the adapter is not set yet, the loaded fields are dropped. A second 123
                    // message would append duplicate rows.
                    if (editClientListAdapter != null) {//获取客户属性查询字段成功时所用代码
                        EditFiledManagerEntity data = (EditFiledManagerEntity) msg.obj;
                        for (int i = 0; i < data.getResult().size(); i++) {
                            EditFiledManagerEntity.ResultBean dataInfoBean = data.getResult().get(i);
                            // Copies the name, title and value of each field into a separate bean,
                            // so edits change the submitted values and not the adapter's beans.
                            AddClientBean addClientEntity = new AddClientBean();
                            addClientEntity.setFiledname(data.getResult().get(i).getFiledname());
                            addClientEntity.setFiledtitle(data.getResult().get(i).getFiledtitle());
                            addClientEntity.setValue(data.getResult().get(i).getValue());
                            addClientEntityList.add(addClientEntity);//源数据
                            dataFileName.add(dataInfoBean);//接口数据
                        }
                        editClientListAdapter.notifyDataSetChanged();//刷新适配器数据
                    }
                    break;
                // The edited bean is compared with every entry, and each entry whose title or name
                // matches gets its value. An entry that shares only the title still matches.
                case 124://接收自定义数据
                    AddClientBean addClient = (AddClientBean) msg.obj;
                    for (int i = 0; i < addClientEntityList.size(); i++) {
                        if (addClient.getFiledtitle().equals(addClientEntityList.get(i).getFiledtitle()) || addClient.getFiledname().equals(addClientEntityList.get(i).getFiledname())) {
                            addClientEntityList.get(i).setValue(addClient.getValue());
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is checked; an empty or denied result opens the explanation
        // dialog.
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setPerssion("拍照");
                }else {
                    LogUtils.d("2222",  "已开启权限 拍照");
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    setPerssion("读写");
                }else {
                    LogUtils.d("2222",  "已开启权限 读写");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setPerssion(final String permissionName) {//改权限弹出提示框
        final MyPerssionDialog myDialog = new MyPerssionDialog(context, "该功能需要开启" + permissionName + "权限");
        myDialog.show();
        myDialog.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The details-settings screen expects a "package:" URI with this app's package
                // name.
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
                myDialog.dismiss();
            }
        });
        myDialog.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.showToast("请开启" + permissionName + "权限，否则影响该功能的使用");
            }
        });
    }
    /**
     * Sends the client id, sign, login name, all field values and the uploaded photo name. A
     * success value of 0 only shows the message; any other value stores the result as the client
     * id, opens the detail screen and closes this one.
     */
    public void onButtonClick() {//信息上传
        EditClientInfoPostApi api = new EditClientInfoPostApi(new HttpOnNextListener<EditClientInfoEntity>() {
            @Override
            public void onNext(EditClientInfoEntity clientAddContactAddManagerEntity) {
                dialog.dismiss();
                if (clientAddContactAddManagerEntity.getSuccess() == 0) {//失败返回信息
                    App.showToast(clientAddContactAddManagerEntity.getMsg());
                } else {//保存返回数据
                    App.showToast(clientAddContactAddManagerEntity.getMsg());
                    App.getInstance().saveClientID(clientAddContactAddManagerEntity.getResult());
                    Intent intent2 = new Intent(ClientChangeActivity.this, ClientDetailActivity.class);
                    startActivity(intent2);
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setId(custermerId);
        api.setSign(sign);
        api.setLoginName(userName);
        api.setData(addClientEntityList);
        api.setPhoto(photoName);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void setMd5Sign() {//获取必要参数
        userName = App.getInstance().getUserName();
        custermerId = App.getInstance().getClientID();
        // The order loginName, id, key is fixed by this concatenation; for user "u" and id 7 the
        // digest input begins "loginName=u&id=7&key=".
        sign = "loginName=" + userName + "&id=" + custermerId + "&key=SIGN_KEY_PLACEHOLDER";
        String strSign = MD5Util.encrypt(sign);
        sign = strSign.toUpperCase();
        context = this;
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {//改变头像页面的背景
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 is fully opaque and 0.6 dims the screen while the photo popup is open.
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }
    /**
     * Loads every editable field of the client. Only success value 1 is forwarded, as message 123;
     * any other value shows the message, and an error only closes the dialog.
     */
    public void getFiledNameAndType() {//获取字段名称并添加在列表中(查询全部字段)
        GetEditFiledNameManagerApi getFiledNameMamagerApi = new GetEditFiledNameManagerApi(new HttpOnNextListener<EditFiledManagerEntity>() {

            @Override
            public void onNext(EditFiledManagerEntity transitionApplyAddBean) {
                dialog.dismiss();
                if (transitionApplyAddBean.getSuccess() != 1) {
                    App.showToast(transitionApplyAddBean.getMsg());
                } else {
                    Message message = new Message();
                    message.what = 123;
                    message.obj = transitionApplyAddBean;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        getFiledNameMamagerApi.setLoginName(userName);
        getFiledNameMamagerApi.setId(custermerId);
        getFiledNameMamagerApi.setSign(sign);
        HttpManager.getInstance().doHttpDeal(getFiledNameMamagerApi);//请求接口

    }


    @OnClick(R.id.relative_layout_common_back_push)
    public void onClick() {
        finish();
    }
    //头像获取
    public void addHead() {
        setOkPop();
    }
    public void setOkPop() {//UI
        // Works as a toggle: calling it while the popup is showing closes it and restores the
        // background.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
            textViewTakePhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_take_photo);
            textViewPickPhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_pick);
            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {//拍照
                @Override
                public void onClick(View v) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    startCamera();
                }
            });
            textViewPickPhoto.setOnClickListener(new View.OnClickListener() {//相册
                @Override
                public void onClick(View v) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    choiceFromAlbum();
                }
            });
            // The popup is two thirds of the screen width by half of its height, for example 720
            // by 960 on a 1080 by 1920 display.
            int width = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            int height = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(height);
            sfPopupWindowOk.setWidth(width);
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindowOk.setOnDismissListener(new poponDismissListener());
            // The screen is dimmed before the popup is shown; every dismiss path sets the alpha
            // back to 1.
            backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            // The head view only supplies the window token; the popup is centred with a 100 pixel
            // downward offset.
            sfPopupWindowOk.showAtLocation(circleImageViewHead, Gravity.CENTER, 0, 100);
            // A touch outside the popup closes it and is consumed.
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowOk.dismiss();
                        backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }
    /**
     * Also restores the background when the popup closes some other way, such as the back key.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    private void startCamera() {//拍照
        // Every shot reuses the same file name in the external cache, so the file is deleted and
        // created again each time; an IOException is only logged.
        File imageFile = new File(getExternalCacheDir(), "image.jpg");//获取原始图像文件
        try {
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N on, file URIs passed to other apps throw, so a FileProvider content URI
        // is used there; the authority has to match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.zallerio.superschool.fileprovider", imageFile);
        } else {
            photoUri = Uri.fromFile(imageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }
    private void choiceFromAlbum() {//选择系统相册
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }
    /**
     * Asks a crop activity for a square selection scaled to 400 by 300 and written to
     * photoOutputUri. The read-URI grant lets that activity open content URIs from the camera or
     * the album.
     */
    private void cropPhoto(Uri uri) {//裁剪
        //调用系统中自带的图片剪裁
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("scale", true);
        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        //保存到指定的文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg"));
        // Sends a media scan broadcast for the output path before the crop starts.
        Intent intents = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intents.setData(photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg"));
        this.sendBroadcast(intents);

        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {//返回的结果码
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE://拍照
                    cropPhoto(photoUri);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE://选择相冊
                    // For an album pick, the chosen image's URI comes in the result intent's data.
                    cropPhoto(data.getData());
                    break;
                case CROP_PHOTO_REQUEST_CODE://剪切
                    // The crop output is found by its file path; if the file is missing, a toast
                    // is shown and nothing is uploaded.
                    File file = new File(photoOutputUri.getPath());
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        circleImageViewHead.setImageBitmap(bitmap);
                        sendPhotoHead(file);
                    }else {
                        App.showToast("找不到指定照片");
                    }
                    break;
            }

        }

    }


    /**
     * Uploads the cropped file with the user name and sign. On success value 1 the result is
     * stored as text in photoName; otherwise the message is shown.
     */
    public void sendPhotoHead(File photo) {//上传头像并获取照片名称
        GetUploadHeadImageApi getUploadHeadImageApi = new GetUploadHeadImageApi(new HttpOnNextListener<GetUploadHeadImageEntity>() {

            @Override
            public void onNext(GetUploadHeadImageEntity headImageBean) {
                if (headImageBean.getSuccess() != 1) {
                    App.showToast(headImageBean.getMsg());
                } else {
                    photoName = headImageBean.getResult() + "";
                }
            }
        }, this);

        getUploadHeadImageApi.setUsername(userName);
        getUploadHeadImageApi.setStringSign(sign);
        getUploadHeadImageApi.setFile(photo);
        HttpManager.getInstance().doHttpDeal(getUploadHeadImageApi);
    }

}
