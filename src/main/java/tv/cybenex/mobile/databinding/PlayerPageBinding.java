/*
 * Binds a PlayerScreenState view model to the player screen's views through the androidx data
 * binding runtime. The constructor maps the inflated view tree into a 42-slot array, passes those
 * views to PlayerScreenBinding, and queues a full bind. setViewModel, or setVariable with id 40,
 * registers the model as observed local field 0. Property changes then reach onFieldChange, which
 * turns each known property id into one bit of mDirtyFlags. executeBindings later takes those bits
 * under the object lock, re-reads only the getters they call for, and writes text, images,
 * backgrounds and visibility to the views.
 */
package tv.cybenex.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.network.PlayerScreenState;

public class PlayerPageBinding extends PlayerScreenBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 28 to 41, after the
        // expression-bound slots 0 to 27. Each number here must match the cast in the private
        // constructor. For example, channelListEndCutline goes to slot 40, which is handed to the
        // superclass as an EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomControlBar, 28);
        sViewsWithIds.put(R.id.video_guideline_space, 29);
        sViewsWithIds.put(R.id.full_screen_button_end, 30);
        sViewsWithIds.put(R.id.pip_button, 31);
        sViewsWithIds.put(R.id.full_screen_guideline, 32);
        sViewsWithIds.put(R.id.full_screen_guideline_end, 33);
        sViewsWithIds.put(R.id.full_screen_button, 34);
        sViewsWithIds.put(R.id.inputLayout, 35);
        sViewsWithIds.put(R.id.channel_list_end_button, 36);
        sViewsWithIds.put(R.id.full_screen_bottom_guideline, 37);
        sViewsWithIds.put(R.id.full_screen_guideline_start, 38);
        sViewsWithIds.put(R.id.channel_list_button, 39);
        sViewsWithIds.put(R.id.channelListEndCutline, 40);
        sViewsWithIds.put(R.id.bottom_control_layout, 41);
    }
    /**
     * Held only by this class and not passed to the superclass; it is filled from slot 11 and
     * shows the model's getDescription text.
     */
    @NonNull
    private final TextView titleView;

    /**
     * Fills a 42-entry array from the view tree and the id table, then hands it to the private
     * constructor.
     */
    public PlayerPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observable local fields: just the view model, at
     * index 0. The order of the casts must match the superclass constructor's parameter order.
     */
    private PlayerPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[40]
            , (FrameLayout) bindings[35]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[22]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[34]
            , (ImageView) bindings[39]
            , (ImageView) bindings[41]
            , (ImageView) bindings[24]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[30]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (PlayerView) bindings[28]
            , (ContentLoadingProgressBar) bindings[27]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[38]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[33]
            , (TextView) bindings[14]
            , (TextView) bindings[36]
            , (TextView) bindings[21]
            , (TextView) bindings[31]
            , (TextView) bindings[13]
            , (TextView) bindings[25]
            , (TextView) bindings[4]
            , (View) bindings[37]
            , (View) bindings[1]
            , (View) bindings[29]
        );
        // Clears the tags that the mapping pass read on each expression-bound view, after the
        // views have been captured.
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
        this.iconClose.setTag(null);
        this.iconVolume.setTag(null);
        this.iconBack.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.listOne.setTag(null);
        this.listTwo.setTag(null);
        // titleView is assigned here rather than in super because the superclass has no field for
        // slot 11.
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        this.listFive.setTag(null);
        this.titleOne.setTag(null);
        this.titleThree.setTag(null);
        this.titleFour.setTag(null);
        this.titleFive.setTag(null);
        this.titleSix.setTag(null);
        this.dividerTwo.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, once every field is assigned, so the first bind can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs: bit 0x1000000 is part of every mask in executeBindings, so
        // each block runs, and any property bits already set add nothing.
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
        }
        // Only schedules executeBindings; the views change when that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including property bits that no bind has consumed yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 is the variable id for viewModel; the same id is sent through notifyPropertyChanged.
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (40 == variableId) {
            setViewModel((PlayerScreenState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayerScreenState ViewModel) {
        // Moves the observation in local slot 0 to the new model, so its later changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new model refreshes every view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding itself that its viewModel property changed, then asks
        // for a rebind.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PlayerScreenState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PlayerScreenState ViewModel, int fieldId) {
        // Id 0 is the all-properties id; it sets 0x1, the same bit as assigning a new model.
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
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 64) {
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
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        // Unknown property ids return false, so the runtime does not request a rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock, so a change that arrives during this pass sets fresh
        // bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on a local copy, so a setViewModel call during the pass cannot swap the model
        // partway through.
        PlayerScreenState viewModel = this.viewModel;
        boolean viewModelShowSetting;
        boolean notShowAd;
        boolean viewModelShowControl;
        boolean notShowControl;
        boolean viewModelShowMenu;
        boolean viewModelShowChat;
        Drawable chatButtonBackground;
        int viewModelErrorImageLevel;
        String viewModelAspectRatio;
        String viewModelBitrate;
        String viewModelImageUrl;
        int viewModelIconResId;
        String viewModelChannelName;
        boolean viewModelShowQuality;
        boolean viewModelShowError;
        boolean viewModelFullScreen;
        boolean viewModelShowLoading;
        String viewModelProgramTitle;
        boolean viewModelShowLock;
        boolean viewModelShowChannelList;
        String viewModelTitle;

        // setViewModel, onChangeViewModel and invalidateAll set only bits 0x1 to 0x1000000. Higher
        // bits are set only inside this method: each records which branch a condition took, and
        // later steps use it to decide whether a getter must be read.
        if ((dirtyFlags & 0x1ffffffL) != 0) {
            // Each getter is read only when its mask hits and the model is non-null; otherwise it
            // defaults to false, null or 0. Here 0x800000 comes from property id 68.
            if ((dirtyFlags & 0x1800001L) != 0 && viewModel != null) {
                viewModelShowLoading = viewModel.getShowLoading();
            } else {
                viewModelShowLoading = false;
            }
            viewModelShowSetting = (dirtyFlags & 0x1008001L) != 0 && viewModel != null ? viewModel.getShowSetting() : false;
            // Stores the inverse of getShowAd. A hidden ad sets bit 0x40000000000; that bit is
            // what later allows the getShowPlaybackBar read.
            long showAdFlags = dirtyFlags & 0x100001dL;
            if (showAdFlags != 0) {
                notShowAd = !(viewModel != null ? viewModel.getShowAd() : false);
                if (showAdFlags != 0) {
                    dirtyFlags |= notShowAd ? 4398046511104L : 2199023255552L;
                }
            } else {
                notShowAd = false;
            }
            viewModelAspectRatio = (dirtyFlags & 0x1002001L) != 0 && viewModel != null ? viewModel.getAspectRatio() : null;
            viewModelBitrate = (dirtyFlags & 0x1004001L) != 0 && viewModel != null ? viewModel.getBitrate() : null;
            // When showError is true, bit 0x4000000000 is set, which later triggers a
            // getShowControl read for the error controls.
            long showErrorFlags = dirtyFlags & 0x1040041L;
            if (showErrorFlags != 0) {
                if (viewModel != null) {
                    viewModelShowError = viewModel.getShowError();
                } else {
                    viewModelShowError = false;
                }
                if (showErrorFlags != 0) {
                    if (viewModelShowError) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            } else {
                viewModelShowError = false;
            }
            // When the controls are hidden, bit 0x40000000 is set. That bit, or bit 0x800000000
            // (showLock false), later triggers a getLockScreen read.
            long showControlFlags = dirtyFlags & 0x1000045L;
            if (showControlFlags != 0) {
                if (viewModel != null) {
                    viewModelShowControl = viewModel.getShowControl();
                } else {
                    viewModelShowControl = false;
                }
                notShowControl = !viewModelShowControl;
                if (showControlFlags != 0) {
                    dirtyFlags |= notShowControl ? 1073741824L : 536870912L;
                }
            } else {
                viewModelShowControl = false;
                notShowControl = false;
            }
            // When showMenu is true, bit 0x40000000000000 is set, which later allows the
            // getShowInputButton read.
            long showMenuFlags = dirtyFlags & 0x1400441L;
            if (showMenuFlags != 0) {
                if (viewModel != null) {
                    viewModelShowMenu = viewModel.getShowMenu();
                } else {
                    viewModelShowMenu = false;
                }
                if (showMenuFlags != 0) {
                    if (viewModelShowMenu) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
            } else {
                viewModelShowMenu = false;
            }
            // Sets 0x1000000000 for true and 0x800000000 for false; the false bit feeds the later
            // getLockScreen read.
            long showLockFlags = dirtyFlags & 0x1000007L;
            if (showLockFlags != 0) {
                if (viewModel != null) {
                    viewModelShowLock = viewModel.getShowLock();
                } else {
                    viewModelShowLock = false;
                }
                if (showLockFlags != 0) {
                    dirtyFlags |= viewModelShowLock ? 68719476736L : 34359738368L;
                }
            } else {
                viewModelShowLock = false;
            }
            // Image URL for iconSettings; it is read only when bit 0x800 (property id 24) or a
            // full refresh is pending.
            viewModelImageUrl = (dirtyFlags & 0x1000801L) != 0 && viewModel != null ? viewModel.getImageUrl() : null;
            viewModelShowChannelList = (dirtyFlags & 0x1080001L) != 0 && viewModel != null ? viewModel.getShowChannelList() : false;
            viewModelIconResId = (dirtyFlags & 0x1100001L) != 0 && viewModel != null ? viewModel.getIconResId() : 0;
            viewModelChannelName = (dirtyFlags & 0x1200001L) != 0 && viewModel != null ? viewModel.getChannelName() : null;
            viewModelShowQuality = (dirtyFlags & 0x1010001L) != 0 && viewModel != null ? viewModel.getShowQuality() : false;
            // showChat feeds three chains, and each gets its own branch bit. When showChat is
            // true, 0x10000000000 allows getShowChatButton for the chat list, and 0x400000000000
            // allows getShowInput. 0x10000000000000 and 0x8000000000000 are set for the true and
            // false cases of the background choice.
            if ((dirtyFlags & 0x10007c1L) != 0) {
                if (viewModel != null) {
                    viewModelShowChat = viewModel.getShowChat();
                } else {
                    viewModelShowChat = false;
                }
                if ((dirtyFlags & 0x10001c1L) != 0) {
                    dirtyFlags |= viewModelShowChat ? 1099511627776L : 549755813888L;
                }
                if ((dirtyFlags & 0x10007c1L) != 0) {
                    if (viewModelShowChat) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                if ((dirtyFlags & 0x1000081L) != 0) {
                    dirtyFlags |= viewModelShowChat ? 4503599627370496L : 2251799813685248L;
                }
                // Picks one of two drawable resources by showChat, resolved against iconPlay's
                // context, and stays null when its mask misses.
                chatButtonBackground = (dirtyFlags & 0x1000081L) != 0
                        ? AppCompatResources.getDrawable(this.iconPlay.getContext(), viewModelShowChat ? 2131231138 : 2131231137) : null;
            } else {
                chatButtonBackground = null;
                viewModelShowChat = false;
            }
            // The local named for an error level actually holds getQualityIndex; it is later
            // passed as iconPause's image level.
            viewModelErrorImageLevel = (dirtyFlags & 0x1020001L) != 0 && viewModel != null ? viewModel.getQualityIndex() : 0;
            viewModelProgramTitle = (dirtyFlags & 0x1001001L) != 0 && viewModel != null ? viewModel.getDescription() : null;
            // viewModelFullScreen holds getLockScreen. When it is true, 0x10000000 allows the
            // chat-button getShowChatButton read and 0x4000000000000 allows a getShowControl read;
            // the false bits 0x8000000 and 0x2000000000000 are set otherwise.
            long fullScreenFlags = dirtyFlags & 0x1000145L;
            if (fullScreenFlags != 0) {
                if (viewModel != null) {
                    viewModelFullScreen = viewModel.getLockScreen();
                } else {
                    viewModelFullScreen = false;
                }
                if (fullScreenFlags != 0) {
                    if (viewModelFullScreen) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x1000045L) != 0) {
                    if (viewModelFullScreen) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
            } else {
                viewModelFullScreen = false;
            }
            viewModelTitle = (dirtyFlags & 0x1000021L) != 0 && viewModel != null ? viewModel.getTitle() : null;
        } else {
            viewModelImageUrl = null;
            viewModelProgramTitle = null;
            chatButtonBackground = null;
            viewModelBitrate = null;
            viewModelTitle = null;
            viewModelAspectRatio = null;
            viewModelChannelName = null;
            viewModelShowLoading = false;
            viewModelShowSetting = false;
            viewModelErrorImageLevel = 0;
            notShowAd = false;
            viewModelShowControl = false;
            notShowControl = false;
            viewModelShowMenu = false;
            viewModelShowChat = false;
            viewModelFullScreen = false;
            viewModelShowChannelList = false;
            viewModelShowError = false;
            viewModelShowLock = false;
            viewModelIconResId = 0;
            viewModelShowQuality = false;
        }
        boolean chatWithoutInput;
        // Holds the inverse of getShowInput at first; it is combined with showChat further down.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            chatWithoutInput = !(viewModel != null ? viewModel.getShowInput() : false);
        } else {
            chatWithoutInput = false;
        }
        boolean viewModelShowInputButton;
        if ((0x40000000000000L & dirtyFlags) != 0 && viewModel != null) {
            viewModelShowInputButton = viewModel.getShowInputButton();
        } else {
            viewModelShowInputButton = false;
        }
        // Fills in showControl when the showControl block was skipped. For example, if only
        // property id 63 (bit 0x40000) changed while showError is true, mask 0x1000045 misses but
        // showError sets 0x4000000000, so getShowControl is read here.
        if ((0x4000000000L & dirtyFlags) != 0 && viewModel != null) {
            viewModelShowControl = viewModel.getShowControl();
        }
        boolean viewModelShowPlaybackBar;
        if ((0x40000000000L & dirtyFlags) != 0 && viewModel != null) {
            viewModelShowPlaybackBar = viewModel.getShowPlaybackBar();
        } else {
            viewModelShowPlaybackBar = false;
        }
        // Reads getLockScreen when the controls are hidden or showLock is false. The nested checks
        // set the same lock-screen branch bits as the earlier block, so the later reads stay
        // consistent.
        if ((dirtyFlags & 0x840000000L) != 0) {
            if (viewModel != null) {
                viewModelFullScreen = viewModel.getLockScreen();
            }
            if ((dirtyFlags & 0x1000145L) != 0) {
                if (viewModelFullScreen) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1000045L) != 0) {
                if (viewModelFullScreen) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
        }
        boolean viewModelShowChatButton;
        if ((dirtyFlags & 0x10000000000L) != 0 && viewModel != null) {
            viewModelShowChatButton = viewModel.getShowChatButton();
        } else {
            viewModelShowChatButton = false;
        }
        // True only when the controls are hidden and getLockScreen is true; it drives iconForward.
        boolean fullScreenWithoutControl = (dirtyFlags & 0x1000045L) != 0 && notShowControl ? viewModelFullScreen : false;
        boolean lockButtonVisible;
        if ((dirtyFlags & 0x1000007L) != 0) {
            // True when showLock is true; otherwise it follows getLockScreen. For example,
            // showLock false and lock screen true gives true.
            lockButtonVisible = !viewModelShowLock ? viewModelFullScreen : true;
        } else {
            lockButtonVisible = false;
        }
        boolean errorControlsVisible;
        if ((dirtyFlags & 0x1040041L) != 0) {
            errorControlsVisible = viewModelShowError ? viewModelShowControl : false;
        } else {
            errorControlsVisible = false;
        }
        // showChat AND showChatButton. The result's branch bits are set, and the value reaches
        // listFive as chatListVisible.
        long chatButtonShownFlags = dirtyFlags & 0x10001c1L;
        boolean chatButtonShown;
        if (chatButtonShownFlags != 0) {
            if (viewModelShowChat) {
                chatButtonShown = viewModelShowChatButton;
            } else {
                chatButtonShown = false;
            }
            if (chatButtonShownFlags != 0) {
                dirtyFlags |= chatButtonShown ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            chatButtonShown = false;
        }
        // The playback bar is dropped whenever getShowAd is true. With the ad hidden and
        // getShowPlaybackBar true, bit 0x400000000 is set, which later gets getLockScreen read for
        // notFullScreen.
        long playbackBarFlags = dirtyFlags & 0x100001dL;
        if (playbackBarFlags != 0) {
            if (!notShowAd) {
                viewModelShowPlaybackBar = false;
            }
            if (playbackBarFlags != 0) {
                dirtyFlags |= viewModelShowPlaybackBar ? 17179869184L : 8589934592L;
            }
        } else {
            viewModelShowPlaybackBar = false;
        }
        // Becomes showChat AND NOT showInput. When true, it sets 0x1000000000000, which later
        // allows a getShowChatButton read.
        long chatWithoutInputFlags = dirtyFlags & 0x10007c1L;
        if (chatWithoutInputFlags != 0) {
            if (!viewModelShowChat) {
                chatWithoutInput = false;
            }
            if (chatWithoutInputFlags != 0) {
                dirtyFlags |= chatWithoutInput ? 281474976710656L : 140737488355328L;
            }
        } else {
            chatWithoutInput = false;
        }
        // showMenu AND showInputButton. When true, it sets 0x4000000, which, like
        // 0x400000000000000, later leads to a getShowControl read.
        long menuInputFlags = dirtyFlags & 0x1400441L;
        boolean menuInputVisible;
        if (menuInputFlags != 0) {
            if (viewModelShowMenu) {
                menuInputVisible = viewModelShowInputButton;
            } else {
                menuInputVisible = false;
            }
            if (menuInputFlags != 0) {
                dirtyFlags |= menuInputVisible ? 67108864L : 33554432L;
            }
        } else {
            menuInputVisible = false;
        }
        if ((dirtyFlags & 0x400000004000000L) != 0 && viewModel != null) {
            viewModelShowControl = viewModel.getShowControl();
        }
        boolean notFullScreen;
        // notFullScreen is the inverse of getLockScreen, read only when the playback bar survived
        // the ad check.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (viewModel != null) {
                viewModelFullScreen = viewModel.getLockScreen();
            }
            if ((dirtyFlags & 0x1000145L) != 0) {
                if (viewModelFullScreen) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x1000045L) != 0) {
                if (viewModelFullScreen) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            notFullScreen = !viewModelFullScreen;
        } else {
            notFullScreen = false;
        }
        if ((dirtyFlags & 0x1000000000000L) != 0 && viewModel != null) {
            viewModelShowChatButton = viewModel.getShowChatButton();
        }
        boolean inputButtonVisible;
        // showMenu AND showInputButton AND showControl; the result decides rowFour.
        if ((dirtyFlags & 0x1400441L) != 0) {
            inputButtonVisible = menuInputVisible ? viewModelShowControl : false;
        } else {
            inputButtonVisible = false;
        }
        boolean playbackBarVisible;
        // Showing the playback bar needs the ad hidden, getShowPlaybackBar true and getLockScreen
        // false; the result drives rowThree.
        if ((dirtyFlags & 0x100001dL) != 0) {
            playbackBarVisible = !viewModelShowPlaybackBar ? false : notFullScreen;
        } else {
            playbackBarVisible = false;
        }
        // showChat AND NOT showInput AND showChatButton. When true, it sets 0x100000000000000,
        // which gets getShowInputButton read just below.
        long chatInputEnabledFlags = dirtyFlags & 0x10007c1L;
        boolean chatInputEnabled;
        if (chatInputEnabledFlags != 0) {
            if (chatWithoutInput) {
                chatInputEnabled = viewModelShowChatButton;
            } else {
                chatInputEnabled = false;
            }
            if (chatInputEnabledFlags != 0) {
                dirtyFlags |= chatInputEnabled ? 72057594037927936L : 36028797018963968L;
            }
        } else {
            chatInputEnabled = false;
        }
        // The chat list needs showChat and showChatButton; it stays while the controls hide (the
        // activity fades it by itself).
        boolean chatListVisible = (dirtyFlags & 0x10001c1L) != 0 ? chatButtonShown : false;
        if ((dirtyFlags & 0x100000000000000L) != 0 && viewModel != null) {
            viewModelShowInputButton = viewModel.getShowInputButton();
        }
        if ((dirtyFlags & 0x4000000000000L) != 0 && viewModel != null) {
            viewModelShowControl = viewModel.getShowControl();
        }
        if ((dirtyFlags & 0x10000000L) != 0 && viewModel != null) {
            viewModelShowChatButton = viewModel.getShowChatButton();
        }
        // showChatButton is kept only while getLockScreen is true. When kept, 0x100000000000 is
        // set, which leads to the getShowControl read further down.
        long chatButtonFlags = dirtyFlags & 0x1000145L;
        if (chatButtonFlags != 0) {
            if (!viewModelFullScreen) {
                viewModelShowChatButton = false;
            }
            if (chatButtonFlags != 0) {
                dirtyFlags |= viewModelShowChatButton ? 17592186044416L : 8796093022208L;
            }
        } else {
            viewModelShowChatButton = false;
        }
        boolean fullScreenControlsVisible;
        // getLockScreen AND showControl; it drives iconNext, titleOne and titleFour.
        if ((dirtyFlags & 0x1000045L) != 0) {
            fullScreenControlsVisible = viewModelFullScreen ? viewModelShowControl : false;
        } else {
            fullScreenControlsVisible = false;
        }
        // showInputButton survives only when chatInputEnabled holds; if it survives, 0x100000000
        // is set.
        long sendButtonInputFlags = dirtyFlags & 0x10007c1L;
        if (sendButtonInputFlags != 0) {
            if (!chatInputEnabled) {
                viewModelShowInputButton = false;
            }
            if (sendButtonInputFlags != 0) {
                dirtyFlags |= viewModelShowInputButton ? 4294967296L : 2147483648L;
            }
        } else {
            viewModelShowInputButton = false;
        }
        // Reads showControl when either the chat-button path or the send-button path reached this
        // point true.
        if ((dirtyFlags & 0x100100000000L) != 0 && viewModel != null) {
            viewModelShowControl = viewModel.getShowControl();
        }
        long sendButtonFlags = dirtyFlags & 0x10007c1L;
        // Trace: showChat true, showInput false, showChatButton true, showInputButton true and
        // showControl true give true; any one of them failing gives false. The result drives
        // rowTwo.
        boolean sendButtonVisible = sendButtonFlags != 0 && viewModelShowInputButton ? viewModelShowControl : false;
        long chatButtonVisibleFlags = dirtyFlags & 0x1000145L;
        boolean chatButtonVisible;
        if (chatButtonVisibleFlags != 0) {
            // getLockScreen AND showChatButton AND showControl; the result drives iconPlay.
            chatButtonVisible = viewModelShowChatButton ? viewModelShowControl : false;
        } else {
            chatButtonVisible = false;
        }

        // Each view write below is gated by a mask, so a view is touched only when one of its
        // inputs may have changed. addAnimation is called before the visibility change.
        if ((dirtyFlags & 0x1080001L) != 0) {
            ViewExtensionsKt.addAnimation(this.topLayout, viewModelShowChannelList);
            ViewExtensionsKt.setVisibleOrGone(this.topLayout, viewModelShowChannelList);
        }
        // These views follow getLockScreen directly: three through setVisibleOrInvisible and
        // iconBack through setVisibleOrGone.
        if ((0x1000005L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.iconPrev, viewModelFullScreen);
            ViewExtensionsKt.setVisibleOrInvisible(this.iconClose, viewModelFullScreen);
            ViewExtensionsKt.setVisibleOrGone(this.iconBack, viewModelFullScreen);
            ViewExtensionsKt.setVisibleOrInvisible(this.titleSix, viewModelFullScreen);
        }
        if ((dirtyFlags & 0x1000045L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.iconNext, fullScreenControlsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.iconForward, fullScreenWithoutControl);
            ViewExtensionsKt.setVisibleOrGone(this.titleOne, fullScreenControlsVisible);
            ViewExtensionsKt.setVisibleOrGone(this.titleFour, fullScreenControlsVisible);
        }
        // iconPlay gets its background here and its visibility from a separate mask just below.
        if ((dirtyFlags & 0x1000081L) != 0) {
            ViewBindingAdapter.setBackground(this.iconPlay, chatButtonBackground);
        }
        if (chatButtonVisibleFlags != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.iconPlay, chatButtonVisible);
        }
        // Passes getQualityIndex to setImageLevel on iconPause, while its visibility follows
        // showError.
        if ((0x1020001L & dirtyFlags) != 0) {
            ViewExtensionsKt.setImageLevel(this.iconPause, viewModelErrorImageLevel);
        }
        if ((0x1040001L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.iconPause, viewModelShowError);
            ViewExtensionsKt.setVisibleOrGone(this.iconFullscreen, viewModelShowError);
            ViewExtensionsKt.setVisibleOrGone(this.titleThree, viewModelShowError);
        }
        if ((dirtyFlags & 0x1040041L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.iconRewind, errorControlsVisible);
        }
        // iconSettings is loaded from a URL, while iconVolume below is loaded from a resource id
        // that defaults to 0.
        if ((0x1000801L & dirtyFlags) != 0) {
            ViewExtensionsKt.loadImageUrl(this.iconSettings, viewModelImageUrl);
        }
        if ((0x1100001L & dirtyFlags) != 0) {
            ViewExtensionsKt.loadImageResource(this.iconVolume, viewModelIconResId);
        }
        // rowOne gets only addAnimation with showSetting; this pass makes no visibility call for
        // it.
        if ((0x1008001L & dirtyFlags) != 0) {
            ViewExtensionsKt.addAnimation(this.rowOne, viewModelShowSetting);
        }
        // Uses the same flags that computed sendButtonVisible, and calls setVisibleOrInvisible,
        // unlike most rows here.
        if (sendButtonFlags != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.rowTwo, sendButtonVisible);
        }
        if ((dirtyFlags & 0x100001dL) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.rowThree, playbackBarVisible);
        }
        if ((dirtyFlags & 0x1400441L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.rowFour, inputButtonVisible);
        }
        // listOne follows showLock alone, while dividerTwo further down also turns on when
        // getLockScreen is true.
        if ((0x1000003L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.listOne, viewModelShowLock);
        }
        if ((0x1010001L & dirtyFlags) != 0) {
            ViewExtensionsKt.addAnimation(this.listTwo, viewModelShowQuality);
        }
        // The description text goes to titleView, the one view held only by this class.
        if ((0x1001001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelProgramTitle);
        }
        if ((0x1800001L & dirtyFlags) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.progressBar, viewModelShowLoading);
        }
        if ((dirtyFlags & 0x10001c1L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.listFive, chatListVisible);
        }
        if ((0x1004001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleOne, viewModelBitrate);
        }
        // The same title string goes to two views.
        if ((0x1000021L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleThree, viewModelTitle);
            TextViewBindingAdapter.setText(this.titleSix, viewModelTitle);
        }
        if ((0x1002001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleFour, viewModelAspectRatio);
        }
        if ((0x1200001L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleFive, viewModelChannelName);
        }
        if ((dirtyFlags & 0x1000007L) != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.dividerTwo, lockButtonVisible);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x1000000 before
     * any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
