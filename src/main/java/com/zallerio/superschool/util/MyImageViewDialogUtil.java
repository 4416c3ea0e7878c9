/*
 * Shows a full-screen dialog with a ViewPager over the given image list as soon as it is
 * constructed. Each page loads one entry through Glide, and a tap on any page closes the dialog.
 * The instance keeps no state once the constructor returns.
 */
package com.zallerio.superschool.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 全屏查看图片:左右滑动切换,点击关闭;创建后即显示
 */
public class MyImageViewDialogUtil {

    public MyImageViewDialogUtil(final Context context, final List<String> imageList, int position) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(context);
        // instantiateItem returns the ImageView itself as the page key, which is why
        // isViewFromObject compares by identity and destroyItem casts the key back to a View to
        // remove it from the pager.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(imageList.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The adapter is set first so the start page can be resolved; ViewPager clamps a position
        // outside the list into range.
        viewPager.setCurrentItem(position);
        dialog.setContentView(viewPager);
        dialog.show();
    }
}
