/*
 * Binds one nullable loading flag to the visibility of a progress bar on a list screen whose other
 * views are held by the parent binding. setLoading, or setVariable with ID 41, stores the flag,
 * sets a dirty bit and asks for a rebind. executeBindings later reads and clears those bits under
 * the object's lock and passes the flag to the progress bar. Bit 0x1 marks a loading change and
 * bit 0x2 marks a full refresh, and either one triggers the update.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import tv.cybenex.mobile.R;

public class ActivityListBinding extends ProgressListBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // These view IDs fill slots 2 to 5 of the six-slot array that mapBindings builds, while slots
    // 0 and 1 are found from the views' binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.list, 4);
    sViewsWithIds.put(R.id.secondList, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;
  public ActivityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ActivityListBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 41 is the only variable ID this binding accepts; any other ID changes nothing and returns
    // false.
    if (41 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoading(@Nullable Boolean loading) {
    this.visible = loading;
    synchronized(this) {
      // The bit is set under the lock because executeBindings reads and clears the same field
      // inside synchronized(this).
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean loading = this.visible;
    boolean loadingBoolean = false;

    // Mask 0x3 matches a loading change or a pending full refresh. safeUnbox turns a null loading
    // into false. Example: setLoading(true) sets 0x1, so the next pass passes true for the
    // progress bar.
    if ((dirtyFlags & 0x3L) != 0) {

      loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progressBar, loadingBoolean);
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
        // This assigns the bits rather than OR-ing them, which leaves only the full-refresh bit;
        // that bit still satisfies the 0x3 mask.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  private ActivityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (RecyclerView) bindings[4]
        , (ContentLoadingProgressBar) bindings[1]
        , (RecyclerView) bindings[5]
        , (Toolbar) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // Starts a first binding pass before setLoading is ever called, so the bar is driven by a null
    // flag, which is treated as false.
    invalidateAll();
  }
}
