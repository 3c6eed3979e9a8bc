/*
 * Binds a form screen in which only the loading variable has an expression, and that expression
 * shows or hides the progress bar. Every other view is looked up by id and handed to the parent's
 * constructor, so callers reach those views through the parent's fields. setLoading, or
 * setVariable with id 41, stores the value in the inherited loading field and sets bit 0x1;
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under this object's lock.
 * When either bit is set, it applies the value to the progress bar.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.R;

public class SettingsFormBinding2 extends tv.cybenex.mobile.databinding.AuthFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty ids are mapped to slots 2 to 21. With the root at slot 0 and the progress bar at
        // slot 1, this makes the 22 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.author_title, 5);
        sViewsWithIds.put(R.id.author_text, 6);
        sViewsWithIds.put(R.id.author_input, 7);
        sViewsWithIds.put(R.id.author_label, 8);
        sViewsWithIds.put(R.id.phone_input, 9);
        sViewsWithIds.put(R.id.mode_title, 10);
        sViewsWithIds.put(R.id.phone_title, 11);
        sViewsWithIds.put(R.id.country_picker_trigger, 12);
        sViewsWithIds.put(R.id.mode_text, 13);
        sViewsWithIds.put(R.id.phone_label, 14);
        sViewsWithIds.put(R.id.country_picker_title, 15);
        sViewsWithIds.put(R.id.country_picker_label, 16);
        sViewsWithIds.put(R.id.mail_input, 17);
        sViewsWithIds.put(R.id.mail_title, 18);
        sViewsWithIds.put(R.id.mail_label, 19);
        sViewsWithIds.put(R.id.male_icon, 20);
        sViewsWithIds.put(R.id.madam_icon, 21);
    }

    // views
    private final ConstraintLayout rootLayout;

    public SettingsFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SettingsFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the order of the parent constructor's parameters, not in slot
        // order. Each cast must match the view's actual type in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (AppCompatButton) bindings[21]
            , (EditText) bindings[9]
            , (EditText) bindings[17]
            , (EditText) bindings[11]
            , (EditText) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[12]
            , (ContentLoadingProgressBar) bindings[1]
            , (RadioGroup) bindings[18]
            , (RadioButton) bindings[20]
            , (RadioButton) bindings[19]
            , (Toolbar) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the progress bar carry binding tags, so only those two are cleared.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones starting value. Bit 0x2 falls inside the 0x3
                // mask, so the first pass applies the loading state even if setLoading was never
                // called.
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
        if (41 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(Boolean loading) {
        // The inherited field holds the value until the next executeBindings pass reads it.
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        boolean isLoadingGetBooleanValueUnboxed = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The field is read after the lock is released. A setLoading in between sets bit 0x1
            // again and schedules another pass.
            java.lang.Boolean loading = this.loading;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null loading value unboxes to false and hides the progress bar.
            isLoadingGetBooleanValueUnboxed = safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, isLoadingGetBooleanValueUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
