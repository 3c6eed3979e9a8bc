/*
 * Shows a list of programs for one fragment instance, built either from a JSON string passed as an
 * argument or by fetching the programs of an asset through the view model. Fetched lists are cut
 * down to programs starting today, and each one is labelled "previous", "now" or "following" by
 * comparing date-time strings with the current time. The list is then bound to a RecyclerView and
 * scrolled so the running program is close to the top. When there is nothing to show, the
 * binding's loading flag is set instead of building the list.
 */
package tv.cybenex.mobile.ui.home

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.databinding.ListBaseBinding
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.adapter.ProgramAdapter
import tv.cybenex.mobile.utils.SpacingItemDecoration
import tv.cybenex.mobile.viewmodel.ProgramViewModel

class ProgramFragment : BaseFragment() {
    private lateinit var binding: ListBaseBinding
    private lateinit var mArrayData: ArrayList<Program>
    private val mData: String by bindFragmentArgument("EXTRA_KEY_DATA")
    private var assetId = ""
    private val viewModel: ProgramViewModel by viewModel()

    /**
     * Comparison is by string, which orders correctly only because both sides use zero-padded
     * "yyyy-MM-dd HH:mm:ss", so stime and etime must follow HH:mm:ss. If now is 10:30:00 and a
     * program runs 10:00:00–11:00:00, it becomes "now". A start exactly equal to now is not
     * greater, so it counts as "following".
     */
    private fun filterTodayPrograms(items: List<Program>): ArrayList<Program> {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date().time)
        val list = arrayListOf<Program>()
        for (item in items) {
            if (TextUtils.equals(item.sdate, today)) {
                val now = Calendar.getInstance()
                val nowString =
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).format(now.time)
                if (nowString > item.sdate + " " + item.stime) {
                    item.type = "previous"
                    if (nowString < item.edate + " " + item.etime) item.type = "now"
                } else {
                    item.type = "following"
                }
                list.add(item)
            }
        }
        return list
    }

    private fun populateList() {
        // An empty list, for example when no program starts today, leaves no adapter and sets the
        // loading flag.
        if (mArrayData.isEmpty()) binding.setLoading(true)
        else {
            val adapter = ProgramAdapter(mArrayData)
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            context?.let {
                // The decoration is added only while none is present, because this method can run
                // many times on the same RecyclerView.
                if (resources.getBoolean(R.bool.is_grid_layout) && binding.recyclerView.itemDecorationCount == 0) {
                    binding.recyclerView.addItemDecoration(SpacingItemDecoration(10))
                }
            }
            if (mArrayData.size > 0) {
                for (i in mArrayData.indices) {
                    // Scrolls to the program before the running one so it stays in view; index 0
                    // is skipped because i - 1 would be -1, and if several items are "now", the
                    // last one decides.
                    if (TextUtils.equals("now", mArrayData[i].type) && i != 0) {
                        binding.recyclerView.scrollToPosition(i - 1)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            assetId = it.getString("EXTRA_KEY_ASSET_ID", "")
        }

        context?.let {
            // An asset id takes precedence over passed JSON; with neither, mArrayData is never
            // set, so refreshPrograms must not be called in that case.
            when {
                mData.isEmpty() && assetId.isEmpty() -> {
                    binding.setLoading(true)
                }

                assetId.isEmpty() -> {
                    val listType = object : TypeToken<ArrayList<Program>>() {}.type
                    mArrayData = Gson().fromJson(mData, listType)
                    populateList()
                }

                else -> {
                    viewModel.getProgramsByAsset(assetId).observe(viewLifecycleOwner, {
                        if (handleResource(it)) {
                            it.data?.let { data ->
                                mArrayData = filterTodayPrograms(data)
                                populateList()
                            }
                        }

                        // An error sets the same flag as an empty list.
                        if (it.status == Status.ERROR) {
                            binding.setLoading(true)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_program, container, false)
        binding.setLoading(false)
        return binding.root
    }

    /**
     * Filtering again updates the labels as time passes and drops items that no longer start
     * today.
     */
    fun refreshPrograms() {
        mArrayData = filterTodayPrograms(mArrayData)
        populateList()
    }

    /**
     * Fetches programs for a different asset after creation, but unlike the initial fetch it does
     * not set the loading flag on error.
     */
    fun loadProgramsFor(assetId: String) {
        this.assetId = assetId
        viewModel.getProgramsByAsset(this.assetId).observe(viewLifecycleOwner, {
            if (handleResource(it)) {
                it.data?.let { data ->
                    mArrayData = filterTodayPrograms(data)
                    populateList()
                }
            }
        })
    }

    companion object {
        private val TAG = ProgramFragment::class.java.simpleName

        /**
         * Both arguments default to empty, which with no other input selects the loading-flag case
         * in onActivityCreated.
         */
        fun newInstance(data: String = "", assetId: String = ""): ProgramFragment {
            return ProgramFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_KEY_DATA", data)
                    putString("EXTRA_KEY_ASSET_ID", assetId)
                }
            }
        }
    }
}
