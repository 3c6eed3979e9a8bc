/*
 * Wraps a Play Billing client for purchases. startConnection begins setup; onBillingSetupFinished
 * then queries product details and posts them to two LiveData lists; launchBillingFlow opens the
 * purchase sheet; onPurchasesUpdated acknowledges completed purchases. The object registers itself
 * both as the client's purchase listener and as its connection listener, so all results arrive
 * through its own callbacks. endConnection closes the client, and the lists keep their last
 * values.
 */
package tv.cybenex.mobile.repository2

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Billing wrapper of BillingViewModel: connects Google Play Billing, loads the products of the
 * plan the site sells (SiteUrls' CHANNEL4G_FULL) and acknowledges what the user buys.
 */
class AppContextHolder(application: Application) : PurchasesUpdatedListener, BillingClientStateListener {
    /**
     * The Billing library requires enablePendingPurchases before build(). Pending purchases then
     * arrive in onPurchasesUpdated with PENDING state and are skipped there.
     */
    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this).enablePendingPurchases().build()
    /**
     * Both lists stay null until a query succeeds; a failed query posts nothing.
     */
    private val inAppSkus = MutableLiveData<List<SkuDetails>>()
    private val subscriptionSkus = MutableLiveData<List<SkuDetails>>()

    fun startConnection() = billingClient.startConnection(this)

    fun endConnection() = billingClient.endConnection()

    fun getInAppSkus(): LiveData<List<SkuDetails>> = inAppSkus

    fun getSubscriptionSkus(): LiveData<List<SkuDetails>> = subscriptionSkus

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
        Log.d(TAG, "launchBillingFlow: ${result.responseCode} ${result.debugMessage}")
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
        // A failed setup leaves both lists unset; calling startConnection again repeats setup and
        // the queries.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        querySkus(BillingClient.SkuType.INAPP, INAPP_SKUS, inAppSkus)
        querySkus(BillingClient.SkuType.SUBS, SUBS_SKUS, subscriptionSkus)
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    private fun querySkus(type: String, skus: List<String>, target: MutableLiveData<List<SkuDetails>>) {
        // INAPP_SKUS is empty, so the in-app query returns here and inAppSkus never gets a value.
        if (skus.isEmpty()) return
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build()
        // The result is sent with postValue, not setValue, because the callback may run off the
        // main thread, and postValue works from any thread.
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && details != null) target.postValue(details)
        }
    }

    /** A bought product is acknowledged, else Play refunds it after three days. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        Log.d(TAG, "onPurchasesUpdated: ${result.responseCode} ${result.debugMessage}")
        // Errors such as a cancelled purchase return here without touching the purchases.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        // Only completed purchases that are not yet acknowledged pass the filter, so repeated
        // updates never acknowledge the same purchase twice.
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }?.forEach {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { ack -> Log.d(TAG, "acknowledged: ${ack.responseCode}") }
        }
    }

    companion object {
        private const val TAG = "AppContextHolder"
        private val INAPP_SKUS = emptyList<String>()
        private val SUBS_SKUS = listOf("CHANNEL4G_FULL")
    }
}
