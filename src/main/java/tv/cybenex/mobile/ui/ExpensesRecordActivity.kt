/*
 * Lists the member's purchase records. onCreate observes fetchPurchaseInfo and updates the loading
 * flag on every emission. When handleResource accepts an emission that carries data, the list goes
 * to showPurchases, which either sets the empty flag or fills a vertical RecyclerView through a
 * PurchaseAdapter. onClick opens one of two site pages through browse.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.PurchaseInfo
import tv.cybenex.mobile.databinding.LoadingListBinding2
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.adapter.PurchaseAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.PurchaseViewModel

class ExpensesRecordActivity : ToolbarBaseActivity() {
    private val viewModel: PurchaseViewModel by viewModel()
    private lateinit var binding: LoadingListBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_expenses_record)
        navigateBack()
        AnalyticsTracker.trackScreen(this, "member-bills")
        viewModel.fetchPurchaseInfo().observe(this, Observer {
            // Loading is true only while the status is LOADING, and any other status clears it.
            binding.setLoading(it.status == Status.LOADING)
            // When data is null, neither the list nor the empty flag is changed.
            if (handleResource(it)) it.data?.run { showPurchases(this) }
        })
    }

    private fun showPurchases(purchases: List<PurchaseInfo>) {
        // An empty list sets only the empty flag, and no adapter is attached.
        if (purchases.isEmpty()) {
            binding.setEmpty(true)
        } else {
            binding.setEmpty(false)
            // The purchases are copied into a new ArrayList, so the adapter receives its own list,
            // separate from the one held by the resource.
            val data = ArrayList<PurchaseInfo>()
            // A new adapter and layout manager are created on every call, so a later emission
            // replaces the shown list instead of adding to it.
            val adapter = PurchaseAdapter(this)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // This tells RecyclerView that changes to the adapter's contents do not change the
            // view's own size.
            binding.recyclerView.setHasFixedSize(true)
            data.addAll(purchases)
            adapter.setPurchases(data)
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.planIntro -> browse(SiteUrls.planIntroUrl)
            R.id.purchaseGuide -> browse(SiteUrls.purchaseUtmUrl)
        }
    }
}
