/*
 * Binds a click listener and a title string to a list item made of a content layout and a title
 * view inherited from LabelBinding. setClickListener sets dirty bit 0x1 and setTitle sets bit 0x2,
 * and each then sends a property notification and requests a rebind; invalidateAll sets 0x8.
 * executeBindings reads and clears the bits under the lock and updates only the view whose mask
 * matches, so a title change leaves the listener alone.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDetailBinding extends LabelBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This is null, so mapBindings finds all three views (root, content layout and title view) from
   * their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout rootLayout;

  // views
  @NonNull
  private final ConstraintLayout contentLayout;

  private long dirtyFlags = -1;
  public ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ItemDetailBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // IDs 13, 38 and 31 are accepted; 31 goes to setSelected.
    if (13 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (38 == variableId) {
      setTitle((String) variable);
    }
    else if (31 == variableId) {
      setSelected((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener listener) {
    this.listener = listener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setSelected(@Nullable Boolean selected) {
    this.visible = selected;
  }

  public void setTitle(@Nullable String title) {
    this.label = title;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after setTitle("News") the flags are 0x2, so mask 0xa matches and the title is set,
    // while mask 0x9 does not and the listener is not reassigned.
    android.view.View.OnClickListener clickListener = listener;
    java.lang.String title = this.label;

    if ((dirtyFlags & 0x9L) != 0) {
      // The listener is attached to the inner content layout, not to the root layout.
      this.contentLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit 0x8 matches both masks, so the first pass after construction sets
        // both the listener and the title, either of which may be null.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
