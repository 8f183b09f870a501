/*
 * Gson deserializer that parses a JSON string into a java.util.Date using the pattern given at
 * construction; a string that fails to parse prints its stack trace and yields null.
 */
package mobile.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class DateDeserializer implements JsonDeserializer<java.util.Date> {
	private String pattern;

	DateDeserializer(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public final java.util.Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
		// A new SimpleDateFormat is built on each call because that class holds mutable parse
		// state and is not thread-safe.
		final SimpleDateFormat format = new SimpleDateFormat(this.pattern);
		final String dateStr = json.getAsString();
		try {
			return format.parse(dateStr);
		}
		catch (final ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
}
