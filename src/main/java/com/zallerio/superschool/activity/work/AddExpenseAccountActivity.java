/*
 * Runs the reimbursement application screen: it loads the user's reimbursement workflows, lets the
 * user pick dates, a workflow and photos, and submits the form to the server. initView computes
 * the two request signatures and creates the shared lists before the grid adapter needs them, and
 * initData then fetches the workflows into followPathData. Each photo goes from camera or album
 * through the system cropper, is compressed and uploaded, and its returned name is stored in
 * photoNameList at the same index as its bitmap in bitmapList. On save the form is checked field
 * by field, and the stored workflow ID, the joined photo names and the current time are sent in
 * one request.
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
import com.zallerio.superschool.api.GetReimbursementAddApi;
import com.zallerio.superschool.api.GetUploadHeadImageApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetListFollowNameEntity;
import com.zallerio.superschool.entity.GetReimbursementAddEntity;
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
 * 报销申请
 */

public class AddExpenseAccountActivity extends Screen {

    @BindView(R.id.relative_layout_common_back_work_together)
    RelativeLayout relativeLayoutBack;            //返回键
    @BindView(R.id.text_view_common_work_together_title)
    TextView textViewCommonWorkTogetherTitle;     //标题
    @BindView(R.id.text_view_add_expense_account_start_time)
    TextView textViewAddExpenseAccountStartTime;  //报销开始时间
    @BindView(R.id.text_view_add_expense_account_end_time)
    TextView textViewAddExpenseAccountEndTime;    //报销结束时间
    @BindView(R.id.text_view_add_expense_account_flow)
    TextView textViewAddExpenseAccountFlow;       //报销流程
    @BindView(R.id.text_view_add_expense_account_person_name)
    TextView textViewAddExpenseAccountPersonName;    //申请人姓名
    @BindView(R.id.text_view_add_expense_account_person_id)
    TextView textViewAddExpenseAccountPersonId;     //申请人工号
    @BindView(R.id.edit_text_add_expense_account_reason_right)
    EditText editTextAddExpenseAccountReasonRight;    //款项用途
    @BindView(R.id.button_add_expense_account_reason_save)
    Button buttonAddExpenseAccountReasonSave;         //保存
    @BindView(R.id.edit_text_add_expense_account_right)
    EditText editTextAddExpenseAccountRight;         //报销类型
    @BindView(R.id.edit_text_add_expense_account_total_number_right)
    EditText editTextAddExpenseAccountTotalNumberRight;   //报销金额
    @BindView(R.id.grid_view)
    MyGridView gridView;       //图片
    @BindView(R.id.scrollViewRecyclerView)
    ScrollRecyclerView scrollRecyclerView;
    private LinearLayoutManager manager;    //线性布局
    private SendPhotoAdapter adapter;
    private String stringLoginName;
    private MyGridImageAdapter myGridImageAdapter;

    /**
     * Rebuilt in setOkPop each time it is opened while not showing; the click and touch listeners
     * reach it through this field to dismiss it.
     */
    private SFPopupWindow sfPopupWindowOk;  //选择图片
    private Context context;
    private View popViewOk;
    private MyHandler handler;
    /**
     * Grid position of the tapped add cell. onActivityResult later inserts the cropped photo and
     * its name placeholder at this index.
     */
    private int totalNumber = 0;
    /**
     * These codes tell onActivityResult which step returned: camera 3, album 4, crop 5. They must
     * stay distinct.
     */
    private final static int TAKE_PHOTO_REQUEST_CODE = 3;  //拍照
    private final static int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;  //选取相册
    private final static int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * Camera output target set in startCamera. It is kept in a field because the camera result is
     * read from here, not from the returned intent, and is then passed to cropPhoto.
     */
    private Uri photoUri = null;
    /**
     * Crop output file under /sdcard, set in cropPhoto and read when the crop result arrives to
     * compress, decode and upload the picture.
     */
    private Uri photoOutputUri = null;
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    private static final int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1; //获得写SD卡的权限的请求码
    private static final int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0; //获得拍照权限的请求码

    /**
     * Filled by setNowTime; now is the formatted submission time that addApply sends as the add
     * time.
     */
    private Time time;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private String now;
    /**
     * sign covers loginName and workflowType and is used only for the workflow list request;
     * signAdd covers loginName alone and is used for photo upload and submission.
     */
    private String sign; //得到account的MD5加密
    private String signAdd; //得到account的MD5加密
    private String photoName;  //图片名
    /**
     * Rebuilt from scratch on every save, so names from an earlier attempt do not pile up.
     */
    private String selectedPhotoName="";  //上传照片的名字
    /**
     * Message code handled by MyHandler, with the photo position in arg1; the handler is given to
     * MyGridImageAdapter.
     */
    public static final int DELETE_PHOTO = 7; //删除照片
    /**
     * Kept parallel to bitmapList: entry i names bitmap i, and "" marks a photo whose upload has
     * not finished yet.
     */
    private List<String> photoNameList;  //图片名字集合
    private List<Bitmap> bitmapList;
    /**
     * Filled by getWorkFollow and shown by setPopListView; while it is empty the workflow picker
     * refuses to open.
     */
    private List<GetListFollowNameEntity.ResultBean> followPathData;

    @Override
    protected void initView() {
        // The base setup runs first, then the layout is set, so the bound views below are read
        // only after setContentView.
        super.initView();
        setContentView(R.layout.activity_add_work_expense_account_layout); //关联布局文件
        textViewCommonWorkTogetherTitle.setText("报销申请"); //赋名
        context = this;
        handler = new MyHandler(this);
        // Must run before the adapter is created, because setMD5Data is where bitmapList is
        // allocated; otherwise the adapter would receive null.
        setMD5Data();
        myGridImageAdapter = new MyGridImageAdapter(context, bitmapList, handler);
        gridView.setAdapter(myGridImageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击最后一项时添加图片
                if ((position == parent.getChildCount() - 1) && (bitmapList.size() != 100)) {
                    // The position is stored now because the photo arrives later, through several
                    // activity results.
                    totalNumber = position;
                    setOkPop(position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the async workflow fetch; a tap on the workflow row before it completes finds the
        // list empty.
        getWorkFollow(); //获得工作流程
    }

    /**
     * @description 此处进行MD5加密
     */
    public void setMD5Data() {
        stringLoginName = App.getInstance().getUserName();
        // Both strings are MD5-hashed and uppercased below. The workflowType text here must match
        // the value getWorkFollow sends, or the signature will not correspond to the request.
        String addSting = "loginName=" + stringLoginName + "&workflowType=报销&key=YOUR_SIGN_KEY";
        String addSignString = "loginName=" + stringLoginName + "&key=YOUR_SIGN_KEY";
        sign = MD5Util.encrypt(addSting).toUpperCase();
        signAdd = MD5Util.encrypt(addSignString).toUpperCase();
        // The shared lists are created here rather than at declaration, so nothing may touch them
        // before this method runs.
        followPathData = new ArrayList<>();
        photoNameList = new ArrayList<>();
        bitmapList = new ArrayList<>();
        // Shows the applicant's name and work number from App; addApply reads the same App values
        // again when submitting.
        textViewAddExpenseAccountPersonName.setText(App.getInstance().getUserNameNotExcludeOther()); //赋名
        textViewAddExpenseAccountPersonId.setText(App.getInstance().getUserWorkNumber());
    }

    /**
     * Captures the current local time and formats it through TimeSetUtil. The month is passed as
     * Time gives it, counted 0 to 11, so any conversion is left to TimeSetUtil.
     */
    public void setNowTime() {
        /*获得现在的系统时间*/
        time = new Time();
        time.setToNow();
        year = time.year;
        month = time.month;
        day = time.monthDay;
        hour = time.hour; // 24小时制
        minute = time.minute;
        second = time.second;
        now = TimeSetUtil.getNowTime(year, month, day, hour, minute, second);
    }


    /**
     * 获得工作流程
     */
    public void getWorkFollow() {
        // The list is cleared before the request so a repeated call does not duplicate entries;
        // the new items arrive later in onNext.
        followPathData.clear();
        GetListFollowNameApi getListFollowNameApi = new GetListFollowNameApi(new HttpOnNextListener<GetListFollowNameEntity>() {
            @Override
            public void onNext(GetListFollowNameEntity getListFollowNameEntity) {
                // A success code other than 1 only shows the server message, which leaves the list
                // empty, so tapping the workflow row then shows the permission hint.
                if (getListFollowNameEntity.getSuccess() != 1) {
                    App.showToast(getListFollowNameEntity.getMsg());
                } else {
                    for (int i = 0; i < getListFollowNameEntity.getResult().size(); i++) {
                        GetListFollowNameEntity.ResultBean resultBean = getListFollowNameEntity.getResult().get(i);
                        followPathData.add(resultBean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        // These values must match what setMD5Data hashed into sign: the same login name and the
        // same workflow type.
        getListFollowNameApi.setLoginName(stringLoginName);
        getListFollowNameApi.setWorkflowType("报销");
        getListFollowNameApi.setStringSign(sign);
        HttpManager.getInstance().doHttpDeal(getListFollowNameApi);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.relative_layout_common_back_work_together, R.id.text_view_add_expense_account_start_time, R.id.text_view_add_expense_account_end_time,
            R.id.text_view_add_expense_account_flow, R.id.button_add_expense_account_reason_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_layout_common_back_work_together:
                finish();
                break;
            case R.id.text_view_add_expense_account_start_time:  //款项使用开始时间
                // The end time picker also receives the start time view; the date popups
                // themselves come from the Screen base class.
                showBottoPopupWindow(textViewAddExpenseAccountStartTime, "款项使用开始时间");
                break;
            case R.id.text_view_add_expense_account_end_time: //款项使用结束时间
                showstartEndPopupWindow(textViewAddExpenseAccountStartTime, textViewAddExpenseAccountEndTime, "款项使用结束时间");
                break;
            case R.id.text_view_add_expense_account_flow: //工作流程
                // An empty list means the fetch failed, returned nothing or has not finished yet.
                // The toast asks the user to check access, and no popup opens.
                if (followPathData.size() == 0) {
                    App.showToast("请检查是否开通权限");
                    return;
                } else {
                    showPopList(textViewAddExpenseAccountFlow);
                }
                break;
            case R.id.button_add_expense_account_reason_save: //保存
                String startTime = textViewAddExpenseAccountStartTime.getText().toString(); //开始时间
                String endTime = textViewAddExpenseAccountEndTime.getText().toString(); //结束时间
                String reason = editTextAddExpenseAccountReasonRight.getText().toString(); //款项用途
                String type = editTextAddExpenseAccountRight.getText().toString(); //报销类型
                String followPath = textViewAddExpenseAccountFlow.getText().toString(); //流程名字串
                String totalNum = editTextAddExpenseAccountTotalNumberRight.getText().toString(); //报销金额
                // Taken before validation so that the time sent is the moment of this save.
                setNowTime();
                // The checks run in this order: start, end, date order, type, amount, use,
                // workflow. The first failure shows its toast and stops. "请选择" is the placeholder
                // text of an unpicked field, so it counts as empty. A true result from
                // DateUtils.isDateOneBigger rejects the date pair.
                if (!StringUtil.isEmpty(startTime) && !startTime.equals("请选择")) {
                    if (!StringUtil.isEmpty(endTime) && !endTime.equals("请选择")) {
                        if (DateUtils.isDateOneBigger(startTime, endTime) != true) {
                            if (!StringUtil.isEmpty(type)) {
                                if (!StringUtil.isEmpty(totalNum)) {
                                    if (!StringUtil.isEmpty(reason)) {
                                        if (!StringUtil.isEmpty(followPath) && !followPath.equals("请选择")) {
                                            selectedPhotoName = "";
                                            // Joins the names with commas, e.g. ["a.jpg", "b.jpg"]
                                            // gives "a.jpg,b.jpg"; an empty list gives "".
                                            // Empty placeholders of uploads still pending are
                                            // skipped.
                                            for (int i = 0; i < photoNameList.size(); i++) {
                                                if (photoNameList.get(i).equals("")) {
                                                    continue;
                                                }
                                                if (selectedPhotoName.equals("")) {
                                                    selectedPhotoName = selectedPhotoName + photoNameList.get(i);
                                                } else {
                                                    selectedPhotoName = selectedPhotoName + "," + photoNameList.get(i);
                                                }
                                            }
                                            // The workflow is sent as the ID that
                                            // setPopListViewItemData saved in App; the displayed
                                            // name in followPath is only checked for presence.
                                            addApply(now, endTime, startTime, reason, type, App.getInstance().getWorkFollowID(), totalNum, selectedPhotoName);
                                        } else {
                                            App.showToast("请选择流程");
                                        }
                                    } else {
                                        App.showToast("请填写款项用途");
                                    }
                                } else {
                                    App.showToast("请填写报销金额");
                                }
                            } else {
                                App.showToast("请填写报销类型");
                            }
                        } else {
                            App.showToast("请填写正确的开始时间或结束时间");
                        }
                    } else {
                        App.showToast("请选择款项使用结束时间");
                    }
                } else {
                    App.showToast("请选择款项使用开始时间");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void setPopListView(ListView ListView, final TextView textView) {
        super.setPopListView(ListView, textView);
        // Each popup row shows one workflow's name, in the same order as followPathData, so a row
        // position indexes that list directly.
        CommonAdapter commonAdapter = new CommonAdapter<GetListFollowNameEntity.ResultBean>(context, followPathData, R.layout.item_pop_client_enter_layout) {
            @Override
            public void setViewData(ViewHolder viewHolder, GetListFollowNameEntity.ResultBean data, int position) {
                TextView textView = (TextView) viewHolder.getView(R.id.menuitem_sort_right);
                setTextViewShowText(textView, "" + data.getMainworkflow_name());
            }
        };
        ListView.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
        // The name is shown for the user, and the ID goes to App, where the save handler reads it
        // back.
        textViewAddExpenseAccountFlow.setText(followPathData.get(position).getMainworkflow_name());
        App.getInstance().saveWorkFollowID(followPathData.get(position).getMainWorkflowid());
    }


    /**
     * 显示选择图片的popwindow
     */
    public void setOkPop(int position) {
        // Acts as a toggle: a showing picker is closed and the dimming is undone; otherwise a
        // fresh popup is inflated and shown.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
        } else {
            popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
            textViewTakePhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_take_photo);
            textViewPickPhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_pick);
            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    // Taking a photo needs both the camera and storage permissions. If either is
                    // missing it is requested with code 1100 or 1101, and nothing more happens
                    // here.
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
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    // The album path needs only storage access, because the cropper writes its
                    // result to /sdcard.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoWriteAndRead();
                        choiceFromAlbum();
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });
            // Sized from the screen; for example, a 1080×1920 screen gives a 720×960 popup.
            int popWindowWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3; //宽与屏幕的比例
            int popWindowHeight = getResources().getDisplayMetrics().heightPixels * 1 / 2; //高与屏幕的比例
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(popWindowHeight);
            sfPopupWindowOk.setWidth(popWindowWidth);
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindowOk.setOnDismissListener(new AddExpenseAccountActivity.poponDismissListener());
            // Dims the window while the picker is up; every dismissal path below sets the alpha
            // back to 1.
            backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            // Shown centred on the back button's window and shifted 100 pixels down.
            sfPopupWindowOk.showAtLocation(relativeLayoutBack, Gravity.CENTER, 0, 100);
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the popup closes it and restores the brightness; any other
                    // touch is passed through.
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

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which gives the dimming behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full brightness for dismissals that skip the explicit calls, such as the back key.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        // Reached after both camera and storage permissions are granted, from the photo button.
        startCamera();
    }

    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
    }


    /**
     * 开启拍照
     */
    private void startCamera() {
        // Always the same cache file, so each capture replaces the previous raw image; only the
        // cropped copy is kept.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  //根据版本区分处理
            photoUri = FileProvider.getUriForFile(AddExpenseAccountActivity.this, "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The camera writes into photoUri, which is why the result handler reads the field and not
        // the returned intent.
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * 从相册中本地图片
     */
    private void choiceFromAlbum() {
        //打开相册
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any image MIME type from whatever picker the user chooses.
        intent.setType("image/*");
        //调用startActivityForResult，开启一个待有返回值的Activity
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 剪裁图片裁剪
     */
    private void cropPhoto(Uri inputUri) {
        // Uses the system crop action with scaling on, a 1:1 aspect, and 400 by 300 output extras.
        Intent cropPhotoIntent = new Intent("com.android.camera.action.CROP");
        cropPhotoIntent.setDataAndType(inputUri, "image/*");
        // Lets the cropper read a FileProvider content URI coming from the camera path.
        cropPhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropPhotoIntent.putExtra("scale", true);
        cropPhotoIntent.putExtra("aspectX", 1);
        cropPhotoIntent.putExtra("aspectY", 1);
        cropPhotoIntent.putExtra("outputX", 400);
        cropPhotoIntent.putExtra("outputY", 300);
        // The output goes to /sdcard under a name built from the current time to the second, and
        // it is kept in photoOutputUri for the crop result.
        cropPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName()));
        cropPhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName()));
        //发出广播，将该图片添加到相册
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName()));
        this.sendBroadcast(intentBc);
        startActivityForResult(cropPhotoIntent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * 生成图片裁剪之后得到的图片名字
     */
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The pattern gives names like IMG_ followed by the date, an underscore and the time to
        // the second, then .jpg. Two calls in the same second give the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored, so no bitmap or placeholder is added.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST_CODE:
                    // Cropping writes to /sdcard, so storage permission is checked again before
                    // the camera picture is cropped.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoWriteAndRead();
                        cropPhoto(photoUri);
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // The album returns the chosen image's URI in the result intent, and that URI
                    // goes straight to the cropper.
                    cropPhoto(intent.getData());
                    break;
                case CROP_PHOTO_REQUEST_CODE:  //裁剪之后才上传
                    // compressImage returns a path, and that file is what gets uploaded. The grid
                    // bitmap is decoded from the uncompressed cropped file.
                    File file = new File(BitmapUtil.compressImage(photoOutputUri.getPath()));
                    if(file.exists()){
                        Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                        // The upload is asynchronous; the bitmap appears at once with an empty
                        // name placeholder, which the upload fills on success or removes, with the
                        // bitmap, on failure.
                        // totalNumber must not exceed bitmapList's size, or List.add throws.
                        bitmapList.add(totalNumber,bitmap);
                        photoNameList.add(totalNumber,"");
                        // The upload gets the live name list, so its callbacks change the same
                        // list that the save handler joins.
                        sendPhotoHead(file,totalNumber,photoNameList);
                        myGridImageAdapter.notifyDataSetChanged();
                    }else{
                        App.showToast("找不到指定照片");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    public void sendPhotoHead(final File file, final int position, final List<String> poptoListNow) {
        // The Bitmap object itself is captured as the key. The callbacks find the photo's current
        // index by bitmapList.indexOf, not by the original position.
        final Bitmap bitmap = bitmapList.get(position);
        GetUploadHeadImageApi getUploadHeadImageApi = new GetUploadHeadImageApi(new HttpOnNextListener<GetUploadHeadImageEntity>() {
            @Override
            public void onNext(GetUploadHeadImageEntity getUploadHeadImageEntity) {
                if (getUploadHeadImageEntity.getSuccess() != 1) {
                    App.showToast(getUploadHeadImageEntity.getMsg());
                    removeFailedPhoto(bitmap, poptoListNow);
                } else {
                    // The picture's current index is looked up, since others may have been
                    // added or deleted meanwhile; a deleted picture is skipped.
                    int index = bitmapList.indexOf(bitmap);
                    if (index >= 0) {
                        poptoListNow.set(index,getUploadHeadImageEntity.getResult());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                removeFailedPhoto(bitmap, poptoListNow);
            }
        }, this);
        // Uploads go through HttpManagerPhoto and are signed with signAdd, the login-name-only
        // signature.
        getUploadHeadImageApi.setFile(file);
        getUploadHeadImageApi.setUsername(stringLoginName);
        getUploadHeadImageApi.setStringSign(signAdd);
        HttpManagerPhoto.getInstance().doHttpDeal(getUploadHeadImageApi);
    }

    /**
     * Removes the same index from both lists so they stay parallel. If the bitmap is already gone
     * it does nothing, and the grid is not refreshed.
     */
    private void removeFailedPhoto(Bitmap bitmap, List<String> names) {
        int index = bitmapList.indexOf(bitmap);
        if (index >= 0) {
            bitmapList.remove(index);
            names.remove(index);
            myGridImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 报销申请
     */
    public void addApply(String addTime,String endTime,String startTime,String reason,String applyType,String MainworkflowID,String number,String imageChain) {
        // On success the screen closes and then shows the server message; on failure it stays open
        // with the entered data, so the user can save again.
        GetReimbursementAddApi getReimbursementAddApi = new GetReimbursementAddApi(new HttpOnNextListener<GetReimbursementAddEntity>() {
            @Override
            public void onNext(GetReimbursementAddEntity getReimbursementAddEntity) {
                if (getReimbursementAddEntity.getSuccess() != 1) {
                    App.showToast(getReimbursementAddEntity.getMsg());
                } else {
                    finish();
                    App.showToast(getReimbursementAddEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
            }
        }, this);
        // The fields map onto the request as follows: the amount goes in remark1, the work number
        // in remark2, the user's UID in worknumber, and the use of funds in leave_reason.
        getReimbursementAddApi.setName(stringLoginName);
        getReimbursementAddApi.setSign(signAdd);
        getReimbursementAddApi.setFlowId(MainworkflowID);
        getReimbursementAddApi.setAdd_time(addTime);
        getReimbursementAddApi.setEnd_time(endTime);
        getReimbursementAddApi.setRemark2(App.getInstance().getUserWorkNumber());
        getReimbursementAddApi.setRemark1(number);
        getReimbursementAddApi.setStart_time(startTime);
        getReimbursementAddApi.setApplyName(App.getInstance().getUserNameNotExcludeOther());
        getReimbursementAddApi.setWorknumber(App.getInstance().getUID());
        getReimbursementAddApi.setLeave_reason(reason);
        getReimbursementAddApi.setReim_type(applyType);
        // imageChain is the comma-joined name list; it may be empty when no photo was added or
        // every upload is still pending.
        getReimbursementAddApi.setImages(imageChain);
        HttpManager.getInstance().doHttpDeal(getReimbursementAddApi);
    }

    /*
    获得能够改变UI的类（弱引用）
     */
    public class MyHandler extends Handler {
        /**
         * Holds the activity weakly so a queued message does not keep a finished screen in memory.
         */
        WeakReference<Activity> mActivityReference;

        /**
         * Created in initView on the main thread, so it handles messages on the main looper.
         */
        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        /**
         * Messages that arrive after the activity has been collected are dropped.
         */
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case DELETE_PHOTO:  //删除照片
                        // arg1 is the position of the photo to delete, used as an index into
                        // photoNameList.
                        int position1 = msg.arg1;
                        // Only the matching name or placeholder is removed here; bitmapList is not
                        // touched.
                        photoNameList.remove(position1);
                        // Logs the remaining names after each delete so the list contents can be
                        // checked.
                        for(int i=0;i<photoNameList.size();i++){
                            LogUtils.d("此时的图片名称为：",photoNameList.get(i));
                        }
                        break;
                }
            }
        }
    }
}
