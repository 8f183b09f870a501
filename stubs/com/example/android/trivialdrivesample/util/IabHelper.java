/*
 * Stand-in for the Google Play in-app billing helper (a billing service, not rebuilt here).
 * Setup succeeds; queries answer SKU details from catalogue.properties beside this file and the
 * owned purchases; a purchase answers unpaid (user cancelled) unless a test's own call set the
 * next purchase paid, or answers 7 with the purchase when the item is owned; consume removes an
 * owned purchase. Every answer is posted to the main thread, never given inside the call. As with
 * the service, one consume runs at a time: starting another before the answer throws.
 */
package com.example.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private static final Map<String, Purchase> owned = new HashMap<String, Purchase>();
	private static boolean nextPurchasePaid;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean consuming;

	/**
	 * Ignores both arguments; the real helper keeps the key to verify purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	/** Test's call: the next purchase is paid. */
	public static void setNextPurchasePaid(boolean paid) {
		nextPurchasePaid = paid;
	}

	/** Test's call: the item is owned, bought with this payload. */
	public static void setOwned(String sku, String developerPayload) {
		owned.put(sku, new Purchase(sku, developerPayload));
	}

	/** Test's call: nothing owned, nothing paid. */
	public static void reset() {
		owned.clear();
		nextPurchasePaid = false;
	}

	public void enableDebugLogging(boolean enable) {
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> skus, final QueryInventoryFinishedListener listener) {
		final Inventory inventory = new Inventory();
		Properties catalogue = new Properties();
		try (Reader reader = new InputStreamReader(IabHelper.class.getResourceAsStream("catalogue.properties"), StandardCharsets.UTF_8)) {
			catalogue.load(reader);
		} catch (IOException e) {
			handler.post(() -> listener.onQueryInventoryFinished(new IabResult(6, "Error refreshing inventory"), inventory));
			return;
		}
		for (String sku : skus) {
			if (querySkuDetails && catalogue.containsKey(sku)) {
				inventory.skuMap.put(sku, new SkuDetails(sku, catalogue.getProperty(sku)));
			}
			if (owned.containsKey(sku)) {
				inventory.purchaseMap.put(sku, owned.get(sku));
			}
		}
		handler.post(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), inventory));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, final OnIabPurchaseFinishedListener listener,
			String developerPayload) {
		Purchase purchase = owned.get(sku);
		IabResult result;
		// An owned item answers code 7 with the owned purchase, while the real helper gives code 7
		// with a null purchase.
		if (purchase != null) {
			result = new IabResult(7, "Item Already Owned");
		} else if (nextPurchasePaid) {
			nextPurchasePaid = false;
			purchase = new Purchase(sku, developerPayload);
			owned.put(sku, purchase);
			result = new IabResult(0, "Success");
		} else {
			result = new IabResult(-1005, "User cancelled.");
		}
		final IabResult answer = result;
		final Purchase answered = purchase;
		handler.post(() -> listener.onIabPurchaseFinished(answer, answered));
	}

	/**
	 * Always false here; the real helper answers true for its own request code and delivers the
	 * purchase from that result.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		// Only consume is guarded here, while the real helper refuses any query, purchase or
		// consume while another async call runs.
		if (consuming) {
			throw new IllegalStateException("consume of " + purchase.getSku() + " started while another consume runs");
		}
		consuming = true;
		final IabResult result = owned.remove(purchase.getSku()) != null
				? new IabResult(0, "Successful consume of sku " + purchase.getSku())
				: new IabResult(8, "Item not owned");
		handler.post(() -> {
			consuming = false;
			listener.onConsumeFinished(purchase, result);
		});
	}

	public void dispose() {
	}
}
