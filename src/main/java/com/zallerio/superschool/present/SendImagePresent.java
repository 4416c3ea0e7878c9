/*
 * Lets the user choose, crop and upload a profile photo. setOkPop offers camera or gallery. The
 * camera writes head_photo.jpg in the cache folder. The page's onActivityResult must then call
 * cropPhotoNoParam or cropPhoto, which writes a square head_crop.jpg. After that, sendPhotoHead
 * shows the crop and uploads it. The steps share only those fixed cache file names and photoName,
 * so each run overwrites the previous run's files.
 */
package com.zallerio.superschool.present;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.zallerio.superschool.R;
import com.zallerio.superschool.api.GetUploadHeadImageApi;
import com.zallerio.superschool.app.App;
import com.zallerio.superschool.base.Screen;
import com.zallerio.superschool.entity.GetUploadHeadImageEntity;
import com.zallerio.superschool.http.HttpManager;
import com.zallerio.superschool.md5.MD5Util;
import com.zallerio.superschool.remote.listener.HttpOnNextListener;
import com.zallerio.superschool.util.SFPopupWindow;
import com.zallerio.superschool.view.CircleImageView;

import java.io.File;

/**
 * Features:    选图、裁剪并上传头像的presenter，持有页面的context和Screen
 * 页面的onActivityResult按请求码回调：3 拍照后 cropPhotoNoParam，4 相册后 cropPhoto，5 裁剪后 sendPhotoHead
 */
public class SendImagePresent extends MessageBasePresent {
    private final Context context;
    private final Screen screen;
    private SFPopupWindow sfPopupWindowOk;
    //上传头像后返回的照片名称
    private String photoName;

    public SendImagePresent(Context context, Screen screen) {
        this.context = context;
        this.screen = screen;
    }

    public String getPhotoName() {
        return photoName;
    }

    private File file(String name) {
        // Every file lives in the Screen's external cache folder, so camera, crop and upload all
        // find the same path by name.
        return new File(screen.getExternalCacheDir(), name);
    }

    //选择头像方式的弹窗：拍照或相册
    public void setOkPop(CircleImageView anchor) {
        // A second tap while the popup is open only closes it.
        if (sfPopupWindowOk != null && sfPopupWindowOk.isShowing()) {
            sfPopupWindowOk.dismiss();
            return;
        }
        View popViewOk = LayoutInflater.from(context).inflate(R.layout.dialog_common_add_head_layout, null);
        popViewOk.findViewById(R.id.text_view_add_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfPopupWindowOk.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file("head_photo.jpg")));
                // The camera writes to the given file and returns no image data, which is why
                // cropPhotoNoParam rebuilds the same Uri.
                screen.startActivityForResult(intent, 3);
            }
        });
        popViewOk.findViewById(R.id.text_view_add_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sfPopupWindowOk.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // The result Intent's Uri is what the page must pass to cropPhoto.
                screen.startActivityForResult(intent, 4);
            }
        });
        sfPopupWindowOk = new SFPopupWindow(context);
        sfPopupWindowOk.setContentView(popViewOk);
        // Width is two thirds and height half of the screen; on a 1080×1920 display that is
        // 720×960 pixels.
        sfPopupWindowOk.setWidth(context.getResources().getDisplayMetrics().widthPixels * 2 / 3);
        sfPopupWindowOk.setHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        sfPopupWindowOk.setOutsideTouchable(true);
        sfPopupWindowOk.setFocusable(true);
        // Restores full brightness however the popup closes, whether by an option, an outside tap
        // or back.
        sfPopupWindowOk.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                screen.backgroundAlpha(1f);
            }
        });
        // Dims the page while the popup is up.
        screen.backgroundAlpha(0.6f);
        sfPopupWindowOk.showAtLocation(anchor, Gravity.CENTER, 0, 100);
    }

    //裁剪拍下的照片
    public void cropPhotoNoParam() {
        cropPhoto(Uri.fromFile(file("head_photo.jpg")));
    }

    //调用系统的图片裁剪，结果写到缓存目录
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Aspect 1:1 asks the crop screen for a square result.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file("head_crop.jpg")));
        screen.startActivityForResult(intent, 5);
    }

    //显示裁剪后的头像并上传，记下返回的照片名称
    public void sendPhotoHead(CircleImageView imageView) {
        File photo = file("head_crop.jpg");
        // The crop may have been cancelled, so the file is checked before decoding.
        if (!photo.exists()) {
            App.showToast("找不到指定照片");
            return;
        }
        // The full file is decoded without scaling.
        imageView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
        String userName = App.getInstance().getUserName();
        GetUploadHeadImageApi api = new GetUploadHeadImageApi(new HttpOnNextListener<GetUploadHeadImageEntity>() {
            @Override
            public void onNext(GetUploadHeadImageEntity headImageBean) {
                if (headImageBean.getSuccess() != 1) {
                    App.showToast(headImageBean.getMsg());
                } else {
                    photoName = headImageBean.getResult();
                }
            }
        }, screen);
        api.setUsername(userName);
        // The sign is the uppercase MD5 hex of a string built from the login name and a fixed key.
        api.setStringSign(MD5Util.encrypt("loginName=" + userName + "&key=SIGN_KEY_PLACEHOLDER").toUpperCase());
        api.setFile(photo);
        // doHttpDeal matches the Screen given to the Api's constructor.
        HttpManager.getInstance().doHttpDeal(api);
    }
}
