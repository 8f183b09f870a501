/*
 * Stand-in for the Google Play in-app billing helper's SKU details (a billing service, not
 * rebuilt here), read from a line of catalogue.properties: type|price|title|description.
 */
package com.example.android.trivialdrivesample.util;

import java.io.Serializable;

public class SkuDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String sku;
	private final String type;
	private final String price;
	private final String title;
	private final String description;

	SkuDetails(String sku, String catalogueLine) {
		// The real details parse the service's JSON; here a catalogue line is split.
		String[] parts = catalogueLine.split("\\|", 4);
		this.sku = sku;
		this.type = parts[0];
		this.price = parts[1];
		this.title = parts[2];
		this.description = parts[3];
	}

	public String getSku() {
		return sku;
	}

	public String getType() {
		return type;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
