/*
 * Collects a funding request (请款) form, validates it and submits it along with uploaded images. At
 * start, setMD5Data builds the two MD5 signatures and the lists, then initData fetches the
 * workflow choices into followPathData for the flow picker; the chosen workflow ID is stored on
 * App and read back at submit time. Images come from the camera or the gallery and pass through a
 * system crop. Each is shown in the grid from bitmapList and uploaded, and the returned file name
 * is kept in photoNameList at the same index as its bitmap. On save the fields are checked in a
 * fixed order, and the non-empty names are joined with commas into the request.
 */
package com.zallerio.superschool.activity.work;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.CommonAdapter;
import com.zallerio.superschool.adapter.MyGridImageAdapter;
import com.zallerio.superschool.adapter.SendPhotoAdapter;
import com.zallerio.superschool.adapter.ViewHolder;
import com.zallerio.superschool.api.GetListFollowNameApi;
import com.zallerio.superschool.api.GetRequestFundsAddApi;
import com.zallerio.superschool.api.GetUploadHeadImageApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetRequestFundsAddEntity;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.http.HttpManagerPhoto;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.BitmapUtil;
import com.zallerio.superschool.util.DateUtils;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.MyGridView;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.ScrollRecyclerView;
import com.zallerio.superschool.util.StringUtil;
import com.zallerio.superschool.util.TimeSetUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 请款申请
 */
public class AddApplyForMoneyActivity extends Screen {

    /**
     * Views bound by ButterKnife; relativeLayoutBack is both the back button and the anchor view
     * for the photo popup in setOkPop.
     */
    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutBack;
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;
    @BindView(R.id.text_view_add_apply_money_start_time)
    TextView textViewAddApplyMoneyStartTime;
    @BindView(R.id.text_view_add_apply_money_end_time)
    TextView textViewAddApplyMoneyEndTime;
    @BindView(R.id.edit_text_add_apply_money_reason_right)
    EditText editTextAddApplyMoneyReasonRight;
    @BindView(R.id.text_view_add_apply_money_flow)
    TextView textViewAddApplyMoneyFlow;
    @BindView(R.id.text_view_add_apply_money_person_name)
    TextView textViewAddApplyMoneyPersonName;
    @BindView(R.id.text_view_add_apply_money_person_id)
    TextView textViewAddApplyMoneyPersonId;
    @BindView(R.id.edit_text_add_apply_money_total_number_right)
    EditText editTextAddApplyMoneyTotalNumberRight;
    @BindView(R.id.grid_view)
    MyGridView gridView;
    @BindView(R.id.button_add_apply_money_reason_save)
    Button buttonAddApplyMoneyReasonSave;
    @BindView(R.id.scrollViewRecyclerView)
    ScrollRecyclerView scrollRecyclerView;
    @BindView(R.id.edit_text_add_apply_money_right)
    EditText editTextAddApplyMoneyRight;

    /**
     * The activity itself, set in initView and used for inflation, the adapters and the popup.
     */
    private Context context;

    //请款流程列表
    private List<GetListFollowNameEntity.ResultBean> followPathData;

    /**
     * Filled by setNowTime from the device clock; month comes from Time.month, which counts from
     * zero.
     */
    private int year, month, day, hour, minute, second;
    /**
     * Submission timestamp formatted by TimeSetUtil, refreshed on each save press and sent as the
     * add time.
     */
    private String now;
    private Time time;
    /**
     * stringLoginName is the current user; sign is the uppercase MD5 for the workflow-list
     * request, and signAdd is the one used for image upload and submission.
     */
    private String stringLoginName, sign, signAdd;

    /**
     * Grid index of the add cell last tapped; the cropped image and its upload name are both
     * inserted at this index.
     */
    private int totalNumber = 0;
    /**
     * Server file names parallel to bitmapList; an entry is empty while its upload is pending or
     * after it failed.
     */
    private List<String> photoNameList;

    private SendPhotoAdapter adapter;
    private MyGridImageAdapter myGridImageAdapter;
    /**
     * Images shown by myGridImageAdapter, which is built on this same list, so it is changed in
     * place rather than replaced.
     */
    private List<Bitmap> bitmapList;
    //添加图片
    private SFPopupWindow sfPopupWindowOk;
    private View popViewOk;
    private TextView textViewTakePhoto, textViewPickPhoto;
    /**
     * Camera output URI, kept between startCamera and the TAKE_PHOTO result so that image can be
     * passed to the crop.
     */
    private Uri photoUri = null;
    /**
     * Crop destination; the CROP result reads the file path from this field.
     */
    private Uri photoOutputUri = null;
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    private String photoName;
    private String selectedPhotoName = "";
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;
    /*************************************图片处理****************************************/
    private MyHandler handler;

    /**
     * Message what value handled by MyHandler; arg1 carries the grid index to drop.
     */
    public static final int DELETE_PHOTO = 7;

    private LinearLayoutManager manager;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_add_work_apply_money_layout);
        textViewCommonWorkTogetherTitle.setText("请款申请");

        context = AddApplyForMoneyActivity.this;
        // Created before the grid adapter, which is given this handler to post deletions.
        handler = new MyHandler(this);
        // Must run before the adapter is built, since it creates bitmapList, and before initData,
        // since getWorkFollow needs the login name, sign and followPathData.
        setMD5Data();
        myGridImageAdapter = new MyGridImageAdapter(context, bitmapList, handler);
        gridView.setAdapter(myGridImageAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the last child, treated as the add slot, opens the picker, and nothing
                // opens when bitmapList holds exactly 100 images. Example: with two images the
                // children are 0, 1 and 2, so tapping 2 sets totalNumber to 2 and the new image
                // lands after the existing ones.
                if (i == adapterView.getChildCount() - 1 && bitmapList.size() != 100) {
                    totalNumber = i;
                    setOkPop(i);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getWorkFollow();

    }

    public void setMD5Data() {
        stringLoginName = App.getInstance().getUserName();
        // The workflow-list signature covers loginName and workflowType in this order, while the
        // upload and submit signature covers only loginName; both are MD5-hashed, then uppercased.
        String signLocal = "loginName=" + stringLoginName + "&workflowType=" + "请款" + "&key=YOUR_SIGN_KEY";
        String signLocalAdd = "loginName=" + stringLoginName + "&key=YOUR_SIGN_KEY";
        sign = MD5Util.encrypt(signLocal).toUpperCase();
        signAdd = MD5Util.encrypt(signLocalAdd).toUpperCase();

        followPathData = new ArrayList<>();
        photoNameList = new ArrayList<>();
        bitmapList = new ArrayList<>();

        // Applicant name and work number are shown from App and are not edited on this screen.
        textViewAddApplyMoneyPersonName.setText(App.getInstance().getUserNameNotExcludeOther());
        textViewAddApplyMoneyPersonId.setText(App.getInstance().getUserWorkNumber());
    }

    public void setNowTime() {
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour;
        minute = time.minute;
        second = time.second;
        now = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
    }

    @OnClick({R.id.text_view_add_apply_money_start_time, R.id.text_view_add_apply_money_end_time,
            R.id.text_view_add_apply_money_flow, R.id.relative_layout_common_back_work_together,
            R.id.button_add_apply_money_reason_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add_apply_money_reason_save:
                String timeT = textViewAddApplyMoneyStartTime.getText().toString();
                String timeE = textViewAddApplyMoneyEndTime.getText().toString();
                String reason = editTextAddApplyMoneyReasonRight.getText().toString();
                String money = editTextAddApplyMoneyRight.getText().toString();
                String flow = textViewAddApplyMoneyFlow.getText().toString();
                String totalMoney = editTextAddApplyMoneyTotalNumberRight.getText().toString();
                // Refreshes now before validation, so the add time reflects the moment save was
                // pressed.
                setNowTime();
                // "请选择" is the placeholder text of an unpicked field, so it counts as empty;
                // checks stop at the first failure with a toast.
                if (StringUtil.isEmpty(timeT) || timeT.equals("请选择")) {
                    App.showToast("请选择款项使用开始时间");
                    return;
                }
                if (StringUtil.isEmpty(timeE) || timeE.equals("请选择")) {
                    App.showToast("请选择款项使用结束时间");
                    return;
                }
                // Rejects the pair when DateUtils reports the start as later than the end.
                if (DateUtils.isDateOneBigger(timeT, timeE)) {
                    App.showToast("请填写正确的开始时间或结束时间");
                    return;
                }
                // This field is the request type (see the toast), while totalMoney holds the
                // amount.
                if (StringUtil.isEmpty(money)) {
                    App.showToast("请填写请款类型");
                    return;
                }
                if (StringUtil.isEmpty(totalMoney)) {
                    App.showToast("请填写申请金额");
                    return;
                }
                if (StringUtil.isEmpty(reason)) {
                    App.showToast("请填写款项用途");
                    return;
                }
                if (StringUtil.isEmpty(flow) || flow.equals("请选择")) {
                    App.showToast("请选择流程");
                    return;
                }
                // Reset so a second press doesn't append to the earlier result. Empty entries
                // (pending or failed uploads) are skipped, so names ["a", "", "b"] give "a,b" with
                // no stray commas.
                selectedPhotoName = "";
                for (int i = 0; i < photoNameList.size(); i++) {
                    if (photoNameList.get(i).isEmpty()) {
                        continue;
                    }
                    if (selectedPhotoName.equals("")) {
                        selectedPhotoName = selectedPhotoName + photoNameList.get(i);
                    } else {
                        selectedPhotoName = selectedPhotoName + "," + photoNameList.get(i);
                    }
                }
                // Argument order follows addApply's signature, with the end time before the start
                // time. The flow ID comes from App, saved when a flow was picked, not from the
                // flow text.
                addApply(now, timeE, timeT, reason, money, App.getInstance().getWorkFollowID(), totalMoney, selectedPhotoName);
                break;
            case R.id.relative_layout_common_back_work_together:
                finish();
                break;
            case R.id.text_view_add_apply_money_start_time:
                showBottoPopupWindow(textViewAddApplyMoneyStartTime, "款项使用开始时间");
                break;
            case R.id.text_view_add_apply_money_end_time:
                // The end-time picker is also given the start view, unlike the start picker.
                showstartEndPopupWindow(textViewAddApplyMoneyStartTime, textViewAddApplyMoneyEndTime, "款项使用结束时间");
                break;
            case R.id.text_view_add_apply_money_flow:
                // An empty list means the fetch failed, returned nothing or hasn't finished yet,
                // so a permission hint is shown instead of an empty popup.
                if (followPathData.size() == 0) {
                    App.showToast("请检查是否开通权限");
                } else {
                    showPopList(textViewAddApplyMoneyFlow);
                }
                break;
        }
    }

    public void getWorkFollow() {
        // Clearing first keeps a repeated call from duplicating entries; results are appended only
        // when success is 1.
        followPathData.clear();
        GetListFollowNameApi getMyFansApi = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                if (getListFollowNameEntity.getSuccess() != 1) {
                    App.showToast(getListFollowNameEntity.getMsg());
                    return;
                }
                for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                    GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                    followPathData.add(resultBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        getMyFansApi.setLoginName(stringLoginName);
        getMyFansApi.setWorkflowType("请款");
        getMyFansApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getMyFansApi);
    }

    /************************************
     * 流程选择弹窗列表
     **********************************/
    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
        // The adapter wraps followPathData directly, so popup positions match the indexes used in
        // setPopListViewItemData.
        CommonAdapter<GetListFollowNameEntity.ResultBean> commonAdapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(
                context, followPathData, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder holder, GetListFollowNameEntity.ResultBean dataBean, int position) {
                holder.setText(dataBean.getMainworkflow_name(), R.id.menuitem_sort_right);
            }
        };

        listView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // position indexes followPathData; the ID saved on App here is what the save button later
        // submits.
        textViewAddApplyMoneyFlow.setText(followPathData.get(position).getMainworkflow_name());
        //保存该职位流程ID号
        App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
    }

    public void setOkPop(int totalNumber) {
        // Calling while the popup is shown acts as a toggle: it closes the popup and restores full
        // brightness instead of building another.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1.0f);
            return;
        }
        popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
        textViewTakePhoto = popViewOk.findViewById(R.id.text_view_add_take_photo);
        textViewPickPhoto = popViewOk.findViewById(R.id.text_view_add_pick);
        textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sfPopupWindowOk.dismiss();
                backgroundAlpha(1.0f);
                // The camera route needs both camera and storage permission; camera is checked
                // first, and if either is missing only the permission request is made here.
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
        //从手机相册选择
        textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfPopupWindowOk.dismiss();
                backgroundAlpha(1.0f);
                // The gallery route needs only storage permission.
                if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    doYourNeedDoWriteAndRead();
                    choiceFromAlbum();
                } else {
                    requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        // Sized from the screen: on a 1080x1920 display the popup is 720 wide and 960 high.
        int popupWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        int popupHeight = getResources().getDisplayMetrics().heightPixels * 1 / 2;
        sfPopupWindowOk = new SFPopupWindow(context);
        sfPopupWindowOk.setContentView(popViewOk);
        sfPopupWindowOk.setHeight(popupHeight);
        sfPopupWindowOk.setWidth(popupWidth);
        sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
        sfPopupWindowOk.setOnDismissListener(new poponDismissListener());
        // Dims the activity to 60% while the popup is open; every dismissal path sets it back to
        // 1.0.
        backgroundAlpha(0.6f);
        sfPopupWindowOk.update();
        sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        sfPopupWindowOk.setTouchable(true);
        sfPopupWindowOk.setOutsideTouchable(true);
        sfPopupWindowOk.setFocusable(true);
        sfPopupWindowOk.setBackgroundDrawable(null);//设置popwindow既能点击外面关闭也可以返回键关闭
        // Centred on the window and shifted 100 px down; relativeLayoutBack only supplies the
        // window to show in.
        sfPopupWindowOk.showAtLocation(relativeLayoutBack, Gravity.CENTER, 0, 100);
        sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touches outside the popup close it and consume the event.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1.0f);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Restores full window alpha however the popup closes.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Applies to the whole activity window, from 0.0 fully transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /*************
     * 相机处理
     *****************************/
    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        // Reached once camera and storage permission are held, and opens the camera.
        startCamera();
    }

    @Override
    public void doYourNeedDoWriteAndRead() {
        // Only delegates; the gallery and crop steps are started by its callers afterwards.
        super.doYourNeedDoWriteAndRead();
    }

    private void startCamera() {
        // Fixed name in the external cache; deleting and recreating it gives the camera an empty
        // target each time, replacing the previous shot. An IOException is only printed, and the
        // intent is still sent.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // android 7.0 起需通过 FileProvider 共享文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException.
            photoUri = FileProvider.getUriForFile(this, "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the image to photoUri, so the result is read from
        // that field rather than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    //激活相册操作
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*"); //选择图片
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 裁剪照片
     */
    private void cropPhoto(Uri uri) {
        Intent cropPhoto = new Intent("com.android.camera.action.CROP");
        cropPhoto.setDataAndType(uri, "image/*");
        // The read grant lets the crop app open a content or FileProvider URI it doesn't own.
        cropPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        cropPhoto.putExtra("scale", true);
        // 照片纵横比
        cropPhoto.putExtra("aspectX", 1);
        cropPhoto.putExtra("aspectY", 1);
        // 裁剪区域大小
        cropPhoto.putExtra("outputX", 400);
        cropPhoto.putExtra("outputY", 300);

        // The crop is saved as a timestamped file under /sdcard, and onActivityResult reads its
        // path from photoOutputUri.
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        cropPhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        cropPhoto.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        //发广播更新相册
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        intentBc.setData(photoOutputUri);
        this.sendBroadcast(intentBc);
        // The result arrives under CROP_PHOTO_REQUEST_CODE, which leads to decoding and upload.
        startActivityForResult(cropPhoto, CROP_PHOTO_REQUEST_CODE);
    }

    public static String getPhotoFileName() {
        // The quotes make IMG literal, so names are "IMG_", an eight-digit date, "_", a six-digit
        // time and ".jpg". Resolution is one second, so calls within the same second return the
        // same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so no placeholder or bitmap is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //拍照
                case TAKE_PHOTO_REQUEST_CODE:
                    // The crop writes its output to external storage, so storage permission is
                    // checked again before the camera image goes to the crop.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoWriteAndRead();
                        cropPhoto(photoUri);
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // The picked image's URI also goes through the crop and ends in
                    // CROP_PHOTO_REQUEST_CODE.
                    cropPhoto(data.getData());
                    break;
                case CROP_PHOTO_REQUEST_CODE:
                    // The file uploaded is at the path returned by BitmapUtil.compressImage, while
                    // the grid thumbnail is decoded from the crop output itself.
                    File imgF = new File(BitmapUtil.compressImage(photoOutputUri.getPath()));
                    if (imgF.exists()) {
                        Bitmap imageBitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        // The upload adds its placeholder synchronously at totalNumber before the
                        // bitmap is inserted at the same index, keeping photoNameList and
                        // bitmapList aligned.
                        sendPhotoHead(imgF, totalNumber, photoNameList);
                        bitmapList.add(totalNumber, imageBitmap);
                        myGridImageAdapter.notifyDataSetChanged();
                    } else {
                        App.showToast("找不到指定照片");
                    }
                    break;
            }

        }
    }

    /**
     * Inserts an empty placeholder at position and starts the upload; the callback writes the
     * returned name into it later.
     */
    public void sendPhotoHead(File file, int position, List<String> rlist) {
        // A distinct String object rather than the shared literal, so == finds this exact
        // placeholder even when other entries are also empty or deletions have moved its index.
        final String pending = new String("");
        rlist.add(position, pending);
        GetUploadHeadImageApi getMyFansApi = new GetUploadHeadImageApi(new HttpOnNextListener<GetUploadHeadImageEntity>() {
            @Override
            public void onNext(GetUploadHeadImageEntity shareImagesEntity) {
                if (shareImagesEntity.getSuccess() != 1) {
                    App.showToast(shareImagesEntity.getMsg());
                    return;
                }
                // The name arrives after the asynchronous upload and replaces the placeholder kept
                // at the bitmap's index. A failed upload leaves the placeholder empty.
                for (int i = 0; i < rlist.size(); i++) {
                    if (rlist.get(i) == pending) {
                        rlist.set(i, shareImagesEntity.getResult());
                        break;
                    }
                }
            }

            // The error goes only to the base listener; the placeholder stays empty and is skipped
            // on submit.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this);
        getMyFansApi.setFile(file);
        getMyFansApi.setUsername(stringLoginName);
        getMyFansApi.setStringSign(signAdd);
        HttpManagerPhoto.getInstance().doHttpDeal(getMyFansApi);
    }

    /**
     * Sends the form as one request; on success 1 the activity closes and the server message is
     * shown, otherwise only the message is shown and the form stays open.
     */
    public void addApply(String funds_add_time, String funds_end_time, String funds_start_time, String funds_reason, String funds_type,
                         String workFollwID, String totalMoney, String photoName) {
        GetRequestFundsAddApi getMyFansApi = new GetRequestFundsAddApi(new HttpOnNextListener<GetRequestFundsAddEntity>() {
            @Override
            public void onNext(GetRequestFundsAddEntity shareImagesEntity) {
                if (shareImagesEntity.getSuccess() != 1) {
                    App.showToast(shareImagesEntity.getMsg());
                    return;
                }
                finish();
                App.showToast(shareImagesEntity.getMsg());
            }
        }, this);
        // Signed with signAdd, which covers only the login name.
        getMyFansApi.setName(stringLoginName);
        getMyFansApi.setSign(signAdd);
        getMyFansApi.setFlowId(workFollwID);
        getMyFansApi.setAdd_time(funds_add_time);
        getMyFansApi.setEnd_time(funds_end_time);
        // remark2 carries the user's work number and remark1 the total amount, while worknumber is
        // set from App's UID.
        getMyFansApi.setRemark2(App.getInstance().getUserWorkNumber());
        getMyFansApi.setRemark1(totalMoney);
        getMyFansApi.setStart_time(funds_start_time);
        getMyFansApi.setApplyName(App.getInstance().getUserNameNotExcludeOther());
        getMyFansApi.setWorknumber(App.getInstance().getUID());
        getMyFansApi.setFunds_reason(funds_reason);
        getMyFansApi.setFunds_type(funds_type);
        // Comma-joined upload names, or an empty string when no image was uploaded.
        getMyFansApi.setImages(photoName);
        HttpManager.getInstance().doHttpDeal(getMyFansApi);
    }


    /**
     * Receives grid messages from MyGridImageAdapter, which was given this handler in initView.
     */
    public class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are handled only while the weakly held activity is still reachable.
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case DELETE_PHOTO:
                        int deleteI = msg.arg1;
                        // Drops the name at the grid index from arg1 so the remaining names keep
                        // their alignment; each remaining name is then logged.
                        photoNameList.remove(deleteI);
                        for (int i = 0; i < photoNameList.size(); i++) {
                            LogUtils.d("此时的图片名称为：", photoNameList.get(i));
                        }
                        break;
                }
            }
        }
    }
}
