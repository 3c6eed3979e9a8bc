/*
 * Binds a layout whose only mapped child is an image view, without any bindable variables. The
 * constructor maps the view tree into two slots, hands the image view to the superclass, and calls
 * invalidateAll. executeBindings later just clears the dirty flags, so this binding never updates
 * a view itself.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderBinding extends SingleImageBinding {

  private static final ViewDataBinding.IncludedLayouts sSparseIds;
  private static final SparseIntArray sSparseViews;

  private final ConstraintLayout rootLayout;
  /**
   * Starts at -1 so every bit is set, and hasPendingBindings reports true before the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  static {
    sSparseIds = null;
    sSparseViews = new SparseIntArray();
    sSparseViews.put(2131362300, 1);
  }

  public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, sSparseIds, sSparseViews));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as set while storing nothing, so callers never see a rejected
    // variable here.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ItemHeaderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // root
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
