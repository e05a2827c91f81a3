/*
 * Sends purchase and restore requests to the Amazon store, dropping the request ids they return,
 * and logs each outcome the callbacks receive under the observer's tag. The two-argument form adds
 * the SKU list, which is how restores report what came back.
 */
package com.welbelia.common;

import android.util.Log;

import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchasingManager;

import java.util.Arrays;

/**
 * The player's purchase and restore calls. AmazonPurchasingObserver reports their results here.
 */
public class AmazonInAppPurchase
{
	public static void purchase(String sku)
	{
		PurchasingManager.initiatePurchaseRequest(sku);
	}

	public static void restorePurchases()
	{
		// BEGINNING asks for the whole purchase history, not just the updates since a saved
		// offset.
		PurchasingManager.initiatePurchaseUpdatesRequest(Offset.BEGINNING);
	}

	public static void onAmazonInAppPurchaseFinished(PurchaseResult result)
	{
		Log.i(AmazonPurchasingObserver._LogTag, "Purchase finished: result=" + result);
	}

	public static void onAmazonInAppPurchaseFinished(PurchaseResult result, String[] skus)
	{
		Log.i(AmazonPurchasingObserver._LogTag,
				"Purchase finished: result=" + result + ", skus=" + Arrays.toString(skus));
	}
}
