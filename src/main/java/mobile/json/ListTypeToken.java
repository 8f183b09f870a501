/*
 * Captures the generic type List<?> so it can be handed to Gson as a runtime Type.
 */
package mobile.json;

import java.util.List;

final class ListTypeToken extends com.google.gson.reflect.TypeToken<List<?>> {
}
