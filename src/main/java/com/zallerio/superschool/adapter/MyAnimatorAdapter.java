/*
 * Listens to an animation and, when it ends, resets the target view's X/Y scale and alpha to 1,
 * then hands the view to an optional callback. The one-argument constructor leaves the callback
 * null, so only the reset happens. The other listener methods just pass through to the base class.
 */
package com.zallerio.superschool.adapter;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

public class MyAnimatorAdapter extends AnimatorListenerAdapter {
    /**
     * Receives the animated view once its animation has ended and been reset.
     */
    public interface ClickAnimation {
        void onClick(final View view);
    }

    private ClickAnimation callback;
    private View view;

    public MyAnimatorAdapter(final ClickAnimation callbacks, final View target) {
        this.callback = callbacks;
        this.view = target;
    }

    public MyAnimatorAdapter(final View target) {
        this.view = target;
    }

    public void onAnimationCancel(final Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The reset runs before the callback, so the callback sees the view at full size and
        // opacity.
        ViewHelper.setScaleX(view, 1f);
        ViewHelper.setScaleY(view, 1f);
        ViewHelper.setAlpha(view, 1f);
        if (callback != null) {
            callback.onClick(view);
        }
        super.onAnimationEnd(animation);
        super.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
        super.onAnimationRepeat(animation);
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        super.onAnimationStart(animation);
    }
}
