/*
 * Shows the channels of one set, with their current programs, in a pull-to-refresh list, using
 * data observed from ChannelProgramViewModel. Loading waits until the view exists and the page is
 * visible. It can start from view creation, from visibility changes, from a pull-down refresh or
 * from a configuration change. Each load clears the shared channels list, builds a new adapter
 * over that list and appends the results when they arrive. The host activity must implement
 * PositionListener: a channel tap reports the channel's position to it, a channel selection opens
 * ProgramActivity, and a banner tap routes the banner's URL.
 */
package tv.cybenex.mobile.ui.home

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.Banner
import tv.cybenex.mobile.data.model.ChannelWithProgram
import tv.cybenex.mobile.databinding.RefreshListBinding2
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.extras.toast
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.LiveNewActivity
import tv.cybenex.mobile.ui.ProgramActivity
import tv.cybenex.mobile.ui.adapter.MixedContentAdapter
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.utils.PushUtils
import tv.cybenex.mobile.utils.PositionListener
import tv.cybenex.mobile.viewmodel.ChannelProgramViewModel

class ChannelListFragment : BaseFragment() {

    private lateinit var binding: RefreshListBinding2

    /**
     * Read from the argument key that newInstance writes, so the two key strings must stay
     * identical.
     */
    private val mSetId: Int by bindFragmentArgument("EXTRA_KEY_SET_ID")
    private val viewModel: ChannelProgramViewModel by viewModel()

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mChannelListAdapter: MixedContentAdapter
    /**
     * The adapter and the click handlers share this list; indexOf in onChannelClick finds a
     * channel only if it is the same object that was added here.
     */
    private val channels = arrayListOf<Any>()
    private var isViewCreated = false
    private var isLoaded = false

    private var listener: PositionListener? = null

    companion object {
        fun newInstance(setId: Int): ChannelListFragment =
                ChannelListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("EXTRA_KEY_SET_ID", setId)
                    }
                }
    }

    private val onChannelClick: (ChannelWithProgram) -> Unit = { channel ->
        context?.let { context ->
            if (shouldAllowClick() && NetworkChecker.checkNetwork(context)) {
                AnalyticsTracker.trackChannelJump(channel.name, "embed")
                // indexOf gives -1 when the tapped channel is not in the list, and that -1 is
                // passed on to the listener as is.
                listener?.onPositionChanged(channels.indexOf(channel))
            }
        }
    }

    private val onChannelSelected: (ChannelWithProgram) -> Unit = { channel ->
        if (shouldAllowClick() && NetworkChecker.checkNetwork(context)) {
            context?.let { context ->
                (activity as? LiveNewActivity)?.let { activity ->
                    AnalyticsTracker.trackChannelProgramClick(channel.name, activity.channelName)
                }

                Intent(context, ProgramActivity::class.java).apply {
                    putExtra("EXTRA_KEY_ASSET_ID", channel.assetId)
                    // The label joins number and name with a space; for example, number 5 and name
                    // "News" give "5 News".
                    putExtra("EXTRA_KEY_CHANNEL_NAME", "${channel.no} ${channel.name}")
                    putExtra("EXTRA_KEY_CHANNEL_LOGO", channel.logoMobile)
                }.also { context.startActivity(it) }
            }
        }
    }

    // The host is LiveNewActivity: the banner's link is routed as MainActivity's banners are.
    private val onBannerClick: (Banner) -> Unit = {
        if (shouldAllowClick() && NetworkChecker.isConnected(requireContext())) {
            PushUtils.routeUrl(requireContext(), it.url, false)
        }
    }

    // Loads only once the view exists and the page is visible to the user
    private fun loadChannelsIfReady() {
        if (isViewCreated) {
            if (userVisibleHint) {
                loadChannels()
                isLoaded = true
            } else if (isLoaded) {
                onLoadSkipped()
            }
        }
    }

    private fun onLoadSkipped() {
    }

    private fun loadChannels() {
        // Results are appended, so without this clear each refresh would add duplicate rows.
        channels.clear()

        mRecyclerView = binding.recyclerView
        context?.let {
            // The adapter is rebuilt on every load; if there is no context, the previous adapter
            // and layout manager stay.
            mChannelListAdapter = MixedContentAdapter(it, channels, onBannerClick, onChannelClick, onChannelSelected)
            mRecyclerView.adapter = mChannelListAdapter
            mRecyclerView.layoutManager = LinearLayoutManager(it)
        }

        // Observing on viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.loadChannelPrograms(mSetId).observe(viewLifecycleOwner, Observer<List<ChannelWithProgram>> {
            if (it.isNotEmpty()) {
                channels.addAll(it)
                mChannelListAdapter.setItems(channels)
            } else {
                // An empty result resets the stored channel update time to zero and shows a toast
                // instead of updating the list.
                get<PreferenceStore>().channelUpdateTime = 0L
                requireContext().toast(getString(R.string.cdn_check_toast))
            }

            // The refresh flag on the binding and the swipe widget are both cleared, whether the
            // result was empty or not.
            binding.setRefreshing(false)
            binding.swipeRefresh.isRefreshing = false
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement PositionListener throws, so the click
        // callbacks can report positions.
        if (context is PositionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_list, container, false)
        // The refreshing indicator shows until the first result arrives.
        binding.setRefreshing(true)
        isViewCreated = true
        loadChannelsIfReady()
        binding.swipeRefresh.setOnRefreshListener { loadChannelsIfReady() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting both flags lets a recreated view load its list again.
        isViewCreated = false
        isLoaded = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        loadChannelsIfReady()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        loadChannelsIfReady()
    }
}
