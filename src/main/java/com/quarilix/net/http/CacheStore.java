/*
 * Wraps one private SharedPreferences file, named at construction, that holds string and int
 * values. Writes use apply, so the in-memory value changes at once and the disk write happens
 * later.
 */
package com.quarilix.net.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 以 SharedPreferences 保存的本地缓存
 */
public class CacheStore {
	private final SharedPreferences preferences;

	public CacheStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void saveString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}
}
