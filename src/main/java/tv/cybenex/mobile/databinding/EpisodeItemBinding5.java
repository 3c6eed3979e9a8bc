/*
 * Fills three text views of an episode row from an EpisodeData. setEpisode, or setVariable with id
 * 19, stores the item in the inherited episode field, sets bit 0x1, notifies listeners of property
 * 19 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the bits under this object's lock. If either bit is set, it reads the item once and writes all
 * three views. titleView gets the play date, subtitleView gets the episode number as text and
 * durationView gets the subtitle, while the last two also each receive the item's select flag.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.EpisodeData;

public class EpisodeItemBinding5 extends tv.cybenex.mobile.databinding.EpisodeItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is looked up by id alone: the root and the three text views are all found
        // through their tags, which fills the 4 slots passed to mapBindings.
        sViewsWithIds = null;
    }

    // views
    private final ConstraintLayout rootLayout;

    public EpisodeItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EpisodeItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setEpisode((EpisodeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisode(EpisodeData episode) {
        // Only the reference is kept, and no field of the item is observed. A later change inside
        // the same EpisodeData is not shown until setEpisode or invalidateAll runs again.
        this.episode = episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The field is read after the lock is released. A setEpisode landing in between sets
            // bit 0x1 again and requests another rebind, so the newer item is still written.
            EpisodeData episode = this.episode;

            boolean episodeSelect = false;
            java.lang.String episodePlayDate = null;
            java.lang.String episodeSubTitle = null;
            int episodeEpisode = 0;

            boolean episodeSelectGetEpisodeBooleanValueUnboxed = false;
            java.lang.String episodeSelectGetEpisodeBooleanValueUnboxedEpisodeString = null;

            if ((dirtyFlags & 0x3L) != 0) {



                    // With a null episode the defaults stay: the title and duration texts get
                    // null, both select flags are false, and the episode number 0 shows as "0". A
                    // non-null item with episode 12 shows "12".
                    if (episode != null) {
                        // read episode.select
                        episodeSelectGetEpisodeBooleanValueUnboxed = episode.isSelect();
                        // select is read into two separate locals; subtitleView and durationView
                        // each take one of them.
                        episodeSelect = episode.isSelect();
                        // read episode.playDate
                        episodePlayDate = episode.getPlayDate();
                        // read episode.subTitle
                        episodeSubTitle = episode.getSubTitle();
                        // read episode.episode
                        episodeEpisode = episode.getEpisode();
                    }

                    // read String.valueOf(episode.episode)
                    episodeSelectGetEpisodeBooleanValueUnboxedEpisodeString = java.lang.String.valueOf(episodeEpisode);
            }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, episodePlayDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, episodeSelectGetEpisodeBooleanValueUnboxedEpisodeString);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setTextSelected(this.subtitleView, episodeSelectGetEpisodeBooleanValueUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, episodeSubTitle);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setTextSelected(this.durationView, episodeSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
