/*
 * Value callback that walks every key of a received map and logs each key with its value, but only
 * below API 11; on newer versions the loop logs nothing.
 */
package com.quarilix.web.other;

import android.os.Build;
import android.util.Log;
import android.webkit.ValueCallback;

import java.util.Iterator;
import java.util.Map;

/**
 * 输出当前获取的webView元素值
 */
final class MapLogCallback implements ValueCallback<Map> {

	@Override
	public final void onReceiveValue(Map map) {
		Iterator iterator = map.keySet().iterator();
		while (iterator.hasNext()) {
			Object key = iterator.next();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				Log.e("S_H_SDK", "Key: " + key + " Value: "
						+ map.get(key));
		}

	}
}
