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
		Iterator localIterator = map.keySet().iterator();
		while (localIterator.hasNext()) {
			Object localObject = localIterator.next();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				Log.e("S_H_SDK", "Key: " + localObject + " Value: "
						+ map.get(localObject));
		}

	}
}
