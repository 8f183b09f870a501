package com.quarilix.web.activity;

import com.example.android.trivialdrivesample.util.Purchase;
import com.example.android.trivialdrivesample.util.SkuDetails;
import com.google.gson.annotations.Expose;

/**
 * Pairs the purchase and SKU details for one queried SKU. The purchase is null when the SKU is not
 * owned, and both fields are marked for Gson expose filtering.
 */
public class GoogleInventoryInfo {

	@Expose
	private Purchase purchase;
	
	@Expose
	private SkuDetails skuDetails;

	/**
	 * @return the purchase
	 */
	public Purchase getPurchase() {
		return purchase;
	}

	/**
	 * @return the skuDetails
	 */
	public SkuDetails getSkuDetails() {
		return skuDetails;
	}

	/**
	 * @param purchase the purchase to set
	 */
	public void setPurchase(Purchase purchase) {
		this.purchase = purchase;
	}

	/**
	 * @param skuDetails the skuDetails to set
	 */
	public void setSkuDetails(SkuDetails skuDetails) {
		this.skuDetails = skuDetails;
	}
	
}
