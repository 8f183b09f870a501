/*
 * Animation listener that hides the given view once the animation ends. It uses GONE, so the view
 * also stops taking layout space; start and repeat events are ignored.
 */
package com.quarilix.web.other;

import android.view.View;
import android.view.animation.Animation;

final class HideViewAnimationListener implements Animation.AnimationListener {

    private View view;

    HideViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
