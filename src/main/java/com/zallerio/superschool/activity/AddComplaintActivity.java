/*
 * Runs a screen for filing a complaint: the user enters text and a phone number, attaches at least
 * one uploaded photo, picks a complaint type and submits it. Tapping the grid's last cell opens a
 * popup offering camera or album; the picked file comes back through onActivityResult, is uploaded
 * on a worker thread by doUploadFile, and showDataInMain then inserts the server's image name into
 * photoNameList and a preview into bitmapList at index totalNumber. Tapping the topic view fetches
 * complaint types and shows them through the base class's popup list hooks, which store the chosen
 * ID in strtopics. The confirm button validates everything and sends one request through
 * toAddZone.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.MyGridImageAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.ZoneInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.entity.ZoneComplaintTypeResponse;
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

public class AddComplaintActivity extends Screen {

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
    @BindView(R.id.ed_add_zone_phone)
    EditText ed_add_zone_phone;
    @BindView(R.id.tv_add_zone_count)
    TextView tvZoneCount;
    @BindView(R.id.gv_add_zone_pic)
    MyGridView gridView;
    @BindView(R.id.tv_add_zone_hide)
    TextView tvZoneHide;
    @BindView(R.id.tv_add_zone_topic)
    TextView tvZoneTopic;
    @BindView(R.id.btn_add_zone_confirm)
    Button btn_add_zone_confirm;

    private Context context;
    private MyGridImageAdapter myGridImageAdapter;//添加图片的adapter
    private List<Bitmap> bitmapList;//存放从本地取出的图片
    private List<String> photoNameList;//上传的到服务器的图片
    private View popViewOk;//弹窗的布局
    private TextView textViewTakePhoto, textViewPickPhoto;//两个弹窗中的文本，激活照相机，进入相册
    private SFPopupWindow sfPopupWindowOk;
    private Dialog dialog;
    /**
     * Hide switch state, flipped on each tap of the hide view and sent as isShield 1 when on and 0
     * when off.
     */
    private boolean isCheck = false;
    /**
     * Passed to the grid adapter so that messages about deleted photos reach this activity.
     */
    private MyHandler handler;//自定义的handler
    private List<ZoneComplaintTypeResponse.ResultBean> zoneComplaintTypes;
    /**
     * ID of the chosen complaint type; it stays null until a topic is picked, and submit is
     * refused while it is null or empty.
     */
    private String strtopics;
    /**
     * Index where the next uploaded photo is inserted into both photoNameList and bitmapList; it
     * is set when the add cell is tapped and read when the upload result arrives.
     */
    private int totalNumber = 0;//总共图片所添加的位置

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_complaint);
        tvCommonTitle.setText("举报");
        tvCommonRight.setVisibility(View.GONE);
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
                // Shows the current length out of 500 after each edit, e.g. 42 typed characters
                // show "42/500".
                tvZoneCount.setText(s.length() + "/500");

            }
        });
        // Must be set before the adapter below is built, because the adapter receives this
        // context.
        context = this;
        zoneComplaintTypes = new ArrayList<>();
        // Created before the adapter because the adapter is handed this handler.
        handler = new MyHandler(this);

        bitmapList = new ArrayList<>();
        photoNameList = new ArrayList<>();
        myGridImageAdapter = new MyGridImageAdapter(context, bitmapList, handler);
        gridView.setAdapter(myGridImageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //只有上传图片的位置点击有效，其他位置点击无效
                if (position == parent.getChildCount() - 1) {
                    //当图片数组总个数未达到100时
                    if (bitmapList.size() != 100) {
                        totalNumber = position;
                        setOkPop(position);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Dims or restores the whole window by setting its alpha; 0.6 is used while the photo popup is
     * shown and 1 once it closes.
     */
    @Override
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Runs the base class step and then launches the camera; it is called here only after both the
     * camera and storage checks pass.
     */
    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        startCamera();
    }

    /**
     * Only delegates to the base class; the album picker itself is started by the caller right
     * afterwards.
     */
    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
    }

    /**
     * 拍照上传或者相册选取图片
     */
    public void setOkPop(final int position) {
        // Acts as a toggle: a second call while the popup is showing closes it, and otherwise a
        // fresh popup is inflated and wired each time.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
            textViewTakePhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_take_photo);
            textViewPickPhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_pick);
            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    //判断激活照相机权限
                    if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            //进行你的激活照相机操作
                            doYourNeedDoCarme();
                        } else {//申请保存数据权限并进行相应处理
                            requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    } else {//申请激活照相机权限并进行相应处理
                        requestPermission(1100, Manifest.permission.CAMERA);
                    }
                }
            });
            textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //进行你的写操作
                        doYourNeedDoWriteAndRead();
                        choiceFromAlbum();
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });
            //计算弹窗的宽度
            int popwindowWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;
            //计算弹窗的高度
            int popwindowHeight = getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            //设置弹窗的宽度和高度
            sfPopupWindowOk.setHeight(popwindowHeight);
            sfPopupWindowOk.setWidth(popwindowWidth);
            //设置弹窗动画
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            //当弹窗的处于显示的状态时，设置屏幕的透明度
            sfPopupWindowOk.setOnDismissListener(new AddComplaintActivity.poponDismissListener());
            // Dimming happens before the popup is shown; every dismiss path above resets it to 1.
            backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            //设置弹窗可触摸
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            //设置弹窗的位置
            sfPopupWindowOk.showAtLocation(edZoneContent, Gravity.CENTER, 0, 100);
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup close it and are consumed; all other touches pass
                    // through to the popup.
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

    //    激活照相机
    private Uri photoUri = null;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;

    /**
     * Writes every shot to the same cache file, deleting any previous one first, so only the
     * latest photo remains; onActivityResult rebuilds this same path to find it.
     */
    private void startCamera() {
        File file = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From Android N onward, file URIs cannot be handed to another app, so a content URI is
        // obtained from the FileProvider; the authority string must match the provider declared
        // for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.zallerio.superschool.fileprovider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    //    选择相册
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;

    /**
     * Lets the user pick any image; the returned content URI is resolved to a file path in
     * onActivityResult.
     */
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    //图片裁剪的返回码
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    private Uri photoOutputUri = null;

    //图片裁剪的方法
    private void cropPhoto(Uri inputUri) {
        // Asks an external crop activity for a 1:1 crop scaled to 400 by 300, written to a
        // time-named JPEG at the storage root, and broadcasts a media scan for that path.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName()));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName()));

        Intent intentBc = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intentBc.setData(photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName()));
        this.sendBroadcast(intentBc);

        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /*
    * 生成图片的照片的名字 */
    public static String getPhotoFileName() {
        // Builds names like IMG_ followed by the date and time to the second, then ".jpg", so two
        // calls within the same second produce the same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    //消失
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @OnClick({R.id.tv_add_zone_hide, R.id.tv_add_zone_topic, R.id.btn_add_zone_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            // The new background reflects the state being switched to, and the flag flips after
            // it, so on and off alternate with each tap.
            case R.id.tv_add_zone_hide://是否隐藏开关
                if (!isCheck) {
                    tvZoneHide.setBackgroundResource(R.mipmap.turn_on);
                } else {
                    tvZoneHide.setBackgroundResource(R.mipmap.turn_off);
                }
                isCheck = !isCheck;
                break;
            case R.id.tv_add_zone_topic://选择话题
                getComplaintTypeList();
                break;
            case R.id.btn_add_zone_confirm://发表
                // Checks run in the order content, phone, photos, topic; the first one that fails
                // shows its toast and stops the submit.
                String edContent = edZoneContent.getText().toString();
                if (edContent.equals("")) {
                    App.showToast("请输入内容");
                    return;
                }
                String phone = ed_add_zone_phone.getText().toString();
                if (phone.equals("")) {
                    App.showToast("请输入手机号");
                    return;
                }
                if (photoNameList == null || photoNameList.size() <= 0) {
                    App.showToast("请添加图片");
                    return;
                }
                // ArrayList.toString joins the names as "[a, b]", and that bracketed text is what
                // is sent as the image field.
                String images = photoNameList.toString();

                if (strtopics == null || strtopics.equals("")) {
                    App.showToast("请选择话题");
                    return;
                }
                toAddZone(edContent, images, isCheck ? 1 : 0, strtopics, phone);
                break;
            default:
                break;
        }
    }

    /*
    * popWindow的adapter*/
    @Override
    public void setPopListView(ListView listView, TextView textView) {
        // Hook from the base popup list: only the topic view gets an adapter here, one row per
        // complaint type showing its name.
        super.setPopListView(listView, textView);
        if (textView.getId() == R.id.tv_add_zone_topic) {
            CommonAdapter<ZoneComplaintTypeResponse.ResultBean> commonAdapter = new CommonAdapter<ZoneComplaintTypeResponse.ResultBean>(context, zoneComplaintTypes, R.layout.item_pop_client_enter_layout) {
                @Override
                public void setViewData(ViewHolder helper, ZoneComplaintTypeResponse.ResultBean item, int position) {
                    TextView tv = (TextView) helper.getView(R.id.menuitem_sort_right);
                    // Concatenating with an empty string turns a null name into the text "null"
                    // instead of failing.
                    setTextViewShowText(tv, item.getComplaintType_Name() + "");
                }
            };
            listView.setAdapter(commonAdapter);
            commonAdapter.notifyDataSetChanged();
        }
    }

    /*
    * pop上list点击事件*/
    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // The position indexes zoneComplaintTypes, so the ID used on submit and the name shown
        // come from the same entry.
        if (textView.getId() == R.id.tv_add_zone_topic) {
            strtopics = zoneComplaintTypes.get(position).getComplaintType_ID();
            tvZoneTopic.setText(zoneComplaintTypes.get(position).getComplaintType_Name());
        }
    }

    //获取话题
    private void getComplaintTypeList() {
        // Types are fetched again on every tap; the popup opens only when the status is 1 and the
        // list is non-empty, and otherwise the loading dialog just closes.
        dialog = showLoadingDialog(this);
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<ZoneComplaintTypeResponse>() {
            @Override
            public void onNext(ZoneComplaintTypeResponse orderResponse) {
                dialog.dismiss();
                if (orderResponse.getStatu() == 1) {
                    if (orderResponse.getData() != null && orderResponse.getData().size() > 0) {
                        zoneComplaintTypes = orderResponse.getData();
                        showPopList(tvZoneTopic);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialog.dismiss();
            }
        }, this);
        api.setRequestType("complaintType");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * 添加吐槽
     */
    private void toAddZone(String content, String image, int isShield, String complaintType, String tel) {
        // The server's message is shown whether or not the request succeeded, and the screen
        // closes only on status 1; the record ID is read from the launching intent's "ActivityID"
        // extra, and the user token is added to the request.
        dialog = showLoadingDialog(this);
        ZoneInformationApi api = new ZoneInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse orderResponse) {
                dialog.dismiss();
                App.showToast(orderResponse.getMsg());
                if (orderResponse.getStatu() == 1) {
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
        api.setContents(content);
        api.setImage(image);
        api.setIsShield(isShield);
        api.setComplaintType(complaintType);
        api.setTel(tel);
        api.setID(getIntent().getStringExtra("ActivityID"));
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("addComplaint");
        HttpManager.getInstance().doHttpDeal(api);
    }
    /*
    * 拍照或相册选图返回后上传图片*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks are ignored; both camera and album results go through the same
        // upload path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    File outputImage = new File(context.getExternalCacheDir(), "image.jpg");
                    LogUtils.e("上传文件的路径：", "" + outputImage.getPath());
                    //进行上传
                    doUploadFile(outputImage.getPath(), true);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // The album result's content URI is turned into a file path, because
                    // doUploadFile works from a path.
                    String imagePath = UploadHelper.getImagePath(context, data.getData());
                    doUploadFile(imagePath, true);
                    break;
                default:
                    break;

            }
        }
    }

    /*
    * 上传图片，和返回的图片的名字*/
    private void doUploadFile(final String tempPath, final boolean ispic) {
        // The existence check runs on the calling thread; only the blocking upload moves to a new
        // thread, which then hands the raw response to the main thread.
        Log.e("doUploadFile", tempPath + "");
        final File file = new File(tempPath);
        if (file.exists()) {
            dialog = showLoadingDialog(context);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String resultdata = UploadHelper.uploadFile(tempPath, ispic);
                    showDataInMain(resultdata, tempPath);
                    dialog.dismiss();
                }
            }).start();
        } else {
            // Both callers pass true, so the photo message is the one shown when the file is
            // missing.
            if (ispic) {
                App.showToast("找不到指定照片");
            } else {
                App.showToast("找不到指定文件");
            }

        }
    }

    /*
    * 返回信息*/
    private void showDataInMain(final String resultdata, final String tempPath) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                // A null response means the upload gave nothing back; otherwise the JSON is parsed
                // and only status 1 adds the photo.
                if (resultdata == null) {
                    App.showToast("上传错误");
                } else {
                    GetUploadHeadImageEntity getUploadHeadImageEntity = new Gson().fromJson(resultdata, GetUploadHeadImageEntity.class);
                    if (getUploadHeadImageEntity.getStatus() == 1) {
                        //上传成功,添加到集合中
                        photoNameList.add(totalNumber, getUploadHeadImageEntity.getData() + "");
                        //获取bitmap 的方式显示
                        Bitmap bitmap = BitmapUtil.decodeSampled(tempPath, getResources().getDisplayMetrics().widthPixels);
                        bitmapList.add(totalNumber, bitmap);
                        myGridImageAdapter.notifyDataSetChanged();

                    } else {
                        App.showToast("上传失败");
                    }

                }

            }
        });
    }

    /**
     * Receives messages posted through the handler given to the grid adapter.
     */
    public class MyHandler extends Handler {
        // 弱引用，防止内存泄漏
        WeakReference<Activity> mActivityReference;

        // WeakReference to the outer class's instance.
        MyHandler(Activity activity) {
            // The activity is held weakly, and messages are ignored once it has been collected.
            mActivityReference = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {

                switch (msg.what) {
                    case DELETE_PHOTO:
                        // arg1 carries the index of the removed photo; only the server name list
                        // is changed here, and the log then prints the names that remain.
                        int position = msg.arg1;
                        photoNameList.remove(position);
                        for (int i = 0; i < photoNameList.size(); i++) {
                            LogUtils.d("此时的图片名称为：", photoNameList.get(i));
                        }
                        break;

                    default:
                        break;
                }

            }
        }
    }

    /*
    * 删除用的常量*/
    public static final int DELETE_PHOTO = 7;
}
