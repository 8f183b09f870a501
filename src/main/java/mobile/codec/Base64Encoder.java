/*
 * NO_WRAP keeps the whole output on one line, without a trailing newline.
 */
package mobile.codec;

import android.util.Base64;

/**
 * Base64 编码(标准字母表, 不换行)
 */
public final class Base64Encoder {

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
