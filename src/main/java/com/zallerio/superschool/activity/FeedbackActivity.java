/*
 * Lets a signed-in user send feedback made of a category picked from four radio buttons, a
 * required description with a live length counter, a remark, a phone number and an optional image.
 * Tapping the image view opens a popup offering camera or gallery. When the picked image comes
 * back through onActivityResult, doUploadFile sends it on a worker thread, and showDataInMain, on
 * the UI thread, keeps the returned name in photoNamestic and previews the bitmap. The confirm
 * button calls toAddZone, which sends fbtype, the text fields and photoNamestic through
 * MineInformationApi, and the screen closes when the reply status is 1.
 */
package com.zallerio.superschool.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FeedbackActivity extends Screen {

    @BindView(R.id.iv_common_back)
    ImageView ivCommonBack;
    @BindView(R.id.tv_common_right)
    TextView tvCommonRight;
    @BindView(R.id.iv_common_right)
    ImageView ivCommonRight;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;

    @BindView(R.id.radio_button_message_home)
    RadioButton radioButtonMessageHome;
    @BindView(R.id.radio_button_message_message)
    RadioButton radioButtonMessageMessage;
    @BindView(R.id.radio_button_message_list)
    RadioButton radioButtonMessageList;
    @BindView(R.id.radio_button_message_other)
    RadioButton radioButtonMessageOther;
    @BindView(R.id.radio_group_message_title)
    RadioGroup radioGroupMessageTitle;


    /**
     * Required description; its length drives the counter in tvZoneCount.
     */
    @BindView(R.id.et_add_zone_content)
    EditText edZoneContent;
    @BindView(R.id.tv_add_zone_count)
    TextView tvZoneCount;
    @BindView(R.id.btn_add_zone_confirm)
    Button btn_add_zone_confirm;
    /**
     * Free-text remark, sent as the image remark field of the feedback request.
     */
    @BindView(R.id.et_add_zone_stic)
    EditText et_add_zone_stic;
    @BindView(R.id.ed_add_zone_phone)
    EditText ed_add_zone_phone;

    /**
     * Tapping opens the photo source popup; after a successful upload it shows the chosen image.
     */
    @BindView(R.id.iv_fragment_sui_stic)
    ImageView ivFragmentSuiStic;

    /**
     * Category sent with the feedback. It starts equal to the first button's label, and each check
     * change overwrites it with the label of the checked button.
     */
    private String fbtype = "其他";//意见反馈的类型
    /**
     * Server-side name of the uploaded image. It stays null until an upload succeeds and is
     * replaced by each later success, so only the latest image is sent.
     */
    private String photoNamestic;
    /**
     * Assigned in initView and used for inflating the popup, reading resources and reaching the UI
     * thread after an upload.
     */
    private Context context;
    /**
     * Loading dialog shared by the upload and the submit request; each new request overwrites the
     * reference.
     */
    private Dialog dialog;
    private TextView textViewTakePhoto;
    private TextView textViewPickPhoto;
    private View popViewOk;

    private SFPopupWindow sfPopupWindowOk;

    /**
     * Request codes routed in onActivityResult, where the camera and gallery codes are handled.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 3;
    private static final int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;
    private static final int CROP_PHOTO_REQUEST_CODE = 5;
    /**
     * Target URI handed to the camera, set fresh on every startCamera call.
     */
    private Uri photoUri = null;
    private Uri photoOutputUri = null;
    public final static int DELETE_PHOTO = 0x07;

    @Override
    protected void initView() {
        super.initView();

        setContentView(R.layout.activity_add_feedback);

        tvCommonTitle.setText("意见反馈");
        tvCommonRight.setVisibility(View.GONE);
        ivCommonRight.setVisibility(View.GONE);
        ivCommonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        radioButtonMessageHome.setText("其他");
        radioButtonMessageMessage.setText("建议");
        radioButtonMessageList.setText("界面");
        radioButtonMessageOther.setText("BUG");

        // Each branch records the category and restyles all four buttons, so that only the checked
        // one has white text on the blue rounded background and the others get dark text on white.
        radioGroupMessageTitle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radio_button_message_home:
                        fbtype="其他";
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageOther.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        radioButtonMessageOther.setBackgroundResource(R.color.white);
                        break;
                    case R.id.radio_button_message_message:
                        fbtype = "建议";
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageOther.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        radioButtonMessageOther.setBackgroundResource(R.color.white);
                        break;
                    case R.id.radio_button_message_list:
                        fbtype = "界面";
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageOther.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.drawable.btncircle_bg_blue);
                        radioButtonMessageOther.setBackgroundResource(R.color.white);
                        break;
                    case R.id.radio_button_message_other:
                        fbtype = "BUG";
                        radioButtonMessageHome.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageMessage.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageList.setTextColor(getResources().getColor(R.color.common_color_black_text));
                        radioButtonMessageOther.setTextColor(getResources().getColor(R.color.white));
                        radioButtonMessageHome.setBackgroundResource(R.color.white);
                        radioButtonMessageMessage.setBackgroundResource(R.color.white);
                        radioButtonMessageList.setBackgroundResource(R.color.white);
                        radioButtonMessageOther.setBackgroundResource(R.drawable.btncircle_bg_blue);
                    default:
                        break;
                }
            }
        });
        // Checked after the listener is attached, so the listener runs once and applies the
        // initial styling and category.
        radioButtonMessageHome.setChecked(true);

        edZoneContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays the count against 500; for example, 37 typed
                // characters show as 37/500, and nothing here stops input beyond 500.
                tvZoneCount.setText(s.length() + "/500");
            }
        });
        // Set before any click can reach setOkPop or the upload code, both of which use it.
        context = this;
        ivFragmentSuiStic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOkPop(ivFragmentSuiStic);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 设置屏幕透明度 ：范围0~1
     */
    @Override
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole window: 0.6 is applied while the popup is shown, and 1 restores full
        // opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Callback from the base class; here it opens the camera, the same step the take-photo option
     * runs when the permission is already held.
     */
    @Override
    public void doYourNeedDoCarme() {
        super.doYourNeedDoCarme();
        startCamera();
    }

    /**
     * Only defers to the base class; gallery selection is not started from here.
     */
    @Override
    public void doYourNeedDoWriteAndRead() {
        super.doYourNeedDoWriteAndRead();
    }

    /**
     * Acts as a toggle. A visible popup is dismissed and the window undimmed; otherwise a new
     * popup and its view are built on every call and shown centred over view.
     */
    public void setOkPop(View view) {
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            backgroundAlpha(1f);
        } else {
            //导入布局
            popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);

            textViewTakePhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_take_photo);
            textViewPickPhoto = (TextView) popViewOk.findViewById(R.id.text_view_add_pick);

            textViewTakePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is closed before the camera or the permission prompt appears, so
                    // it does not stay behind them.
                    sfPopupWindowOk.dismiss();
                    backgroundAlpha(1f);
                    // With the permission held, the camera starts now; otherwise request code 1100
                    // asks for it and this handler does nothing more.
                    if (hasPermission(Manifest.permission.CAMERA, Manifest.permission.CAMERA)) {
                        startCamera();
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
                    // Same pattern for the gallery, gated on external storage write permission
                    // with request code 1101.
                    if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        choiceFromAlbum();
                    } else {
                        requestPermission(1101, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
            });
            //设置SelectPicPopupWindow的View
            int popheight = context.getResources().getDisplayMetrics().widthPixels * 2 / 3;
            int popwidth = context.getResources().getDisplayMetrics().heightPixels * 1 / 2;
            // The popup is two thirds of the screen width wide and half the screen height tall; on
            // a 1080 by 1920 screen that is 720 by 960 pixels.
            sfPopupWindowOk = new SFPopupWindow(context);
            sfPopupWindowOk.setContentView(popViewOk);
            sfPopupWindowOk.setHeight(popwidth);
            sfPopupWindowOk.setWidth(popheight);
            //设置SelectPicPopupWindow弹出窗体动画效果
            sfPopupWindowOk.setAnimationStyle(R.style.PopupAnimation);
            sfPopupWindowOk.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // The window is dimmed before the popup shows. The attached dismiss listener resets
            // alpha to 1 on every dismiss path.
            backgroundAlpha(0.6f);
            sfPopupWindowOk.update();
            sfPopupWindowOk.setInputMethodMode(1);
            sfPopupWindowOk.setTouchable(true);
            sfPopupWindowOk.setOutsideTouchable(true);
            sfPopupWindowOk.setFocusable(true);
            sfPopupWindowOk.setBackgroundDrawable(null);
            //显示SelectPicPopupWindow
            sfPopupWindowOk.showAtLocation(view, Gravity.CENTER, 0, 100);
            //点击区域意外后隐藏
            sfPopupWindowOk.setTouchInterceptor(new View.OnTouchListener() {
                // Attached after showing. Outside touches dismiss the popup and are consumed, and
                // any other touch returns false and is handled by the popup as usual.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    //如果点击区域在pop之外，则隐藏pop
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

    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    private void startCamera() {
        // The capture always goes to one fixed file in the external cache dir, so each shot
        // replaces the last, and onActivityResult later reads this same path.
        File outputImage = new File(getExternalCacheDir(), "image.jpg");
        // A stale file is deleted and an empty one created. An IOException is only printed, and
        // the capture intent is still sent.
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24 a file URI handed to another app throws FileUriExposedException, so a
        // FileProvider content URI is used there; the authority string must match the provider
        // declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.zallerio.superschool.fileprovider", outputImage);
        } else {
            photoUri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * Lets any app that serves images return one; the result arrives as a URI in onActivityResult.
     */
    private void choiceFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 400);
        intent.putExtra("outputY", 300);
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
        photoOutputUri = Uri.parse("file:////sdcard/" + getPhotoFileName());
        Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        broadcastIntent.setData(photoOutputUri);
        sendBroadcast(broadcastIntent);
        startActivityForResult(intent, CROP_PHOTO_REQUEST_CODE);
    }

    /**
     * The timestamp has one-second resolution, so two calls in the same second return the same
     * name. The quoted IMG is emitted literally, giving names of the form IMG_yyyyMMdd_HHmmss.jpg.
     */
    public static String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    @OnClick({R.id.btn_add_zone_confirm})
    public void setClick(View view) {
        // Only an exactly empty description is rejected with a toast; a description of only spaces
        // passes, and the remark and phone go through unchecked.
        if (view.getId() == R.id.btn_add_zone_confirm) {
            String content = edZoneContent.getText().toString();
            if (content.equals("")) {
                App.showToast("请输入遇到的问题或建议");
            } else {
                String phones = ed_add_zone_phone.getText().toString();
                toAddZone(content, et_add_zone_stic.getText().toString(), phones);

            }
        }
    }

    @Override
    public void setPopListView(ListView listView, TextView textView) {
        super.setPopListView(listView, textView);
    }

    @Override
    public void setPopListViewItemData(int position, TextView textView) {
        super.setPopListViewItemData(position, textView);
    }

    /**
     * 意见反馈、上传
     */
    private void toAddZone(String content, String image, String phones) {
        // The dialog is kept in the field so both callbacks below can close it.
        dialog = showLoadingDialog(FeedbackActivity.this);
        MineInformationApi api = new MineInformationApi(new HttpOnNextListener<MHttpResponse>() {
            @Override
            public void onNext(MHttpResponse resulthttp) {
                dialog.dismiss();
                App.showToast(resulthttp.getMsg());
                // Status 1 closes the screen. Any other status leaves the form open, with the
                // server message already shown.
                switch (resulthttp.getStatu()) {
                    case 1:
                        finish();
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error text comes straight from the exception and is shown as a toast.
                super.onError(e);
                App.showToast(e.getMessage());
                dialog.dismiss();
            }
        }, FeedbackActivity.this);

        // The image is the name returned by the last successful upload, or null when nothing was
        // uploaded; the remark field carries the text from et_add_zone_stic.
        api.setFeedback_Type(this.fbtype);
        api.setFeedback_Content(content);
        api.setFeedback_MemberID(App.getInstance().getUserID());
        api.setFeedback_Image(this.photoNamestic);
        api.setFeedback_ImageRemark(image);
        api.setFeedback_Tel(phones);
        api.setToken(App.getInstance().getUserToken());
        api.setRequestType("addfeedback");

        // The reply arrives through the listener above.
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera and gallery codes are handled. A result other than RESULT_OK is ignored,
        // and other codes fall to default without calling super.
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The image is read back from the fixed cache file given to the camera rather
                    // than from data, because EXTRA_OUTPUT told the camera to write there.
                    File file = new File(context.getExternalCacheDir(), "image.jpg");
                    LogUtils.e("上传文件的路径：", "" + file.getPath());
                    doUploadFile(file.getPath(), true);
                }
                break;
            case CHOICE_FROM_ALBUM_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The gallery returns a URI; UploadHelper turns it into a file path for the
                    // upload.
                    String resulttempPath = UploadHelper.getImagePath(context, data.getData());
                    doUploadFile(resulttempPath, true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 文件上传
     */
    private void doUploadFile(final String tempPath, final boolean isPhoto) {
        // A missing file gives a toast chosen by isPhoto. An existing file shows the loading
        // dialog and is uploaded on a new thread, keeping the upload call off the UI thread.
        Log.e("doUploadFile",tempPath+"");
        File file = new File(tempPath);
        if (file.exists()) {
            dialog = showLoadingDialog(context);
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final String resultdata = UploadHelper.uploadFile(tempPath, isPhoto);
                    // The result goes to the UI thread through showDataInMain before the dialog is
                    // dismissed.
                    showDataInMain(resultdata, tempPath);
                    dialog.dismiss();
                }
            });
            thread.start();
        } else {
            if (isPhoto) {
                App.showToast("找不到指定照片");
            } else {
                App.showToast("找不到指定文件");
            }
        }
    }

    /**
     * A null result is reported as an upload error; otherwise the JSON is parsed and only status 1
     * counts as success. On success the returned data becomes photoNamestic and the local file is
     * decoded for the preview, so a later submit sends this image's name.
     */
    private void showDataInMain(final String resultdata, final String tempPath) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (resultdata == null) {
                    App.showToast("上传错误");
                } else {
                    Gson gson = new Gson();
                    GetUploadHeadImageEntity responseEntity = gson.fromJson(resultdata, GetUploadHeadImageEntity.class);
                    if (1 != responseEntity.getStatus()) {
                        App.showToast("上传失败");
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(tempPath);
                        photoNamestic = responseEntity.getData();
                        ivFragmentSuiStic.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

}
