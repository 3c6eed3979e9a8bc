/*
 * Binds a web page layout whose app bar, container, progress bar, toolbar and WebView are passed
 * to the WebPageBinding base. The only binding is the progress bar's visibility, driven by a
 * loading Boolean. setLoading stores the value, ORs in bit 0x1 and calls requestRebind.
 * executeBindings takes and clears the flags under the lock and calls setGoneUnless when bit 0x1
 * or the full-rebind bit 0x2 is set. The constructor's invalidateAll guarantees one such pass even
 * if setLoading is never called.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class WebPageBinding2 extends WebPageBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexById;
    static {
        viewIndexById = new SparseIntArray();
        // Four view ids fill slots 2 to 5. Slots 0 and 1, the root and the progress bar, come from
        // binding tags.
        viewIndexById.put(2131361888, 2);
        viewIndexById.put(2131362628, 3);
        viewIndexById.put(2131362824, 4);
        viewIndexById.put(2131362164, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WebPageBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: two tagged views plus the four found by id, which include the WebView in slot
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIndexById));
    }
    private WebPageBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the two tagged views have their tags cleared; the id-mapped views are left as they
        // are.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone falls within the 0x3 mask, so the first pass sets the progress bar
                // from the current loading value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is handled, and it is routed to setLoading. A non-Boolean value for it throws
        // ClassCastException, and other ids return false.
        if (41 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // ORs in 0x1, so a pending full rebind is kept alongside the loading change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so only setLoading and invalidateAll schedule a pass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Loading = loading;
        boolean safeUnboxLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false. Before any setLoading call, the first pass therefore
            // gives setGoneUnless false for the progress bar.
            safeUnboxLoading = ViewDataBinding.safeUnbox(Loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The progress bar is the only view this binding ever updates.
            ViewExtensionsKt.setGoneUnless(this.progressBar, safeUnboxLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
