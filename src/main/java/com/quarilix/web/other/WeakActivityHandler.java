/*
 * Handler that passes each message to a BaseWebViewActivity held only through a weak reference, so
 * queued messages do not keep a finished activity alive. Once the activity has been collected,
 * messages are dropped.
 */
package com.quarilix.web.other;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class WeakActivityHandler extends Handler {

    private final WeakReference<BaseWebViewActivity> activityRef;

    public WeakActivityHandler(BaseWebViewActivity activity) {
        activityRef = new WeakReference<BaseWebViewActivity>(activity);
    }

    @Override
    public final void handleMessage(Message msg) {
        BaseWebViewActivity activity = activityRef.get();
        if (activity != null) {
            activity.handleMessage(msg);
        }
    }
}
