/*
 * Keeps the VOD detail screen's views in step with a VodViewModel, a VodPlayerSettings presenter
 * and a Boolean loading value. The setters and the onFieldChange handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads
 * LiveData values from the view model, and updates only the views whose inputs changed. LiveData
 * observers are registered inside executeBindings, one registration slot per source, so a new view
 * model is observed only from the next binding pass on. The included topBar binding gets the
 * lifecycle owner, several values and its own execution from this class, and four button clicks
 * come back through onClick to the view model.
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
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import tv.cybenex.mobile.generated.callback.VodClickListener;
import tv.cybenex.mobile.data.model.VodDetailData;
import tv.cybenex.mobile.data.model.VodEpisodeData;
import tv.cybenex.mobile.network.VodPlayerSettings;
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter2;
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter3;
import tv.cybenex.mobile.ui.adapter.VodAdapter;
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.viewmodel.VodViewModel;

/**
 * Binds the VOD detail screen to a VodViewModel, a VodPlayerSettings presenter and a loading flag.
 * Bits 0x1 to 0x4000 of mDirtyFlags are change flags. Bits from 0x8000 up are derived inside
 * executeBindings to gate later steps.
 */
public class VodDetailBindingImpl extends PlayerPageBinding2 implements VodClickListener.VodClickHandler {

    /**
     * Describes the one included layout, layout_vod_player, placed at slot 46 of the 60-slot view
     * array that mapBindings fills; the constructor casts that slot to PlayerLayoutBinding and
     * passes it on as topBar.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 47 to 59, so mapBindings can also place views that are found by
     * their id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set of pending-change bits, written by listener callbacks and setters and read by
     * executeBindings; after construction every access is inside synchronized(this), since changes
     * can arrive while a pass is running.
     */
    private long mDirtyFlags;
    /**
     * Click listeners built once in the constructor, each with this binding as handler and a
     * source id from 1 to 4 that matches a case in onClick; executeBindings attaches them only on
     * a full invalidation.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    /**
     * Header view from slot 13, kept here because executeBindings shows or hides it depending on
     * whether the detail has a description.
     */
    private final View mHeaderView;

    static {
        // Runs once per class load; the include table and the id map built here are read by every
        // constructor call through mapBindings.
        int[] indexes = new int[1];
        String[] layouts = new String[1];
        layouts[0] = "layout_vod_player";
        indexes[0] = 46;
        int[] layoutIds = new int[1];
        layoutIds[0] = 2131558634;
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(60);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362800, 47);
        sViewsWithIds.put(2131362838, 48);
        sViewsWithIds.put(2131362227, 49);
        sViewsWithIds.put(2131362229, 50);
        sViewsWithIds.put(2131362803, 51);
        sViewsWithIds.put(2131362697, 52);
        sViewsWithIds.put(2131362224, 53);
        sViewsWithIds.put(2131362225, 54);
        sViewsWithIds.put(2131362226, 55);
        sViewsWithIds.put(2131362228, 56);
        sViewsWithIds.put(2131362358, 57);
        sViewsWithIds.put(2131362731, 58);
        sViewsWithIds.put(2131362679, 59);
    }

    public VodDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns a 60-entry array, indexed by
        // binding tag or through sViewsWithIds, which the private constructor then unpacks by
        // position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 60, sIncludes, sViewsWithIds));
    }

    private VodDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The value 11 is the number of observable registration slots, matching the cases 0 to 10
        // handled in onFieldChange.
        super(bindingComponent, view, 11, (AppCompatImageButton) objArr[42], (AppCompatImageButton) objArr[37], (AppCompatImageButton) objArr[15], (AppCompatImageButton) objArr[11], (ConstraintLayout) objArr[41], (ConstraintLayout) objArr[14], (ConstraintLayout) objArr[0], (Guideline) objArr[53], (Guideline) objArr[54], (Guideline) objArr[55], (Guideline) objArr[49], (Guideline) objArr[56], (Guideline) objArr[50], (PlayerLayoutBinding) objArr[46], (AppCompatImageView) objArr[5], (LinearLayout) objArr[57], (LinearLayout) objArr[1], (ContentLoadingProgressBar) objArr[45], (RecyclerView) objArr[38], (RecyclerView) objArr[44], (RecyclerView) objArr[40], (NestedScrollView) objArr[35], (NestedScrollView) objArr[2], (TabLayout) objArr[43], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[30], (AppCompatTextView) objArr[29], (AppCompatTextView) objArr[34], (AppCompatTextView) objArr[33], (AppCompatTextView) objArr[16], (AppCompatTextView) objArr[20], (AppCompatTextView) objArr[19], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[36], (TextView) objArr[59], (AppCompatTextView) objArr[32], (AppCompatTextView) objArr[31], (AppCompatTextView) objArr[24], (AppCompatTextView) objArr[23], (AppCompatTextView) objArr[22], (AppCompatTextView) objArr[21], (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[10], (TextView) objArr[52], (AppCompatTextView) objArr[28], (AppCompatTextView) objArr[27], (AppCompatTextView) objArr[58], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[3], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[26], (AppCompatTextView) objArr[25], (AppCompatTextView) objArr[6], (View) objArr[39], (View) objArr[47], null, (View) objArr[51], (YouTubePlayerView) objArr[48]);
        mDirtyFlags = -1L;
        // mapBindings has already located these views through their tags, so the tags are cleared
        // here and no longer carry binding markers.
        shareButton.setTag(null);
        backButton.setTag(null);
        playButton.setTag(null);
        fullscreenButton.setTag(null);
        headerLayout.setTag(null);
        infoLayout.setTag(null);
        controlLayout.setTag(null);
        // Registers topBar as a child binding; hasPendingBindings, invalidateAll and
        // setLifecycleOwner also reach into it directly.
        setContainedBinding(topBar);
        posterImage.setTag(null);
        episodeContainer.setTag(null);
        mHeaderView = (View) objArr[13];
        mHeaderView.setTag(null);
        progressBar.setTag(null);
        episodeList.setTag(null);
        relatedList.setTag(null);
        featureList.setTag(null);
        descriptionScroll.setTag(null);
        detailScroll.setTag(null);
        tabLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        dateText.setTag(null);
        timeText.setTag(null);
        categoryText.setTag(null);
        castText.setTag(null);
        directorText.setTag(null);
        countText.setTag(null);
        ratingText.setTag(null);
        priceText.setTag(null);
        labelText.setTag(null);
        noticeText.setTag(null);
        durationText.setTag(null);
        viewsText.setTag(null);
        likesText.setTag(null);
        shareText.setTag(null);
        followText.setTag(null);
        menuText.setTag(null);
        moreText.setTag(null);
        lessText.setTag(null);
        errorText.setTag(null);
        retryText.setTag(null);
        seasonText.setTag(null);
        episodeText.setTag(null);
        genreText.setTag(null);
        yearText.setTag(null);
        ageText.setTag(null);
        langText.setTag(null);
        divider1.setTag(null);
        setRootTag(view);
        // Only the id each callback carries matters, not the order in which they are created.
        mCallback2 = new VodClickListener(this, 2);
        mCallback1 = new VodClickListener(this, 1);
        mCallback4 = new VodClickListener(this, 4);
        mCallback3 = new VodClickListener(this, 3);
        // Runs last, so the first binding pass starts with bit 0x4000 alone, which every step mask
        // contains; the assignment inside invalidateAll replaces the earlier -1 value instead of
        // adding to it.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that LiveData bound inside topBar is observed under the same
        // lifecycle as this screen's LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int i10, Object obj, int i11) {
        // i10 is the registration slot given to updateLiveDataRegistration or updateRegistration,
        // and i11 is the changed field id; each handler sets its own dirty bit and returns true so
        // ViewDataBinding schedules a rebind. Slot numbers here must match those used in
        // executeBindings and setPresenter, or a change would mark the wrong step dirty.
        switch (i10) {
            case 0: return onChangeTitle((LiveData) obj, i11);
            case 1: return onChangeIsLoading((LiveData) obj, i11);
            case 2: return onChangeVodViewModel((VodPlayerSettings) obj, i11);
            case 3: return onChangeEpisode((LiveData) obj, i11);
            case 4: return onChangeIsPlaying((LiveData) obj, i11);
            case 5: return onChangeVodDetail((LiveData) obj, i11);
            case 6: return onChangeSelectedTab((LiveData) obj, i11);
            case 7: return onChangeIsFavorite((LiveData) obj, i11);
            case 8: return onChangeIsFullscreen((LiveData) obj, i11);
            case 9: return onChangePlayerLayout((PlayerLayoutBinding) obj, i11);
            case 10: return onChangeTabIndex((LiveData) obj, i11);
            default: return false;
        }
    }

    private boolean onChangePlayerLayout(PlayerLayoutBinding playerLayoutBinding, int i10) {
        // Only field id 0, a change of the whole value, counts; any other id returns false and
        // schedules nothing. Each LiveData handler below keeps the same rule with its own bit.
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            // The included layout's own work is not gated by this bit; executeBindingsOn(topBar)
            // runs at the end of every pass.
            mDirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeSelectedTab(LiveData<Integer> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeTabIndex(LiveData<Integer> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeTitle(LiveData<String> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIsLoading(LiveData<Boolean> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVodDetail(LiveData<VodDetailData> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeIsFullscreen(LiveData<Boolean> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeIsFavorite(LiveData<Boolean> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeIsPlaying(LiveData<Boolean> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeVodViewModel(VodPlayerSettings vodPlayerSettings, int i10) {
        // The presenter is an observable registered in slot 2; field id 0 sets bit 0x4, which
        // reruns both presenter steps, the scroll visibility and topBar.setProgram.
        if (i10 == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        // Field id 30 sets bit 0x2000, which appears only in mask 0x6004, so such a change
        // recomputes the scroll views from isFullscreen() without calling topBar.setProgram again.
        if (i10 == 30) {
            synchronized (this) {
                mDirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEpisode(LiveData<VodEpisodeData> qVar, int i10) {
        if (i10 != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding still has dirty bits or if the included topBar has unexecuted
        // work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough: every mask in executeBindings that tests incoming
            // change bits includes 0x4000, so this single bit reruns all steps.
            mDirtyFlags = 16384;
        }
        // topBar keeps its dirty bits in its own binding, so it has to be invalidated separately.
        this.topBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int i10, Object obj) {
        // Variable ids 32, 87 and 84 pick loading, presenter and view model; any other id returns
        // false, telling the caller this layout has no such variable.
        if (32 == i10) {
            setLoading((Boolean) obj);
            return true;
        } else if (87 == i10) {
            setPresenter((VodPlayerSettings) obj);
            return true;
        } else if (84 != i10) {
            return false;
        } else {
            setViewModel((VodViewModel) obj);
            return true;
        }
    }

    @Override
    public void setLoading(Boolean bln) {
        // Bit 0x800 appears only in mask 0x4800, so a new loading value reruns just the progress
        // bar step.
        this.mLoading = bln;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setViewModel(VodViewModel vodViewModel) {
        // The view model itself is not observed; bit 0x1000 is in every mask that reads it, so the
        // next pass fetches each LiveData again and moves its registration slot to the new
        // instance.
        this.mViewModel = vodViewModel;
        synchronized (this) {
            mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPresenter(VodPlayerSettings vodPlayerSettings) {
        // Unlike the other setters, this one registers the object in slot 2, so later field
        // changes on the presenter reach onChangeVodViewModel.
        updateRegistration(2, vodPlayerSettings);
        this.mPresenter = vodPlayerSettings;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    // Source ids 1/2 come from the fullscreen and play buttons, 3/4 from the back and share buttons.
    @Override
    public final void onClick(int sourceId, View view) {
        // Each case reads mViewModel at click time, so a click while no view model is set does
        // nothing.
        switch (sourceId) {
            case 1: {
                VodViewModel vodViewModel = this.mViewModel;
                if (vodViewModel != null) {
                    vodViewModel.setEpisodeVisible(true);
                }
                break;
            }
            case 2: {
                VodViewModel vodViewModel = this.mViewModel;
                if (vodViewModel != null) {
                    vodViewModel.setEpisodeVisible(false);
                }
                break;
            }
            case 3: {
                VodViewModel vodViewModel = this.mViewModel;
                if (vodViewModel != null) {
                    vodViewModel.setDescriptionVisible(true);
                }
                break;
            }
            case 4: {
                VodViewModel vodViewModel = this.mViewModel;
                if (vodViewModel != null) {
                    vodViewModel.setDescriptionVisible(false);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long j10;
        // The bits are taken and cleared under the lock; a change arriving while views are being
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            j10 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into locals so that every step in this pass works with the same three objects.
        Boolean bool = this.mLoading;
        VodPlayerSettings vodPlayerSettings = this.mPresenter;
        VodViewModel vodViewModel = this.mViewModel;
        boolean progressVisible;
        // A null loading value unboxes to false, so the progress bar stays gone until
        // setLoading(true) is called.
        if ((j10 & 0x4800L) != 0L) {
            progressVisible = ViewDataBinding.safeUnbox(bool);
        } else {
            progressVisible = false;
        }
        boolean scrollVisible;
        // A null presenter counts as not fullscreen, so both scroll views stay visible; they turn
        // invisible, keeping their space, only while isFullscreen() returns true.
        if ((j10 & 0x6004L) != 0L) {
            scrollVisible = !(vodPlayerSettings != null ? vodPlayerSettings.isFullscreen() : false);
        } else {
            scrollVisible = false;
        }
        boolean notType05;
        boolean playDateEmpty;
        boolean hasPlayDate;
        int episode;
        int tabIndex;
        boolean episodeContainerVisible;
        String title;
        boolean hasSubTitle;
        String host;
        String gradedName;
        String guest;
        String producer;
        String voiceActor;
        boolean hasLstType;
        boolean hasActor;
        String endDateText;
        boolean tabLayoutVisible;
        EpisodeAdapter3 episodeListAdapter;
        EpisodeAdapter2 episodeAdapter;
        boolean isFavorite;
        VodAdapter vodAdapter;
        boolean hasEndDate;
        String vendorImage;
        String playDate;
        String country;
        String lstTypeString;
        boolean hasVendorImage;
        String episodeCountText;
        Boolean isFullscreen;
        String subTitle;
        String director;
        boolean isPlaying;
        VodDetailData vodDetailData;
        String actor;
        boolean hasDetail;
        boolean hasDescription;
        boolean hasEpisodeValue;
        boolean hasCountry;
        boolean notLoading;
        String description;
        boolean hasDirector;
        boolean hasGradedName;
        boolean hasGuest;
        boolean hasHost;
        boolean hasProducer;
        boolean hasVoiceActor;
        boolean episodeListVisible;
        // Mask 0x55fb covers a full invalidation, a view-model change and every LiveData slot read
        // in this block; when none is set, the else branch fills every local with null, false or
        // 0, and each later step is skipped by its own mask anyway.
        if ((j10 & 0x55fbL) != 0L) {
            // Slot 0 observes getMessageLiveData; its value becomes the text of episodeText.
            if ((j10 & 0x5001L) != 0L) {
                LiveData titleData;
                if (vodViewModel != null) {
                    titleData = vodViewModel.getMessageLiveData();
                } else {
                    titleData = null;
                }
                // Registering on each pass keeps slot 0 pointed at the current view model's
                // LiveData, so a replaced view model no longer feeds this view.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Slot 1 holds getAdShownLiveData; it is recomputed when slot 1 or slot 3 changes,
            // because the episode check further down depends on its value as well.
            long loadingFlags = j10 & 0x500aL;
            if (loadingFlags != 0L) {
                LiveData loadingData;
                if (vodViewModel != null) {
                    loadingData = vodViewModel.getAdShownLiveData();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(1, loadingData);
                // notLoading is the negation of the slot 1 value, with null counted as false; a
                // null or false value therefore gives notLoading true.
                notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (loadingFlags != 0L) {
                    // The derived bit 0x10000 (or 0x8000) records the outcome; only 0x10000 lets
                    // the episode LiveData in slot 3 be read and registered later in this pass, so
                    // while the slot 1 value is true the episode data is not looked at.
                    if (notLoading) {
                        j10 |= 0x10000L;
                    } else {
                        j10 |= 0x8000L;
                    }
                }
                // episodeList and divider1 follow notLoading, but only for passes that include
                // slot 1 (mask 0x5002), not for slot 3 changes alone.
                if ((j10 & 0x5002L) != 0L) {
                    episodeListVisible = ViewDataBinding.safeUnbox(notLoading);
                } else {
                    episodeListVisible = false;
                }
            } else {
                notLoading = false;
                episodeListVisible = false;
            }
            // Slot 4 observes getDescriptionShownLiveData; its value decides whether infoLayout
            // slides in or out.
            if ((j10 & 0x5010L) != 0L) {
                LiveData playingData;
                if (vodViewModel != null) {
                    playingData = vodViewModel.getDescriptionShownLiveData();
                } else {
                    playingData = null;
                }
                updateLiveDataRegistration(4, playingData);
                isPlaying = ViewDataBinding.safeUnbox(playingData != null ? (Boolean) playingData.getValue() : null);
            } else {
                isPlaying = false;
            }
            // Slot 5 observes the detail LiveData, and the part code is read alongside it; every
            // detail view below is rebound together whenever either the detail or the view model
            // changes.
            long detailFlags = j10 & 0x5020L;
            if (detailFlags != 0L) {
                LiveData detailData;
                String vodType;
                if (vodViewModel != null) {
                    detailData = vodViewModel.getVodDetailLiveData();
                    vodType = vodViewModel.getPartCode();
                } else {
                    detailData = null;
                    vodType = null;
                }
                updateLiveDataRegistration(5, detailData);
                if (detailData != null) {
                    vodDetailData = (VodDetailData) detailData.getValue();
                } else {
                    vodDetailData = null;
                }
                // A null part code counts as not equal to "05"; a match hides labelText and
                // seasonText further down.
                boolean isType05 = vodType != null ? vodType.equals("05") : false;
                String endDate;
                if (vodDetailData != null) {
                    description = vodDetailData.getDescription();
                    subTitle = vodDetailData.getSubTitle();
                    host = vodDetailData.getHost();
                    vendorImage = vodDetailData.getVendorImage();
                    director = vodDetailData.getDirector();
                    endDate = vodDetailData.getEndDate();
                    gradedName = vodDetailData.getGradedName();
                    guest = vodDetailData.getGuest();
                    playDate = vodDetailData.getPlayDate();
                    country = vodDetailData.getCountry();
                    lstTypeString = vodDetailData.getLstTypeString();
                    producer = vodDetailData.getProducer();
                    voiceActor = vodDetailData.getVoiceActor();
                    actor = vodDetailData.getActor();
                    episode = vodDetailData.getEpisode();
                } else {
                    description = null;
                    subTitle = null;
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
                // hasDetail drives fullscreenButton and lessText, which show for any detail
                // object, even one whose fields are all empty.
                hasDetail = vodDetailData != null;
                notType05 = !isType05;
                if (detailFlags != 0L) {
                    // From here on, derived bits record each branch taken (part code, play date,
                    // episode text) so the steps after this block can test them without
                    // recomputing.
                    if (notType05) {
                        j10 |= 0x100000L;
                    } else {
                        j10 |= 0x80000L;
                    }
                }
                boolean descriptionEmpty = TextUtils.isEmpty(description);
                boolean hostEmpty = TextUtils.isEmpty(host);
                boolean vendorImageEmpty = TextUtils.isEmpty(vendorImage);
                boolean directorEmpty = TextUtils.isEmpty(director);
                // The end-date text is built even when endDate is null or empty; priceText is made
                // visible only when endDate is non-empty.
                endDateText = String.format(priceText.getResources().getString(2131886326), endDate);
                boolean endDateEmpty = TextUtils.isEmpty(endDate);
                boolean gradedNameEmpty = TextUtils.isEmpty(gradedName);
                boolean guestEmpty = TextUtils.isEmpty(guest);
                playDateEmpty = TextUtils.isEmpty(playDate);
                boolean countryEmpty = TextUtils.isEmpty(country);
                boolean lstTypeEmpty = TextUtils.isEmpty(lstTypeString);
                boolean producerEmpty = TextUtils.isEmpty(producer);
                boolean voiceActorEmpty = TextUtils.isEmpty(voiceActor);
                boolean actorEmpty = TextUtils.isEmpty(actor);
                String episodeString = String.valueOf(episode);
                String episodeFormat = labelText.getResources().getString(2131886325);
                // The count text is formatted from the int, so missing detail still formats 0;
                // whether labelText shows is decided later by showEpisodeLabel.
                episodeCountText = String.format(episodeFormat, episode);
                if ((j10 & 0x5020L) != 0L) {
                    if (playDateEmpty) {
                        j10 |= 0x400000L;
                    } else {
                        j10 |= 0x200000L;
                    }
                }
                // The subtitle is trimmed only for the emptiness test, so a subtitle of spaces
                // hides genreText, while the untrimmed value is what gets displayed.
                String trimmedSubTitle = subTitle != null ? subTitle.trim() : null;
                hasDescription = !descriptionEmpty;
                hasHost = !hostEmpty;
                hasVendorImage = !vendorImageEmpty;
                hasDirector = !directorEmpty;
                hasEndDate = !endDateEmpty;
                hasGradedName = !gradedNameEmpty;
                hasGuest = !guestEmpty;
                hasPlayDate = !playDateEmpty;
                hasCountry = !countryEmpty;
                hasLstType = !lstTypeEmpty;
                hasProducer = !producerEmpty;
                hasVoiceActor = !voiceActorEmpty;
                hasActor = !actorEmpty;
                // String.valueOf of an int is never empty, so hasEpisodeValue is true whenever
                // detail data is processed; the episode checks below then rest on the part code
                // and on the episode being non-zero.
                boolean episodeStringEmpty = TextUtils.isEmpty(episodeString);
                boolean subTitleEmpty = TextUtils.isEmpty(trimmedSubTitle);
                if ((j10 & 0x5020L) != 0L) {
                    if (hasPlayDate) {
                        j10 |= 0x4000000L;
                    } else {
                        j10 |= 0x2000000L;
                    }
                }
                hasEpisodeValue = !episodeStringEmpty;
                hasSubTitle = !subTitleEmpty;
                if ((j10 & 0x5020L) != 0L) {
                    j10 |= hasEpisodeValue ? 0x1000000L : 0x800000L;
                }
            } else {
                vodDetailData = null;
                episodeCountText = null;
                hasEndDate = false;
                description = null;
                subTitle = null;
                hasEpisodeValue = false;
                hasDescription = false;
                hasSubTitle = false;
                hasHost = false;
                hasGradedName = false;
                host = null;
                hasGuest = false;
                vendorImage = null;
                director = null;
                gradedName = null;
                guest = null;
                playDate = null;
                country = null;
                lstTypeString = null;
                producer = null;
                voiceActor = null;
                actor = null;
                hasVendorImage = false;
                hasDirector = false;
                episode = 0;
                notType05 = false;
                playDateEmpty = false;
                hasCountry = false;
                hasLstType = false;
                hasProducer = false;
                hasVoiceActor = false;
                hasActor = false;
                hasDetail = false;
                endDateText = null;
                hasPlayDate = false;
            }
            // Slot 6 observes getItemCountLiveData; tabLayout shows only for counts above 50, so
            // 51 shows it while 50, or a null value unboxed to 0, hides it.
            if ((j10 & 0x5040L) != 0L) {
                LiveData selectedTabData;
                if (vodViewModel != null) {
                    selectedTabData = vodViewModel.getItemCountLiveData();
                } else {
                    selectedTabData = null;
                }
                updateLiveDataRegistration(6, selectedTabData);
                if (ViewDataBinding.safeUnbox(selectedTabData != null ? (Integer) selectedTabData.getValue() : null) > 50) {
                    tabLayoutVisible = true;
                } else {
                    tabLayoutVisible = false;
                }
            } else {
                tabLayoutVisible = false;
            }
            // Slot 7 observes getEpisodeShownLiveData; its value decides whether headerLayout
            // slides in or out.
            if ((j10 & 0x5080L) != 0L) {
                LiveData favoriteData;
                if (vodViewModel != null) {
                    favoriteData = vodViewModel.getEpisodeShownLiveData();
                } else {
                    favoriteData = null;
                }
                updateLiveDataRegistration(7, favoriteData);
                isFavorite = ViewDataBinding.safeUnbox(favoriteData != null ? (Boolean) favoriteData.getValue() : null);
            } else {
                isFavorite = false;
            }
            // Adapters are fetched only on a full invalidation or a view-model change (mask
            // 0x5000), never on LiveData changes, so each view model hands over its three adapters
            // once per assignment.
            if ((j10 & 0x5000L) != 0L && vodViewModel != null) {
                vodAdapter = vodViewModel.getVodAdapter();
                episodeListAdapter = vodViewModel.getEpisodeListAdapter();
                episodeAdapter = vodViewModel.getEpisodeAdapter();
            } else {
                vodAdapter = null;
                episodeListAdapter = null;
                episodeAdapter = null;
            }
            // Slot 8 observes getSpeedShownLiveData; the raw Boolean, which may be null, goes to
            // topBar.setLoading, while the unboxed value controls episodeContainer.
            if ((j10 & 0x5100L) != 0L) {
                LiveData fullscreenData;
                if (vodViewModel != null) {
                    fullscreenData = vodViewModel.getSpeedShownLiveData();
                } else {
                    fullscreenData = null;
                }
                updateLiveDataRegistration(8, fullscreenData);
                if (fullscreenData != null) {
                    isFullscreen = (Boolean) fullscreenData.getValue();
                } else {
                    isFullscreen = null;
                }
                episodeContainerVisible = ViewDataBinding.safeUnbox(isFullscreen);
            } else {
                isFullscreen = null;
                episodeContainerVisible = false;
            }
            // Slot 10 observes getFirstIndexLiveData; a null value unboxes to 0, so relatedList
            // scrolls to its first position.
            if ((j10 & 0x5400L) != 0L) {
                LiveData tabIndexData;
                if (vodViewModel != null) {
                    tabIndexData = vodViewModel.getFirstIndexLiveData();
                } else {
                    tabIndexData = null;
                }
                updateLiveDataRegistration(10, tabIndexData);
                tabIndex = ViewDataBinding.safeUnbox(tabIndexData != null ? (Integer) tabIndexData.getValue() : null);
            } else {
                tabIndex = 0;
            }
        } else {
            lstTypeString = null;
            vodDetailData = null;
            hasLstType = false;
            country = null;
            vendorImage = null;
            hasDescription = false;
            hasDetail = false;
            actor = null;
            notLoading = false;
            hasVendorImage = false;
            hasActor = false;
            hasCountry = false;
            hasEpisodeValue = false;
            vodAdapter = null;
            episodeListVisible = false;
            isFullscreen = null;
            isPlaying = false;
            isFavorite = false;
            hasVoiceActor = false;
            subTitle = null;
            hasGuest = false;
            episodeCountText = null;
            hasEndDate = false;
            playDate = null;
            hasDirector = false;
            director = null;
            description = null;
            episode = 0;
            notType05 = false;
            playDateEmpty = false;
            hasPlayDate = false;
            title = null;
            hasSubTitle = false;
            hasProducer = false;
            hasHost = false;
            hasGradedName = false;
            episodeContainerVisible = false;
            tabIndex = 0;
            tabLayoutVisible = false;
            host = null;
            gradedName = null;
            guest = null;
            producer = null;
            voiceActor = null;
            endDateText = null;
            episodeListAdapter = null;
            episodeAdapter = null;
        }
        boolean hasYear;
        String yearString;
        // Bits 0x400000 and 0x2000000 are both set only when the play date is empty, so the year
        // is read only as a fallback.
        if ((j10 & 0x2400000L) != 0L) {
            int year;
            if (vodDetailData != null) {
                year = vodDetailData.getYear();
            } else {
                year = 0;
            }
            // hasYear needs an empty play date and a non-zero year; a year of 0 keeps it false and
            // leaves langText gone.
            hasYear = (j10 & 0x2000000L) != 0L && year != 0;
            if ((j10 & 0x400000L) != 0L) {
                yearString = String.valueOf(year);
            } else {
                yearString = null;
            }
        } else {
            yearString = null;
            hasYear = false;
        }
        boolean hasEpisodeNumber;
        // True only when the part code is not "05" and the episode is non-zero; for example
        // episode 3 with part code "01" gives true, and episode 0 gives false.
        if ((j10 & 0x100000L) != 0L && episode != 0) {
            hasEpisodeNumber = true;
        } else {
            hasEpisodeNumber = false;
        }
        boolean hasEpisodes;
        // Slot 3 is read only when bit 0x10000 was derived, that is when notLoading is true; the
        // test is only whether the episode data has a non-null episode list, whatever its size.
        if ((j10 & 0x10000L) != 0L) {
            LiveData episodeData;
            if (vodViewModel != null) {
                episodeData = vodViewModel.getVodEpisodeLiveData();
            } else {
                episodeData = null;
            }
            updateLiveDataRegistration(3, episodeData);
            VodEpisodeData vodEpisodeData;
            if (episodeData != null) {
                vodEpisodeData = (VodEpisodeData) episodeData.getValue();
            } else {
                vodEpisodeData = null;
            }
            if ((vodEpisodeData != null ? vodEpisodeData.getEpisodes() : null) != null) {
                hasEpisodes = true;
            } else {
                hasEpisodes = false;
            }
        } else {
            hasEpisodes = false;
        }
        // Because hasEpisodeValue is true whenever the detail branch ran, showEpisodeNumber equals
        // notType05 here; the outcome is kept in bits 0x40000 and 0x20000.
        long episodeNumberFlags = j10 & 0x5020L;
        boolean showEpisodeNumber;
        if (episodeNumberFlags != 0L) {
            if (hasEpisodeValue) {
                showEpisodeNumber = notType05;
            } else {
                showEpisodeNumber = false;
            }
            if (episodeNumberFlags != 0L) {
                if (showEpisodeNumber) {
                    j10 |= 0x40000L;
                } else {
                    j10 |= 0x20000L;
                }
            }
        } else {
            showEpisodeNumber = false;
        }
        long episodesBindFlags = j10 & 0x500aL;
        // hasEpisodes is forced false unless this pass covers slot 1 or slot 3 and the slot 1
        // value is false; backButton and noticeText are updated only under that same mask.
        if (episodesBindFlags == 0L || !notLoading) {
            hasEpisodes = false;
        }
        long detailBindFlags = j10 & 0x5020L;
        boolean showPlayDate;
        boolean showEpisodeLabel;
        String playDateText;
        if (detailBindFlags != 0L) {
            // langText shows the play date when it is non-empty, otherwise the year if it is
            // non-zero; an empty play date with year 0 leaves it gone.
            showPlayDate = hasPlayDate ? true : hasYear;
            // Both conditions reduce to a part code other than "05" and a non-zero episode, so
            // labelText and seasonText always appear together.
            showEpisodeLabel = notType05 ? hasEpisodeNumber : false;
            playDateText = !playDateEmpty ? playDate : yearString;
        } else {
            showEpisodeLabel = false;
            playDateText = null;
            showPlayDate = false;
        }
        // Bit 0x40000 is set exactly when showEpisodeNumber is true, so this comes down to the
        // part code not being "05" and the episode being non-zero.
        boolean showSeason = detailBindFlags != 0L
                && showEpisodeNumber
                && ((j10 & 0x40000L) != 0L ? episode != 0 : hasEpisodeNumber);
        // The listeners never change after construction, so they are attached only on a full
        // invalidation.
        if ((j10 & 0x4000L) != 0L) {
            this.shareButton.setOnClickListener(this.mCallback4);
            this.backButton.setOnClickListener(this.mCallback3);
            this.playButton.setOnClickListener(this.mCallback2);
            this.fullscreenButton.setOnClickListener(this.mCallback1);
        }
        // backButton and noticeText share hasEpisodes, so both are gone while the slot 1 value is
        // true or while the episode list is null.
        if (episodesBindFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.backButton, hasEpisodes);
            ViewExtensionsKt.setVisibleOrGone(this.noticeText, hasEpisodes);
        }
        // Most text views below get one detail field and have a companion view that shares its
        // non-empty flag, so the two appear or disappear together; directorText and moreText both
        // show the description.
        if (detailBindFlags != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.fullscreenButton, hasDetail);
            // The image URL is passed even when empty; the poster is then hidden by
            // hasVendorImage.
            ViewExtensionsKt.loadImageUrl(this.posterImage, vendorImage);
            ViewExtensionsKt.setVisibleOrGone(this.posterImage, hasVendorImage);
            ViewExtensionsKt.setVisibleOrGone(this.mHeaderView, hasDescription);
            TextViewBindingAdapter.setText(this.titleText, actor);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, hasActor);
            ViewExtensionsKt.setVisibleOrGone(this.subtitleText, hasActor);
            TextViewBindingAdapter.setText(this.dateText, lstTypeString);
            ViewExtensionsKt.setVisibleOrGone(this.dateText, hasLstType);
            ViewExtensionsKt.setVisibleOrGone(this.timeText, hasLstType);
            TextViewBindingAdapter.setText(this.categoryText, country);
            ViewExtensionsKt.setVisibleOrGone(this.categoryText, hasCountry);
            ViewExtensionsKt.setVisibleOrGone(this.castText, hasCountry);
            TextViewBindingAdapter.setText(this.directorText, description);
            ViewExtensionsKt.setVisibleOrGone(this.directorText, hasDescription);
            TextViewBindingAdapter.setText(this.countText, director);
            ViewExtensionsKt.setVisibleOrGone(this.countText, hasDirector);
            ViewExtensionsKt.setVisibleOrGone(this.ratingText, hasDirector);
            TextViewBindingAdapter.setText(this.priceText, endDateText);
            ViewExtensionsKt.setVisibleOrGone(this.priceText, hasEndDate);
            TextViewBindingAdapter.setText(this.labelText, episodeCountText);
            ViewExtensionsKt.setVisibleOrGone(this.labelText, showEpisodeLabel);
            TextViewBindingAdapter.setText(this.durationText, gradedName);
            ViewExtensionsKt.setVisibleOrGone(this.durationText, hasGradedName);
            ViewExtensionsKt.setVisibleOrGone(this.viewsText, hasGradedName);
            TextViewBindingAdapter.setText(this.likesText, guest);
            ViewExtensionsKt.setVisibleOrGone(this.likesText, hasGuest);
            ViewExtensionsKt.setVisibleOrGone(this.shareText, hasGuest);
            TextViewBindingAdapter.setText(this.followText, host);
            ViewExtensionsKt.setVisibleOrGone(this.followText, hasHost);
            ViewExtensionsKt.setVisibleOrGone(this.menuText, hasHost);
            TextViewBindingAdapter.setText(this.moreText, description);
            ViewExtensionsKt.setVisibleOrGone(this.moreText, hasDescription);
            ViewExtensionsKt.setVisibleOrGone(this.lessText, hasDetail);
            TextViewBindingAdapter.setText(this.errorText, producer);
            ViewExtensionsKt.setVisibleOrGone(this.errorText, hasProducer);
            ViewExtensionsKt.setVisibleOrGone(this.retryText, hasProducer);
            ViewExtensionsKt.setVisibleOrGone(this.seasonText, showSeason);
            TextViewBindingAdapter.setText(this.genreText, subTitle);
            ViewExtensionsKt.setVisibleOrGone(this.genreText, hasSubTitle);
            TextViewBindingAdapter.setText(this.yearText, voiceActor);
            ViewExtensionsKt.setVisibleOrGone(this.yearText, hasVoiceActor);
            ViewExtensionsKt.setVisibleOrGone(this.ageText, hasVoiceActor);
            TextViewBindingAdapter.setText(this.langText, playDateText);
            ViewExtensionsKt.setVisibleOrGone(this.langText, showPlayDate);
        }
        // headerLayout and infoLayout are animated in or out on changes to their own slots, 7 and
        // 4, instead of being switched between visible and gone.
        if ((j10 & 0x5080L) != 0L) {
            ViewExtensionsKt.inOutFromBottom(this.headerLayout, isFavorite);
        }
        if ((j10 & 0x5010L) != 0L) {
            ViewExtensionsKt.inOutFromBottom(this.infoLayout, isPlaying);
        }
        // The Boolean handed to topBar may be null; only the episodeContainer visibility uses the
        // unboxed value.
        if ((j10 & 0x5100L) != 0L) {
            this.topBar.setLoading(isFullscreen);
            ViewExtensionsKt.setVisibleOrGone(this.episodeContainer, episodeContainerVisible);
        }
        // Slot 1 changes push notLoading into topBar.setLive and toggle episodeList together with
        // divider1.
        if ((j10 & 0x5002L) != 0L) {
            this.topBar.setLive(notLoading);
            ViewExtensionsKt.setVisibleOrGone(this.episodeList, episodeListVisible);
            ViewExtensionsKt.setVisibleOrGone(this.divider1, episodeListVisible);
        }
        // The view model and the three adapters are handed over only on a full invalidation or a
        // new view model.
        if ((j10 & 0x5000L) != 0L) {
            this.topBar.setPlaylist(vodViewModel);
            ViewExtensionsKt.bindAdapter(this.episodeList, episodeAdapter);
            ViewExtensionsKt.bindAdapter(this.relatedList, episodeListAdapter);
            ViewExtensionsKt.bindAdapter(this.featureList, vodAdapter);
        }
        // A presenter swap or a field-0 change reaches topBar; field-30 changes do not.
        if ((j10 & 0x4004L) != 0L) {
            this.topBar.setProgram(vodPlayerSettings);
        }
        if ((j10 & 0x4800L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, progressVisible);
        }
        // The scroll call is made again on every slot 10 change, even when the index value is the
        // same as before.
        if ((j10 & 0x5400L) != 0L) {
            ViewExtensionsKt.scrollToPosition(this.relatedList, tabIndex);
        }
        if ((j10 & 0x6004L) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.descriptionScroll, scrollVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.detailScroll, scrollVisible);
        }
        if ((j10 & 0x5040L) != 0L) {
            ViewExtensionsKt.setVisibleOrGone(this.tabLayout, tabLayoutVisible);
        }
        if ((j10 & 0x5001L) != 0L) {
            TextViewBindingAdapter.setText(this.episodeText, title);
        }
        // Runs last so the included topBar applies, within this same pass, every value pushed into
        // it above.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }
}
