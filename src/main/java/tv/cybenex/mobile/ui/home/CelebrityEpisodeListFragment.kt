/*
 * Shows a vertical list of episodes for one VOD entry and fetches them from the view model only
 * once the view exists and the fragment is marked visible to the user. newInstance stores the
 * arguments, which delegates read on first use. onCreateView builds the adapter around a shared
 * episode list, and checkVisibility starts the fetch only when both viewCreated and
 * userVisibleHint are true. The observer copies non-empty results into that list, hands them to
 * the adapter and clears the loading flag. Tapping an episode starts the player activity with the
 * VOD number and the episode's sequence.
 */
package tv.cybenex.mobile.ui.home

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.Episode
import tv.cybenex.mobile.databinding.RecyclerLoadingBinding
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.utils.NetworkChecker
import tv.cybenex.mobile.viewmodel.VodViewModel2

class CelebrityEpisodeListFragment : BaseFragment() {
    private val viewModel: VodViewModel2 by viewModel()

    private lateinit var binding: RecyclerLoadingBinding
    private lateinit var mRecyclerView: RecyclerView
    /**
     * viewCreated keeps checkVisibility from fetching before the binding and adapter exist, and
     * loadRequested records that a fetch was started; onDestroyView resets both.
     */
    private var viewCreated = false
    private var loadRequested = false

    private lateinit var mCelebrityEpisodeListAdapter: EpisodeAdapter

    /**
     * These keys must match the ones written in newInstance, since the delegates read the
     * arguments bundle under them.
     */
    private val mName: String by bindFragmentArgument("EXTRA_KEY_DATA")
    private val mVodNo: String by bindFragmentArgument("EXTRA_KEY_VOD_NO")
    private val mTypeCode: String by bindFragmentArgument("EXTRA_KEY_TYPE")


    private var episodes: ArrayList<Episode> = arrayListOf()

    private fun observeEpisodes() {
        viewModel.fetchEpisodeList(mVodNo, mTypeCode).observe(viewLifecycleOwner) {
            Logger.logInfo("Lin", it.size.toString())

            // An empty result is ignored, so the loading state stays on and any earlier episodes
            // remain shown.
            if (it.isNotEmpty()) {
                // Clearing and refilling keeps the same list instance that was passed to the
                // adapter's constructor.
                episodes.clear()
                episodes.addAll(it)
                mCelebrityEpisodeListAdapter.setEpisodes(episodes)

                binding.setLoading(false)
            }

        }
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, 2131558528, container, false)
        // Loading stays true until the observer receives a first non-empty result.
        binding.setLoading(true)
        mRecyclerView = binding.recyclerView

        // With no context, no adapter is created and viewCreated stays false, so no fetch is made
        // for this view.
        context?.let { context ->

            episodes = arrayListOf()
            mCelebrityEpisodeListAdapter = EpisodeAdapter(mName, episodes, onEpisodeClick)


            mRecyclerView.adapter = mCelebrityEpisodeListAdapter
            mRecyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL

            }
            viewCreated = true
            // If the hint became true before the view existed, that earlier call returned early,
            // so this call starts the load.
            checkVisibility()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        // After the reset, the next view created while visible fetches again.
        loadRequested = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisibility()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        checkVisibility()
    }

    private fun checkVisibility() {
        if (!viewCreated) return
        // For example, a visible fragment with a created view loads; if it is hidden later,
        // loadRequested is true and cancelLoading runs.
        if (userVisibleHint) {
            loadEpisodes()
            loadRequested = true
        } else if (loadRequested) {
            cancelLoading()
        }
    }

    private fun loadEpisodes() {
        observeEpisodes()
    }

    private fun cancelLoading() {
    }

    private val onEpisodeClick: (Episode) -> Unit = { episode: Episode ->
        context?.let { context ->
            if (shouldAllowClick()) {
                if (NetworkChecker.checkNetwork(context)) {
                    activity?.let { activity ->
                        val intent = Intent(
                            activity,
                            tv.cybenex.mobile.ui.CelebrityPlayerActivity::class.java
                        ).apply {
                            putExtra(
                                "EXTRA_KEY_VOD_NO",
                                mVodNo
                            )
                            putExtra(
                                "EXTRA_KEY_SEQ",
                                episode.seq
                            )
                            putExtra(
                                "EXTRA_KEY_FROM_BACKGROUND",
                                false
                            )
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = CelebrityEpisodeListFragment::class.java.simpleName

        /**
         * This factory puts the three strings into the arguments bundle that the delegates above
         * read.
         */
        fun newInstance(
                name: String,
                vodNo: String,
                typeCode: String
        ) = CelebrityEpisodeListFragment().apply {
            arguments = Bundle().apply {
            putString("EXTRA_KEY_DATA", name)
            putString("EXTRA_KEY_VOD_NO", vodNo)
            putString("EXTRA_KEY_TYPE", typeCode)
             }
        }
    }
}
