/*
 * A screen for composing and publishing a post made of text, photos and topics. Each photo, taken
 * with the camera or picked from the gallery, is uploaded on a background thread as soon as it is
 * chosen. On success the server's image name goes into photoNameList and a downsampled bitmap goes
 * into bitmapList, both at index totalNumber, which was set by the grid click that opened the
 * picker. Topics come back as a list from TopicSelectActivity. Publishing requires text, at least
 * one uploaded name and at least one topic; it then sends the data as Gson JSON through
 * HttpManager and closes the page on status 1.
 */
package com.zallerio.superschool.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyGridImageAdapter;
import com.zallerio.superschool.api.ZoneInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.bean.AddZoneBean;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.BitmapUtil;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.UploadHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddZoneActivity extends Screen {
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    private View popViewOk;
    private SFPopupWindow sfPopupWindowOk;
    private Context context;
    private Dialog dialog;
    /**
     * Result code for the topic picker; it differs from the photo request codes 3, 4 and 5, so
     * onActivityResult can tell the results apart.
     */
    private final int REQUEST_ADD_ZONE_TOPIC = 1234;

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.et_add_zone_content)
    EditText edZoneContent;
    @BindView(R.id.tv_add_zone_count)
    TextView tvZoneCount;
    @BindView(R.id.gv_add_zone_pic)
    MyGridView gridView;
    @BindView(R.id.tv_add_zone_hide)
    TextView tvZoneHide;
    @BindView(R.id.tv_add_zone_topic)
    TextView tvZoneTopic;
    /**
     * Anonymous flag; it is sent as 1 when true and 0 when false.
     */
    private boolean isCheck = false;
    /**
     * Camera output URI: a FileProvider content URI on Android 7.0 and later, a file URI below
     * that.
     */
    private Uri photoUri = null;

    private Uri photoOutputUri = null;//剪切后照片的路径
    private MyHandler handler;
    private MyGridImageAdapter myGridImageAdapter;
    private List<Bitmap> bitmapList;//添加的照片
    private List<String> photoNameList;//上传完照片后返回的图片名称
    /**
     * Topics returned by TopicSelectActivity; this stays null until a result arrives.
     */
    private List<String> strtopics;

    private static final int TAKE_PHOTO_REQUEST_CODE = 3;//用于开启相机
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;// 剪切
    /**
     * Value of msg.what that MyHandler treats as a delete request; msg.arg1 carries the grid
     * position.
     */
    public static final int DELETE_PHOTO = 7;


    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_zone);
        //标题
        tvCommonTitle.setText("发布动态");
        tvCommonRight.setBackgroundResource(R.drawable.btncircle_bg_blue);
        tvCommonRight.setTextColor(getResources().getColor(R.color.white));
        tvCommonRight.setText("    发表    ");
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edZoneContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The 500 is only shown in the counter; no length limit is applied here.
                tvZoneCount.setText(s.length() + "/" + 500);
            }
        });

        context = this;
        handler = new MyHandler(this);
        bitmapList = new ArrayList<>();
        photoNameList = new ArrayList<>();
        myGridImageAdapter = new MyGridImageAdapter(context, bitmapList,handler);
        gridView.setAdapter(myGridImageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a click on the last visible child opens the picker, and only while
                // bitmapList does not hold exactly 100 bitmaps. For example, with two photos and
                // one more cell, childCount is 3 and position 2 qualifies, so the next upload is
                // inserted at index 2.
                if ((position == parent.getChildCount() - 1) && (bitmapList.size() != 100)) {
                    // Remembers where showDataInMain will insert the next uploaded photo in both
                    // lists.
                    totalNumber = position;
                    setOkPop(position);
                }
            }

        });
    }

    @Override
    protected void initData() {
        super.initData();
    }


    //设置窗口背景透明度
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it behind the popup, and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        startCamera();
    }

    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();

    }

    //弹窗关闭时恢复背景透明度
    class poponDismissListener implements PopupWindow.OnDismissListener {

        /**
         * Restores full opacity however the popup closes, including the back key, because every
         * show dims the window first.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }

    /**
     * Insert index shared between the grid click handler and showDataInMain.
     */
    private int totalNumber = 0;

    /**
     * A second call while the popup is showing only closes it, so the method acts as a toggle.
     * Otherwise it builds a fresh popup view and window on every call.
     */
    public void setOkPop(int position) {
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
            return;
        }
        // 一个自定义的布局，作为显示的内容

        LayoutInflater inflater = LayoutInflater.from(context);
        popViewOk = inflater.inflate(R.layout.dialog_common_add_head_layout,
                null);
        textViewTakePhoto = popViewOk.findViewById(R.id.text_view_add_take_photo);
        textViewPickPhoto = popViewOk.findViewById(R.id.text_view_add_pick);

        textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfPopupWindowOk.dismiss();
                backgroundAlpha(1f);
                // Camera permission is checked first and storage second; a missing permission is
                // requested with code 1100 for camera or 1101 for storage, and the camera does not
                // open on that click.
                if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoCarme();
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    requestPermission(1100, Manifest.permission.CAMERA);
                }

            }
        });
        textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfPopupWindowOk.dismiss();
                backgroundAlpha(1f);
                // Gallery picking needs only the storage permission.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    doYourNeedDoWriteAndRead();
                    choiceFromAlbum();
                } else {
                    requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });



        // 需要设置显示宽度和高度，不然不显示任何东西
        int popHeight = getResources().getDisplayMetrics().heightPixels * 1 / 2;
        // The popup is half the screen height and two thirds of its width, in pixels.
        int popWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;

        sfPopupWindowOk = new SFPopupWindow(context);
        sfPopupWindowOk.setContentView(popViewOk);
        sfPopupWindowOk.setHeight(popHeight);
        sfPopupWindowOk.setWidth(popWidth);
        sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);//动画
        sfPopupWindowOk.setOnDismissListener(new poponDismissListener());


        // Every later dismiss path sets alpha back to 1, so the dimming never outlives the popup.
        backgroundAlpha(0.6f);//透明度
        sfPopupWindowOk.update();
        sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // 设置好参数之后再show
        sfPopupWindowOk.setTouchable(true);
        sfPopupWindowOk.setOutsideTouchable(true);
        sfPopupWindowOk.setFocusable(true);
        sfPopupWindowOk.setBackgroundDrawable(null);
        // Centered in the window and shifted 100 pixels down; edZoneContent only supplies the
        // window to attach to.
        sfPopupWindowOk.showAtLocation(edZoneContent, Gravity.CENTER, 0, 100);

        sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup closes it and restores the background; false lets
                // every other touch reach the popup as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    return true;
                }
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });


    }

    private void startCamera() {
        // Each capture goes to one fixed file in the external cache. It is deleted and recreated,
        // so every shot overwrites the last one. onActivityResult reads back this same path.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            // If creating the file fails, the error is only printed and the camera is still
            // launched.
            e.printStackTrace();
        }
        //android 7.0以上版本用FileProvider.getUriForFile
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // This authority string must match the FileProvider declared for the app, or
            // getUriForFile throws.
            photoUri = FileProvider.getUriForFile(AddZoneActivity.this, "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        // 启动相机图片程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    private void choiceFromAlbum() {
        // Returns a content URI that onActivityResult turns into a file path through
        // UploadHelper.getImagePath.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);// "android.intent.action.GET_CONTENT"
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * Asks for a 1:1 crop with a 400 by 300 output.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        //设置要裁剪的图片
        intent.setDataAndType(uri, "image/*");

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        //设置裁剪区域的宽高比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //裁剪区域的宽高
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);

        //裁剪好的图片保存文件
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                photoOutputUri = Uri.parse("file:////sdcard/" + AddZoneActivity.getPhotoFileName()));
        // photoOutputUri is assigned three times. Each call to getPhotoFileName reads the clock,
        // so the crop output extra holds the value from this line, while the value kept and
        // broadcast to the media scanner is the one from the later line.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                photoOutputUri = Uri.parse("file:////sdcard/" + AddZoneActivity.getPhotoFileName()));
        ///把图片放进相册的代码
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        photoOutputUri = Uri.parse("file:////sdcard/" + AddZoneActivity.getPhotoFileName());
        mediaScanIntent.setData(photoOutputUri);
        sendBroadcast(mediaScanIntent);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /***** 生成照片文件名  */
    public static String getPhotoFileName() {
        // The name is IMG_, then year, month, day, an underscore, hour, minute, second, and .jpg,
        // in the default time zone. Two calls within the same second give the same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @OnClick({R.id.tv_add_zone_hide, R.id.tv_add_zone_topic, R.id.tv_common_right})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_zone_hide://是否匿名
                // Sets the icon for the new state before flipping the flag, so turn_on shows when
                // anonymity becomes enabled.
                if (isCheck) {
                    tvZoneHide.setBackgroundResource(R.mipmap.turn_off);
                } else {
                    tvZoneHide.setBackgroundResource(R.mipmap.turn_on);
                }
                isCheck = !isCheck;
                break;
            case R.id.tv_add_zone_topic:
                Intent intent = new Intent(this, TopicSelectActivity.class);
                startActivityForResult(intent, REQUEST_ADD_ZONE_TOPIC);
                break;
            case R.id.tv_common_right://发表
                // The checks run in order: content, photos, then topics. The first failure shows a
                // toast and nothing is sent. Whitespace-only text passes, because only the empty
                // string is rejected.
                String content = edZoneContent.getText().toString();
                if (content.equals("")) {
                    App.showToast("请输入内容");
                } else if (photoNameList==null || photoNameList.size()<=0){
                    App.showToast("请添加图片");
                } else if (strtopics==null || strtopics.size()<=0){
                    App.showToast("请选择话题");
                } else {
                    AddZoneBean addZoneBean = new AddZoneBean();
                    addZoneBean.setAnonymous(isCheck?1:0);
                    addZoneBean.setContents(content);
                    addZoneBean.setImages(photoNameList);
                    addZoneBean.setTopic(strtopics);
                    // Latitude and longitude are always sent as 0.0.
                    addZoneBean.setLat(0.0);
                    addZoneBean.setLng(0.0);
                    Gson gson = new Gson();
                    String tojson = gson.toJson(addZoneBean);
                    toAddZone(tojson);
                }
                break;
        }
    }

    /**
     * The JSON from setClick is posted with the user's token under request type addZone.
     */
    private void toAddZone(String json){
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse response) {
                // Any status other than 1 only shows the server message and keeps the page open,
                // so the user can retry.
                dialog.dismiss();
                App.showToast(response.getMsg());
                switch (response.getStatu()) {
                    case 1:
                        //发布成功后关闭页面
                        finish();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setJsonStr(json);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("addZone");
        HttpManager.getInstance().doHttpDeal(api);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so earlier topics and photos stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_ZONE_TOPIC:
                    // A null or empty list resets the label to the prompt text. A non-empty list
                    // is shown with List.toString, for example [a, b].
                    strtopics = (List<String>) data.getSerializableExtra("topic");
                    if (strtopics!=null && strtopics.size()>0){
                        tvZoneTopic.setText(strtopics.toString());
                    } else {
                        tvZoneTopic.setText("请选择");
                    }
                    break;
                case TAKE_PHOTO_REQUEST_CODE://相机成功的判断
                    // The capture is read back from the file passed as EXTRA_OUTPUT in
                    // startCamera, not from data.
                    File file = new File(context.getExternalCacheDir(), "image.jpg");
                    LogUtils.e("上传文件的路径：",""+file.getPath());
                    doUploadFile(file.getPath(), true);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE://相册回调
                    String imagePath = UploadHelper.getImagePath(context, data.getData());
                    // Both the camera and the gallery pass true, which selects the photo wording
                    // in the not-found toast.
                    doUploadFile(imagePath,true);
                    break;
                default:
                    break;
            }
        }
    }
    private void doUploadFile(String path,boolean isblog) {
        Log.e("doUploadFile",""+path);
        // A missing file shows a toast and nothing is uploaded. Otherwise the loading dialog is
        // shown and the network call runs on a new thread, off the main thread.
        if(new File(path).exists()) {
            dialog = showLoadingDialog(context);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The upload blocks this thread. Its result, which may be null, goes to
                    // showDataInMain with the original path.
                    showDataInMain(UploadHelper.uploadFile(path,isblog), path);
                    dialog.dismiss();
                }
            }).start();
        } else {
            if(isblog) {
                App.showToast("找不到指定照片");
            } else {
                App.showToast("找不到指定文件");
            }
        }
    }

    /**
     * 把上传返回的信息在主线程中显示
     */
    private void showDataInMain(final String resultdata, final String path) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null result means the upload failed; a parsed status other than 1 means the
                // server rejected it.
                if(resultdata==null) {
                    App.showToast("上传错误");
                } else {
                    Gson gson = new Gson();
                    GetUploadHeadImageEntity getUploadHeadImageEntity = gson.fromJson(resultdata, GetUploadHeadImageEntity.class);
                    if(getUploadHeadImageEntity.getStatus()!=1){
                        App.showToast("上传失败");
                    } else {
                        // The name and the bitmap go in at the same index, which keeps the two
                        // lists aligned for the grid.
                        photoNameList.add(totalNumber, "" + getUploadHeadImageEntity.getData());
                        // The bitmap is decoded downsampled to the screen width from the local
                        // file, not from the uploaded copy.
                        Bitmap bmp = BitmapUtil.decodeSampled(path, getResources().getDisplayMetrics().widthPixels);
                        bitmapList.add(totalNumber, bmp);
                        myGridImageAdapter.notifyDataSetChanged();
                    }

                }

            }
        });
    }

    /**
     *适配器图片删除点击事件接口回调
     */
    public class MyHandler extends Handler {

        /**
         * If the activity has already been collected when a message arrives, the message is
         * ignored.
         */
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if(activity != null){
                switch(msg.what){
                    case DELETE_PHOTO:
                        int position = msg.arg1;
                        // Only photoNameList is changed here; the loop after this only logs the
                        // names that remain.
                        photoNameList.remove(position);

                        for(int j=0;j<photoNameList.size();j++){
                            LogUtils.d("此时的图片名称为：",photoNameList.get(j));
                        }
                        break;
                }
            }
        }
    }
}
