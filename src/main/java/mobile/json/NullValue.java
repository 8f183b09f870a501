/*
 * Marker for a JSON null value: it equals null or itself, clones to itself and prints as "null".
 */
package mobile.json;

final class NullValue {

	NullValue() {
	}

	@Override
	protected final Object clone() {
		return this;
	}

	@Override
	public final boolean equals(final Object obj) {
		return (obj == null) || (obj == this);
	}

	@Override
	public final String toString() {
		return "null";
	}
}
