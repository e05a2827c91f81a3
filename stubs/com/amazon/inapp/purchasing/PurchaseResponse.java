/* Stand-in for the Amazon Appstore in-app purchasing SDK, which no registry serves. */
package com.amazon.inapp.purchasing;

/**
 * Returns the request id, receipt and status given to its constructor, unchecked.
 */
public class PurchaseResponse {

	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED, NOT_SUPPORTED }

	private final String requestId;
	private final Receipt receipt;
	private final PurchaseRequestStatus status;

	public PurchaseResponse(String requestId, Receipt receipt, PurchaseRequestStatus status) {
		this.requestId = requestId;
		this.receipt = receipt;
		this.status = status;
	}

	public String getRequestId() {
		return requestId;
	}

	public Receipt getReceipt() {
		return receipt;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}
}
