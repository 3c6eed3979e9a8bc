package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

/**
 * Binds one PlayerSettings view model to the player overlay. Each observed property owns one bit
 * in mDirtyFlags, so a change rebinds only the views that depend on it.
 */
public class PlayerBindingImpl extends PlayerBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id, mapped to their slot in the bindings array. The other slots passed to the
     * constructor come from view tags, which the constructor clears afterwards.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must stay below the 36 passed to mapBindings. Adding a slot past 35 means
        // raising that count.
        sViewsWithIds.put(R.id.player_view, 27);
        sViewsWithIds.put(R.id.progress_bar_2, 28);
        sViewsWithIds.put(R.id.list_episodes, 29);
        sViewsWithIds.put(R.id.list_seasons, 30);
        sViewsWithIds.put(R.id.list_related, 31);
        sViewsWithIds.put(R.id.list_channels, 32);
        sViewsWithIds.put(R.id.layout_buffer, 33);
        sViewsWithIds.put(R.id.overlay_layout, 34);
        sViewsWithIds.put(R.id.divider_bottom, 35);
    }
    private ItemClickListener itemClickListener;
    /**
     * Starts with all bits set, so a bind is pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 36 is the size of the bindings array, slots 0 through 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model, registered as field 0, is observed. Arguments
        // are positional and many share a type, so reordering them swaps views without a compile
        // error.
        super(bindingComponent, root, 1
            , (tv.cybenex.player.ApolloTimeBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[27]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[28]
            );
        // The lookup tags are only needed to build the bindings array, so they are reset to null
        // here.
        this.timeBar.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.iconPrev.setTag(null);
        this.iconNext.setTag(null);
        this.iconPlay.setTag(null);
        this.iconPause.setTag(null);
        this.iconFullscreen.setTag(null);
        this.iconRewind.setTag(null);
        this.iconForward.setTag(null);
        this.iconSettings.setTag(null);
        this.iconLock.setTag(null);
        this.iconCast.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.iconExtra.setTag(null);
        this.progressBar2.setTag(null);
        this.titleOne.setTag(null);
        this.titleTwo.setTag(null);
        this.titleThree.setTag(null);
        this.titleFour.setTag(null);
        this.titleFive.setTag(null);
        this.titleSix.setTag(null);
        this.titleSeven.setTag(null);
        this.dividerOne2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 sits above the sixteen per-property bits and is part of every mask in
                // executeBindings, so it forces every read and every view update.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1 or a full invalidation, means a bind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is accepted; any other id returns false. The value is cast without a
        // check, so an object of another type throws ClassCastException.
        if (51 == variableId) {
            setViewModel((tv.cybenex.mobile.network.PlayerSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(tv.cybenex.mobile.network.PlayerSettings ViewModel) {
        // Registers the model as local field 0, so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new model re-reads every property. With a null
            // model all reads fall back to false, 0 or null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is observed; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemField((tv.cybenex.mobile.network.PlayerSettings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemField(tv.cybenex.mobile.network.PlayerSettings ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and maps to 0x1, which triggers every read.
        // Each other id sets one bit, and the masks in executeBindings decide what it refreshes.
        // For example, 0x40 re-reads getFixedSpeedDisplay, and 0x200 re-reads isLoading and also
        // isPlay through mask 0x10e05. Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then bind outside it. A change during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.cybenex.mobile.network.PlayerSettings viewModel = this.mViewModel;
        // These defaults stand when the model is null: booleans false, index 0, strings null.
        java.lang.String viewModelFixedSpeedDisplay = null;
        boolean viewModelEpisodes = false;
        boolean viewModelLoading = false;
        int viewModelIndex = 0;
        boolean viewModelLock = false;
        java.lang.String viewModelSubtitle = null;
        boolean viewModelPlay = false;
        ItemClickListener viewModelHideOverlaysListener = null;
        boolean viewModelAction = false;
        boolean viewModelWatching = false;
        java.lang.String viewModelAspectRatio = null;
        boolean viewModelReopen = false;
        boolean viewModelLive = false;
        java.lang.String viewModelBitrate = null;

        // 0x1ffff covers the per-property bits plus the full-rebind bit. Higher bits are scratch
        // flags set only in this local copy during this pass.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask is 0x10000 | 0x1 | the property's own bit. For example, 0x10041 reads the
            // fixed speed on a full rebind, on a new model, or when bit 0x40 changes.
            if ((dirtyFlags & 0x10041L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFixedSpeedDisplay()
                        viewModelFixedSpeedDisplay = viewModel.getFixedSpeedDisplay();
                    }
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEpisodes()
                        viewModelEpisodes = viewModel.isEpisodes();
                    }
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelLoading = viewModel.isLoading();
                    }
            }
            if ((dirtyFlags & 0x14001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getIndex()
                        viewModelIndex = viewModel.getIndex();
                    }
            }
            if ((dirtyFlags & 0x10009L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLock()
                        viewModelLock = viewModel.isLock();
                    }
            }
            if ((dirtyFlags & 0x10021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubtitle()
                        viewModelSubtitle = viewModel.getSubtitle();
                    }
            }
            // isPlay is also read when bits 0x4, 0x200, 0x400 or 0x800 change, because play feeds
            // the cast and next-button expressions as well as the play-only views.
            if ((dirtyFlags & 0x10e05L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPlay()
                        viewModelPlay = viewModel.isPlay();
                    }
                // Records the cast branch: 0x40000 when playing, meaning loading must then be
                // read.
                if((dirtyFlags & 0x10605L) != 0) {
                    if(viewModelPlay) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Records the next-button branch: 0x10000000 means play is true and isNextVisible
                // must be read.
                if((dirtyFlags & 0x10805L) != 0) {
                    if(viewModelPlay) {
                            dirtyFlags |= 0x10000000L;
                    } else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            // The listener is created once and reused; only the model it forwards to changes.
            if ((dirtyFlags & 0x10001L) != 0) {
                    if (viewModel != null) {
                        if (this.itemClickListener == null) {
                                this.itemClickListener = new ItemClickListener();
                        }
                        viewModelHideOverlaysListener = this.itemClickListener.setValue(viewModel);
                    }
            }
            // Action leads the action/play/lock/reopen chain, so it is read when any of bits 0x2
            // to 0x10 changes. 0x200000 marks action as false, meaning the later operands must be
            // read.
            if ((dirtyFlags & 0x1001fL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAction()
                        viewModelAction = viewModel.isAction();
                    }
                if(viewModelAction) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x12001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isWatching()
                        viewModelWatching = viewModel.isWatching();
                    }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getAspectRatio()
                        viewModelAspectRatio = viewModel.getAspectRatio();
                    }
            }
            if ((dirtyFlags & 0x10011L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReopen()
                        viewModelReopen = viewModel.isReopen();
                    }
            }
            if ((dirtyFlags & 0x18001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getLive()
                        viewModelLive = viewModel.getLive();
                    }
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBitrate()
                        viewModelBitrate = viewModel.getBitrate();
                    }
            }
        }
        // the flags above 0x10000 mark which derived expressions have to be evaluated below
        if ((dirtyFlags & 0x200000L) != 0) {
            // With action false, play decides actionOrPlay, so it is read here even if no play bit
            // is dirty.
            if (viewModel != null) {
                viewModelPlay = viewModel.isPlay();
            }
            if ((dirtyFlags & 0x10605L) != 0) {
                if (viewModelPlay) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x10805L) != 0) {
                if (viewModelPlay) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        boolean actionOrPlay = false;
        if ((dirtyFlags & 0x1001fL) != 0) {
            // actionOrPlay = action || play. 0x80000 marks it false, which means lock must be
            // read.
            actionOrPlay = viewModelAction ? true : viewModelPlay;
            if (actionOrPlay) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
        }
        boolean playAndNotLoading = false;
        // 0x40000 means play is true; only then is loading needed.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading();
            }
            playAndNotLoading = !viewModelLoading;
        }
        // Lock is re-read only when action and play are both false.
        if ((dirtyFlags & 0x80000L) != 0 && viewModel != null) {
            viewModelLock = viewModel.isLock();
        }
        // isNextVisible is read only when play is true.
        boolean viewModelNextVisible = (dirtyFlags & 0x10000000L) != 0 && viewModel != null ? viewModel.isNextVisible() : false;
        long castFlags = dirtyFlags & 0x10605L;
        if (castFlags != 0) {
            // Cast shows only when play is true, loading is false and cast is not hidden. For
            // example, play true with loading true gives false, and isCastHidden is never read.
            if (!viewModelPlay) {
                playAndNotLoading = false;
            }
            if (playAndNotLoading) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
        } else {
            playAndNotLoading = false;
        }
        boolean actionOrPlayOrLock = false;
        if ((dirtyFlags & 0x1001fL) != 0) {
            // 0x2000000 marks action, play and lock all false, the only case where reopen decides
            // the divider.
            actionOrPlayOrLock = actionOrPlay ? true : viewModelLock;
            if (actionOrPlayOrLock) {
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x2000000L;
            }
        }
        long nextFlags = dirtyFlags & 0x10805L;
        boolean nextVisible = nextFlags != 0 ? !viewModelPlay ? false : viewModelNextVisible : false;
        boolean castNotHidden = (dirtyFlags & 0x1000000L) != 0 ? !(viewModel != null ? viewModel.isCastHidden() : false) : false;
        // Without the 0x2000000 read, the value read under mask 0x10011 is used. The rowTwo slide
        // binds only under that mask, so it always sees a fresh read.
        boolean reopenValue = (dirtyFlags & 0x2000000L) != 0 && viewModel != null ? viewModel.isReopen() : viewModelReopen;
        long castVisibleFlags = dirtyFlags & 0x10605L;
        boolean castVisible = castVisibleFlags != 0 ? !playAndNotLoading ? false : castNotHidden : false;
        long dividerFlags = dirtyFlags & 0x1001fL;
        // The divider shows if any of action, play, lock or reopen is true.
        boolean dividerVisible = dividerFlags != 0 ? actionOrPlayOrLock ? true : reopenValue : false;

        if ((dirtyFlags & 0x10005L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.timeBar, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrInvisible(this.iconPrev, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconRewind, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconForward, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconSettings, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconLock, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.rowOne, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleOne, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleTwo, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleThree, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleFive, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleSix, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setTextSelected(this.titleSeven, viewModelPlay);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleSeven, viewModelPlay);
        }
        if ((dirtyFlags & 0x10009L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.animateSlide(this.topLayout, viewModelLock);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.topLayout, viewModelLock);
        }
        if (nextFlags != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconNext, nextVisible);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.loadImageResource(this.iconPlay, viewModelIndex);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // iconPlay takes its image from the index and its visibility from live, and both
            // blocks can run in one pass.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconPlay, viewModelLive);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconPause, viewModelLive);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconFullscreen, viewModelLive);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleFour, viewModelLive);
        }
        if (castVisibleFlags != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.iconCast, castVisible);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.animateSlide(this.rowTwo, reopenValue);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            // With a null model the listener stays null, which clears the click handler.
            this.rowThree.setOnClickListener(viewModelHideOverlaysListener);
        }
        if ((dirtyFlags & 0x10003L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.rowThree, viewModelAction);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.animateSlide(this.rowFour, viewModelEpisodes);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.animateSlide(this.iconExtra, viewModelWatching);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar2, viewModelLoading);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOne, viewModelBitrate);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            // titleFour shows the subtitle text, but its visibility follows live, not play.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleFour, viewModelSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSeven, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleFive, viewModelAspectRatio);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleSix, viewModelFixedSpeedDisplay);
        }
        if (dividerFlags != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.dividerOne2, dividerVisible);
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards clicks to hideOverlays on the stored model.
         */
        private tv.cybenex.mobile.network.PlayerSettings item;
        public ItemClickListener setValue(tv.cybenex.mobile.network.PlayerSettings item) {
            this.item = item;
            // Returns null for a null model, so no listener is attached for it.
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is non-null whenever executeBindings attached this listener, since it attaches
            // it only after setValue with a non-null model.
            this.item.hideOverlays(arg0);
        }
    }
}
