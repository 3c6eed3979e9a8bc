package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;

/**
 * Data binding Epoxy model for the VOD error view item layout.
 */
public class  VodErrorViewModel extends com.airbnb.epoxy.i implements com.airbnb.epoxy.x<com.airbnb.epoxy.i.a> {

  private l0<VodErrorViewModel, com.airbnb.epoxy.i.a> boundListener;
  private n0<VodErrorViewModel, com.airbnb.epoxy.i.a> unboundListener;
  private p0<VodErrorViewModel, com.airbnb.epoxy.i.a> visibilityStateListener;
  private o0<VodErrorViewModel, com.airbnb.epoxy.i.a> visibilityListener;
  private View.OnClickListener clickListener;

  @Override
  public com.airbnb.epoxy.t E(long id) {
    // Goes to setId(long), which calls super.E; calling E there instead would loop.
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VodErrorViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VodErrorViewModel that = (VodErrorViewModel) o;
    // Presence of each listener is all that counts. Models whose click listeners differ but are
    // both non-null compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected void h0(ViewDataBinding dataBinding) {
    // An IllegalStateException here means the binding rejected the key. i0 uses the same key and
    // must match.
    if (!dataBinding.P(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Kept consistent with equals. With super.hashCode() at 0 and only clickListener set, the
    // result is 1. With only unboundListener set, it is 31^3 = 29791.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void i0(ViewDataBinding dataBinding, com.airbnb.epoxy.t previousModel) {
    // Any other previous type gets a full bind through h0.
    if (!(previousModel instanceof VodErrorViewModel)) {
      h0(dataBinding);
      return;
    }

    VodErrorViewModel that = (VodErrorViewModel) previousModel;
    // Only a null/non-null change pushes the listener again. A swapped non-null listener leaves
    // the earlier one in the binding.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.P(13, clickListener);
    }
  }

  @Override
  public void T(com.airbnb.epoxy.i.a holder) {
    // The base class unbinds first, then the unbound listener runs.
    super.T(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  /**
   * Layout resource to use for the ViewHolder when this model is bound.
   */
  @Override
  protected int x() {
    return 2131558620;
  }

  public VodErrorViewModel setClickListener(View.OnClickListener clickListener) {
    N();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void h(com.airbnb.epoxy.i.a holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    // Placed after the bound listener so that listener's own edits to the model are covered.
    U("The model was changed during the bind call.", position);
  }

  public VodErrorViewModel setId(long id) {
    super.E(id);
    return this;
  }

  public VodErrorViewModel setId(CharSequence text) {
    super.F(text); return this;
  }

  @Override
  public void n(com.airbnb.epoxy.w controller, com.airbnb.epoxy.i.a holder, int position) {
    U("The model was changed between being added to the controller and being bound.", position); }

  public VodErrorViewModel setSpanSizeOverride(com.airbnb.epoxy.t.b_2 spanSizeOverride) {
    super.S(spanSizeOverride); return this;
  }

  @Override
  public void r(com.airbnb.epoxy.o holder) {
    super.r(holder);
    s(holder); }

  @Override
  public String toString() {
    return "ItemVodErrorViewBindingModel_{"
        + "clickListener=" + clickListener
         + "}" + super.toString();
  }
}
