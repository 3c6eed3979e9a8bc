/*
 * Shows ClientVar entries of video types in a grid, reloaded through ClientVarViewModel each time
 * the activity starts. onStart observes the returned resource, filters its data and passes the
 * result to showVodList, which either shows the header or builds the adapter, grid and spacing.
 * Tapping an item logs an analytics click and opens VodInnerActivity with the item's number,
 * sequence, type code and time. onConfigurationChanged replaces the grid's layout manager so the
 * column count follows the current resources.
 */
package tv.cybenex.mobile.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.ClientVar
import tv.cybenex.mobile.databinding.DetailScreenBinding
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.adapter.ClientVarAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.SpacingItemDecoration
import tv.cybenex.mobile.viewmodel.ClientVarViewModel

class VodRecordActivity : ToolbarBaseActivity() {

    private lateinit var binding: DetailScreenBinding

    private val viewModel by viewModel<ClientVarViewModel>()

    private fun showVodList(vodList: ArrayList<ClientVar>) {
        // An empty list only turns the header on and returns before any adapter or layout manager
        // is set.
        if (vodList.isEmpty()) {
            binding.setHeaderVisible(true)
            return
        }

        binding.setHeaderVisible(false)
        binding.recyclerView.adapter = ClientVarAdapter(vodList) {
            // Maps the content type to its VOD type code; unknown types fall back to "01"
            val type = when (it.type) {
                "movie" -> "05"
                "show" -> "02"
                "drama" -> "01"
                "anime" -> "07"
                "education" -> "04"
                "shop" -> "09"
                else -> "01"
            }
            AnalyticsTracker.instance.trackVodClick(vodName = it.title, category = "record")
            val intent = Intent(this, VodInnerActivity::class.java)
            intent.putExtra("EXTRA_KEY_FROM_BACKGROUND", false)
            intent.putExtra("EXTRA_KEY_VOD_NO", it.vodNo)
            intent.putExtra("EXTRA_KEY_SEQ", it.seq)
            intent.putExtra("EXTRA_KEY_VOD_TYPE", type)
            intent.putExtra("EXTRA_KEY_TIME", it.time)
            startActivity(intent)
        }

        // The span count comes from an integer resource, so it can differ between resource
        // configurations.
        val spanCount = resources.getInteger(R.integer.detail_screen_video_span_count)
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)

        // showVodList can run once per emission and per start, so this check stops spacing
        // decorations from stacking up on the same RecyclerView.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(
                SpacingItemDecoration(this, R.dimen.detail_screen_video_spacing)
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After super, resources reflect the new configuration, so a fresh GridLayoutManager picks
        // up the new span count.
        val spanCount = resources.getInteger(R.integer.detail_screen_video_span_count)
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.recyclerView.layoutManager = layoutManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vod_record)
        navigateBack()

        AnalyticsTracker.instance.trackScreen(this, "member-vodRecord")
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadClientVars().observe(this, Observer {
            // The binding receives whether the status is LOADING on every emission, before the
            // data is checked.
            binding.setListVisible(it.status == Status.LOADING)
            // The list is built only when handleResource returns true and data is not null.
            if (handleResource(it)) it.data?.let { data ->
                val vodList = ArrayList<ClientVar>()
                // For data typed drama, education and movie, only the drama and movie entries are
                // kept; if none match, showVodList shows the header.
                data.forEach { clientVar ->
                    if (clientVar.type == "drama" || clientVar.type == "show" || clientVar.type == "movie" || clientVar.type == "anime") {
                        vodList.add(clientVar)
                    }
                }
                showVodList(vodList)
            }
        })
    }
}
