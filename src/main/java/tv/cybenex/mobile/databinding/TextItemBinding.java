/*
 * Binds a title string into a text view inside an image-title layout. setTitle, or setVariable
 * with id 78, stores the title, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets
 * 0x2. When either bit is set, executeBindings copies the title into the text view. The icon is
 * found by id and is not bound here.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class TextItemBinding extends ImageTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewIds;

    static {
        sIncludes = null;
        sViewIds = new SparseIntArray();
        // The icon has no binding tag, so mapBindings stores it at slot 2 by its id.
        sViewIds.put(R.id.icon, 2);
    }
    // views
    private final AppCompatTextView mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout at 0, the text view at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout goes to the superclass as rootLayout, which is why its tag is cleared
        // through that field just below.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // The text view at slot 1 is kept private here; the superclass does not receive it.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so the text is set even if no
                // title has been given.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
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
            // The copy and the reset share one lock, so a setTitle call during binding keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null title is passed through to the text view as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
    }
}
