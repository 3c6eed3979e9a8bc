/*
 * Binds a ServiceInfo record's start date, end date and purchase name onto three text views.
 * setService stores the record, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2, and
 * executeBindings reads the three values whenever either bit is set. The icon and two other text
 * views are located by id and passed to the superclass without any bound values.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.ServiceInfo;

public class ServiceInfoBinding extends ServiceItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 4 to 6 of the seven-entry array. Slots 1 to 3 are the bound text views,
    // found by binding tags, and slot 0 is the root.
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.nameTextView, 5);
    sViewsWithIds.put(R.id.detailTextView, 6);
  }

  // views
  private final ConstraintLayout rootLayout;
  private long mDirtyFlags = -1L;

  public ServiceInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 57 is the only variable id this binding accepts; any other id returns false.
    if (57 == variableId) {
      setService(((ServiceInfo) variable));
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setService(ServiceInfo service) {
    this.service = service;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ServiceInfo service = this.service;
    java.lang.String serviceFdENDDATE = null;
    java.lang.String serviceFdSTARTDATE = null;
    java.lang.String serviceFsPURCHASENAME = null;

    // A null service leaves all three strings null, so each text view gets null text.
    if ((dirtyFlags & 0x3L) != 0) {

        if (service != null) {
          // read service.fdSTART_DATE
          serviceFdSTARTDATE = service.getFdSTART_DATE();
          // read service.fdEND_DATE
          serviceFdENDDATE = service.getFdEND_DATE();
          // read service.fsPURCHASE_NAME
          serviceFsPURCHASENAME = service.getFsPURCHASE_NAME();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // nameText receives the end date, numberText the purchase name, and timeText the start date.
      TextViewBindingAdapter.setText(this.nameText, serviceFdENDDATE);
      TextViewBindingAdapter.setText(this.numberText, serviceFsPURCHASENAME);
      TextViewBindingAdapter.setText(this.timeText, serviceFdSTARTDATE);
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

  private ServiceInfoBinding(DataBindingComponent bindingComponent, View root,     Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    // The root is kept here rather than passed to the superclass. Its tag and those of the three
    // bound views are cleared, and setRootTag then links the root view to this binding.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.numberText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // Sets 0x2 so that the first pass writes the three texts even if setService is never called,
    // in which case they get null.
    invalidateAll();
  }
}
