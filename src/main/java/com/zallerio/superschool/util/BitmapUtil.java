/*
 * Shrinks photos before upload. It reads them at a reduced size and saves them as JPEG at quality
 * 80 next to the original.
 */
package com.zallerio.superschool.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩照片
 */
public class BitmapUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * 按边长缩小并存为JPEG(原名加"_compress"),返回新文件路径;读不出图片时返回原路径
     */
    public static String compressImage(String path) {
        Bitmap bitmap = decodeSampled(path, MAX_SIDE);
        if (bitmap == null) return path;
        // The extension is cut only when the last dot comes after the last slash. /a/b/photo.png
        // becomes /a/b/photo_compress.jpg, while /a.b/photo becomes /a.b/photo_compress.jpg.
        int dot = path.lastIndexOf('.');
        File out = new File((dot > path.lastIndexOf('/') ? path.substring(0, dot) : path) + "_compress.jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (IOException e) {
            // On a write failure the original path is returned.
            return path;
        }
        return out.getPath();
    }

    /**
     * 按边长缩小读入照片,最长边不超过maxSide(按2的幂缩小)
     */
    public static Bitmap decodeSampled(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
