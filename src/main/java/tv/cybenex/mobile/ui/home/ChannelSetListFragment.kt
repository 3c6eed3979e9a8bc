/*
 * Shows the channels of one channel set as a single horizontal carousel of large channel cards,
 * where each card can be favorited, played live or opened to its program list. onCreateView
 * inflates the binding, onActivityCreated then wires the view model and pull-to-refresh, and
 * onResume triggers a load. getListData fetches channels in the background, caches them in
 * channels and renders them on the main thread. Favorite toggles write to the DAO and then reload
 * the whole list.
 */
package tv.cybenex.mobile.ui.home

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tv.cybenex.mobile.EmptyViewModel
import tv.cybenex.mobile.ChannelListBigModel
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.BaseFragment
import tv.cybenex.mobile.data.model.ChannelWithTwoProgram
import tv.cybenex.mobile.data.room.dao.FavChannelDao
import tv.cybenex.mobile.data.room.entity.FavChannelEntity
import tv.cybenex.mobile.databinding.RefreshListBinding4
import tv.cybenex.mobile.extras.bindFragmentArgument
import tv.cybenex.mobile.extras.startActivity
import tv.cybenex.mobile.network.PreferenceStore
import tv.cybenex.mobile.ui.LiveNewActivity
import tv.cybenex.mobile.ui.ProgramActivity
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.view.CarouselModel
import tv.cybenex.mobile.viewmodel.ChannelTwoProgramViewModel

class ChannelSetListFragment : BaseFragment() {

    private lateinit var binding: RefreshListBinding4
    private lateinit var recyclerView: EpoxyRecyclerView

    /**
     * Both arguments are read from the bundle that newInstance fills, so the keys there must match
     * these.
     */
    private val mTitle: String by bindFragmentArgument("EXTRA_KEY_TITLE")
    private val mSetId: Int by bindFragmentArgument("EXTRA_KEY_SET_ID")

    /**
     * The view model is created with the set id, so mSetId must be readable from arguments when
     * viewModel is first accessed.
     */
    private val viewModel: ChannelTwoProgramViewModel by viewModel { parametersOf(mSetId) }

    /**
     * Holds the last loaded list so an orientation change can re-render without fetching again.
     */
    private var channels = listOf<ChannelWithTwoProgram>()

    private val onItemClick = { view: View, channel: ChannelWithTwoProgram ->
        when (view.id) {
            R.id.fav -> {
                // isSelected is the state before this click, so an unselected heart means the user
                // is liking the channel.
                if (!view.isSelected) {
                    AnalyticsTracker.trackChannelFavClick("like", channel.name)
                } else {
                    AnalyticsTracker.trackChannelFavClick("unlike", channel.name)
                }
                // true deletes the favorite and false inserts it.
                setFavorite(view.isSelected, channel)
            }
            R.id.play -> {
                AnalyticsTracker.trackChannelPlay(channel.name, mTitle)
                startActivity<LiveNewActivity>(
                    "EXTRA_KEY_CHANNEL_ID" to channel.channelId,
                    "EXTRA_KEY_SET_ID" to mSetId,
                    "EXTRA_KEY_FROM_BACKGROUND" to false
                )
            }
            R.id.play_tip -> {
                AnalyticsTracker.trackChannelProgramClick(channel.name, mTitle)
                startActivity<ProgramActivity>(
                    "EXTRA_KEY_ASSET_ID" to channel.assetId,
                    "EXTRA_KEY_CHANNEL_NAME" to "${channel.no} ${channel.name}",
                    "EXTRA_KEY_CHANNEL_LOGO" to channel.logoMobile
                )

            }
            else -> {

            }
        }
    }


    companion object {
        fun newInstance(title: String, setId: Int): ChannelSetListFragment {
            val fragment = ChannelSetListFragment()
            val args = Bundle()
            args.putString("EXTRA_KEY_TITLE", title)
            args.putInt("EXTRA_KEY_SET_ID", setId)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        // The loading flag is set here and cleared in getListData once the fetch returns.
        binding.setRefreshListener {
            viewModel.loading.set(true)
            getListData()
        }

        // A vertical list whose only row is the carousel built in renderChannels.
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // binding and recyclerView are lateinit, so this must run before onActivityCreated and
        // every later method that uses them.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_channel_set_list, container, false)
        recyclerView = binding.recyclerView

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen(activity as Activity, "channel_list_$mTitle")

        // Reloads on every resume, so coming back from another screen shows the current favorites.
        getListData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds from the cached list so the carousel padding follows the new orientation.
        renderChannels(channels)
    }

    private fun getListData() {
        // empty stays true while loading and is set to false after the fetch.
        viewModel.empty.set(true)

        GlobalScope.launch {
            // Runs off the main thread and replaces the shared channels field with the result.
            channels = viewModel.loadPrograms()
            viewModel.loading.set(false)
            viewModel.empty.set(false)
            // Rendering touches the RecyclerView, so it is switched back to the main dispatcher.
            launch(Dispatchers.Main) {
                renderChannels(channels)
            }
        }
    }

    private fun renderChannels(channelList: List<ChannelWithTwoProgram>) {
        // If the activity cast or lookup throws, the layout falls back to portrait padding.
        val isLandscape = try {
            (activity as Activity).resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        } catch (e: Exception) {
            false
        }

        val isTablet = get<PreferenceStore>().isTablet

        recyclerView.withModels {
            // For an empty list, the empty view is added only when mSetId is -1, so any other set
            // renders no rows.
            if (channelList.isEmpty()) {
                // the empty view is only shown for the default set (id -1)
                EmptyViewModel().apply {
                    id("empty")
                    addIf(mSetId == -1, this@withModels)
                }
            } else {
                val padding: Carousel.Padding
                if (isLandscape) {
                    // Landscape uses 56dp side padding and portrait uses 12dp.
                    padding = Carousel.Padding.dp(56, 0, 56, 0, 0)
                } else {
                    padding = Carousel.Padding.dp(12, 0, 12, 0, 0)
                }

                val imageModels = ArrayList<EpoxyModel<*>>()
                for (i in channelList.indices) {
                    imageModels.add(
                        ChannelListBigModel().apply {
                            // The id pairs set id and channel id, so each card keeps a stable,
                            // unique id across rebuilds.
                            id(mSetId.toLong(), channelList[i].channelId)
                            setChannel(channelList[i])
                            setIsTablet(isTablet)
                            // Each listener captures its own index, so a click reports the channel
                            // of that card.
                            setClickListener { click ->
                                onItemClick(
                                    click,
                                    channelList[i]
                                )
                            }
                        })
                }

                // All cards go into one carousel with id "list", which becomes the only row of the
                // list.
                CarouselModel().apply {
                    id("list")
                    models(imageModels)
                    padding(padding)
                }.addTo(this)
            }
        }

    }

    private fun setFavorite(favorite: Boolean, program: ChannelWithTwoProgram) {
        GlobalScope.launch {
            val dao = get<FavChannelDao>()
            // favorite is the selection state before the click, so a selected heart removes the
            // entry.
            if (favorite) {
                dao.delete(FavChannelEntity(program.channelId))
            } else {
                dao.insert(FavChannelEntity(program.channelId))
            }
            // Reloads after the write so the hearts reflect the updated favorites.
            getListData()
        }
    }

}
