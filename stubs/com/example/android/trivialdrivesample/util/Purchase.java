/*
 * Stand-in for the Google Play in-app billing helper's purchase (a billing service, not rebuilt
 * here): the SKU, an order id, the developer payload, and the purchase as JSON.
 */
package com.example.android.trivialdrivesample.util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Purchase implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String sku;
	private final String orderId;
	private final String developerPayload;
	private final String originalJson;

	/**
	 * The real purchase parses the service's JSON and signature; here the JSON is built, with a
	 * random order id and token.
	 */
	Purchase(String sku, String developerPayload) {
		this.sku = sku;
		this.orderId = "GPA." + UUID.randomUUID();
		this.developerPayload = developerPayload;
		Map<String, Object> json = new LinkedHashMap<String, Object>();
		json.put("orderId", orderId);
		json.put("productId", sku);
		json.put("purchaseTime", System.currentTimeMillis());
		json.put("developerPayload", developerPayload);
		json.put("purchaseToken", UUID.randomUUID().toString());
		this.originalJson = new Gson().toJson(json);
	}

	public String getSku() {
		return sku;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getDeveloperPayload() {
		return developerPayload;
	}

	public String getOriginalJson() {
		return originalJson;
	}

	@Override
	public String toString() {
		return "Purchase: " + originalJson;
	}
}
