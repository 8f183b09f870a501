/*
 * Captures Map<?, ?> as a runtime Type for Gson, alongside ListTypeToken.
 */
package mobile.json;

import java.util.Map;

final class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<?, ?>> {
}
