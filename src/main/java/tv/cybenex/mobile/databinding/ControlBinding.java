/*
 * Binds a control item with six values, namely selected, click listener, title, enabled, focused
 * and subtitle. Each setter stores its value, sets its own dirty bit from 0x1 to 0x20 and requests
 * a rebind. executeBindings then updates only the views whose bits, or the full-refresh bit 0x40,
 * are set: the label text, the image's click listener, visibility and padding, and the plain view
 * at index 3, whose background comes from the subtitle and whose visibility follows selected. The
 * constructor calls invalidateAll, so the first pass applies every value, with null Booleans read
 * as false.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ControlBinding extends PlayerOverlayBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * All ones at first, overwritten with 0x40 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /**
   * The view at bindings index 3, kept in this class because the superclass constructor receives
   * only the image and the label.
   */
  private final android.view.View mboundView3;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ControlBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 4 sizes the bindings array: root at 0, label at 1, image at 2 and the plain view at 3.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (48 == variableId) {
          setSelected((java.lang.Boolean) variable);
      }
      else if (13 == variableId) {
          setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (79 == variableId) {
          setTitle((java.lang.String) variable);
      }
      else if (31 == variableId) {
          setEnabled((java.lang.Boolean) variable);
      }
      else if (49 == variableId) {
          setFocused((java.lang.Boolean) variable);
      }
      else if (83 == variableId) {
          setSubtitle((java.lang.String) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

    /**
     * Every setter keeps the same order: store, mark the bit under the lock, notify, then request
     * a rebind, so the rebind always sees the stored value.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setFocused(@Nullable java.lang.Boolean Focused) {
        this.focused = Focused;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean selected = this.selected;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String title = this.title;
    java.lang.Boolean enabled = this.enabled;
    java.lang.Boolean focused = this.focused;
    java.lang.String subtitle = this.subtitle;
    boolean selectedBoolean = false;
    boolean enabledBoolean = false;
    int enabledPaddingRight = 0;
    int enabledPaddingLeft = 0;
    boolean focusedBoolean = false;

    if ((dirtyFlags & 0x41L) != 0) {
        // safeUnbox reads a null selected as false, which hides the view at index 3.
        selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        if ((dirtyFlags & 0x48L) != 0) {
            if (enabledBoolean) {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
        }
        // Example: enabled true gives 55 for the image's right padding and 60 for the label's left
        // padding; false or null gives 8 and 13.
        enabledPaddingRight = enabledBoolean ? 55 : 8;
        enabledPaddingLeft = enabledBoolean ? 60 : 13;
    }
    if ((dirtyFlags & 0x50L) != 0) {
        focusedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(focused);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        this.image.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x50L) != 0) {
        // The image is shown only while focused is true.
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.image, focusedBoolean);
    }
    if ((dirtyFlags & 0x48L) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingRightDp(this.image, enabledPaddingRight);
        tv.cybenex.mobile.utils.ViewExtensionsKt.setPaddingLeftDp(this.label, enabledPaddingLeft);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // parseColorDrawable turns the subtitle string into a drawable used as the background of
        // the view at index 3; what a null or malformed subtitle yields depends on that helper.
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, tv.cybenex.mobile.utils.ViewExtensionsKt.parseColorDrawable(subtitle));
    }
    if ((dirtyFlags & 0x41L) != 0) {
        tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.mboundView3, selectedBoolean);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
    }
  }
  /* flag mapping
      flag 0 (0x1L): selected
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): title
      flag 3 (0x8L): enabled
      flag 4 (0x10L): focused
      flag 5 (0x20L): subtitle
      flag 6 (0x40L): null
    flag mapping end*/
}
