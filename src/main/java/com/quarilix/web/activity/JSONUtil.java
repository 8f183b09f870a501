/*
 * One shared Gson instance serves all calls. Fields without @Expose are skipped when writing and
 * stay unset when reading.
 */
package com.quarilix.web.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * JSON 工具类, 只转换标有 @Expose 的字段
 */
public class JSONUtil {

	private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	public static String toJson(Object obj) {
		return gson.toJson(obj);
	}

	public static <T> T fromJson(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}
}
