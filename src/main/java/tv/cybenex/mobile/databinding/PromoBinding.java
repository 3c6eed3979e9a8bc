/*
 * Fills a promo layout's title and subtitle from two string resources parsed as HTML, with no
 * variables to set. The only dirty bit is 0x1, which the constructor sets through invalidateAll.
 * As a result, executeBindings writes both texts on the first pass and again after each later
 * invalidateAll.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PromoBinding extends ButtonTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // view ids without bound expressions, with their binding index
        sViewsWithIds = new SparseIntArray();
        // Maps three view ids to slots 3, 4 and 5, which become the image, textView15 and button
        // arguments of the parent constructor.
        sViewsWithIds.put(2131362247, 3);
        sViewsWithIds.put(2131362609, 4);
        sViewsWithIds.put(2131361928, 5);
    }
    // views
    private final ConstraintLayout rootLayout;

    public PromoBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 and 2 are the title and subtitle whose text is bound, and 3
        // to 5 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing, because no variable feeds executeBindings
        // here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag, so both texts are set together or not at all.
        if ((0x1L & dirtyFlags) != 0) {
            // Html.fromHtml turns the resource string's markup into a styled Spanned. The
            // resources are reached through each text view.
            TextViewBindingAdapter.setText(this.title, android.text.Html.fromHtml(this.title.getResources().getString(2131886195)));
            TextViewBindingAdapter.setText(this.subtitle, android.text.Html.fromHtml(this.subtitle.getResources().getString(2131886193)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
