/*
 * Shows the account's services in a vertical list with loading and empty states, and opens two web
 * pages from buttons. On creation the activity sets its layout, enables back navigation, logs a
 * screen view and observes the view model's service resource. Each emission updates the loading
 * flag and, once accepted, passes the list to renderServices, which builds the list view.
 */
package tv.cybenex.mobile.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.ServiceInfo
import tv.cybenex.mobile.databinding.ToolbarRecyclerBinding
import tv.cybenex.mobile.extras.browse
import tv.cybenex.mobile.links.SiteUrls
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.adapter.ServiceAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.viewmodel.AccountServicesViewModel

class AvailablePlanActivity : ToolbarBaseActivity() {

    private lateinit var binding: ToolbarRecyclerBinding
    private val viewModel: AccountServicesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_available_plan)
        navigateBack()
        AnalyticsTracker.instance.trackScreen(this, "member-right")
        viewModel.loadServices().observe(this, Observer { resource ->
            binding.setLoading(resource.status == Status.LOADING)
            // Rendering happens only when checkResource returns true and data is non-null;
            // otherwise the list already on screen stays as it is.
            if (checkResource(resource)) {
                resource.data?.let {
                    renderServices(it)
                }
            }
        })
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_left ->
                browse(SiteUrls.purchaseUtmUrl)
            R.id.btn_right ->
                browse(SiteUrls.planIntroUrl)
        }
    }

    /**
     * An empty list only shows the empty state. Any other list gets a new adapter and layout
     * manager on every call, so a repeated emission replaces the shown rows instead of appending
     * to them.
     */
    private fun renderServices(services: List<ServiceInfo>) {
        if (services.isEmpty()) {
            binding.setEmpty(true)
        } else {
            binding.setEmpty(false)
            val data = arrayListOf<ServiceInfo>()
            val adapter = ServiceAdapter(this)
            binding.recyclerView.adapter = adapter
            val manager = LinearLayoutManager(this@AvailablePlanActivity)
            manager.orientation = LinearLayoutManager.VERTICAL
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.setHasFixedSize(true)
            // Copying into a new ArrayList gives the adapter a list separate from the one the view
            // model emitted.
            data.addAll(services)
            adapter.setServices(data)
            // Add the divider only once, even when the list is rendered again
            if (binding.recyclerView.itemDecorationCount == 0) {
                val divider = DividerItemDecoration(
                    this@AvailablePlanActivity, DividerItemDecoration.VERTICAL
                )
                binding.recyclerView.addItemDecoration(divider)
            }
        }
    }
}
