/*
 * Binds a header with two strings. setTitle and setSubtitle store their value, mark bit 0x2 or 0x1
 * and request a rebind, and executeBindings writes each string into titleView or subtitleView only
 * when its bit or the full-refresh bit 0x4 is set. Five more views are located by id and handed to
 * the superclass with no bound values. The constructor calls invalidateAll, so both texts are set
 * on the first pass, even when null.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends HeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Views found by id fill indices 3 to 7; the superclass receives them as a plain view,
    // toolbar, image, recycler view and linear layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362790, 3);
    sViewsWithIds.put(2131362628, 4);
    sViewsWithIds.put(2131362294, 5);
    sViewsWithIds.put(2131362487, 6);
    sViewsWithIds.put(2131362362, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 covers the root at 0, the two texts at 1 and 2 and the five views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only views found by binding tag get their tags cleared; indices 3 to 7 were found by id.
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id but 82 and 43.
    if (82 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (43 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so there is no case to handle and the answer is always
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;
    // 0x6 is title with full refresh and 0x5 is subtitle with full refresh; a null string is
    // passed on to TextViewBindingAdapter unchanged.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): subtitle
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
