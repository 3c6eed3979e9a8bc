/*
 * Binds a video-on-demand detail screen. Dozens of views in one layout, plus an included player
 * layout held as topBar, are filled from three variables (a loading flag, a VodPlayerSettings
 * presenter and a VodViewModel) and from eleven observed slots, nine of which hold LiveData from
 * the view model. Setters and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose inputs
 * changed, and pushes them into views through ViewExtensionsKt and TextViewBindingAdapter. Four
 * click listeners route taps back through onClick to the view model's episode and description
 * visibility switches.
 */
package tv.cybenex.mobile.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import tv.cybenex.mobile.data.model.VodDetailData;
import tv.cybenex.mobile.data.model.VodEpisodeData;
import tv.cybenex.mobile.generated.callback.VodClickListener;
import tv.cybenex.mobile.network.VodPlayerSettings;
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter2;
import tv.cybenex.mobile.ui.adapter.VodAdapter;
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter3;
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.viewmodel.VodViewModel;

public class VodDetailBinding extends PlayerPageBinding2 implements VodClickListener.VodClickHandler {
    /**
     * Describes the single included layout: the root (slot 0) includes one layout whose binding
     * lands at slot 46 of the mapped array, which the constructor casts to PlayerLayoutBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding tag to their slots in the array built by
     * mapBindings; these fill slots 47 to 57, after the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The view in slot 13, held only in this field; executeBindings shows it when the detail has a
     * non-empty description.
     */
    private final View mOverlayView;

    static {
        // 58 is the size of the array mapBindings fills; the constructor reads indices 0 to 57
        // from it.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(0, new String[]{"layout_vod_player"}, new int[]{46}, new int[]{2131558634});
        (sViewsWithIds = new SparseIntArray()).put(2131362800, 47);
        VodDetailBinding.sViewsWithIds.put(2131362838, 48);
        VodDetailBinding.sViewsWithIds.put(2131362226, 49);
        VodDetailBinding.sViewsWithIds.put(2131362228, 50);
        VodDetailBinding.sViewsWithIds.put(2131362803, 51);
        VodDetailBinding.sViewsWithIds.put(2131362358, 52);
        VodDetailBinding.sViewsWithIds.put(2131362731, 53);
        VodDetailBinding.sViewsWithIds.put(2131362697, 54);
        VodDetailBinding.sViewsWithIds.put(2131362224, 55);
        VodDetailBinding.sViewsWithIds.put(2131362225, 56);
        VodDetailBinding.sViewsWithIds.put(2131362679, 57);
    }

    /**
     * Created once in the constructor and attached to buttons only on a full invalidation (bit
     * 0x4000), so each button keeps the same listener object for the life of the binding.
     */
    private final View.OnClickListener mCollapseListener;
    private final View.OnClickListener mExpandListener;
    private final View.OnClickListener mSubscribeListener;
    private final View.OnClickListener mUnsubscribeListener;
    /**
     * Pending-change bits, read and written only while synchronized on this: 0x1 message, 0x2
     * ad-shown, 0x4 presenter, 0x8 episode data, 0x10 description-shown, 0x20 detail, 0x40 item
     * count, 0x80 episode-shown, 0x100 speed-shown, 0x200 player layout, 0x400 first index, 0x800
     * loading, 0x1000 view model, 0x2000 presenter property 30, 0x4000 full invalidation. Higher
     * bits are only ever added to the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    /**
     * Walks the inflated tree once, using binding tags and sViewsWithIds to place each view in one
     * of 58 slots, then hands that array to the private constructor.
     */
    public VodDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 58, sIncludes, sViewsWithIds));
    }

    private VodDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // 11 is the count of observable slots, matching ids 0 to 10 handled by onFieldChange; the
        // long cast list fixes which array slot becomes which parent field, so the layout order
        // and this list must change together.
        super(bindingComponent, view, 11, (AppCompatImageButton) array[42], (AppCompatImageButton) array[16], (AppCompatImageButton) array[21], (AppCompatImageButton) array[11], (ConstraintLayout) array[41], (ConstraintLayout) array[20], (ConstraintLayout) array[0], (Guideline) array[55], (Guideline) array[56], (Guideline) array[49], null, (Guideline) array[50], null, (PlayerLayoutBinding) array[46], (AppCompatImageView) array[6], (LinearLayout) array[52], (LinearLayout) array[1], (ContentLoadingProgressBar) array[45], (RecyclerView) array[17], (RecyclerView) array[44], (RecyclerView) array[19], (NestedScrollView) array[2], null, (TabLayout) array[43], (AppCompatTextView) array[24], (AppCompatTextView) array[23], (AppCompatTextView) array[36], (AppCompatTextView) array[35], (AppCompatTextView) array[40], (AppCompatTextView) array[39], (AppCompatTextView) array[22], (AppCompatTextView) array[26], (AppCompatTextView) array[25], (AppCompatTextView) array[5], (AppCompatTextView) array[9], (AppCompatTextView) array[15], (TextView) array[57], (AppCompatTextView) array[38], (AppCompatTextView) array[37], (AppCompatTextView) array[30], (AppCompatTextView) array[29], (AppCompatTextView) array[28], (AppCompatTextView) array[27], (AppCompatTextView) array[12], (AppCompatTextView) array[10], (TextView) array[54], (AppCompatTextView) array[34], (AppCompatTextView) array[33], (AppCompatTextView) array[53], (AppCompatTextView) array[8], (AppCompatTextView) array[3], (AppCompatTextView) array[4], (AppCompatTextView) array[32], (AppCompatTextView) array[31], (AppCompatTextView) array[7], (View) array[18], (View) array[47], (View) array[14], (View) array[51], (YouTubePlayerView) array[48]);
        // Marks every bit dirty while fields are wired; invalidateAll at the end of the
        // constructor replaces this with the single full-invalidation bit.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find each bound view, so the views no longer carry
        // binding markers.
        this.shareButton.setTag(null);
        this.backButton.setTag(null);
        this.playButton.setTag(null);
        this.fullscreenButton.setTag(null);
        this.headerLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.controlLayout.setTag(null);
        // Makes topBar a child of this binding so invalidation and pending-binding checks can
        // reach it.
        this.setContainedBinding(this.topBar);
        this.posterImage.setTag(null);
        this.episodeContainer.setTag(null);
        (this.mOverlayView = (View) array[13]).setTag(null);
        this.progressBar.setTag(null);
        this.episodeList.setTag(null);
        this.relatedList.setTag(null);
        this.featureList.setTag(null);
        this.descriptionScroll.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.categoryText.setTag(null);
        this.castText.setTag(null);
        this.directorText.setTag(null);
        this.countText.setTag(null);
        this.ratingText.setTag(null);
        this.priceText.setTag(null);
        this.labelText.setTag(null);
        this.noticeText.setTag(null);
        this.durationText.setTag(null);
        this.viewsText.setTag(null);
        this.likesText.setTag(null);
        this.shareText.setTag(null);
        this.followText.setTag(null);
        this.menuText.setTag(null);
        this.moreText.setTag(null);
        this.lessText.setTag(null);
        this.errorText.setTag(null);
        this.retryText.setTag(null);
        this.seasonText.setTag(null);
        this.episodeText.setTag(null);
        this.genreText.setTag(null);
        this.yearText.setTag(null);
        this.ageText.setTag(null);
        this.langText.setTag(null);
        this.divider1.setTag(null);
        this.divider3.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        this.setRootTag(view);
        // Ids 1 to 4 match the cases of onClick: 4 hides the description, 3 hides episodes, 2
        // shows the description, 1 shows episodes. executeBindings attaches 4 to shareButton, 2 to
        // backButton, 3 to playButton and 1 to fullscreenButton.
        this.mCollapseListener = new VodClickListener(this, 4);
        this.mExpandListener = new VodClickListener(this, 3);
        this.mSubscribeListener = new VodClickListener(this, 2);
        this.mUnsubscribeListener = new VodClickListener(this, 1);
        // Runs last so the first pass sees every listener and view field already assigned.
        this.invalidateAll();
    }

    /**
     * Each onChange handler follows one rule: field id 0 means the whole observed value changed,
     * so it sets that slot's bit and returns true to request a rebind; any other id returns false
     * and nothing happens. Slot 9 sets 0x200, which no mask in executeBindings tests.
     */
    private boolean onChangePlayerLayout(final PlayerLayoutBinding playerLayoutBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds the item-count LiveData; its bit 0x40 appears only in mask 0x5040, so a change
     * re-runs just the tabLayout visibility check.
     */
    private boolean onChangeProgress(final androidx.lifecycle.LiveData<Integer> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds the detail LiveData; bit 0x20 re-derives every detail text and its visibility
     * in the next pass.
     */
    private boolean onChangeVodDetail(final androidx.lifecycle.LiveData<VodDetailData> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the ad-shown LiveData; bit 0x2 re-derives notLive and with it topBar's live
     * state, the episode list, divider1, backButton and noticeText.
     */
    private boolean onChangeIsLive(final androidx.lifecycle.LiveData<Boolean> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds the episode-shown LiveData; bit 0x80 only re-selects headerLayout.
     */
    private boolean onChangeIsPlaying(final androidx.lifecycle.LiveData<Boolean> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds the description-shown LiveData; bit 0x10 only re-selects infoLayout.
     */
    private boolean onChangeIsSubscribed(final androidx.lifecycle.LiveData<Boolean> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10 holds the first-index LiveData; bit 0x400 only scrolls relatedList again.
     */
    private boolean onChangeCount(final androidx.lifecycle.LiveData<Integer> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds the speed-shown LiveData; bit 0x100 updates topBar's loading value and
     * episodeContainer.
     */
    private boolean onChangeIsLoggedIn(final androidx.lifecycle.LiveData<Boolean> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds episode data, but bit 0x8 sits only in mask 0x500a. For example, new episode
     * data re-reads ad-shown; if that is false, notLive is true, bit 0x10000 is added and the
     * episodes are re-read for backButton and noticeText.
     */
    private boolean onChangeEpisodes(final androidx.lifecycle.LiveData<VodEpisodeData> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the message LiveData; bit 0x1 updates episodeText and, through mask 0x5021,
     * repeats the subtitle-versus-message comparison.
     */
    private boolean onChangeTitle(final androidx.lifecycle.LiveData<String> q, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The presenter is an observable object in slot 2. Id 0 sets 0x4, refreshing topBar's program
     * and the fullscreen check. Property id 30 sets 0x2000, which only mask 0x6004 contains, so it
     * re-evaluates descriptionScroll visibility alone.
     */
    private boolean onChangeVodItem(final VodPlayerSettings vodPlayerSettings, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 30) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Receives the slot id given to updateRegistration or updateLiveDataRegistration. Unknown
     * slots return false, so no rebind is requested. Each cast assumes a slot is only ever
     * registered with its matching type.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 10: {
                return this.onChangeCount((androidx.lifecycle.LiveData<Integer>) o, n2);
            }
            case 9: {
                return this.onChangePlayerLayout((PlayerLayoutBinding) o, n2);
            }
            case 8: {
                return this.onChangeIsLoggedIn((androidx.lifecycle.LiveData<Boolean>) o, n2);
            }
            case 7: {
                return this.onChangeIsPlaying((androidx.lifecycle.LiveData<Boolean>) o, n2);
            }
            case 6: {
                return this.onChangeProgress((androidx.lifecycle.LiveData<Integer>) o, n2);
            }
            case 5: {
                return this.onChangeVodDetail((androidx.lifecycle.LiveData<VodDetailData>) o, n2);
            }
            case 4: {
                return this.onChangeIsSubscribed((androidx.lifecycle.LiveData<Boolean>) o, n2);
            }
            case 3: {
                return this.onChangeEpisodes((androidx.lifecycle.LiveData<VodEpisodeData>) o, n2);
            }
            case 2: {
                return this.onChangeVodItem((VodPlayerSettings) o, n2);
            }
            case 1: {
                return this.onChangeIsLive((androidx.lifecycle.LiveData<Boolean>) o, n2);
            }
            case 0: {
                return this.onChangeTitle((androidx.lifecycle.LiveData<String>) o, n2);
            }
        }
    }

    /**
     * Forwards the owner to topBar so LiveData bound inside the included layout is observed under
     * the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a variable id to its typed setter and returns false for any other id, telling the
     * caller the variable does not belong to this layout; a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int i, final Object o) {
        boolean b = true;
        if (32 == i) {
            this.setLoading((Boolean) o);
        } else if (87 == i) {
            this.setPresenter((VodPlayerSettings) o);
        } else if (84 == i) {
            this.setViewModel((VodViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Only bit 0x800 is set, and it appears only in mask 0x4800, so the next pass touches
     * progressBar alone; notifyPropertyChanged lets observers of this binding react to id 32.
     */
    @Override
    public void setLoading(final Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 is in every view-model mask (those starting 0x5), so a new view model rereads
     * every LiveData and moves each slot's observer from the old LiveData to the new one; the
     * presenter and loading work is untouched.
     */
    @Override
    public void setViewModel(final VodViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Registers the presenter in slot 2 before storing it, so its later property changes reach
     * onChangeVodItem; setting null removes that registration.
     */
    @Override
    public void setPresenter(final VodPlayerSettings presenter) {
        this.updateRegistration(2, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Every case does nothing while no view model is set; ids outside 1 to 4 fall to the default
     * and are ignored.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            default: {
                break;
            }
            case 3: {
                final VodViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.setEpisodeVisible(false);
                }
                break;
            }
            case 4: {
                final VodViewModel viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModel2.setDescriptionVisible(false);
                }
                break;
            }
            case 2: {
                final VodViewModel viewModel3 = this.mViewModel;
                if (viewModel3 != null) {
                    viewModel3.setDescriptionVisible(true);
                }
                break;
            }
            case 1: {
                final VodViewModel viewModel4 = this.mViewModel;
                if (viewModel4 != null) {
                    viewModel4.setEpisodeVisible(true);
                }
                break;
            }
        }
    }

    /**
     * Recomputes only what the dirty bits require. It derives values first, adding branch bits
     * above 0x4000 to its local copy of the flags to record which lazy values are needed, then
     * writes views, each block guarded by the mask of its inputs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean loading = this.mLoading;
        final VodPlayerSettings presenter = this.mPresenter;
        final VodViewModel viewModel = this.mViewModel;
        boolean isLoading;
        // safeUnbox turns a null loading flag into false, so progressBar gets false until a value
        // is set.
        if ((dirtyFlags & 0x4800L) != 0L) {
            isLoading = ViewDataBinding.safeUnbox(loading);
        } else {
            isLoading = false;
        }
        boolean notFullScreen;
        // With no presenter, fullscreen counts as false and notFullScreen is true; with a
        // presenter reporting fullscreen, it is false.
        if ((dirtyFlags & 0x6004L) != 0L) {
            notFullScreen = !(presenter != null ? presenter.isFullscreen() : false);
        } else {
            notFullScreen = false;
        }
        boolean playDateEmpty;
        boolean hasPlayDate;
        int episode;
        boolean hasSubTitle;
        boolean notType05;
        int firstIndex;
        boolean speedShown;
        String host;
        String gradedName;
        String guest;
        String producer;
        String voiceActor;
        boolean hasDetail;
        String endDateText;
        boolean descriptionShown;
        boolean itemCountOverLimit;
        EpisodeAdapter3 relatedAdapter;
        EpisodeAdapter2 episodeAdapter;
        boolean isPlaying;
        VodAdapter featureAdapter;
        Boolean speedShownValue;
        boolean hasEndDate;
        boolean hasVendorImage;
        String vendorImage;
        String lstTypeString;
        String actor;
        String episodeCountText;
        boolean hasEpisodeString;
        String playDate;
        String subTitle;
        String director;
        VodDetailData vodDetail;
        boolean hasDescription;
        LiveData<String> messageLiveData;
        boolean hasActor;
        String country;
        String message;
        boolean notLive;
        boolean hasType;
        boolean hasCountry;
        String description;
        boolean hasDirector;
        boolean hasGradedName;
        boolean hasGuest;
        boolean hasHost;
        boolean hasProducer;
        boolean hasVoiceActor;
        boolean showNotLive;
        // 0x55fb is the union of all view-model-driven bits. When none is dirty, every derived
        // value falls back to null, false or 0, and the write blocks below skip themselves through
        // their own masks.
        if ((dirtyFlags & 0x55fbL) != 0L) {
            if ((dirtyFlags & 0x5001L) != 0L) {
                if (viewModel != null) {
                    messageLiveData = viewModel.getMessageLiveData();
                } else {
                    messageLiveData = null;
                }
                // Observes the message LiveData in slot 0; passing null when there is no view
                // model drops any earlier observer in that slot.
                this.updateLiveDataRegistration(0, messageLiveData);
                if (messageLiveData != null) {
                    message = messageLiveData.getValue();
                } else {
                    message = null;
                }
            } else {
                messageLiveData = null;
                message = null;
            }
            // 0x500a covers ad-shown (0x2) and episode data (0x8), because whether episodes are
            // checked depends on the ad-shown value.
            long liveFlags = dirtyFlags & 0x500aL;
            if (liveFlags != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getAdShownLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(1, liveData);
                // A null LiveData or null value unboxes to false, so notLive is true until
                // ad-shown is true.
                notLive = !ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (liveFlags != 0L) {
                    // Records the branch taken: 0x10000 when notLive is true enables the
                    // episode-data read further down, and 0x8000 records the opposite case.
                    if (notLive) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // 0x5002 excludes the episode-data bit, so showNotLive is set only when ad-shown
                // itself, the view model or a full invalidation is dirty.
                if ((dirtyFlags & 0x5002L) != 0L) {
                    showNotLive = ViewDataBinding.safeUnbox(notLive);
                } else {
                    showNotLive = false;
                }
            } else {
                notLive = false;
                showNotLive = false;
            }
            if ((dirtyFlags & 0x5010L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getDescriptionShownLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(4, liveData);
                // A missing LiveData or value gives false, leaving infoLayout unselected.
                descriptionShown = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                descriptionShown = false;
            }
            // Includes 0x1 as well as 0x20 because the subtitle read here is compared with the
            // message later.
            if ((dirtyFlags & 0x5021L) != 0L) {
                LiveData<VodDetailData> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getVodDetailLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(5, liveData);
                if (liveData != null) {
                    vodDetail = liveData.getValue();
                } else {
                    vodDetail = null;
                }
                // The full field extraction runs only for detail, view-model or full-invalidation
                // changes, not for a message-only change.
                long detailFlags = dirtyFlags & 0x5020L;
                if (detailFlags != 0L) {
                    String endDate;
                    if (vodDetail != null) {
                        description = vodDetail.getDescription();
                        host = vodDetail.getHost();
                        vendorImage = vodDetail.getVendorImage();
                        director = vodDetail.getDirector();
                        endDate = vodDetail.getEndDate();
                        gradedName = vodDetail.getGradedName();
                        guest = vodDetail.getGuest();
                        playDate = vodDetail.getPlayDate();
                        country = vodDetail.getCountry();
                        lstTypeString = vodDetail.getLstTypeString();
                        producer = vodDetail.getProducer();
                        voiceActor = vodDetail.getVoiceActor();
                        actor = vodDetail.getActor();
                        episode = vodDetail.getEpisode();
                    } else {
                        description = null;
                        host = null;
                        vendorImage = null;
                        director = null;
                        endDate = null;
                        gradedName = null;
                        guest = null;
                        playDate = null;
                        country = null;
                        lstTypeString = null;
                        producer = null;
                        voiceActor = null;
                        actor = null;
                        episode = 0;
                    }
                    // hasDetail drives fullscreenButton and lessText; a null detail makes every
                    // text null and every has-flag false.
                    hasDetail = vodDetail != null;
                    boolean descriptionEmpty = TextUtils.isEmpty(description);
                    boolean hostEmpty = TextUtils.isEmpty(host);
                    boolean vendorImageEmpty = TextUtils.isEmpty(vendorImage);
                    boolean directorEmpty = TextUtils.isEmpty(director);
                    // Formats endDate into a string resource even when it is null; priceText then
                    // stays hidden because hasEndDate is false.
                    endDateText = String.format(this.priceText.getResources().getString(2131886326), endDate);
                    boolean endDateEmpty = TextUtils.isEmpty(endDate);
                    boolean gradedNameEmpty = TextUtils.isEmpty(gradedName);
                    boolean guestEmpty = TextUtils.isEmpty(guest);
                    playDateEmpty = TextUtils.isEmpty(playDate);
                    boolean countryEmpty = TextUtils.isEmpty(country);
                    boolean typeEmpty = TextUtils.isEmpty(lstTypeString);
                    boolean producerEmpty = TextUtils.isEmpty(producer);
                    boolean voiceActorEmpty = TextUtils.isEmpty(voiceActor);
                    boolean actorEmpty = TextUtils.isEmpty(actor);
                    String episodeString = String.valueOf(episode);
                    // Formats the episode number into a string resource, for example episode 3
                    // becomes that resource's text with 3 inserted; a null detail formats 0.
                    episodeCountText = String.format(this.labelText.getResources().getString(2131886325), episode);
                    if (detailFlags != 0L) {
                        // 0x400000 for an empty play date later enables building the year string;
                        // 0x200000 marks a non-empty one.
                        if (playDateEmpty) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    hasDescription = !descriptionEmpty;
                    hasHost = !hostEmpty;
                    hasVendorImage = !vendorImageEmpty;
                    hasDirector = !directorEmpty;
                    hasEndDate = !endDateEmpty;
                    hasGradedName = !gradedNameEmpty;
                    hasGuest = !guestEmpty;
                    hasPlayDate = !playDateEmpty;
                    hasCountry = !countryEmpty;
                    hasType = !typeEmpty;
                    hasProducer = !producerEmpty;
                    hasVoiceActor = !voiceActorEmpty;
                    hasActor = !actorEmpty;
                    // String.valueOf of an int is never empty (episode 0 gives "0"), so
                    // hasEpisodeString is true whenever this block runs.
                    boolean episodeStringEmpty = TextUtils.isEmpty(episodeString);
                    // 0x8000000 when there is no play date enables reading the year below;
                    // 0x10000000 marks that one exists.
                    if ((dirtyFlags & 0x5020L) != 0L) {
                        if (hasPlayDate) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    hasEpisodeString = !episodeStringEmpty;
                    if ((dirtyFlags & 0x5020L) != 0L) {
                        dirtyFlags |= hasEpisodeString ? 16777216L : 8388608L;
                    }
                } else {
                    endDateText = null;
                    episodeCountText = null;
                    hasEpisodeString = false;
                    description = null;
                    hasEndDate = false;
                    hasDescription = false;
                    hasVendorImage = false;
                    hasHost = false;
                    host = null;
                    vendorImage = null;
                    hasGradedName = false;
                    director = null;
                    gradedName = null;
                    guest = null;
                    playDate = null;
                    country = null;
                    lstTypeString = null;
                    producer = null;
                    voiceActor = null;
                    actor = null;
                    episode = 0;
                    hasDirector = false;
                    hasGuest = false;
                    hasPlayDate = false;
                    hasCountry = false;
                    hasType = false;
                    playDateEmpty = false;
                    hasProducer = false;
                    hasVoiceActor = false;
                    hasActor = false;
                    hasDetail = false;
                }
                if (vodDetail != null) {
                    subTitle = vodDetail.getSubTitle();
                } else {
                    subTitle = null;
                }
                // An empty or null subtitle hides genreText without any comparison with the
                // message.
                hasSubTitle = !TextUtils.isEmpty(subTitle);
                // 0x4000000 for a non-empty subtitle enables the message comparison further down.
                if ((dirtyFlags & 0x5021L) != 0L) {
                    if (hasSubTitle) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                endDateText = null;
                episodeCountText = null;
                hasEpisodeString = false;
                vodDetail = null;
                description = null;
                hasEndDate = false;
                hasDescription = false;
                hasVendorImage = false;
                hasHost = false;
                host = null;
                vendorImage = null;
                hasGradedName = false;
                director = null;
                gradedName = null;
                guest = null;
                playDate = null;
                country = null;
                lstTypeString = null;
                producer = null;
                voiceActor = null;
                actor = null;
                episode = 0;
                hasDirector = false;
                hasGuest = false;
                hasPlayDate = false;
                hasCountry = false;
                hasType = false;
                playDateEmpty = false;
                hasProducer = false;
                hasVoiceActor = false;
                hasActor = false;
                hasDetail = false;
                subTitle = null;
                hasSubTitle = false;
            }
            // The part code is read from the view model only for detail, view-model or
            // full-invalidation changes.
            long typeFlags = dirtyFlags & 0x5020L;
            if (typeFlags != 0L) {
                String mediaType;
                if (viewModel != null) {
                    mediaType = viewModel.getPartCode();
                } else {
                    mediaType = null;
                }
                // A null part code counts as not equal to "05", so notType05 is true.
                notType05 = !(mediaType != null ? mediaType.equals("05") : false);
                if (typeFlags != 0L) {
                    // 0x100000 when the code is not "05" gates showEpisodeNumber below.
                    if (notType05) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                notType05 = false;
            }
            if ((dirtyFlags & 0x5040L) != 0L) {
                LiveData<Integer> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getItemCountLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(6, liveData);
                // Only counts above 50 show tabLayout: 51 shows it, 50 hides it, and a null count
                // unboxes to 0 and hides it.
                if (ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null) > 50) {
                    itemCountOverLimit = true;
                } else {
                    itemCountOverLimit = false;
                }
            } else {
                itemCountOverLimit = false;
            }
            if ((dirtyFlags & 0x5080L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getEpisodeShownLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(7, liveData);
                // Taken from the episode-shown LiveData and used only to set headerLayout's
                // selected state.
                isPlaying = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                isPlaying = false;
            }
            // With no view model, null adapters are passed to all three lists on the next write.
            if ((dirtyFlags & 0x5000L) != 0L && viewModel != null) {
                featureAdapter = viewModel.getVodAdapter();
                relatedAdapter = viewModel.getEpisodeListAdapter();
                episodeAdapter = viewModel.getEpisodeAdapter();
            } else {
                featureAdapter = null;
                relatedAdapter = null;
                episodeAdapter = null;
            }
            if ((dirtyFlags & 0x5100L) != 0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getSpeedShownLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    speedShownValue = liveData.getValue();
                } else {
                    speedShownValue = null;
                }
                // The boxed value goes to topBar unchanged, null included, while the unboxed copy,
                // with null as false, drives episodeContainer.
                speedShown = ViewDataBinding.safeUnbox(speedShownValue);
            } else {
                speedShownValue = null;
                speedShown = false;
            }
            if ((dirtyFlags & 0x5400L) != 0L) {
                LiveData<Integer> liveData;
                if (viewModel != null) {
                    liveData = viewModel.getFirstIndexLiveData();
                } else {
                    liveData = null;
                }
                this.updateLiveDataRegistration(10, liveData);
                // A null index unboxes to 0, so relatedList scrolls to position 0.
                firstIndex = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                firstIndex = 0;
            }
        } else {
            vendorImage = null;
            lstTypeString = null;
            hasDetail = false;
            subTitle = null;
            country = null;
            hasDescription = false;
            hasActor = false;
            vodDetail = null;
            notLive = false;
            hasVendorImage = false;
            hasType = false;
            actor = null;
            messageLiveData = null;
            message = null;
            hasEpisodeString = false;
            featureAdapter = null;
            showNotLive = false;
            speedShownValue = null;
            descriptionShown = false;
            hasVoiceActor = false;
            hasGuest = false;
            episodeCountText = null;
            hasEndDate = false;
            endDateText = null;
            playDate = null;
            episode = 0;
            hasDirector = false;
            director = null;
            hasPlayDate = false;
            description = null;
            hasCountry = false;
            playDateEmpty = false;
            hasSubTitle = false;
            notType05 = false;
            hasProducer = false;
            hasHost = false;
            hasGradedName = false;
            isPlaying = false;
            speedShown = false;
            firstIndex = 0;
            itemCountOverLimit = false;
            host = null;
            gradedName = null;
            guest = null;
            producer = null;
            voiceActor = null;
            relatedAdapter = null;
            episodeAdapter = null;
        }
        boolean defaultTrue;
        boolean subTitleDiffers;
        // Runs only for a non-empty subtitle; it re-fetches the message LiveData and re-registers
        // slot 0 so this comparison uses the current value. For example, subtitle "A" and message
        // "A" give subTitleDiffers false, hiding genreText.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            LiveData<String> liveData = viewModel != null ? viewModel.getMessageLiveData() : messageLiveData;
            this.updateLiveDataRegistration(0, liveData);
            message = liveData != null ? liveData.getValue() : message;
            boolean equals = TextUtils.equals(subTitle, message);
            defaultTrue = true;
            subTitleDiffers = !equals;
        } else {
            defaultTrue = true;
            subTitleDiffers = false;
        }
        boolean hasYear;
        String yearString;
        // Both bits come from the play-date check, so the year is read only when there is no play
        // date. hasYear also needs a nonzero year; yearString is the year's decimal text.
        if ((dirtyFlags & 0x8400000L) != 0L) {
            int year;
            if (vodDetail != null) {
                year = vodDetail.getYear();
            } else {
                year = 0;
            }
            hasYear = (dirtyFlags & 0x8000000L) != 0L && year != 0;
            if ((dirtyFlags & 0x400000L) != 0L) {
                yearString = String.valueOf(year);
            } else {
                yearString = null;
            }
        } else {
            yearString = null;
            hasYear = false;
        }
        boolean showEpisodeNumber;
        // True only when the part code is not "05" and the episode number is nonzero.
        if ((dirtyFlags & 0x100000L) != 0L && episode != 0) {
            showEpisodeNumber = true;
        } else {
            showEpisodeNumber = false;
        }
        boolean hasEpisodes;
        // Episode data is read only when bit 0x10000 (notLive) was set in this pass; hasEpisodes
        // is true when that data has a non-null episode list.
        if ((dirtyFlags & 0x10000L) != 0L) {
            LiveData<VodEpisodeData> liveData;
            if (viewModel != null) {
                liveData = viewModel.getVodEpisodeLiveData();
            } else {
                liveData = null;
            }
            this.updateLiveDataRegistration(3, liveData);
            VodEpisodeData episodeData;
            if (liveData != null) {
                episodeData = liveData.getValue();
            } else {
                episodeData = null;
            }
            if ((episodeData != null ? episodeData.getEpisodes() : null) != null) {
                hasEpisodes = true;
            } else {
                hasEpisodes = false;
            }
        } else {
            hasEpisodes = false;
        }
        long countMask = dirtyFlags & 0x5020L;
        boolean showEpisodeCount;
        if (countMask != 0L) {
            if (hasEpisodeString) {
                showEpisodeCount = notType05;
            } else {
                showEpisodeCount = false;
            }
            if (countMask != 0L) {
                if (showEpisodeCount) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            showEpisodeCount = false;
        }
        long liveMask = dirtyFlags & 0x500aL;
        // Forces hasEpisodes false unless the ad-shown inputs changed and notLive holds, so
        // backButton and noticeText hide whenever ad-shown is true.
        if (liveMask == 0L || !notLive) {
            hasEpisodes = false;
        }
        long detailMask = dirtyFlags & 0x5020L;
        boolean showEpisodeCountText;
        String dateString;
        boolean showDate;
        // A non-empty play date wins. Otherwise the year string is used, and langText shows when
        // hasPlayDate or hasYear is true; a null play date with year 0 hides langText.
        if (detailMask != 0L) {
            // Reduces to part code not "05" and episode nonzero. For example, episode 3 with
            // another code shows labelText, and any episode with "05" hides it.
            showEpisodeCountText = notType05 ? showEpisodeNumber : false;
            dateString = !playDateEmpty ? playDate : yearString;
            showDate = hasPlayDate ? true : hasYear;
        } else {
            showEpisodeCountText = false;
            dateString = null;
            showDate = false;
        }
        long subTitleMask = dirtyFlags & 0x5021L;
        // genreText shows only when the subtitle is non-empty and differs from the current
        // message.
        boolean showSubTitle = subTitleMask != 0L ? !hasSubTitle ? false : subTitleDiffers : false;
        // Since 0x40000 is set exactly when showEpisodeCount is true, this reduces to
        // showEpisodeCount and a nonzero episode: part code "05" or episode 0 hides seasonText.
        boolean showSeason = detailMask != 0L ? !showEpisodeCount ? false : (dirtyFlags & 0x40000L) != 0L ? episode == 0 ? false : defaultTrue : showEpisodeNumber : false;
        // Listeners are attached only on a full invalidation; ordinary changes never clear bit
        // 0x4000, so this runs once per invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.shareButton.setOnClickListener(this.mCollapseListener);
            this.backButton.setOnClickListener(this.mSubscribeListener);
            this.playButton.setOnClickListener(this.mExpandListener);
            this.fullscreenButton.setOnClickListener(this.mUnsubscribeListener);
        }
        // backButton and noticeText share one condition, so they always show and hide together.
        if (liveMask != 0L) {
            ViewExtensionsKt.setVisible(this.backButton, hasEpisodes);
            ViewExtensionsKt.setVisible(this.noticeText, hasEpisodes);
        }
        // Most detail values drive a text view and a companion view with the same flag (for
        // example titleText and subtitleText both follow hasActor), so each pair shows or hides as
        // a unit; description fills both directorText and moreText.
        if (detailMask != 0L) {
            ViewExtensionsKt.setVisible(this.fullscreenButton, hasDetail);
            ViewExtensionsKt.loadImage(this.posterImage, vendorImage);
            ViewExtensionsKt.setVisible(this.posterImage, hasVendorImage);
            ViewExtensionsKt.setVisible(this.mOverlayView, hasDescription);
            TextViewBindingAdapter.setText(this.titleText, actor);
            ViewExtensionsKt.setVisible(this.titleText, hasActor);
            ViewExtensionsKt.setVisible(this.subtitleText, hasActor);
            TextViewBindingAdapter.setText(this.dateText, lstTypeString);
            ViewExtensionsKt.setVisible(this.dateText, hasType);
            ViewExtensionsKt.setVisible(this.timeText, hasType);
            TextViewBindingAdapter.setText(this.categoryText, country);
            ViewExtensionsKt.setVisible(this.categoryText, hasCountry);
            ViewExtensionsKt.setVisible(this.castText, hasCountry);
            TextViewBindingAdapter.setText(this.directorText, description);
            ViewExtensionsKt.setVisible(this.directorText, hasDescription);
            TextViewBindingAdapter.setText(this.countText, director);
            ViewExtensionsKt.setVisible(this.countText, hasDirector);
            ViewExtensionsKt.setVisible(this.ratingText, hasDirector);
            TextViewBindingAdapter.setText(this.priceText, endDateText);
            ViewExtensionsKt.setVisible(this.priceText, hasEndDate);
            TextViewBindingAdapter.setText(this.labelText, episodeCountText);
            ViewExtensionsKt.setVisible(this.labelText, showEpisodeCountText);
            TextViewBindingAdapter.setText(this.durationText, gradedName);
            ViewExtensionsKt.setVisible(this.durationText, hasGradedName);
            ViewExtensionsKt.setVisible(this.viewsText, hasGradedName);
            TextViewBindingAdapter.setText(this.likesText, guest);
            ViewExtensionsKt.setVisible(this.likesText, hasGuest);
            ViewExtensionsKt.setVisible(this.shareText, hasGuest);
            TextViewBindingAdapter.setText(this.followText, host);
            ViewExtensionsKt.setVisible(this.followText, hasHost);
            ViewExtensionsKt.setVisible(this.menuText, hasHost);
            TextViewBindingAdapter.setText(this.moreText, description);
            ViewExtensionsKt.setVisible(this.moreText, hasDescription);
            ViewExtensionsKt.setVisible(this.lessText, hasDetail);
            TextViewBindingAdapter.setText(this.errorText, producer);
            ViewExtensionsKt.setVisible(this.errorText, hasProducer);
            ViewExtensionsKt.setVisible(this.retryText, hasProducer);
            ViewExtensionsKt.setVisible(this.seasonText, showSeason);
            TextViewBindingAdapter.setText(this.genreText, subTitle);
            TextViewBindingAdapter.setText(this.yearText, voiceActor);
            ViewExtensionsKt.setVisible(this.yearText, hasVoiceActor);
            ViewExtensionsKt.setVisible(this.ageText, hasVoiceActor);
            TextViewBindingAdapter.setText(this.langText, dateString);
            ViewExtensionsKt.setVisible(this.langText, showDate);
            ViewExtensionsKt.setVisible(this.divider3, hasDescription);
        }
        // headerLayout follows episode-shown and infoLayout follows description-shown, each as a
        // selected state rather than visibility.
        if ((dirtyFlags & 0x5080L) != 0L) {
            ViewExtensionsKt.setSelected(this.headerLayout, isPlaying);
        }
        if ((dirtyFlags & 0x5010L) != 0L) {
            ViewExtensionsKt.setSelected(this.infoLayout, descriptionShown);
        }
        // topBar gets the boxed speed-shown value, null included, while episodeContainer's
        // visibility treats null as false.
        if ((dirtyFlags & 0x5100L) != 0L) {
            this.topBar.setLoading(speedShownValue);
            ViewExtensionsKt.setVisible(this.episodeContainer, speedShown);
        }
        // topBar receives notLive, and the episode list and divider1 show only while ad-shown is
        // false.
        if ((dirtyFlags & 0x5002L) != 0L) {
            this.topBar.setLive(notLive);
            ViewExtensionsKt.setVisible(this.episodeList, showNotLive);
            ViewExtensionsKt.setVisible(this.divider1, showNotLive);
        }
        // Hands the view model and the three list adapters over together, so topBar and the lists
        // always switch to a new view model in the same pass.
        if ((dirtyFlags & 0x5000L) != 0L) {
            this.topBar.setPlaylist(viewModel);
            ViewExtensionsKt.setAdapter(this.episodeList, episodeAdapter);
            ViewExtensionsKt.setAdapter(this.relatedList, relatedAdapter);
            ViewExtensionsKt.setAdapter(this.featureList, featureAdapter);
        }
        // 0x4004 leaves out 0x2000, so a change to presenter property 30 does not re-send the
        // presenter to topBar.
        if ((dirtyFlags & 0x4004L) != 0L) {
            this.topBar.setProgram(presenter);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            ViewExtensionsKt.setVisible(this.progressBar, isLoading);
        }
        // Re-applies the scroll position on every first-index change, even when the value is
        // unchanged.
        if ((dirtyFlags & 0x5400L) != 0L) {
            ViewExtensionsKt.scrollToPosition(this.relatedList, firstIndex);
        }
        // Passes notFullScreen to setVisibleOrInvisible, not setVisible like the other views, so
        // descriptionScroll follows the presenter's fullscreen state.
        if ((dirtyFlags & 0x6004L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.descriptionScroll, notFullScreen);
        }
        if ((dirtyFlags & 0x5040L) != 0L) {
            ViewExtensionsKt.setVisible(this.tabLayout, itemCountOverLimit);
        }
        // episodeText receives the message even when it is null.
        if ((dirtyFlags & 0x5001L) != 0L) {
            TextViewBindingAdapter.setText(this.episodeText, message);
        }
        // Only visibility is written here; genreText's text was set in the detail block above.
        if (subTitleMask != 0L) {
            ViewExtensionsKt.setVisible(this.genreText, showSubTitle);
        }
        // Flushes the included layout's own pending bindings after this binding has pushed its
        // values into it.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }

    /**
     * Reports pending work when this binding has dirty bits or topBar still has pending bindings,
     * so a caller waiting on this binding also waits for the included layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.topBar.hasPendingBindings();
    }

    /**
     * Assigns 0x4000 rather than OR-ing it in, dropping other pending bits. That is harmless
     * because every mask in executeBindings contains 0x4000, so the next pass recomputes and
     * writes everything; topBar is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.topBar.invalidateAll();
        this.requestRebind();
    }
}
