/*
 * Binds the login form layout, where the only bound value is a loading flag that controls the
 * progress bar. The constructor maps fourteen view slots from the root, passes them to the
 * superclass in its parameter order, clears the tags on the root and progress bar, and calls
 * invalidateAll for a first pass. setLoading, or setVariable with id 41, stores the flag, sets bit
 * 0x1 and requests a rebind; executeBindings reads and clears the bits under the lock and passes
 * the unboxed flag to setVisibleOrGone for the progress bar.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class LoginFormBinding2 extends LoginBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 2 to 13 are found by layout id; slots 0 (root) and 1 (progress bar) are not
        // listed, and the constructor clears the tags on those two views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.endGuideline, 4);
        viewsWithIds.put(R.id.messageText, 5);
        viewsWithIds.put(R.id.noteText, 6);
        viewsWithIds.put(R.id.passwordInputLayout, 7);
        viewsWithIds.put(R.id.passwordInputEditText, 8);
        viewsWithIds.put(R.id.usernameInputLayout, 9);
        viewsWithIds.put(R.id.usernameInputEditText, 10);
        viewsWithIds.put(R.id.loginButton, 11);
        viewsWithIds.put(R.id.forgotButton, 12);
        viewsWithIds.put(R.id.startGuideline, 13);
    }

    /**
     * Bit 0x1 marks a changed loading flag and 0x2 a full rebind; invalidateAll in the constructor
     * replaces the initial value.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public LoginFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list, not slot numbers: for example slot 12
        // (forgot button) comes before slot 11 (login button).
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass sets the progress bar even if
                // setLoading is never called.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 41 is accepted; others return false and change nothing.
        if (41 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean loadingViewGONEViewVISIBLE = false;

        // 0x3 covers the loading bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null loading value unboxes to false.
            loadingViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(loading);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With loading null or never set, false is passed for the progress bar.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingViewGONEViewVISIBLE);
        }
    }




    // flag mapping
    //   flag 0 (0x1L): loading
    //   flag 1 (0x2L): null
}
