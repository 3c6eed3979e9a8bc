/*
 * Binds a VOD item: a poster, a title text and an episode text filled from a VodData value.
 * setVod, called directly or through setVariable with id 86, stores the item, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings reads the item once per pass.
 * It then picks one of two episode format strings by the item's finish flag, recording the choice
 * as bit 4 or 8 in its local copy of the flags.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.VodData;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class VodItemBinding5 extends VodItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because all four slots (the root, the poster and the two text views) are found by their
     * tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public VodItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (86 != variableId) {
            return false;
        }
        setVod((VodData) variable);
        return true;
    }

    @Override
    public void setVod(VodData vodData) {
        this.vod = vodData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String headFrame;
        long flags;
        String title;
        boolean finish;
        boolean showEpisode;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VodData data = this.vod;
        // Mask 3 means the item changed (1) or a full rebind (2). A null item gives no title, no
        // image and finish false.
        if ((flags & 3) != 0) {
            String type;
            if (data != null) {
                finish = data.getFinish();
                headFrame = data.getHeadFrame();
                type = data.getType();
                title = data.getTitle();
            } else {
                type = null;
                finish = false;
                title = null;
                headFrame = null;
            }
            // Only the local copy changes: bit 8 for a finished item, bit 4 for an unfinished one,
            // so that only the needed string is formatted below.
            if ((flags & 3) != 0) {
                if (finish) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
            // The episode text is hidden only when type equals "05". A null type keeps it visible.
            showEpisode = !(type != null ? type.equals("05") : false);
        } else {
            headFrame = null;
            title = null;
            showEpisode = false;
            finish = false;
        }
        String finishedText = null;
        String unfinishedText = null;
        // Reached only after mask 3 has set bit 4 or 8. A null item formats episode 0.
        if ((12 & flags) != 0) {
            int lastEpisode;
            if (data != null) {
                lastEpisode = data.getLastEpisode();
            } else {
                lastEpisode = 0;
            }
            if ((4 & flags) != 0) {
                Object[] formatArgs = new Object[1];
                formatArgs[0] = Integer.valueOf(lastEpisode);
                // For example, an unfinished item with lastEpisode 12 formats 12 into the first
                // resource string, while a finished one uses the second string.
                unfinishedText = String.format(this.titleText.getResources().getString(2131886698), formatArgs);
            }
            if ((flags & 8) != 0) {
                Object[] formatArgs2 = new Object[1];
                formatArgs2[0] = Integer.valueOf(lastEpisode);
                finishedText = String.format(this.titleText.getResources().getString(2131886699), formatArgs2);
            }
        }
        // Picks the string that matches the finish branch. The other one stays null, since it was
        // never formatted.
        String episodeText = (3 & flags) != 0 ? finish ? finishedText : unfinishedText : null;
        if ((flags & 3) != 0) {
            // The poster, episode text, its visibility and the title are all updated together on
            // mask 3.
            ViewExtensionsKt.loadResizedImage(this.poster, headFrame);
            TextViewBindingAdapter.setText(this.titleText, episodeText);
            ViewExtensionsKt.setVisibleOrGone(this.titleText, showEpisode);
            // The item title goes to descriptionText, while titleText carries the episode string.
            TextViewBindingAdapter.setText(this.descriptionText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies mask 3, so a full pass redoes every view.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private VodItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is cast to ImageView. Slots 3 and 2 go to the base class as text views, in that
        // order.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.poster.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.descriptionText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
