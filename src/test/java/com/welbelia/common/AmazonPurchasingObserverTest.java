/*
 * After a GSPlayerActivity setup, feeds the observer store responses and counts the log lines it
 * leaves: outcome reports under GSInAppPurchase and tracking lines under GSMetrics. Reports come
 * at once. Tracking waits until item data for the SKU is known, and then happens only once.
 */
package com.welbelia.common;

import static org.junit.Assert.assertEquals;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus;
import com.amazon.inapp.purchasing.Receipt;
import com.welbelia.Logs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

/** Plays the store's paid answers. Static state lasts: each test has its own SKUs. */
@RunWith(RobolectricTestRunner.class)
public class AmazonPurchasingObserverTest {

	@Before
	public void startPlayer() {
		// setup drives onCreate, after which AmazonPurchasingObserver.Instance exists for the
		// helpers below.
		Robolectric.buildActivity(GSPlayerActivity.class).setup();
	}

	private static int reports(String result) {
		// Counts exact matches only, so "RESTORED, skus=[...]" matches the two-argument report and
		// a bare "RESTORED" would not.
		return Collections.frequency(Logs.messages("GSInAppPurchase"), "Purchase finished: result=" + result);
	}

	/** What GSMetrics recorded besides the banner. */
	private static List<String> tracked() {
		List<String> messages = Logs.messages("GSMetrics");
		// List.remove drops only the first matching line, the one the banner wrote at setup.
		messages.remove("adShown: provider=mobclix");
		return messages;
	}

	private static String sword(String event, String sku) {
		// sword("purchase", "sku.cached") gives "purchase: platform=amazongamecircle,
		// sku=sku.cached, title=Sword, price=$0.99".
		return event + ": platform=amazongamecircle, sku=" + sku + ", title=Sword, price=$0.99";
	}

	private static void itemData(String sku) {
		// Calls the observer directly, because the stub manager always answers item requests with
		// an empty map.
		AmazonPurchasingObserver.Instance.onItemDataResponse(
				new ItemDataResponse(Collections.singletonMap(sku, new Item("Sword", "$0.99"))));
	}

	private static void paid(String sku, PurchaseRequestStatus status) {
		AmazonPurchasingObserver.Instance.onPurchaseResponse(
				new PurchaseResponse("request", new Receipt(sku, Item.ItemType.ENTITLED), status));
	}

	private static void restored(PurchaseUpdatesRequestStatus status, Receipt... receipts) {
		// LinkedHashSet keeps the receipts in argument order, and the skus list in the report
		// follows that order.
		AmazonPurchasingObserver.Instance.onPurchaseUpdatesResponse(
				new PurchaseUpdatesResponse(status, new LinkedHashSet<Receipt>(Arrays.asList(receipts))));
	}

	@Test
	public void unpaidStoreFailsPurchasesAndRestoresNothing() {
		// The stub answers FAILED within this call, so the report is already logged before the
		// assertion.
		AmazonInAppPurchase.purchase("sku.unpaid");
		assertEquals(1, reports("FAIL"));

		AmazonInAppPurchase.restorePurchases();
		// An empty successful restore still reports RESTORED, with an empty skus list.
		assertEquals(1, reports("RESTORED, skus=[]"));
	}

	@Test
	public void paidPurchasesSucceedAndAreTrackedOnceTheirItemIsKnown() {
		itemData("sku.cached");
		paid("sku.cached", PurchaseRequestStatus.SUCCESSFUL);
		paid("sku.cached", PurchaseRequestStatus.ALREADY_ENTITLED);
		paid("sku.later", PurchaseRequestStatus.SUCCESSFUL);
		itemData("sku.other");
		// Three SUCCESS reports, the ALREADY_ENTITLED one included, but only one tracking line.
		// sku.cached is tracked once, sku.later has no item yet, and sku.other was never bought.
		assertEquals(3, reports("SUCCESS"));
		assertEquals(Arrays.asList(sword("purchase", "sku.cached")), tracked());

		itemData("sku.later");
		// The repeated item data adds no second line for sku.later.
		itemData("sku.later");
		assertEquals(Arrays.asList(sword("purchase", "sku.cached"), sword("purchase", "sku.later")), tracked());
	}

	@Test
	public void paidRestoreReportsAndTracksEntitledSkus() {
		itemData("sku.kept");
		restored(PurchaseUpdatesRequestStatus.SUCCESSFUL, new Receipt("sku.kept", Item.ItemType.ENTITLED),
				new Receipt("sku.coins", Item.ItemType.CONSUMABLE), new Receipt("sku.back", Item.ItemType.ENTITLED));
		// The CONSUMABLE receipt is left out; only the ENTITLED SKUs appear, in receipt order.
		assertEquals(1, reports("RESTORED, skus=[sku.kept, sku.back]"));
		assertEquals(Arrays.asList(sword("restore", "sku.kept")), tracked());

		// sku.back is tracked as a restore once its item arrives after the report.
		itemData("sku.back");
		assertEquals(Arrays.asList(sword("restore", "sku.kept"), sword("restore", "sku.back")), tracked());
	}

	@Test
	public void failedRestoreFails() {
		restored(PurchaseUpdatesRequestStatus.FAILED);

		// An exact match means the single-argument report was used, so no skus list follows FAIL.
		assertEquals(1, reports("FAIL"));
	}
}
