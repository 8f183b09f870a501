/*
 * Gson serializer that mirrors DateDeserializer: it writes each java.util.Date as a JSON string
 * formatted with the pattern passed to the constructor.
 */
package mobile.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;

final class DateSerializer implements JsonSerializer<java.util.Date> {
	private String pattern;

	DateSerializer(String pattern) {
		this.pattern = pattern;
	}

	// 格式化日期输出
	@Override
	public final JsonElement serialize(final java.util.Date date, final Type type, final JsonSerializationContext context) {
		// Built per call because SimpleDateFormat is not thread-safe.
		final SimpleDateFormat format = new SimpleDateFormat(this.pattern);
		return new JsonPrimitive(format.format(date));
	}
}
