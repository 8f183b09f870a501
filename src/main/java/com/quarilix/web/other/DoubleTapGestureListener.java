/*
 * Gesture callbacks for a BaseWebViewActivity. Only double taps do anything, and the real work
 * happens later, when the activity's handler processes the message.
 */
package com.quarilix.web.other;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 双击时向页面的 Handler 发送消息 0
 */
public final class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private BaseWebViewActivity activity;

    protected DoubleTapGestureListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
    	activity.handler.sendEmptyMessage(0);
        // Returns the default result, so the double tap is not reported as consumed.
        return super.onDoubleTap(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

}
