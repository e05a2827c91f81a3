/*
 * Outcomes that a purchase or restore report carries; RESTORED comes with the list of restored
 * SKUs.
 */
package com.welbelia.common;

public enum PurchaseResult
{
	SUCCESS,
	FAIL,
	RESTORED
}
