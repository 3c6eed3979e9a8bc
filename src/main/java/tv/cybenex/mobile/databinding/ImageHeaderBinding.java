/*
 * Binding for a header layout that gives typed access to a root layout and two image views but
 * carries no data variables. The id table locates the two images, and the binding pass does
 * nothing except clear the pending flag that invalidateAll set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;

public class ImageHeaderBinding extends ThumbnailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The values are slot numbers in the mapBindings array. Slot 0 is the root, so with three
    // slots the two ids fill slots 1 and 2.
    sViewsWithIds.put(R.id.newsImage, 1);
    sViewsWithIds.put(R.id.cancelBtn, 2);
  }

  private long mDirtyFlags = -1L;

  public ImageHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id even though nothing is stored, because this binding has no
    // variables to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    // No view here depends on data, so the pass only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ImageHeaderBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so that hasPendingBindings reports work until the first pass clears it.
    invalidateAll();
  }
}
