/*
 * Binds a Vod to a card with a poster, a title view and a subtitle view. setVod stores the item in
 * mVod and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings reads isFinal, frame
 * and title. It then picks one of two format resources according to isFinal, formats it with the
 * episode number and writes the result to titleView. It also loads the frame into the poster and
 * puts the Vod title in subtitleView.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.data.model.Vod;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class VodCardBinding extends VodBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings finds every view by its binding tag.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout rootLayout;

    public VodCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, and 1 to 3 are the poster and the two text views whose tags
        // are cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VodCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.poster.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Mask 0x3 includes it, so a full invalidate rebinds every
                // view.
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
        // Id 86 is the only accepted variable. A value that is not a Vod throws
        // ClassCastException.
        if (86 == variableId) {
            setVod((Vod) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setVod(Vod Vod) {
        this.mVod = Vod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Vod vod = this.mVod;
        java.lang.String vodFrame = null;
        java.lang.String vodTitleField = null;
        java.lang.String vodToolbarFormatTitleFieldVodToolbarFormatTitleFieldTitle1 = null;
        java.lang.String vodToolbarFormatTitleFieldVodToolbarFormatTitleFieldTitle0 = null;
        boolean vodFinal = false;
        int vodEpisode = 0;

        // With vod null, vodFinal stays false and vodFrame and the title stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vod != null) {
                    // read vod.final
                    vodFinal = vod.isFinal();
                    // read vod.frame
                    vodFrame = vod.getFrame();
                    // read vod.title
                    vodTitleField = vod.getTitle();
            }
            // Adds a branch bit to the local copy, 0x8 when final and 0x4 otherwise, so only the
            // matching format string is built below.
            if((dirtyFlags & 0x3L) != 0) {
                if(vodFinal) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String vodToolbarFormatTitleFieldCondAvailable = null;
        // Mask 0xc tests both branch bits. Since one of them is added whenever mask 0x3 matched,
        // the episode is read each time the card is rebound.
        if ((0xcL & dirtyFlags) != 0) {
                if (vod != null) {
                    // read vod.episode
                    vodEpisode = vod.getEpisode();
                }
                // Example: a final Vod with episode 12 sets bit 0x8, so only the final-case
                // resource is formatted with 12, and the other string stays null.
                if ((0x8L & dirtyFlags) != 0) {
                    vodToolbarFormatTitleFieldVodToolbarFormatTitleFieldTitle1 = String.format(this.titleView.getResources().getString(2131886699), vodEpisode);
                }
                if ((0x4L & dirtyFlags) != 0) {
                    vodToolbarFormatTitleFieldVodToolbarFormatTitleFieldTitle0 = String.format(this.titleView.getResources().getString(2131886698), vodEpisode);
                }
        }
        // The ternary repeats the isFinal choice to pick whichever string was built. A null vod
        // counts as not final and is formatted with episode 0.
        if ((0x3L & dirtyFlags) != 0) {
            // read vod.final ? final episode text : current episode text
            vodToolbarFormatTitleFieldCondAvailable = ((vodFinal) ? (vodToolbarFormatTitleFieldVodToolbarFormatTitleFieldTitle1) : (vodToolbarFormatTitleFieldVodToolbarFormatTitleFieldTitle0));

            // Loads vod.frame into the poster, and a null vod passes null.
            ViewExtensionsKt.loadResizedImage(this.poster, vodFrame);
            TextViewBindingAdapter.setText(this.titleView, vodToolbarFormatTitleFieldCondAvailable);
            TextViewBindingAdapter.setText(this.subtitleView, vodTitleField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vod
        flag 1 (0x2L): null
        flag 2 (0x4L): vod.final is false
        flag 3 (0x8L): vod.final is true
    flag mapping end*/
}
