/*
 * Binds a video player screen's views to four inputs: a loading flag, a live flag, a
 * VodPlayerSettings object and a VodViewModel. The setters and property changes reported by the
 * observed settings object set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits, calls only the getters whose bits are set, and combines the results
 * into visibility, selection, text, image and adapter values. It writes only the views whose masks
 * match. Bit 0x200000 means a full rebind and is part of every mask that gates a view update. Bits
 * above it are set only on a local copy, to record which branch of a combined condition was taken.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.cybenex.mobile.network.VodPlayerSettings;
import tv.cybenex.mobile.ui.adapter.EpisodeAdapter4;
import tv.cybenex.mobile.ui.adapter.RatioAdapter;
import tv.cybenex.mobile.ui.adapter.SpeedAdapter;
import tv.cybenex.mobile.utils.ViewExtensionsKt;
import tv.cybenex.mobile.viewmodel.VodViewModel;
import tv.cybenex.player.ApolloTimeBar;

public class PlayerBinding3 extends PlayerLayoutBinding {

    /**
     * No included sub-layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array for views that mapBindings finds by id; each
     * value is the slot, so the entry with value 33 supplies the PlayerView cast from
     * bindings[33].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The twelve entries fill slots 33 to 44, and slots 0 to 32 are left for the other views,
        // giving the array length of 45 used by the public constructor.
        sViewsWithIds.put(2131362467, 33);
        sViewsWithIds.put(2131362811, 34);
        sViewsWithIds.put(2131361986, 35);
        sViewsWithIds.put(2131362169, 36);
        sViewsWithIds.put(2131362170, 37);
        sViewsWithIds.put(2131362171, 38);
        sViewsWithIds.put(2131362172, 39);
        sViewsWithIds.put(2131362315, 40);
        sViewsWithIds.put(2131362343, 41);
        sViewsWithIds.put(2131362360, 42);
        sViewsWithIds.put(2131362501, 43);
        sViewsWithIds.put(2131362154, 44);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public PlayerBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns 45 views indexed by slot,
        // which the private constructor casts into the typed fields of the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private PlayerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the VodPlayerSettings object is
        // observed, under local field id 0 (see setProgram); the two flags and the view model are
        // plain values.
        super(bindingComponent, root, 1
                , (ApolloTimeBar) bindings[13]
                , (LinearLayout) bindings[26]
                , (ConstraintLayout) bindings[35]
                , (FrameLayout) bindings[44]
                , (FrameLayout) bindings[2]
                , (Guideline) bindings[36]
                , (Guideline) bindings[37]
                , (Guideline) bindings[38]
                , (Guideline) bindings[39]
                , (ImageView) bindings[3]
                , (ImageView) bindings[20]
                , (ImageView) bindings[28]
                , (ImageView) bindings[29]
                , (ImageView) bindings[15]
                , (ImageView) bindings[7]
                , (ImageView) bindings[31]
                , (ImageView) bindings[5]
                , (ImageView) bindings[40]
                , (ImageView) bindings[16]
                , (ImageView) bindings[17]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[41]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[24]
                , (ConstraintLayout) bindings[0]
                , (PlayerView) bindings[33]
                , (ContentLoadingProgressBar) bindings[32]
                , (RecyclerView) bindings[43]
                , (RecyclerView) bindings[27]
                , (RecyclerView) bindings[23]
                , (RecyclerView) bindings[25]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[30]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (View) bindings[34]
        );
        // Resets the tags of the bound views, which mapBindings used to locate them.
        this.timeBar.setTag(null);
        this.controlsBar.setTag(null);
        this.overlayLayout.setTag(null);
        this.iconPlay.setTag(null);
        this.iconPause.setTag(null);
        this.iconRewind.setTag(null);
        this.iconForward.setTag(null);
        this.iconFullscreen.setTag(null);
        this.iconBack.setTag(null);
        this.iconLock.setTag(null);
        this.iconShare.setTag(null);
        this.iconSettings.setTag(null);
        this.iconCast.setTag(null);
        this.iconMore.setTag(null);
        this.linearRow1.setTag(null);
        this.linearRow2.setTag(null);
        this.linearRow3.setTag(null);
        this.linearRow4.setTag(null);
        this.linearRow5.setTag(null);
        this.infoLayout.setTag(null);
        this.progressBar.setTag(null);
        this.listChannels.setTag(null);
        this.listRelated.setTag(null);
        this.listSeasons.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeCurrentText.setTag(null);
        this.timeTotalText.setTag(null);
        this.descriptionText.setTag(null);
        this.ratingText.setTag(null);
        this.genreText.setTag(null);
        this.castText.setTag(null);
        this.dividerTop.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then marks everything
        // dirty and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any nonzero value, including the
        // initial -1, means a rebind is due.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags with the single full-rebind bit; because every
            // view-update mask includes 0x200000, the next executeBindings recomputes and rewrites
            // every view.
            mDirtyFlags = 2097152L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the VodPlayerSettings registered by setProgram, is observed; a
        // notice for any other local field id is ignored and reports no change.
        switch (localFieldId) {
            case 0:
                return setDirtyFlagForField((VodPlayerSettings) object, fieldId);
        }
        return false;
    }

    // fieldId is the BR id of the changed property of the program
    private boolean setDirtyFlagForField(VodPlayerSettings field, int fieldId) {
        // Turns a property id of the settings object into its own dirty bit, so executeBindings
        // recomputes only the values that depend on it; returning true lets ViewDataBinding
        // schedule a rebind.
        switch (fieldId) {
            // Id 0 marks the whole object as changed and sets the same bit as setProgram; bit 0x1
            // is in every program-dependent mask, so every getter is read again.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x0001L;
                }
                return true;
            }
            case 69: {
                synchronized (this) {
                    mDirtyFlags |= 0x0010L;
                }
                return true;
            }
            case 61: {
                synchronized (this) {
                    mDirtyFlags |= 0x0020L;
                }
                return true;
            }
            case 7: {
                synchronized (this) {
                    mDirtyFlags |= 0x0040L;
                }
                return true;
            }
            case 79: {
                synchronized (this) {
                    mDirtyFlags |= 0x0080L;
                }
                return true;
            }
            // Example: id 30 sets 0x100, which matches masks 0x207121 and 0x200121, so
            // isFullscreen is read again and the time bar, full-screen icon and other views gated
            // by 0x200121 are rewritten, while the progress bar (mask 0x201001) is left alone.
            case 30: {
                synchronized (this) {
                    mDirtyFlags |= 0x0100L;
                }
                return true;
            }
            case 76: {
                synchronized (this) {
                    mDirtyFlags |= 0x0200L;
                }
                return true;
            }
            case 55: {
                synchronized (this) {
                    mDirtyFlags |= 0x0400L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    mDirtyFlags |= 0x0800L;
                }
                return true;
            }
            case 68: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 73: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 74: {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 71: {
                synchronized (this) {
                    mDirtyFlags |= 0x010000L;
                }
                return true;
            }
            case 75: {
                synchronized (this) {
                    mDirtyFlags |= 0x020000L;
                }
                return true;
            }
            case 67: {
                synchronized (this) {
                    mDirtyFlags |= 0x040000L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    mDirtyFlags |= 0x080000L;
                }
                return true;
            }
            case 63: {
                synchronized (this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id: 22 loading, 62 live, 87 program, 84 playlist. The value is
        // cast to the setter's type, so passing the wrong type for a known id throws
        // ClassCastException.
        if (22 == variableId) {
            setLoading((Boolean) variable);
        } else if (62 == variableId) {
            setLive((Boolean) variable);
        } else if (87 == variableId) {
            setProgram((VodPlayerSettings) variable);
        } else {
            // Unknown ids return false without changing anything, telling the caller this layout
            // has no such variable.
            if (84 != variableId) {
                return false;
            }
            setPlaylist((VodViewModel) variable);
        }
        return true;
    }

    @Override
    public void setLive(Boolean LIVE) {
        // Each plain setter stores the value, sets its own input bit (0x2 loading, 0x4 live, 0x8
        // playlist), notifies under the same id that setVariable uses, and asks for a rebind; the
        // views change only when executeBindings later runs.
        this.live = LIVE;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean LOADING) {
        this.loading = LOADING;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPlaylist(VodViewModel PLAYLIST) {
        this.playlist = PLAYLIST;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setProgram(VodPlayerSettings PROGRAM) {
        // Moves the property-change listener from any previous settings object to the new one as
        // local field 0, so later changes reach onFieldChange; a null argument only unregisters.
        updateRegistration(0, PROGRAM);
        this.program = PROGRAM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step; bits set by another thread after this
        // point stay in mDirtyFlags for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are copied into locals once, so one pass works with a single consistent set
        // of inputs.
        Boolean loading = this.loading;
        Boolean live = this.live;
        VodPlayerSettings program = this.program;
        VodViewModel playlist = this.playlist;
        boolean notLoading;
        // Example: loading null or false gives notLoading true, because ViewDataBinding.safeUnbox
        // turns null into false before the negation; loading true gives false.
        if ((dirtyFlags & 0x200002L) != 0L) {
            notLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading));
        } else {
            notLoading = false;
        }
        // Live is needed whenever live, program, controls visibility or full screen changes, since
        // the live badge depends on all four; 0x200125 covers bits 0x1, 0x4, 0x20 and 0x100.
        long liveDirtyFlags = dirtyFlags & 0x200125L;
        boolean liveValue;
        if (liveDirtyFlags != 0L) {
            liveValue = ViewDataBinding.safeUnbox(live);
            if (liveDirtyFlags != 0L) {
                if (liveValue) {
                    // Branch outcomes are recorded only on the local copy: 0x8000000 means live
                    // was true and 0x4000000 false; later blocks test these bits to decide whether
                    // a value behind that branch must be read.
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
        } else {
            liveValue = false;
        }
        boolean fullscreen;
        boolean notFullscreen;
        boolean settingsOpen;
        boolean controlsHidden;
        boolean overlayVisible;
        String description;
        String subtitle;
        boolean infoVisible;
        boolean secondTabSelected;
        String detail;
        boolean firstTabSelected;
        int imageRes;
        boolean thirdTabSelected;
        boolean buffering;
        boolean controlsVisible;
        boolean playing;
        String title;
        // 0x3ffff1 is every settings bit (0x1 and 0x10 up to 0x100000) plus the full-rebind bit;
        // if none is set, every program-derived value takes its default and no getter is called.
        if ((0x3ffff1L & dirtyFlags) != 0L) {
            // getSubtitleOn is read for its own bit, a program change or the controls bit 0x20,
            // because overlayShown combines it with controlsVisible; a null program counts as
            // false.
            long overlayFlags = dirtyFlags & 0x200031L;
            if (overlayFlags != 0L) {
                if (program != null) {
                    overlayVisible = program.getSubtitleOn();
                } else {
                    overlayVisible = false;
                }
                if (overlayFlags != 0L) {
                    // 0x800000 records that the overlay is on and 0x400000 that it is off; the off
                    // case later causes controlsVisible to be read.
                    dirtyFlags |= overlayVisible ? 8388608L : 4194304L;
                }
            } else {
                overlayVisible = false;
            }
            // Full screen feeds the live badge, the portrait and full-screen control sets, the
            // extra row and the full-screen play icon, so its mask joins their other inputs' bits
            // 0x20, 0x1000, 0x2000 and 0x4000.
            long fullscreenFlags = dirtyFlags & 0x207121L;
            if (fullscreenFlags != 0L) {
                if (program != null) {
                    fullscreen = program.isFullscreen();
                } else {
                    fullscreen = false;
                }
                if (fullscreenFlags != 0L) {
                    if (fullscreen) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // notFullscreen is derived only when the portrait controls may change;
                // 549755813888L marks its true branch and 274877906944L its false branch.
                long notFullscreenFlags = dirtyFlags & 0x200121L;
                if (notFullscreenFlags != 0L) {
                    notFullscreen = !fullscreen;
                    if (notFullscreenFlags != 0L) {
                        dirtyFlags |= notFullscreen ? 549755813888L : 274877906944L;
                    }
                } else {
                    notFullscreen = false;
                }
            } else {
                fullscreen = false;
                notFullscreen = false;
            }
            // getHalfScreen later sets both the selected state and the visibility of controlsBar;
            // a null program or unset bits give false.
            if ((dirtyFlags & 0x240001L) != 0L && program != null) {
                settingsOpen = program.getHalfScreen();
            } else {
                settingsOpen = false;
            }
            if ((dirtyFlags & 0x200081L) != 0L && program != null) {
                title = program.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x200801L) != 0L && program != null) {
                description = program.getBitrate();
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x200201L) != 0L && program != null) {
                subtitle = program.getSpeed();
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x300001L) != 0L && program != null) {
                infoVisible = program.getHasError();
            } else {
                infoVisible = false;
            }
            if ((dirtyFlags & 0x210001L) != 0L && program != null) {
                secondTabSelected = program.getLocked();
            } else {
                secondTabSelected = false;
            }
            if ((dirtyFlags & 0x201001L) != 0L && program != null) {
                buffering = program.getLoading();
            } else {
                buffering = false;
            }
            if ((dirtyFlags & 0x200401L) != 0L && program != null) {
                detail = program.getRatio();
            } else {
                detail = null;
            }
            // Controls visibility is read for its own bit and also when the loading, playing or
            // tap-enable bits change, because notBuffering, playVisible and touchClickable combine
            // it with those inputs.
            if ((dirtyFlags & 0x203061L) != 0L) {
                if (program != null) {
                    controlsVisible = program.getControlsVisible();
                } else {
                    controlsVisible = false;
                }
                if ((dirtyFlags & 0x203021L) != 0L) {
                    if (controlsVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // The branch bits 0x800000000 (hidden) and 0x400000000 (shown) let the later
                // tapEnabled read happen only when the controls are hidden.
                long controlsHiddenFlags = dirtyFlags & 0x200061L;
                if (controlsHiddenFlags != 0L) {
                    controlsHidden = !controlsVisible;
                    if (controlsHiddenFlags != 0L) {
                        if (controlsHidden) {
                            dirtyFlags |= 0x800000000L;
                        } else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                } else {
                    controlsHidden = false;
                }
            } else {
                controlsVisible = false;
                controlsHidden = false;
            }
            if ((dirtyFlags & 0x208001L) != 0L && program != null) {
                firstTabSelected = program.getPipMode();
            } else {
                firstTabSelected = false;
            }
            // getErrorImage supplies the image for iconRewind; with no program the value is 0.
            if ((dirtyFlags & 0x280001L) != 0L && program != null) {
                imageRes = program.getErrorImage();
            } else {
                imageRes = 0;
            }
            if ((dirtyFlags & 0x202001L) != 0L && program != null) {
                playing = program.isPlaying();
            } else {
                playing = false;
            }
            if ((dirtyFlags & 0x220001L) != 0L && program != null) {
                thirdTabSelected = program.getTouchLocked();
            } else {
                thirdTabSelected = false;
            }
        } else {
            // Defaults used when neither a settings bit nor the full-rebind bit is set.
            title = null;
            description = null;
            subtitle = null;
            detail = null;
            infoVisible = false;
            secondTabSelected = false;
            overlayVisible = false;
            settingsOpen = false;
            fullscreen = false;
            notFullscreen = false;
            buffering = false;
            controlsVisible = false;
            controlsHidden = false;
            playing = false;
            firstTabSelected = false;
            imageRes = 0;
            thirdTabSelected = false;
        }
        RatioAdapter ratioAdapter;
        SpeedAdapter speedAdapter;
        EpisodeAdapter4 episodeAdapter;
        // Adapters are fetched only when the playlist or full-rebind bit is set; with a null
        // playlist all three lists receive a null adapter.
        if ((dirtyFlags & 0x200008L) != 0L && playlist != null) {
            episodeAdapter = playlist.getSeasonAdapter();
            speedAdapter = playlist.getSpeedAdapter();
            ratioAdapter = playlist.getRatioAdapter();
        } else {
            episodeAdapter = null;
            ratioAdapter = null;
            speedAdapter = null;
        }
        boolean tapEnabled;
        // Reads values that only branch outcomes need: live true (0x8000000) needs full screen,
        // hidden controls (0x800000000) need tapEnabled, and overlay off (0x400000) or not full
        // screen (0x8000000000) need controlsVisible; with a null program the earlier values stay.
        if ((dirtyFlags & 0x8808400000L) != 0L) {
            if ((dirtyFlags & 0x8000000L) != 0L) {
                if (program != null) {
                    fullscreen = program.isFullscreen();
                }
                if ((dirtyFlags & 0x207121L) != 0L) {
                    if (fullscreen) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // tapEnabled is read only on the controls-hidden branch, the only case where
            // touchClickable uses it; otherwise it is false.
            tapEnabled = (dirtyFlags & 0x800000000L) != 0L && program != null ? program.getTapEnabled() : false;
            if ((dirtyFlags & 0x8000400000L) != 0L) {
                if (program != null) {
                    controlsVisible = program.getControlsVisible();
                }
                if ((dirtyFlags & 0x203021L) != 0L) {
                    if (controlsVisible) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
            }
        } else {
            tapEnabled = false;
        }
        // overlayShown is true when the subtitle overlay is on or, failing that, when the controls
        // are visible; it drives dividerTop.
        boolean overlayShown = (dirtyFlags & 0x200031L) != 0L ? overlayVisible ? true : controlsVisible : false;
        long liveFullscreenFlags = dirtyFlags & 0x200125L;
        boolean liveFullscreen;
        // liveFullscreen is true only when live and full screen are both true; example: live true
        // and full screen false gives false, so iconMore stays hidden whatever controlsVisible is.
        // Its branch bits are 2199023255552L for true and 1099511627776L for false.
        if (liveFullscreenFlags != 0L) {
            if (liveValue) {
                liveFullscreen = fullscreen;
            } else {
                liveFullscreen = false;
            }
            if (liveFullscreenFlags != 0L) {
                dirtyFlags |= liveFullscreen ? 2199023255552L : 1099511627776L;
            }
        } else {
            liveFullscreen = false;
        }
        // overlayLayout accepts clicks only when the controls are hidden and getTapEnabled is
        // true.
        boolean touchClickable = (dirtyFlags & 0x200061L) != 0L ? !controlsHidden ? false : tapEnabled : false;
        // portraitControls is true when the controls are visible and full screen is off; it shows
        // iconFullscreen and subtitleText.
        boolean portraitControls = (dirtyFlags & 0x200121L) != 0L ? notFullscreen ? controlsVisible : false : false;
        // Reads controlsVisible again when full screen is true (0x80000000) or liveFullscreen is
        // true (0x20000000000), because fullscreenControls and liveBadgeVisible then need it.
        if ((dirtyFlags & 0x20080000000L) != 0L) {
            if (program != null) {
                controlsVisible = program.getControlsVisible();
            }
            if ((dirtyFlags & 0x203021L) != 0L) {
                if (controlsVisible) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        boolean fullscreenControls;
        // fullscreenControls is true only when full screen and controls are both on; it gates the
        // time bar and the full-screen texts, and its branch bits decide below whether the loading
        // and casting getters are read.
        if ((dirtyFlags & 0x207121L) != 0L) {
            if (fullscreen) {
                fullscreenControls = controlsVisible;
            } else {
                fullscreenControls = false;
            }
            if ((dirtyFlags & 0x203121L) != 0L) {
                dirtyFlags |= fullscreenControls ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x204121L) != 0L) {
                dirtyFlags |= fullscreenControls ? 137438953472L : 68719476736L;
            }
        } else {
            fullscreenControls = false;
        }
        // liveBadgeVisible needs live, full screen and visible controls together; it shows
        // iconMore.
        boolean liveBadgeVisible = (dirtyFlags & 0x200125L) != 0L && liveFullscreen ? controlsVisible : false;
        boolean notBuffering;
        // The loading getter is read again when fullscreenControls is true (0x20000000) or the
        // controls are visible (0x200000000), the two cases where notBuffering is used.
        if ((dirtyFlags & 0x220000000L) != 0L) {
            if (program != null) {
                buffering = program.getLoading();
            }
            notBuffering = !buffering;
        } else {
            notBuffering = false;
        }
        // getCasting is read only when fullscreenControls was true (0x2000000000), since
        // extraShown ignores it otherwise.
        boolean extraVisible = (dirtyFlags & 0x2000000000L) != 0L && program != null ? program.getCasting() : false;
        long fullscreenReadyFlags = dirtyFlags & 0x203121L;
        boolean fullscreenReady;
        // fullscreenReady means the full-screen controls are showing and nothing is loading; its
        // branch bits 0x2000000 and 0x1000000 decide whether isPlaying is needed for iconCast.
        if (fullscreenReadyFlags != 0L) {
            if (fullscreenControls) {
                fullscreenReady = notBuffering;
            } else {
                fullscreenReady = false;
            }
            if (fullscreenReadyFlags != 0L) {
                dirtyFlags |= fullscreenReady ? 33554432L : 16777216L;
            }
        } else {
            fullscreenReady = false;
        }
        // from here on notBuffering also requires the controls to be visible
        long notBufferingFlags = dirtyFlags & 0x203021L;
        // Example: controls visible and not loading gives true, while hidden controls give false
        // even when not loading; the true bit 8796093022208L lets isPlaying be read for
        // playVisible.
        if (notBufferingFlags != 0L) {
            if (!controlsVisible) {
                notBuffering = false;
            }
            if (notBufferingFlags != 0L) {
                dirtyFlags |= notBuffering ? 8796093022208L : 4398046511104L;
            }
        } else {
            notBuffering = false;
        }
        // extraShown is the casting value while the full-screen controls show; it toggles
        // iconPause and linearRow1.
        long extraFlags = dirtyFlags & 0x204121L;
        boolean extraShown;
        if (extraFlags != 0L) {
            extraShown = !fullscreenControls ? false : extraVisible;
        } else {
            extraShown = false;
        }
        boolean notPlaying;
        // isPlaying is read again only when fullscreenReady is true or the controls are visible
        // with nothing loading, the only paths that use notPlaying.
        if ((dirtyFlags & 0x80002000000L) != 0L) {
            if (program != null) {
                playing = program.isPlaying();
            }
            notPlaying = !playing;
        } else {
            notPlaying = false;
        }
        long fullscreenPlayFlags = dirtyFlags & 0x203121L;
        boolean fullscreenPlayVisible;
        // iconCast shows when the full-screen controls are up, nothing is loading and playback is
        // stopped.
        if (fullscreenPlayFlags != 0L) {
            fullscreenPlayVisible = fullscreenReady ? notPlaying : false;
        } else {
            fullscreenPlayVisible = false;
        }
        long playFlags = dirtyFlags & 0x203021L;
        boolean playVisible;
        // Example: controls visible, loading false and isPlaying false give playVisible true, so
        // iconSettings is shown; any of the three failing hides it.
        if (playFlags != 0L) {
            playVisible = !notBuffering ? false : notPlaying;
        } else {
            playVisible = false;
        }
        // From here each view is written only when its own mask meets the flags, so a narrow
        // change such as the playlist bit alone touches just the three lists.
        if ((dirtyFlags & 0x200121L) != 0L) {
            ViewExtensionsKt.setVisible(this.timeBar, fullscreenControls);
            ViewExtensionsKt.setVisible(this.iconFullscreen, portraitControls);
            ViewExtensionsKt.setVisible(this.titleText, fullscreenControls);
            ViewExtensionsKt.setVisible(this.subtitleText, portraitControls);
            ViewExtensionsKt.setVisible(this.timeTotalText, fullscreenControls);
            ViewExtensionsKt.setVisible(this.descriptionText, fullscreenControls);
            ViewExtensionsKt.setVisible(this.ratingText, fullscreenControls);
            ViewExtensionsKt.setVisible(this.genreText, fullscreenControls);
        }
        if ((dirtyFlags & 0x240001L) != 0L) {
            // The same halfScreen value sets both the selected state and the visibility of
            // controlsBar.
            ViewExtensionsKt.setSelectedState(this.controlsBar, settingsOpen);
            ViewExtensionsKt.setVisible(this.controlsBar, settingsOpen);
        }
        if ((dirtyFlags & 0x200061L) != 0L) {
            this.overlayLayout.setClickable(touchClickable);
        }
        if ((0x200021L & dirtyFlags) != 0L) {
            // iconPlay follows controlsVisible directly, while iconSettings and iconCast add the
            // loading and playing conditions.
            ViewExtensionsKt.setVisibleOrInvisible(this.iconPlay, controlsVisible);
            ViewExtensionsKt.setVisible(this.iconBack, controlsVisible);
            ViewExtensionsKt.setVisible(this.iconShare, controlsVisible);
            ViewExtensionsKt.setVisible(this.castText, controlsVisible);
        }
        if (extraFlags != 0L) {
            ViewExtensionsKt.setVisible(this.iconPause, extraShown);
            ViewExtensionsKt.setVisible(this.linearRow1, extraShown);
        }
        // iconRewind gets its image from getErrorImage and its visibility from getHasError, each
        // under its own mask, so either can update without the other.
        if ((0x280001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setImage(this.iconRewind, imageRes);
        }
        if ((0x300001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.iconRewind, infoVisible);
            ViewExtensionsKt.setVisible(this.iconForward, infoVisible);
            ViewExtensionsKt.setVisible(this.timeCurrentText, infoVisible);
        }
        if ((0x202001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.iconLock, playing);
        }
        if (playFlags != 0L) {
            ViewExtensionsKt.setVisible(this.iconSettings, playVisible);
        }
        if (fullscreenPlayFlags != 0L) {
            ViewExtensionsKt.setVisible(this.iconCast, fullscreenPlayVisible);
        }
        if ((0x200125L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.iconMore, liveBadgeVisible);
        }
        if ((0x208001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setSelectedState(this.linearRow2, firstTabSelected);
        }
        if ((0x200011L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.linearRow3, overlayVisible);
        }
        if ((0x210001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setSelectedState(this.linearRow4, secondTabSelected);
        }
        if ((0x220001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setSelectedState(this.linearRow5, thirdTabSelected);
        }
        // infoLayout follows the loading variable, not the settings object's getLoading, which
        // drives progressBar below.
        if ((0x200002L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisibleOrInvisible(this.infoLayout, notLoading);
        }
        if ((0x201001L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.progressBar, buffering);
        }
        // Each list is given its adapter on every playlist change or full rebind, including null
        // when the playlist is null.
        if ((dirtyFlags & 0x200008L) != 0L) {
            ViewExtensionsKt.setAdapter(this.listChannels, episodeAdapter);
            ViewExtensionsKt.setAdapter(this.listRelated, ratioAdapter);
            ViewExtensionsKt.setAdapter(this.listSeasons, speedAdapter);
        }
        // Texts come from the settings getters: getBitrate to titleText, getTitle to
        // timeCurrentText and castText, getRatio to ratingText and getSpeed to genreText; with no
        // program each is passed null.
        if ((dirtyFlags & 0x200801L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, description);
        }
        if ((dirtyFlags & 0x200081L) != 0L) {
            TextViewBindingAdapter.setText(this.timeCurrentText, title);
            TextViewBindingAdapter.setText(this.castText, title);
        }
        if ((0x200401L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, detail);
        }
        if ((dirtyFlags & 0x200201L) != 0L) {
            TextViewBindingAdapter.setText(this.genreText, subtitle);
        }
        // dividerTop stays visible while either the subtitle overlay or the controls are on.
        if ((dirtyFlags & 0x200031L) != 0L) {
            ViewExtensionsKt.setVisible(this.dividerTop, overlayShown);
        }
    }
}
