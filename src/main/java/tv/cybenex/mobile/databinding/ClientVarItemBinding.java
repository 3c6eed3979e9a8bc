/*
 * Binds a ClientVar to a row with a poster image, a head image, a title and a subtitle.
 * setClientVar or invalidateAll sets a dirty bit and requests a rebind. executeBindings later
 * takes the flags and zeroes them under the lock, reads headFrame, type, episode and title, and
 * pushes them to the views. The head image and the title share one visibility value: whether the
 * type is anything other than "movie". The title text is a resource format string filled with the
 * episode number.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ClientVar;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * Binds one ClientVar row. Dirty bit 0x1 means clientVar changed, and bit 0x2 means the full
 * rebind requested by invalidateAll().
 */
public class ClientVarItemBinding extends ClientVarBinding  {

    /**
     * No included layouts and no id-only view lookups are passed to mapBindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private final ImageView headImage;

    /**
     * Starts with every bit set, so nothing is skipped before invalidateAll() narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;

    public ClientVarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view into a five-slot array; the private constructor casts
        // slots 1, 4 and 2 into the superclass view fields and slots 0 and 3 into the fields
        // declared here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ClientVarItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.posterView.setTag(null);
        // initialize
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headImage = (ImageView) bindings[3];
        this.headImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);

        // Tags are cleared and the root tag is set before the first invalidateAll, so the first
        // executeBindings pass updates every view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered as observable, so no field change
        // ever marks this binding dirty.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 86 is the only one accepted; any other id returns false so the caller knows
        // the value was not taken.
        if (86 == variableId) {
            setClientVar((ClientVar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClientVar(ClientVar ClientVar) {
        this.mClientVar = ClientVar;
        // The OR is a read-modify-write, so it runs under the same lock that executeBindings uses
        // to take and clear the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called while this pass
        // runs sets a fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int episodeValue = 0;
        java.lang.String titleViewClientVarEpisodeS = null;
        ClientVar clientVar = this.mClientVar;
        java.lang.String headFrameValue = null;
        boolean clientVarTypeEqualsMovie = false;
        boolean clientVarTypeNotMovie = false;
        java.lang.String clientVarType = null;
        java.lang.String clientVarTitle = null;

        // Mask 0x3 covers both bits, so either setClientVar (0x1) or the initial invalidateAll() (0x2)
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null clientVar leaves every value at its default: type stays null, so
                // clientVarTypeEqualsMovie is false and clientVarTypeNotMovie is true, and the
                // title is formatted with episode 0.
                if (clientVar != null) {
                    // read clientVar.headFrame
                    headFrameValue = clientVar.getHeadFrame();
                    // read clientVar.type
                    clientVarType = clientVar.getType();
                    // read clientVar.episode
                    episodeValue = clientVar.getEpisode();
                    // read clientVar.title
                    clientVarTitle = clientVar.getTitle();
                }


                // Example: type "movie" gives clientVarTypeNotMovie false, so headImage and
                // titleView both receive false; type "series" or a null type gives true.
                if (clientVarType != null) {
                    // read clientVar.type.equals("movie")
                    clientVarTypeEqualsMovie = clientVarType.equals("movie");
                }


                // read !clientVar.type.equals("movie")
                clientVarTypeNotMovie = !clientVarTypeEqualsMovie;
            // The format string is read from titleView's resources, and episodeValue is its only
            // argument.
            titleViewClientVarEpisodeS = java.lang.String.format(this.titleView.getResources().getString(2131886325), episodeValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // posterView receives headFrameValue, which is null when clientVar is null.
            ViewExtensionsKt.loadResizedImage(this.posterView, headFrameValue);
            ViewExtensionsKt.setVisibleOrGone(this.headImage, clientVarTypeNotMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewClientVarEpisodeS);
            ViewExtensionsKt.setVisibleOrGone(this.titleView, clientVarTypeNotMovie);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, clientVarTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the -1 that stands from construction
            // until invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR can replace a pending 0x1, but both masks in
                // executeBindings cover 0x1 and 0x2 alike, so every view is still updated.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
