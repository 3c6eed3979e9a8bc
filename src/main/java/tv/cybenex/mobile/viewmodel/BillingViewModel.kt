/*
 * Wraps the billing repository for the UI, starting its connection when the model is created and
 * ending it in onCleared, so the connection lives as long as the ViewModel. The subscription and
 * in-app SKU LiveData are fetched once at construction and then handed out unchanged. Purchases
 * are forwarded to the repository together with the calling Activity.
 */
package tv.cybenex.mobile.viewmodel

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import tv.cybenex.mobile.repository2.AppContextHolder

class BillingViewModel(repository: AppContextHolder) : ViewModel() {
    private val billingRepository = repository
    private val TAG = "BillingViewModel"
    private val subscriptionSkus: LiveData<List<SkuDetails>>
    private val inAppSkus: LiveData<List<SkuDetails>>

    init {
        repository.startConnection()
        subscriptionSkus = repository.getSubscriptionSkus()
        inAppSkus = repository.getInAppSkus()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared")
        billingRepository.endConnection()
    }

    fun getInAppSkus(): LiveData<List<SkuDetails>> {
        return inAppSkus
    }

    fun getSubscriptionSkus(): LiveData<List<SkuDetails>> {
        return subscriptionSkus
    }

    fun launchPurchase(activity: Activity, skuDetails: SkuDetails) {
        billingRepository.launchBillingFlow(activity, skuDetails)
    }

}
