/*
 * Lets the signed-in user edit a profile (name, signature, sex and a head photo), prefilled from
 * the user data App holds. Tapping the head image opens a centred popup offering camera or
 * gallery. After permission checks, the chosen image comes back through onActivityResult, is
 * uploaded on a background thread by UploadHelper, and the server's returned photo path replaces
 * userphoto and is shown with Glide. The confirm button checks the name and sends all four values
 * through MineInformationApi; only on status 1 are they saved back into App, and the screen
 * finishes with RESULT_OK and a "flash" extra. The back arrow and the back key finish with
 * RESULT_CANCELED.
 */
package com.zallerio.superschool.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zallerio.superschool.R;
import com.zallerio.superschool.api.MineInformationApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.entity.MHttpResponse;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.LogUtils;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.util.UploadHelper;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 修改资料
 */
public class EdInfoActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    /**
     * Tapping this image goes through setClick to setOkPop, which opens the photo source popup.
     */
    @BindView(R.id.civ_my_info_head)
    CircleTextImageView civMyInfoHead;
    /**
     * initView checks exactly one of the two buttons. The confirm handler reads only the woman
     * button, so any other state is sent as the man value.
     */
    @BindView(R.id.rg_fragment_sui_gender) RadioGroup rgFragmentSuiGender;
    @BindView(R.id.rb_fragment_sui_man) RadioButton rbFragmentSuiMan;
    @BindView(R.id.rb_fragment_sui_woman) RadioButton rbFragmentSuiWoman;
    @BindView(R.id.btn_fragment_sui_confirm) Button btnFragmentsuiConfirm;
    @BindView(R.id.et_add_zone_name)
    EditText et_add_zone_name;
    @BindView(R.id.et_add_zone_signature)
    EditText et_add_zone_signature;

    /**
     * Set to this activity in initView; used for Glide, for inflating the popup and loading
     * dialogs, and cast back to Activity in showDataInMain.
     */
    private Context context;
    private SFPopupWindow sfPopupWindowOk;
    private View popViewOk;
    /**
     * Starts as the photo value stored in App, which may be a full URL. After a successful upload
     * it holds the server's bare path, so later code strips setPhotoUrl() before sending and adds
     * it back before saving.
     */
    private String userphoto;
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    private final static int TAKE_PHOTO_REQUEST_CODE = 3;//启动相机的请求码
    private final static int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;//从相册选择照片请求码
    private final static int CROP_PHOTO_REQUEST_CODE = 5;//启动裁剪的请求码
    /**
     * Set by startCamera to the location of the cache file image.jpg. onActivityResult rebuilds
     * that file by path rather than reading this field.
     */
    private Uri photoUri = null;
    private Uri photoOutputUri = null ;
    /**
     * Holds the loading dialog shown last, by an upload or by the save request, so the matching
     * callback can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.activity_ed_info);
        tvCommonTitle.setText("编辑资料");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow and the back key both report RESULT_CANCELED, so the caller can
                // tell that nothing was saved.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        context = EdInfoActivity.this;
        userphoto = App.getInstance().getUserPhoto();
        // Any load failure, including an empty stored value, shows the unknown_client placeholder;
        // skipMemoryCache(false) keeps Glide's memory cache in use.
        Glide.with(context)
                .load(userphoto)
                .skipMemoryCache(false)
                .error(R.mipmap.unknown_client)
                .into(civMyInfoHead);
        // Only the exact stored value that the woman button sends selects that button; any other
        // value falls to man. equals is called on the returned value, so it must not be null.
        if (App.getInstance().getUserSex().equals("女")){
            rgFragmentSuiGender.check(R.id.rb_fragment_sui_woman);
            rbFragmentSuiMan.setButtonDrawable(R.mipmap.unselected);
            rbFragmentSuiWoman.setButtonDrawable(R.mipmap.selected);
        }else {
            rgFragmentSuiGender.check(R.id.rb_fragment_sui_man);
            rbFragmentSuiMan.setButtonDrawable(R.mipmap.selected);
            rbFragmentSuiWoman.setButtonDrawable(R.mipmap.unselected);
        }
        // check() above runs before this listener is attached, so the first icons are set by hand;
        // from here on each change swaps the custom selected and unselected drawables.
        rgFragmentSuiGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_fragment_sui_man:
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.selected);
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.unselected);
                        break;
                    case R.id.rb_fragment_sui_woman:
                        rbFragmentSuiMan.setButtonDrawable(R.mipmap.unselected);
                        rbFragmentSuiWoman.setButtonDrawable(R.mipmap.selected);
                        break;
                }

            }
        });

        // Name and signature start as the values App holds, so an unchanged form resends them as
        // they are.
        et_add_zone_name.setText(App.getInstance().getUserName());
        et_add_zone_signature.setText(App.getInstance().getUserSig());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed here; all other keys and actions go to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() ==KeyEvent.ACTION_DOWN) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.civ_my_info_head, R.id.btn_fragment_sui_confirm})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.civ_my_info_head:
                setOkPop();
                break;
            case R.id.btn_fragment_sui_confirm:
                // Sex defaults to the man value and switches only when the woman button is
                // checked.
                String strsex = "男";
                if (rbFragmentSuiWoman.isChecked()){
                    strsex = "女";
                }
                // Removes every space, not only those at the ends, so "a b" becomes "ab" and a
                // name of only spaces counts as empty. The signature is sent exactly as typed.
                String strname = et_add_zone_name.getText().toString().replaceAll(" ","");
                if (strname.equals("")){
                    App.showToast("请输入姓名");
                    return;
                }
                onButtonClick(strsex,strname,et_add_zone_signature.getText().toString());
                break;
        }

    }

    /**
     * 设置背景透明度
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Dims or restores the whole activity window: setOkPop uses 0.6 while the popup is open,
        // and 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity whenever the popup closes by any route, including back presses that
     * bypass the explicit backgroundAlpha calls.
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
        startCamera();
    }

    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
    }

    /**
     * Toggles the popup. If it is showing, it closes. Otherwise a new view and window are built on
     * every call and shown, and the click handlers capture this newest window.
     */
    public void setOkPop() {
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
                    // The popup closes and the dimming is cleared before any permission request or
                    // camera launch.
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    // Camera permission is checked before storage. A missing one is requested on
                    // its own, with code 1100 for camera or 1101 for storage, and this tap opens
                    // the camera only when both are already held.
                    if (hasPermission(android.Manifest.permission.CAMERA,
                            android.Manifest.permission.CAMERA)) {
                        if (hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            doYourNeedDoCarme();
                        } else {
                            requestPermission(1101, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    } else {
                        requestPermission(1100, android.Manifest.permission.CAMERA);
                    }
                }
            });
            textViewPickPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    // The gallery path needs only storage permission before opening the picker.
                    if (hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        doYourNeedDoWriteAndRead();
                        choiceFromAlbum();
                    } else {
                        requestPermission(1101, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });

            // The popup is two thirds of the screen width and half its height; on a 1080x1920
            // screen that is 720 by 960 pixels.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            int popupWidth = width * 2 / 3;
            int popupHeight = height * 1 / 2;
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(popupHeight);
            sfPopupWindowOk.setWidth(popupWidth);
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindowOk.setOnDismissListener(new poponDismissListener());
            // The window is dimmed before the popup appears; poponDismissListener undoes this.
            backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            // Placed in the centre of the window that holds the head image, shifted 100 pixels
            // down.
            sfPopupWindowOk.showAtLocation(civMyInfoHead, Gravity.CENTER, 0, 100);
            // A touch outside the popup closes it and restores full opacity; every other touch
            // returns false and reaches the popup's own views.
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    int i = motionEvent.getAction();
                    if (i == MotionEvent.ACTION_OUTSIDE) {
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
     * 启动相机
     */
    private void startCamera(){
        //创建File对象，将拍摄的图片保存在外部缓存目录中
        File outputImage = new File(getExternalCacheDir(),"image.jpg");
        // Any old image.jpg is deleted and an empty one created, so the camera writes to the fixed
        // path that onActivityResult reads back. A creation failure is only printed, and the
        // camera still launches.
        try {
            if (outputImage.exists()){
                outputImage.delete();
            }
            outputImage.createNewFile();
        }catch (IOException e){
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            photoUri = FileProvider.getUriForFile(this,
                    "com.zallerio.superschool.fileprovider",outputImage);
        }else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera saves the full image to photoUri, and the result
        // intent is not relied on for the picture.
        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
        startActivityForResult(intent,TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * 从相册中选择图片
     */
    private void choiceFromAlbum() {
        // ACTION_GET_CONTENT limited to images; the chosen item's URI returns as the data of the
        // result intent.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    /**
     * 裁剪图片
     * @param uri
     */
    private void cropPhoto(Uri uri){
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri,"image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);

        intent.putExtra(MediaStore.EXTRA_OUTPUT,photoOutputUri =Uri.parse( "file:////sdcard/" + getPhotoFileName()));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri=Uri.parse( "file:////sdcard/" + getPhotoFileName()));
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        photoOutputUri=Uri.parse( "file:////sdcard/" + getPhotoFileName());
        intentBc.setData(photoOutputUri);
        this.sendBroadcast(intentBc);
        startActivityForResult(intent,CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * 用当前时间给取得的图片命名
     *
     */
    public static String getPhotoFileName() {
        // The quotes make IMG literal, so the name is IMG_, eight date digits, an underscore, six
        // time digits, then .jpg, in the default time zone. Two calls in the same second give the
        // same name.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. Both sources are uploaded as photos, with
        // isPhoto true.
        if (resultCode== RESULT_OK){
            switch (requestCode){
                case TAKE_PHOTO_REQUEST_CODE:
                    //上传拍摄的照片
                    File file = new File(context.getExternalCacheDir(),"image.jpg");
                    LogUtils.e("上传文件的路径：", file.getPath() + "");
                    doUploadFile(file.getPath(), true);
                    break;
                case CHOICE_FROM_ALBUM_REQUEST_CODE:
                    // UploadHelper turns the gallery URI into a file path; doUploadFile then
                    // checks that the path exists before uploading.
                    String imgPath = UploadHelper.getImagePath(context, data.getData());
                    doUploadFile(imgPath, true);
                    break;
            }
        }
    }

    private void doUploadFile(String tempPath, boolean isPhoto) {
        Log.e("doUploadFile", tempPath + "");
        // A missing file uploads nothing and shows a toast chosen by isPhoto.
        File file = new File(tempPath);
        if (file.exists()) {
            dialog = showLoadingDialog(context);
            // The upload runs on a new thread. Its response string, possibly null, goes to
            // showDataInMain, which posts the UI work back to the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String resultdata = UploadHelper.uploadFile(tempPath, isPhoto);
                    showDataInMain(resultdata,tempPath);
                    dialog.dismiss();
                }
            }).start();
        } else {
            if (isPhoto) {
                App.showToast("找不到指定照片");
            } else {
                App.showToast("找不到指定文件");
            }
        }
    }

    private void showDataInMain(final String resultdata, String tempPath) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null response is shown as an upload error, with no parsing.
                if (resultdata == null) {
                    App.showToast("上传错误");
                } else {
                    Gson gson = new Gson();
                    GetUploadHeadImageEntity uploadHeadImageEntity = gson.fromJson(resultdata, GetUploadHeadImageEntity.class);
                    // Only status 1 counts as success. Its data is the server's bare photo path,
                    // kept in userphoto and shown by prefixing setPhotoUrl(). App does not store
                    // it until the save request succeeds, so leaving the screen first drops it.
                    if (uploadHeadImageEntity.getStatus() != 1) {
                        App.showToast("上传失败");
                    } else {
                        userphoto = uploadHeadImageEntity.getData();
                        Glide.with(context)
                                .load(App.getInstance().setPhotoUrl()+userphoto)
                                .skipMemoryCache(false)
                                .error(R.mipmap.unknown_client)
                                .into(civMyInfoHead);
                    }
                }
            }
        });
    }

    //修改资料
    public void onButtonClick(final String strsex, final String strname, final String strsignature) {
        // Shows a loading dialog that both onNext and onError dismiss.
        dialog = showLoadingDialog(context);
        MineInformationApi api = new MineInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse entity) {
                dialog.dismiss();
                // On status 1, all four values are saved locally and the screen finishes with
                // RESULT_OK and flash=true. Any other status keeps the screen open and shows the
                // server's message.
                if (entity.getStatu() == 1) {
                    App.showToast(entity.getMsg());
                    // Strips any base URL and then adds it back, so a stored base+"a.jpg" stays
                    // base+"a.jpg" and a freshly uploaded "a.jpg" becomes base+"a.jpg".
                    App.getInstance().saveUserPhoto(App.getInstance().setPhotoUrl()+userphoto.replace(App.getInstance().setPhotoUrl(),""));
                    App.getInstance().saveUserSig(strsignature);
                    App.getInstance().setUserName(strname);
                    App.getInstance().saveUserSex(strsex);
                    Intent intent = new Intent();
                    intent.putExtra("flash", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    App.showToast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, this);
        api.setUserName(strname);
        api.setSignature(strsignature);
        // The server receives the photo as a bare path, whether userphoto still holds the stored
        // full URL or a newly uploaded path.
        api.setPhoto(userphoto.replace(App.getInstance().setPhotoUrl(),""));
        api.setSex(strsex);
        api.setRequestType("edinfo");
        api.setToken(App.getInstance().getUserToken());
        // The request is handed to HttpManager, and the result arrives through the listener above.
        HttpManager.getInstance().doHttpDeal(api);
    }
}
