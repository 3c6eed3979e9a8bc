/*
 * Binds a small badge layout: the hint text view shows a string, its color follows a visible flag,
 * and the logo image's shown state follows the negated enabled flag. setHint, setEnabled and
 * setVisible, or setVariable with ids 47, 14 and 56, store a value, set bits 0x1, 0x2 or 0x4 and
 * request a rebind. executeBindings takes and clears the bits under the lock, then recomputes each
 * output only when its input bit or the full-rebind bit 0x8 is set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;

public class LiveBadgeBinding extends SettingsBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map: the root, logo and hint views are all located through their tags.
     */
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the full-rebind
     * bit 0x8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public LiveBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LiveBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the logo and slot 1 the hint; the superclass takes them in that order, not in
        // slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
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
        // Ids that match none of the three variables leave state unchanged and return false.
        if (47 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (56 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabledFlag = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setVisible(java.lang.Boolean Visible) {
        this.visibleFlag = Visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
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
        java.lang.String title = this.hint;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        java.lang.Boolean visibleFlag = this.visibleFlag;
        boolean enabledFlagViewGONEViewVISIBLE = false;
        int visibleFlagHintTextColor = 0;
        java.lang.Boolean enabledFlagUnboxedViewGONEViewVISIBLE = false;
        boolean visibleFlagValue = false;

        // 0xa covers the enabled bit 0x2 and the full-rebind bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



            // Null counts as false before the negation, so the logo flag is true for enabled false
            // or null and false only for enabled true.
            enabledFlagUnboxedViewGONEViewVISIBLE = ViewDataBinding.safeUnbox((!ViewDataBinding.safeUnbox(enabledFlag)));
            enabledFlagViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(enabledFlagUnboxedViewGONEViewVISIBLE);
        }

        // 0xc covers the visible bit 0x4 and the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {



                // read visibleFlag, unboxed (null counts as false)
                visibleFlagValue = ViewDataBinding.safeUnbox(visibleFlag);
            if((dirtyFlags & 0xcL) != 0) {
                if(visibleFlagValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // True gives colorPrimary; false or null gives colorSecondary, resolved through
                // the hint view's resources.
                if(visibleFlagValue) {
                    // read getColorFromResource(hintText, R.color.colorPrimary)
                    visibleFlagHintTextColor = ViewDataBinding.getColorFromResource(this.hintText, R.color.colorPrimary);
                }
                else {
                    // read getColorFromResource(hintText, R.color.colorSecondary)
                    visibleFlagHintTextColor = ViewDataBinding.getColorFromResource(this.hintText, R.color.colorSecondary);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // Receives the negated enabled flag: for example enabled = true passes false here.
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.logoImage, enabledFlagViewGONEViewVISIBLE);
        }
        // 0x9 covers the hint bit 0x1 and the full-rebind bit; a null hint is handed to setText as
        // is.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.hintText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Changing only the hint text leaves the color as it was, because this runs only on
            // the 0xc bits.
            this.hintText.setTextColor(visibleFlagHintTextColor);
        }
    }





    // flag mapping
    //   flag 0 (0x1L): title
    //   flag 1 (0x2L): enabledFlag
    //   flag 2 (0x4L): visibleFlag
    //   flag 3 (0x8L): null
    //   flag 4 (0x10L): visibleFlag ? @color/colorPrimary : @color/colorSecondary
    //   flag 5 (0x20L): visibleFlag ? @color/colorPrimary : @color/colorSecondary
}
