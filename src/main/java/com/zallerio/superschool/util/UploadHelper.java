/*
 * Two independent helpers. One sends a local file to the server's upload endpoint as a multipart
 * form and returns the response text. The other resolves a gallery Uri to a filesystem path by
 * checking document providers, content Uris and file Uris in turn. Both return null when they
 * cannot produce a result, so callers must check for it.
 */
package com.zallerio.superschool.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.zallerio.superschool.app.App;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传与相册图片路径解析
 */
public class UploadHelper {

    /**
     * 同步上传(须在子线程调用),返回服务器的json,失败返回null
     */
    public static String uploadFile(String path, boolean isPhoto) {
        File file = new File(path);
        // The part type depends only on isPhoto, not on the file's extension; other files go as
        // generic binary.
        MediaType type = MediaType.parse(isPhoto ? "image/jpeg" : "application/octet-stream");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(type, file))
                .build();
        // The base URL is read from App on every call.
        Request request = new Request.Builder()
                .url(App.getInstance().setBaseUrl() + "/Admin/Upload/Save")
                .header("x-requested-with", "XMLHttpRequest")
                .post(body)
                .build();
        try {
            // execute blocks the calling thread, which is why this must run off the main thread; a
            // new client is built for each upload.
            Response response = new OkHttpClient().newCall(request).execute();
            // A non-2xx status returns null just as a network error does, so callers cannot tell
            // the two apart.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 把相册返回的Uri转成文件路径
     */
    public static String getImagePath(Context context, Uri uri) {
        // Document Uris carry an id such as "image:42", and the media branch looks up row 42 in
        // the external images table.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                return queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{docId.split(":")[1]});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A downloads id of the form "raw:/some/path" already holds the path, so the
                // prefix is cut off and nothing is queried; otherwise the id is a number appended
                // to the public downloads Uri.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                return queryPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)), null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryPath(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris from other providers, and unknown schemes, end here.
        return null;
    }

    private static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        // Only the DATA column is requested; a cursor with no rows leaves the path null, and the
        // cursor is closed either way.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }
}
