/*
 * Binds a settings form whose only variable is a nullable checked flag that decides whether the
 * progress bar is shown. setCheckedFlag stores the flag, sets dirty bit 0x1 and requests a rebind,
 * and executeBindings applies it. invalidateAll's bit 0x2 forces the same update on the first
 * pass. The other form views are only located and handed to the parent class.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.R;

public class SettingsFormBinding extends RadioGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The eleven ids give unbound views fixed slots 2 to 12 in the mapBindings array. Slot 0
        // is the root and slot 1 the progress bar, the only views whose binding tags are cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.desc1, 5);
        sViewsWithIds.put(R.id.desc2, 6);
        sViewsWithIds.put(R.id.selectApiRadioGroup, 7);
        sViewsWithIds.put(R.id.apiLive, 8);
        sViewsWithIds.put(R.id.apiExp, 9);
        sViewsWithIds.put(R.id.selectActionButton, 10);
        sViewsWithIds.put(R.id.selectTextView, 11);
        sViewsWithIds.put(R.id.actionkey, 12);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    public SettingsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the progress bar and the eleven id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (AppCompatButton) bindings[12]
                , (EditText) bindings[11]
                , (ContentLoadingProgressBar) bindings[1]
                , (RadioGroup) bindings[7]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[9]
                , (Toolbar) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; with the flag bit it forms the mask 0x3 tested in
            // executeBindings.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 41 is the id that setCheckedFlag notifies; any other id returns false.
        if (41 == variableId) {
            this.setCheckedFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setCheckedFlag(@Nullable Boolean EnabledFlag) {
        this.mCheckedFlag = EnabledFlag;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * With 0 observable slots registered, no field change ever arrives, so this always reports
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the pending bits under the lock before reading the flag.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean checkedFlag = this.mCheckedFlag;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgressBarVisibleVisibleGone = false;
        // The flag is unboxed when it changed or on a full rebind; safeUnbox turns null into
        // false, so null or false leaves the progress bar gone and only true shows it.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(checkedFlag)
                androidxDatabindingViewDataBindingSafeUnboxProgressBarVisibleVisibleGone = ViewDataBinding.safeUnbox(checkedFlag);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar
                    , androidxDatabindingViewDataBindingSafeUnboxProgressBarVisibleVisibleGone);
        }
    }
}
