/*
 * Lists in-app products and subscriptions from BillingViewModel in two recycler lists and starts a
 * purchase when one is tapped. Two anonymous SkuListAdapter subclasses both send clicks to
 * startPurchaseFlow, which passes this activity and the chosen SkuDetails to
 * viewModel.launchPurchase. Each LiveData observer pushes only non-null lists into its adapter.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.databinding.ProgressListBinding
import tv.cybenex.mobile.ui.adapter.SkuListAdapter
import tv.cybenex.mobile.viewmodel.BillingViewModel

class PurchaseActivity : ToolbarBaseActivity() {

    private val viewModel by viewModel<BillingViewModel>()

    private fun setupRecyclerView(recyclerView: RecyclerView, skuListAdapter: SkuListAdapter) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = skuListAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val progressListBinding = DataBindingUtil.setContentView<ProgressListBinding>(
            this@PurchaseActivity,
            R.layout.activity_purchase
        )
        navigateBack()
        // R.id.list is given the in-app adapter and R.id.secondList the subscription adapter
        // below.
        val inapp_inventory = findViewById<RecyclerView>(R.id.list)
        val subs_inventory = findViewById<RecyclerView>(R.id.secondList)
        val inAppSkuListAdapter = object : SkuListAdapter() {
            override fun onSkuDetailsClicked(item: SkuDetails) {
                startPurchaseFlow(item)
            }
        }
        val subSkuListAdapter = object : SkuListAdapter() {
            override fun onSkuDetailsClicked(item: SkuDetails) {
                startPurchaseFlow(item)
            }
        }
        setupRecyclerView(inapp_inventory, inAppSkuListAdapter)
        setupRecyclerView(subs_inventory, subSkuListAdapter)
        // A null emission is ignored, so the adapter keeps showing the last list it received.
        viewModel.getInAppSkus().observe(this, Observer {
            if (it != null) {
                inAppSkuListAdapter.setSkuDetailsList(it)
            }
        })
        viewModel.getSubscriptionSkus().observe(this, Observer {
            if (it != null) {
                subSkuListAdapter.setSkuDetailsList(it)
            }
        })
    }

    /**
     * The activity itself is handed over with the SKU, and the log line is written only after
     * launchPurchase returns.
     */
    private fun startPurchaseFlow(skuDetails: SkuDetails) {
        viewModel.launchPurchase(this, skuDetails)
        Log.d(TAG, "starting purchase flow for SkuDetail:\n $skuDetails")
    }

    companion object {
        private val TAG = PurchaseActivity::class.java.simpleName
    }
}
