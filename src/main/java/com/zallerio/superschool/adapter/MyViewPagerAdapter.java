/*
 * Serves a fixed list of pre-built views to a ViewPager, one page per view. instantiateItem adds
 * the view for the given position to the container and returns that same view as the page key.
 * isViewFromObject matches pages by identity, and destroyItem removes the view at that position.
 */
package com.zallerio.superschool.adapter;

import android.app.Dialog;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private Dialog dialog;

    public MyViewPagerAdapter(List<View> views, Dialog dialog) {
        super();
        this.views = views;
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The view is inserted at child index 0 and is returned as the key, which is why
        // isViewFromObject can compare with ==.
        container.addView(views.get(position), 0);

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up again by its position, not taken from the object argument.
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
