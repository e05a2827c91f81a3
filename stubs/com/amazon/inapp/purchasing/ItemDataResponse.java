/* Stand-in for the Amazon Appstore in-app purchasing SDK, which no registry serves. */
package com.amazon.inapp.purchasing;

import java.util.Map;

public class ItemDataResponse {

	private final Map<String, Item> itemData;

	public ItemDataResponse(Map<String, Item> itemData) {
		this.itemData = itemData;
	}

	/** The items found, by SKU. */
	public Map<String, Item> getItemData() {
		return itemData;
	}
}
