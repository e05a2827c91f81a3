/* Stand-in for the Amazon Appstore in-app purchasing SDK, which no registry serves. */
package com.amazon.inapp.purchasing;

public class Item {

	public enum ItemType { CONSUMABLE, ENTITLED, SUBSCRIPTION }

	private final String title;
	private final String price;

	public Item(String title, String price) {
		this.title = title;
		this.price = price;
	}

	public String getTitle() {
		return title;
	}

	public String getPrice() {
		return price;
	}
}
