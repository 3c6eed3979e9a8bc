/*
 * Binds a settings layout through the ProfileEditBinding base. It ties the progress bar's
 * visibility to a loading Boolean and fills the title once from a string resource parsed as HTML.
 * setLoading stores the value, ORs in bit 0x1 and calls requestRebind. executeBindings then
 * updates the progress bar when bit 0x1 or 0x2 is set, and it sets the title only on the
 * full-rebind bit 0x2. The constructor maps views, clears tags and calls invalidateAll, so the
 * first pass covers both.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SettingsBinding extends ProfileEditBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexById;
    static {
        // Twelve view ids fill slots 3 to 14 by id. Slots 0 to 2 come from binding tags.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(2131361888, 3);
        viewIndexById.put(2131362628, 4);
        viewIndexById.put(2131362787, 5);
        viewIndexById.put(2131362789, 6);
        viewIndexById.put(2131362749, 7);
        viewIndexById.put(2131361943, 8);
        viewIndexById.put(2131362277, 9);
        viewIndexById.put(2131362753, 10);
        viewIndexById.put(2131362751, 11);
        viewIndexById.put(2131362659, 12);
        viewIndexById.put(2131362745, 13);
        viewIndexById.put(2131362073, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SettingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: three tagged views (the root in slot 0, the title in slot 1, the progress bar
        // in slot 2) plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewIndexById));
    }
    private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags are cleared only for the three tagged views; the id-mapped ones keep theirs.
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone makes the next pass both reset the progress bar and load the title
                // text.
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
        // Only id 41 is accepted, and it is routed to setLoading. Any other id returns false and
        // changes nothing.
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
            // Only 0x1 is set here, so a loading change never reloads the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing outside the setter can mark this binding
        // dirty.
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
        java.lang.String titleTextAndroidResourcesString0 = null;
        boolean safeUnboxLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null loading value unboxes to false, which is what setGoneUnless then receives for
            // the progress bar.
            safeUnboxLoading = ViewDataBinding.safeUnbox(Loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewExtensionsKt.setGoneUnless(this.progressBar, safeUnboxLoading);
        }
        // Runs only on a full rebind, so after the first pass the title changes only if
        // invalidateAll is called again.
        if ((dirtyFlags & 0x2L) != 0) {
            titleTextAndroidResourcesString0 = this.titleText.getResources().getString(2131886426);
            // The resource text goes through Html.fromHtml, so markup in the string shapes the
            // displayed text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, android.text.Html.fromHtml(titleTextAndroidResourcesString0));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
