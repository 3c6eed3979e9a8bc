/*
 * Binding for an account form layout. Its single data variable, a loading flag, toggles the
 * progress bar's visibility. setLoading records the value, sets bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2, and executeBindings reacts when either bit is set. The toolbar, the
 * input fields, the buttons and the guideline are only located and handed to the superclass; no
 * values are bound to them.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.BindingAdapters;

public class LoginFormBinding extends AccountFormBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the 16-entry mapBindings array. Slot 0 is the root, and slot 1,
    // which is absent from this table, is the progress bar, found by its binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.toolbarBottomLine, 4);
    sViewsWithIds.put(R.id.toolbarDot, 5);
    sViewsWithIds.put(R.id.toolbarTitleText, 6);
    sViewsWithIds.put(R.id.emailInputLayout, 7);
    sViewsWithIds.put(R.id.emailInput, 8);
    sViewsWithIds.put(R.id.passwordInputLayout, 9);
    sViewsWithIds.put(R.id.passwordInput, 10);
    sViewsWithIds.put(R.id.confirmPasswordInputLayout, 11);
    sViewsWithIds.put(R.id.confirmPasswordInput, 12);
    sViewsWithIds.put(R.id.registerButton, 13);
    sViewsWithIds.put(R.id.loginButton, 14);
    sViewsWithIds.put(R.id.guideline2, 15);
  }

  // views
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 41 is the loading variable's id, and any other id returns false.
    if (41 == variableId) {
      setLoading(((Boolean) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoading(Boolean loading) {
    // The value is kept in the inherited mEnabled field, which executeBindings reads back as the
    // loading flag.
    this.mEnabled = loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean loading = this.mEnabled;
    boolean loadingBoolean = false;

    // Mask 0x3 matches either a loading change or a full invalidate. A null loading value unboxes
    // to false, so the bar is hidden. For example, setLoading(true) sets bit 0x1, the mask
    // matches, and setVisible shows the bar.
    if ((dirtyFlags & 0x3L) != 0) {

        // read safeUnbox(loading)
        loadingBoolean = ViewDataBinding.safeUnbox(loading);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setVisible(this.progressBar, loadingBoolean);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(
      int localFieldId, Object object, int fieldId) {
    return false;
  }

  private LoginFormBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
    // Each slot is cast to the type the superclass constructor expects at that position. Changing
    // the id table without changing this list makes a cast fail at runtime.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[13]
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags that mapBindings read to find the root and the progress bar, the two views
    // this binding writes to or owns.
    this.progressBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
