/*
 * Collects a qualification form and two uploaded photos, then submits them through
 * SurperQualificationApi. Tapping either image view sets isSTIC and opens a popup that offers the
 * camera or the gallery. The picture comes back in onActivityResult and is uploaded on a worker
 * thread by UploadHelper.uploadFile. showDataInMain then parses the JSON reply on the UI thread,
 * stores the returned name in photoNamestic or photoNamepic, and shows the bitmap in the matching
 * view. onClick checks every required field and both stored names before onButtonClick sends the
 * request. isSTIC is shared between the tap and the asynchronous result, so it decides which side
 * an upload lands in.
 */
package com.zallerio.superschool.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.adapter.MyGridImageAdapter;
import com.zallerio.superschool.api.SurperQualificationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.present.SendImagePresent;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.UploadHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
提交超人身份的表单，根据返回的成功还是失败的情况进行显示
 */

public class FragmentSuperIdentification extends StateFragment {

    /**
     * These views are assigned by FragmentSuperIdentification_ViewBinding and set back to null by
     * its unbind, so they are only usable while the binding is live.
     */
    @BindView(R.id.et_fragment_sui_name)
    EditText etFragmentsuiName;
    @BindView(R.id.et_fragment_sui_ic)
    EditText etFragmentsuiIc;
    @BindView(R.id.et_fragment_sui_school)
    EditText etFragmentsuiSchool;
    @BindView(R.id.et_fragment_sui_major)
    EditText etFragmentsuiMajor;
    @BindView(R.id.et_fragment_sui_age)
    EditText etFragmentsuiAge;
    @BindView(R.id.et_fragment_sui_phone)
    EditText etFragmentsuiPhone;
    /**
     * The text of this view doubles as the chosen graduation date, and onClick treats the
     * placeholder "请选择" as not yet chosen.
     */
    @BindView(R.id.tv_fragment_sui_outtime)
    TextView tvFragmentsuiOuttime;
    @BindView(R.id.rg_fragment_sui_gender)
    RadioGroup rgFragmentSuiGender;
    @BindView(R.id.rb_fragment_sui_man)
    RadioButton rbFragmentSuiMan;
    @BindView(R.id.rb_fragment_sui_woman)
    RadioButton rbFragmentSuiWoman;
    @BindView(R.id.iv_fragment_sui_stic)
    ImageView ivFragmentSuiStic;
    @BindView(R.id.iv_fragment_sui_pic)
    ImageView ivFragmentSuiPic;
    @BindView(R.id.btn_fragment_sui_confirm)
    Button btnFragmentsuiConfirm;

    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * startCamera launches with START_PHOTO_REQUEST_CODE and choiceFromAlbum with
     * PICK_PHOTO_REQUEST_CODE, and onActivityResult dispatches on these two values.
     */
    private static final int PICK_PHOTO_REQUEST_CODE= 4444;
    private static final int START_PHOTO_REQUEST_CODE= 3333;

    //是删除学生证还是身份证
    public static final int DELETE_PHOTO_STIC=7;
    /**
     * These are the msg.what values that MyHandler handles, with msg.arg1 carrying the list index
     * to remove.
     */
    public static final int DELETE_PHOTO_PIC=8;

    private String userName;
    /**
     * Holds the uppercased MD5 of "loginName=<userName>&key=sl", built in setMD5Data.
     */
    private String sign;

    private Dialog dialog;
    /**
     * Set to the host activity in setMD5Data; showDataInMain casts it to Activity to reach the UI
     * thread.
     */
    private Context context;
    /**
     * Only created when the network check in initData passes, so it stays null when the device
     * starts offline.
     */
    private SendImagePresent present;
    private MyHandler handler;

    private MyGridImageAdapter sticGridImageAdapter;
    private MyGridImageAdapter picGridImageAdapter;
    //保存用户选择的、准备上传的图片
    private List<Bitmap> bitmapListstic;
    private List<Bitmap> bitmapListpic;

    //保存上传后的图片名称集合
    private List<String> photoNameListstic;
    private List<String> photoNameListpic;

    //指明是学生证还是身份证
    private boolean isSTIC;

    //已经选择图片个数stic
    private int totalNumberstic=0;
    //已经选择图片个数pic
    private int totalNumberpic=0;

    /**
     * Each holds the name the server returned for a successful upload; null or empty blocks
     * submission in onClick.
     */
    private String photoNamestic;//学生证
    private String photoNamepic;//身份证

    /**
     * These popup pieces are rebuilt every time setOkPop opens the popup, so they always belong to
     * the latest window.
     */
    private View popViewOk;
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    private SFPopupWindow sfPopupWindowOk;


    /**
     * The host passed in through newInstance, used for permission checks, window dimming and
     * finishing after a successful submit.
     */
    private Screen screen;
    //使用照相机拍照时作为图片文件的uri
    private Uri photoUri = null;


    /**
     * Use this factory rather than the bare constructor, because screen is only set here and
     * several paths dereference it.
     */
    public static FragmentSuperIdentification newInstance(Screen screen) {
        FragmentSuperIdentification fragment = new FragmentSuperIdentification();
        fragment.setFragmentActivity(screen);
        return fragment;
    }

    public void setFragmentActivity(Screen screen) {
        this.screen=screen;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_super_identification;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Runs first so that context and the bitmap lists exist before any listener below can open
        // the popup or start an upload.
        setMD5Data();

        etFragmentsuiPhone.setText(App.getInstance().getUserPhone());

        //性别选择界面
        rgFragmentSuiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Swaps the button drawables so that the checked option shows the selected icon;
                // onClick reads only rbFragmentSuiWoman.isChecked, so anything else counts as
                // male.
                switch (checkId){
                    //男
                    case R.id.rb_fragment_sui_man:
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.selected);
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.unselected);
                        break;
                    //女
                    case R.id.rb_fragment_sui_woman:
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.selected);
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.unselected);
                        break;
                }
            }
        });

        // Wraps the host activity in a weak reference, so messages still queued after the activity
        // is collected are ignored.
        handler=new MyHandler(getActivity());

        //选择身份证或者学生证按钮
        ivFragmentSuiStic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Must be set before the popup opens, because showDataInMain reads it later to
                // decide which slot the upload result fills.
                isSTIC=true;
                setOkPop(ivFragmentSuiStic);
            }
        });

        ivFragmentSuiPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSTIC=false;
                setOkPop(ivFragmentSuiPic);
            }
        });
    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // When offline this only shows a toast and returns, leaving present unset.
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }
        //实例化对象
        present = new SendImagePresent(context,screen);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; a cancelled pick or capture does nothing and keeps any
        // earlier uploaded name.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择本地文件
                case 320:
                    // Expects at least one entry under "paths" and uploads only the first; isPhoto
                    // false selects the file-not-found toast.
                    ArrayList<String> tempImages = data.getStringArrayListExtra("paths");
                    doUploadFile(tempImages.get(0),false);
                    break;
                //获取相机照片
                case START_PHOTO_REQUEST_CODE:
                    // Rebuilds the same fixed cache file that startCamera created and passed as
                    // EXTRA_OUTPUT, rather than reading a path from data.
                    File file=new File(context.getExternalCacheDir(),"image.jpg");
                    LogUtils.e("上传文件的路径：",file.getPath()+"");
                    doUploadFile(file.getPath(),true);
                    break;
                case PICK_PHOTO_REQUEST_CODE:
                    //获取所选图片的地址
                    String imagePath=UploadHelper.getImagePath(context,data.getData());
                    //上传所选的图片
                    doUploadFile(imagePath,true);
                    break;
            }
        }
    }


    /**
     * Checks that the file exists and otherwise toasts, choosing the message by isPhoto; the
     * upload runs on a new thread because it does network I/O, and its reply is handed to
     * showDataInMain.
     */
    private void doUploadFile(final String tempPath,final boolean isPhoto){
        Log.e("doUploadFile",tempPath+"");
        File file = new File(tempPath);
        if(file.exists()){
            dialog = showLoadingDialog(context);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null return is reported by showDataInMain as an upload error.
                    String facePath= UploadHelper.uploadFile(tempPath,isPhoto);
                    showDataInMain(facePath,tempPath);
                    dialog.dismiss();
                }
            }).start();
        }else{
            if(isPhoto){
                App.showToast("找不到指定照片");
            }else{
                App.showToast("找不到指定文件");
            }
        }
    }

    /**
     * Parses the reply as GetUploadHeadImageEntity, where status 1 means success and getData is
     * the stored name; isSTIC is read at this moment, not at upload start.
     */
    private void showDataInMain(final String resultdata, final String tempPath){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(resultdata ==null){
                    App.showToast("上传错误");
                }else{
                    GetUploadHeadImageEntity entity=new Gson().fromJson(resultdata, GetUploadHeadImageEntity.class);
                    if(entity.getStatus()!= 1){
                        App.showToast("上传失败");
                    }else{
                        // Decodes the local file at full size for the preview.
                        Bitmap bitmap= BitmapFactory.decodeFile(tempPath);
                        if(isSTIC){
                            photoNamestic=entity.getData();
                            ivFragmentSuiStic.setImageBitmap(bitmap);
                        }else{
                            photoNamepic=entity.getData();
                            ivFragmentSuiPic.setImageBitmap(bitmap);
                        }

                    }
                }
            }
        });


    }

    /**
     * 提交按钮点击事件
     *
     * @param frontOfIdCard
     * @param age
     * @param sex
     * @param trueName
     * @param idCardNumber
     * @param graduationDate
     * @param studentIdCard
     * @param schoolName
     * @param professional
     */
    public void onButtonClick(String frontOfIdCard, int age, String sex, String trueName,
                              String idCardNumber, String graduationDate, String studentIdCard,
                              String schoolName, String professional) {
        // Shows a loading dialog, fills the request from the arguments plus the user token, and
        // dispatches it through HttpManager; both callbacks dismiss the dialog.
        dialog = showLoadingDialog(context);
        SurperQualificationApi api = new SurperQualificationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse result) {
                dialog.dismiss();

                // Status 1 shows the server message and finishes the host; any other status shows
                // the message and leaves the form as it was.
                if (result.getStatu() == 1) {
                    App.showToast(result.getMsg());
                    screen.finish();
                } else {
                    App.showToast(result.getMsg());
                }

            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network or parse failures surface as the exception message in a toast.
                App.showToast(e.getMessage());
                dialog.dismiss();
            }

        },this);

        api.setFrontOfIDCard(frontOfIdCard);
        api.setAge(age);
        api.setSex(sex);
        api.setTrueName(trueName);
        api.setIDCardNumber(idCardNumber);
        api.setDateOfGraduation(graduationDate);
        api.setStudentIDCard(studentIdCard);
        api.setSchoolName(schoolName);
        api.setProfessional(professional);
        api.setToken(App.getInstance().getUserToken());
        HttpManager.getInstance().doHttpDealFragment(api);
    }

    /**
     * 初始化上下文、用户名、签名和图片列表
     */
    public void setMD5Data() {
        // For example, a userName of "abc" gives "loginName=abc&key=sl", and the string from
        // MD5Util.encrypt is then uppercased into sign.
        context = getActivity();
        userName = App.getInstance().getUserName();
        String md5String = "loginName=" + userName + "&key=sl";
        //32位加密转大写
        sign = MD5Util.encrypt(md5String).toUpperCase();

        //初始化方法
        bitmapListstic =new ArrayList<>();
        bitmapListpic =new ArrayList<>();

    }


    /**
     * Bound by the binding class through debouncing listeners, for the date text and the confirm
     * button only.
     */
    @OnClick({R.id.tv_fragment_sui_outtime, R.id.btn_fragment_sui_confirm})
    public void onClick(View view) {
        switch (view.getId()) {

            //选择毕业日期
            case R.id.tv_fragment_sui_outtime:
                showBottoPopupWindowDate(tvFragmentsuiOuttime,"毕业时间");
                break;

            //提交事件
            case R.id.btn_fragment_sui_confirm:

                //身份证照片
                if(photoNamepic ==null||photoNamepic.equals("")){
                    App.showToast( "请上传身份证");
                    return;
                }

                //年龄
                String age = etFragmentsuiAge.getText().toString();
                if (age.equals("")) {
                    App.showToast( "请输入年龄");
                    return;
                }

                int intage;
                try {
                    // "18" passes; "abc" or "99999999999" throw NumberFormatException and are
                    // rejected; "0" or "-3" parse but fail the check below.
                    intage = Integer.parseInt(age);
                } catch (NumberFormatException e) {
                    App.showToast( "年龄输入有误");
                    return;
                }
                if (intage <= 0) {
                    App.showToast( "年龄输入有误");
                    return;
                }

                //性别
                String sex = "";
                // With nothing checked, the sex defaults to the male value.
                if (rbFragmentSuiWoman.isChecked()) {
                    sex = "女";
                } else {
                    sex = "男";
                }

                //姓名
                String trueName = etFragmentsuiName.getText().toString();
                // replaceAll(" ", "") strips only ASCII spaces anywhere in the text, so "Li Ming"
                // becomes "LiMing" while tabs or full-width spaces remain.
                trueName = trueName.replaceAll(" ", "");
                if (trueName.equals("")) {
                    App.showToast( "请输入姓名");
                    return;
                }

                //身份证号
                String idCardNumber = etFragmentsuiIc.getText().toString();
                idCardNumber = idCardNumber.replaceAll(" ", "");
                if (idCardNumber.equals("")) {
                    App.showToast( "请输入身份证号");
                    return;
                }

                String schoolName = etFragmentsuiSchool.getText().toString();
                schoolName = schoolName.replaceAll(" ", "");
                String professional = etFragmentsuiMajor.getText().toString();
                professional = professional.replaceAll(" ", "");
                String graduationDate = tvFragmentsuiOuttime.getText().toString();
                if (graduationDate.equals("请选择")) {
                    App.showToast( "请输入毕业时间");
                    return;
                }

                if(photoNamestic ==null||photoNamestic.equals("")){
                    App.showToast( "请上传学生证");
                    return;
                }

                onButtonClick(photoNamepic, intage, sex, trueName, idCardNumber,
                        graduationDate, photoNamestic, schoolName, professional);

                break;
        }
    }



    /**
     * Toggles the photo-source popup. If it is showing, it is dismissed; otherwise a new popup is
     * built. Every dismissal path here resets the window alpha itself, and the attached dismiss
     * listener also restores it.
     */
    private void setOkPop(View view) {
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            screen.backgroundAlpha(1f);
        } else {
            popViewOk= LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
            textViewTakePhoto=(TextView)popViewOk.findViewById(R.id.text_view_add_take_photo);
            textViewPickPhoto=(TextView)popViewOk.findViewById(R.id.text_view_add_pick);
            //相机部分
            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    screen.backgroundAlpha(1f);
                    // A missing permission only triggers the request with code 1100; this tap does
                    // not launch the camera.
                    if (screen.hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                        startCamera();
                    } else {
                        screen.requestPermission(1100,
                                Manifest.permission.CAMERA);
                    }
                }
            });
            //相簿部分
            textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    screen.backgroundAlpha(1f);
                    if (screen.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        choiceFromAlbum();
                    } else {
                        // Same pattern for storage, using request code 1101, without opening the
                        // gallery in this tap.
                        screen.requestPermission(1101,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });

            // Integer arithmetic sizes the popup from the display; for example, 1080x1920 pixels
            // gives 720x960.
            int width = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
            int height = context.getResources().getDisplayMetrics().heightPixels * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(height);
            sfPopupWindowOk.setWidth(width);
            //设置Popupwindow显示的动画
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindowOk.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    screen.backgroundAlpha(1f);
                }
            });
            // Dims the host window before showing; every dismissal path here sets it back to 1f.
            screen.backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // 设置点击窗口外边窗口消失
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            // 设置此参数获得焦点，否则无法点击
            sfPopupWindowOk.setFocusable(true);
            // 设置popuwindow外边默认显示的颜色
            sfPopupWindowOk.setBackgroundDrawable(null);
            // Centered on the anchor's window and shifted down by 100 pixels.
            sfPopupWindowOk.showAtLocation(view, Gravity.CENTER, 0, 100);
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch outside the popup dismisses it and is consumed, so it does not reach
                    // the views underneath.
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        sfPopupWindowOk.dismiss();
                        screen.backgroundAlpha(1f);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores full opacity through the fragment's own backgroundAlpha rather than through
            // screen.
            backgroundAlpha(1f);
        }
    }


    /**
     * 从相簿中选择
     */
    private void choiceFromAlbum() {
        // The returned Uri is resolved to a path by UploadHelper.getImagePath in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 如果限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型"
        intent.setType("image/*");
        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
    }

    /**
     * 使用相机进行拍照
     */
    private void startCamera() {
        File outputImage = new File(context.getExternalCacheDir(), "image.jpg");
        try {
            // Deletes and recreates image.jpg so that each capture starts from an empty file; an
            // IOException is only printed and the launch still goes ahead.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //对于7.0以上的手机处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //FileProvider是一个特殊的ContentProvider,它封装了getUriForFile()方法
            //getUriForFile(Context context, String authority, File file)第二个参数可以是fileprovider也可以是其他标识字
            photoUri = FileProvider.getUriForFile(context,
                    "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            //Uri的静态方法fromFile()把file转成Uri即file://+具体的路径
            photoUri = Uri.fromFile(outputImage);
        }
        // 启动相机程序
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, START_PHOTO_REQUEST_CODE);
    }


    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Applies alpha to the whole host window, where 1f is opaque; this needs the fragment to
        // be attached, because getActivity is dereferenced.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * msg.what selects the name list and msg.arg1 is the index removed from it; the remaining
     * names are then logged.
     */
    private class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                int deletePosition=msg.arg1;
                switch (msg.what) {
                    //学生证
                    case DELETE_PHOTO_STIC:
                        // remove(int) removes by position, so arg1 must be a valid index into the
                        // list.
                        photoNameListstic.remove(deletePosition);

                        for(int i=0;i<photoNameListstic.size();i++){
                            LogUtils.d("此时的图片名称为：",photoNameListstic.get(i));
                        }
                        break;

                    //身份证
                    case DELETE_PHOTO_PIC:
                        photoNameListpic.remove(deletePosition);

                        for(int i=0;i<photoNameListpic.size();i++){
                            LogUtils.d("此时的图片名称为：",photoNameListpic.get(i));
                        }
                        break;

                }
            }
        }
    }



}
