/*
 * Stand-in for the Amazon Appstore in-app purchasing SDK, which no registry serves: a sandbox
 * store with no catalogue, where nothing is paid. It answers each request at once.
 */
package com.amazon.inapp.purchasing;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public final class PurchasingManager {

	private static BasePurchasingObserver observer;

	public static void registerObserver(BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		// Always sandbox, and reported inside this call; the real SDK reports availability later,
		// and true only under its tester.
		observer.onSdkAvailable(true);
	}

	/** Answers FAILED, with no receipt. */
	public static String initiatePurchaseRequest(String sku) {
		String requestId = UUID.randomUUID().toString();
		observer.onPurchaseResponse(
				new PurchaseResponse(requestId, null, PurchaseResponse.PurchaseRequestStatus.FAILED));
		return requestId;
	}

	/** Answers SUCCESSFUL, with no receipts. */
	public static String initiatePurchaseUpdatesRequest(Offset offset) {
		observer.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(
				PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL, Collections.<Receipt>emptySet()));
		return UUID.randomUUID().toString();
	}

	/** Answers with none of the SKUs. */
	public static String initiateItemDataRequest(Set<String> skus) {
		observer.onItemDataResponse(new ItemDataResponse(Collections.<String, Item>emptyMap()));
		return UUID.randomUUID().toString();
	}
}
