/*
 * Collects a student's name, ID number, enrolment and graduation times and a student-card photo,
 * then submits them as one qualification request. Tapping the card field opens a centred popup
 * offering the camera or the album. The chosen image comes back through onActivityResult, is
 * uploaded by UploadHelper on a worker thread, and the path the server returns is written into
 * tvFragmentStIIdcard. The confirm handler later reads that text as the card path, so an upload
 * has to succeed before submission. The context field is assigned in setMD5Data, which initView
 * calls, and the dialog, popup, upload and camera steps all read it.
 */
package com.zallerio.superschool.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.StuQualificationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.fragment.StateFragment;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.NetUtil;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.UploadHelper;

import java.io.File;
import java.io.IOException;

//学生身份认证
public class FragmentStudentIdentification extends StateFragment {
    /**
     * Request codes that let onActivityResult tell a camera capture from an album pick; any other
     * code is ignored.
     */
    private static final int START_PHOTO_REQUEST_CODE = 1111;
    private static final int PICK_PHOTO_REQUEST_CODE = 2222;

    /**
     * Set in startCamera and given to the camera as its output target; the result handler rebuilds
     * the same cache file path rather than reading this field.
     */
    private Uri photoUri = null;

    @BindView(R.id.et_fragment_sti_name)
    EditText etFragmentStIName;
    @BindView(R.id.et_fragment_sti_ic)
    EditText etFragmentStIIc;
    @BindView(R.id.et_fragment_sti_phone)
    EditText etFragmentStIPhone;

    @BindView(R.id.tv_fragment_sti_intime)
    TextView tvFragmentStIIntime;
    @BindView(R.id.tv_fragment_sti_outtime)
    TextView tvFragmentStIOuttime;
    @BindView(R.id.tv_fragment_sti_idcard)
    TextView tvFragmentStIIdcard;
    @BindView(R.id.btn_fragment_sti_confirm)
    Button btnFragmentStIConfirm;

    /**
     * Host activity, assigned in setMD5Data; showDataInMain casts it to Activity to post work to
     * the UI thread.
     */
    private Context context;
    /**
     * Filled by setMD5Data with the logged-in user's name and the uppercased MD5Util result built
     * from it.
     */
    private String userName, sign;
    /**
     * Loading dialog shown while an upload or the qualification request is in flight; the matching
     * callback dismisses it.
     */
    private Dialog dialog;

    // 相机
    private SFPopupWindow sfPopupWindowOk;
    private View popViewOk;
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    /**
     * Host screen supplied through newInstance; used for permission checks, dimming the window and
     * finishing after a successful submit.
     */
    private Screen screen;

    /**
     * Factory that ties the fragment to its host screen before use; screen is set only here or
     * through setFragmentActivity.
     */
    public static FragmentStudentIdentification newInstance(Screen screen) {
        FragmentStudentIdentification fragmentStudentIdentification = new FragmentStudentIdentification();
        fragmentStudentIdentification.setFragmentActivity(screen);
        return fragmentStudentIdentification;
    }

    //设置activity
    public void setFragmentActivity(Screen aty) {
        this.screen = aty;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_student_identification;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Runs first in initView because setMD5Data is where context is assigned.
        setMD5Data();
        //设置手机号
        etFragmentStIPhone.setText(App.getInstance().getUserPhone());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 判断是否接入网络
        if (!NetUtil.isConnected(context)) {
            App.showToast("网络开小差了，请检查网络状况！");
            return;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, so the card field keeps its previous value.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case START_PHOTO_REQUEST_CODE:
                    // The camera wrote into the same cache file that startCamera created, so the
                    // path is rebuilt here instead of being read from data.
                    File outputImage = new File(context.getExternalCacheDir(), "image.jpg");
                    Log.e("上传文件的路径：", outputImage.getPath() + "");
                    doUploadFile(outputImage.getPath(), true);
                    break;
                case PICK_PHOTO_REQUEST_CODE:
                    // Resolves the picked content URI to a local file path so it can be checked
                    // and uploaded like the camera file.
                    String headPathAlbum = UploadHelper.getImagePath(context, data.getData());
                    doUploadFile(headPathAlbum, true);
                    break;
            }
        }
    }

    /**
     * 开始把文件或者图片上传到服务器
     * tempPath:表示本地文件的path
     * ispic:true表示是图片，false表示是文件
     */
    private void doUploadFile(String tempPath, boolean ispic) {
        Log.e("doUploadFile", tempPath + "");
        // A path with no file behind it shows a not-found toast instead of starting an upload.
        if (new File(tempPath).exists()) {
            //属于上传中...
            dialog = showLoadingDialog(context);
            //做上传任务
            final String finalTempPath = tempPath;
            final boolean finalIspic = ispic;
            // The upload runs off the main thread; showDataInMain hands its result back to the UI
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null result is reported by showDataInMain as an upload error.
                    String resultstr = UploadHelper.uploadFile(finalTempPath, finalIspic);
                    showDataInMain(resultstr);
                    dialog.dismiss();
                }
            }).start();
        } else {
            if (ispic) App.showToast("找不到指定照片");
            else App.showToast("找不到指定文件");
        }
    }

    /**
     * 对返回结果进行展示
     */
    private void showDataInMain(final String resultdata) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultdata == null) {
                    //服务器结果有问题
                    App.showToast("上传错误");
                } else {
                    //解析json格式的
                    GetUploadHeadImageEntity getUploadHeadImageEntity = new Gson().fromJson(resultdata, GetUploadHeadImageEntity.class);
                    //上传失败
                    if (getUploadHeadImageEntity.getStatus() != 1) {
                        // Any status other than 1 counts as failure and leaves the card field
                        // unchanged, so confirm will still reject the form if no earlier upload
                        // filled it.
                        App.showToast("上传失败");
                    } else {
                        //显示上传后的学生证地址
                        tvFragmentStIIdcard.setText(getUploadHeadImageEntity.getData() + "");

                    }
                }
            }
        });
    }

    /***
     * 确定按钮
     */
    public void onButtonClick(String realName,String identitynumber, String ishaschild, String childdate, String idcardpic) {
        // Both onNext and onError dismiss this dialog, so every completed request clears it.
        dialog = showLoadingDialog(context);
        HttpOnNextListener<MHttpResponse> listener = new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse mHttpResponse) {
                dialog.dismiss();
                // A statu of 1 means success; the server message is shown either way, and only
                // success closes the host screen.
                if (mHttpResponse.getStatu() != 1) {//失败
                    App.showToast(mHttpResponse.getMsg());
                    return;
                } else {//成功
                    App.showToast(mHttpResponse.getMsg());
                    screen.finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        };

        // The intime and outtime setters get the enrolment and graduation text exactly as shown in
        // their TextViews, and cardpath gets the uploaded path taken from tvFragmentStIIdcard.
        StuQualificationApi stuQualificationApi = new StuQualificationApi(listener, this);
        stuQualificationApi.setName(realName);
        stuQualificationApi.setIccard(identitynumber);
        stuQualificationApi.setIntime(ishaschild);
        stuQualificationApi.setOuttime(childdate);
        stuQualificationApi.setCardpath(idcardpic);
        stuQualificationApi.setToken(App.getInstance().getUserToken());

        // Sends the request with this fragment passed into the API object; the result arrives on
        // the listener above.
        HttpManager.getInstance().doHttpDealFragment(stuQualificationApi);
    }

    //设置MD5传参数据
    public void setMD5Data() {
        // context is assigned here, so setMD5Data has to run before any method that reads it.
        context = getActivity();
        //data每个接口都需要传name
        userName = App.getInstance().getUserName();
        // For a user name abc the string is loginName=abc&key=sl, and sign holds the uppercased
        // MD5Util.encrypt output for that string.
        String str = "loginName=" + userName + "&key=sl";
        sign = MD5Util.encrypt(str).toUpperCase();

    }

    /**
     * One handler for the two time fields, the card field and the confirm button, dispatching on
     * the view id.
     */
    @OnClick({R.id.tv_fragment_sti_intime, R.id.tv_fragment_sti_outtime, R.id.tv_fragment_sti_idcard,
            R.id.btn_fragment_sti_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fragment_sti_intime://入学时间
                showBottoPopupWindowDate(tvFragmentStIIntime, "入学时间");
                break;
            case R.id.tv_fragment_sti_outtime://毕业时间

                showBottoPopupWindowDate(tvFragmentStIOuttime, "毕业时间");
                break;
            case R.id.tv_fragment_sti_idcard://学生证
                setOkPop(tvFragmentStIIdcard);

                break;

            case R.id.btn_fragment_sti_confirm://确定
                // Spaces are stripped before the empty check, so a name made only of spaces is
                // rejected; each check returns at the first missing field, so only one toast shows
                // at a time.
                String realName = etFragmentStIName.getText().toString().replaceAll(" ", "");
                if (realName.equals("")) {
                    App.showToast("请输入姓名");
                    return;
                }
                String identitynumber = etFragmentStIIc.getText().toString().replaceAll(" ", "");
                if (identitynumber.equals("")) {
                    App.showToast("请输入身份证号");
                    return;
                }
                // The enrolment and graduation fields are compared against their placeholder text,
                // so they pass only once a chosen time has replaced it.
                String ishaschild = tvFragmentStIIntime.getText().toString();
                if (ishaschild.equals("请选择")) {
                    App.showToast("请输入入学时间");
                    return;
                }
                String childdate = tvFragmentStIOuttime.getText().toString();
                if (childdate.equals("请选择")) {
                    App.showToast("请输入毕业时间");
                    return;
                }
                // The card field passes as soon as it holds any text; on a successful upload
                // showDataInMain fills it with the uploaded path.
                String idcardpic = tvFragmentStIIdcard.getText().toString();
                if (idcardpic.equals("")) {
                    App.showToast("请上传学生证");
                    return;
                }
                onButtonClick(realName,identitynumber, ishaschild, childdate, idcardpic);

                break;
        }
    }

    private void setOkPop(View view) {
        // 利用layoutInflater获得View
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            screen.backgroundAlpha(1f);
        } else {

            // A new content view and popup are built each time it opens, replacing the previous
            // instance.
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            popViewOk = layoutInflater.inflate(R.layout.dialog_common_add_head_layout, null);
            textViewTakePhoto = popViewOk.findViewById(R.id.text_view_add_take_photo);
            textViewPickPhoto = popViewOk.findViewById(R.id.text_view_add_pick);

            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    screen.backgroundAlpha(1f);
                    // Without camera permission a request with code 1100 is sent and the camera is
                    // not opened in this tap.
                    if (screen.hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                        startCamera();
                    } else {
                        screen.requestPermission(1100, Manifest.permission.CAMERA);
                    }
                }
            });
            textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    screen.backgroundAlpha(1f);

                    // The album option checks WRITE_EXTERNAL_STORAGE and requests it with code
                    // 1101 when it is missing.
                    if (screen.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        choiceFromAlbum();
                    } else {
                        screen.requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });
            // 获取屏幕宽、高
            int width = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
            // The popup is two-thirds of the screen width and half its height, for example 720 by
            // 640 pixels on a 1080 by 1280 display.
            int height = context.getResources().getDisplayMetrics().heightPixels * 1 / 2;
            /**
             * @description 创建PopupWindow对象，指定宽度和高度
             */
            sfPopupWindowOk = new SFPopupWindow(context);
            // 设置布局
            sfPopupWindowOk.setContentView(popViewOk);
            // 设置高度
            sfPopupWindowOk.setHeight(height);
            // 设置宽度
            sfPopupWindowOk.setWidth(width);
            // 动画效果
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);

            // 设置消失监听
            sfPopupWindowOk.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal, including back press or an outside touch, returns the window
                    // to full opacity.
                    screen.backgroundAlpha(1f);
                }

            });
            // Dims the host window behind the popup; every close path sets it back to 1.
            screen.backgroundAlpha(0.6f); //0.0-1.0
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            // Shown at the centre of the window, shifted 100 pixels down.
            sfPopupWindowOk.showAtLocation(view, Gravity.CENTER, 0, 100);

            // 点击弹窗外部时关闭弹窗并恢复背景透明度
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touches outside the popup close it and are consumed; other touches go on to
                    // the popup's own handling.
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

    // 从相册中选取
    private void choiceFromAlbum() {
        // 打开文件选择器
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 指定只显示图片
        intent.setType("image/*");
        // The result comes back under PICK_PHOTO_REQUEST_CODE with a content URI in data.
        startActivityForResult(intent, PICK_PHOTO_REQUEST_CODE);
    }

    //拍照
    private void startCamera() {
        // 创建File对象用于存储拍照后的图片
        File outputImage = new File(context.getExternalCacheDir(), "image.jpg");
        try {
            // Deleting and recreating leaves an empty file under a fixed name, so each capture
            // replaces the previous one; an IOException is only logged and the camera still
            // launches.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24 a file URI cannot be shared with another app, so a FileProvider content URI
        // is used; older versions take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        // 启动相机程序
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full image to that file, which onActivityResult
        // then uploads.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        startActivityForResult(intent, START_PHOTO_REQUEST_CODE);
    }

    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window: 1 leaves it fully opaque and lower
        // values make it translucent.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Dismiss listener that restores full opacity through this fragment's own backgroundAlpha.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }
}
