/*
 * Bridges the Amazon in-app purchasing callbacks to the game. initialize registers one shared
 * observer; the SDK then reports availability, item data, purchase results and restore results.
 * Each purchase or restore outcome is passed to AmazonInAppPurchase.onAmazonInAppPurchaseFinished,
 * and purchases and restores are also sent to the player activity's metrics with the item's title
 * and price. All state is static: a cache of item data keyed by SKU, and two queues of SKUs whose
 * tracking waits until an item data request for them returns and fills the cache.
 */
package com.welbelia.common;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

public class AmazonPurchasingObserver extends BasePurchasingObserver 
{	
	protected static final String _LogTag = "GSInAppPurchase";
	
	/**
	 * Set only by onSdkAvailable, so it stays false from registration until the SDK calls back.
	 */
	protected static boolean _Available = false;
	protected static boolean _IsSandboxMode = false;
	private static final String PLATFORM = "amazongamecircle";
	
	/**
	 * Filled by onItemDataResponse and never cleared, so an SKU looked up once stays available for
	 * later tracking.
	 */
	private static Map<String, Item> _Items = new HashMap<String, Item>();
	/**
	 * SKUs of successful purchases whose item data was not cached yet; drained by
	 * onItemDataResponse.
	 */
	private static Queue<String> _PendingPurchaseTracking = new LinkedList<String>();
	private static Queue<String> _PendingRestoreTracking = new LinkedList<String>();
	
	
	public static boolean getIsInitialized()
	{
		// True once initialize has run, whether or not the SDK has reported availability yet.
		return (Instance != null);
	}
	
	public static boolean getIsAvailable()
  {
      return _Available;
  }
	
	public static boolean getIsSandboxMode() {
	    return _IsSandboxMode;
	}
  
  public static AmazonPurchasingObserver Instance = null;
  
  public static void initialize()
  {
      // The guard keeps repeated calls from creating and registering a second observer.
      if (Instance == null)
      {
    	  Instance = new AmazonPurchasingObserver();
          PurchasingManager.registerObserver(Instance);
      }
  }
  
  
  public AmazonPurchasingObserver()
  {
      // Passes the player activity's static Instance to the base class, so initialize needs to run
      // after that instance is set.
      super(GSPlayerActivity.Instance);
  }
  
  
  @Override
  public void onSdkAvailable(boolean isSandboxMode)
  {
      _Available = true;
      _IsSandboxMode = isSandboxMode;
  }

  @Override
  public void onItemDataResponse(final ItemDataResponse itemDataResponse)
  {
      // Merges first so the queued SKUs below can be found; keys already cached are overwritten
      // with the newer data.
      _Items.putAll(itemDataResponse.getItemData());
      
	  // track pending purchases
	  if (!_PendingPurchaseTracking.isEmpty()) {
		  Collection<String> removedTrackedPurchasedItems = new Vector<String>();
		  // Each queued SKU found in the cache is tracked and marked for removal. An SKU queued
		  // twice is tracked twice, and removeAll then drops both copies. SKUs still missing stay
		  // queued for a later response. Removal waits until after the loop because changing the
		  // queue while iterating it would break the iteration.
		  for (String sku : _PendingPurchaseTracking) {
		      Item item = _Items.get(sku);
		      if (item != null) {
		    	  removedTrackedPurchasedItems.add(sku);
				  GSPlayerActivity.Instance.getMetrics().trackPurchase(PLATFORM, sku, item.getTitle(), item.getPrice());
				}
		  }
		  _PendingPurchaseTracking.removeAll(removedTrackedPurchasedItems);
	  }
	  
	  
	  // track pending restores
	  if (!_PendingRestoreTracking.isEmpty()) {
		  Collection<String> removedTrackedRestoreItems = new Vector<String>();
		  for (String sku : _PendingRestoreTracking) {
		      Item item = _Items.get(sku);
		      if (item != null) {
					removedTrackedRestoreItems.add(sku);
					GSPlayerActivity.Instance.getMetrics().trackRestore(PLATFORM, sku, item.getTitle(), item.getPrice());
				}
		  }
		  _PendingRestoreTracking.removeAll(removedTrackedRestoreItems);
	  }
	  
  }

  @Override
  public void onPurchaseResponse(final PurchaseResponse purchaseResponse)
  {
      
	  final PurchaseResponse.PurchaseRequestStatus requestStatus = purchaseResponse.getPurchaseRequestStatus();
      final String requestID = purchaseResponse.getRequestId();
      final String statusString = requestStatus.toString();
      
      // Stays FAIL unless the switch reaches ALREADY_ENTITLED, so FAILED, INVALID_SKU and
      // NOT_SUPPORTED all report failure.
      PurchaseResult result = PurchaseResult.FAIL;
      
      String sku = null;
      Receipt receipt = purchaseResponse.getReceipt();
      if (receipt != null) {
    	  sku = receipt.getSku();
      }
      
      switch (requestStatus)
      {
          case SUCCESSFUL:
	            
        	  // Only a new successful purchase is tracked. If the item is cached it is tracked
        	  // now; otherwise the SKU is queued and a one-SKU item data request is sent, and
        	  // onItemDataResponse does the tracking when it returns.
        	  if (GSPlayerActivity.Instance.getMetrics() != null) {
        		  Item item = _Items.get(sku);
				  if (item != null) {
        		      GSPlayerActivity.Instance.getMetrics().trackPurchase(PLATFORM, sku, item.getTitle(), item.getPrice());
				  } else {
					  _PendingPurchaseTracking.add(sku);
					  Set<String> iap = new TreeSet<String>();
					  iap.add(sku);
					  PurchasingManager.initiateItemDataRequest(iap);
				  }
        	  }
			  
	            //fall through to ALREADY_ENTITLED
          case ALREADY_ENTITLED:
              
              result = PurchaseResult.SUCCESS;
              Log.i(_LogTag, "Purchase success: status=" + statusString + ", requestID=" + requestID);
              break;
              
          case FAILED:
              
              Log.e(_LogTag, "Purchase failed: reason=" + statusString + ", requestID=" + requestID);
              break;
              
          case INVALID_SKU:
              
              Log.e(_LogTag, "Purchase failed: reason=" + statusString + ", requestID=" + requestID);
              break;
          case NOT_SUPPORTED:
              
              break;
      }
      
      // Runs for every status, so each purchase response produces exactly one result callback.
      AmazonInAppPurchase.onAmazonInAppPurchaseFinished(result);
  }
  
  @Override
  public void onPurchaseUpdatesResponse(final PurchaseUpdatesResponse purchaseUpdateResponse)
  {
      switch (purchaseUpdateResponse.getPurchaseUpdatesRequestStatus())
      {
          case SUCCESSFUL:
              
              // Collects the SKUs to report back as restored; the array passed on below keeps the
              // receipt order.
              List<String> purchasedSkuList = new Vector<String>();
        	  
              // iterate over all purchased receipts
              for (final Receipt receipt : purchaseUpdateResponse.getReceipts())
              {
                  // Only ENTITLED receipts count as restorable; receipts of any other item type
                  // are neither reported nor tracked.
                  switch (receipt.getItemType())
                  {
                      // if the receipt is for an entitlement, add it to the list
                      case ENTITLED:
                          
                          final String sku = receipt.getSku();
                          purchasedSkuList.add(sku);
                          Log.i(_LogTag, "Purchase restored: sku=" + sku);
                          
                          // track the restore
                          if (GSPlayerActivity.Instance.getMetrics() != null) {
                        	  Item item = _Items.get(sku);
							  if (item != null) {
	                        	  GSPlayerActivity.Instance.getMetrics().trackRestore(PLATFORM, sku, item.getTitle(), item.getPrice());
						      } else {
								  // add the sku to the pending restores
								  _PendingRestoreTracking.add(sku);
								  Set<String> iap = new TreeSet<String>();
								  iap.add(sku);
								  PurchasingManager.initiateItemDataRequest(iap);
						      }
                          }
                          break;
                          
                      default:
                          
                          break;
                  }
              }
              
              // Example: receipts for two entitled SKUs and one other item type give a two-element
              // array with the RESTORED result.
              AmazonInAppPurchase.onAmazonInAppPurchaseFinished(PurchaseResult.RESTORED, purchasedSkuList.toArray(new String[0]));
              break;
              
          case FAILED:
              
              Log.e(_LogTag, "Purchase restored failed.");
              AmazonInAppPurchase.onAmazonInAppPurchaseFinished(PurchaseResult.FAIL);
              break;

          // Any other status sends no result to AmazonInAppPurchase.
          default:
              break;
      }
      
      Log.i(_LogTag, "All purchases restored!");
  }
  
  

}
