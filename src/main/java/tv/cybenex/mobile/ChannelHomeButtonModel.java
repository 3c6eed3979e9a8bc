package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;

/**
 * Data binding Epoxy model for the channel home button item layout.
 */
public class  ChannelHomeButtonModel extends com.airbnb.epoxy.i implements com.airbnb.epoxy.x<com.airbnb.epoxy.i.a>, ChannelHomeButtonModelBuilder {

  private l0<ChannelHomeButtonModel, com.airbnb.epoxy.i.a> boundListener;
  private n0<ChannelHomeButtonModel, com.airbnb.epoxy.i.a> unboundListener;
  private p0<ChannelHomeButtonModel, com.airbnb.epoxy.i.a> visibilityStateListener;
  private o0<ChannelHomeButtonModel, com.airbnb.epoxy.i.a> visibilityListener;
  private View.OnClickListener clickListener;

  /**
   * Delegates to setId(long), which calls super.E directly; sending it back through E would
   * recurse.
   */
  @Override
  public com.airbnb.epoxy.t E(long id) {
    setId(id);
    return this;
  }

  /**
   * The text only becomes the model id. Nothing from it is bound into the layout.
   */
  @Override
  public ChannelHomeButtonModelBuilder setText(CharSequence text) {
    setId(text);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ChannelHomeButtonModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChannelHomeButtonModel that = (ChannelHomeButtonModel) o;
    // Listeners are compared only by whether they are null. Two models with different non-null
    // listeners are therefore equal.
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
  public ChannelHomeButtonModelBuilder setClickListener(View.OnClickListener clickListener) {
    withClickListener(clickListener);
    return this;
  }

  @Override
  protected void h0(ViewDataBinding dataBinding) {
    // Throws if the binding rejects this key. The same key is used in i0, so the two must stay in
    // step.
    if (!dataBinding.P(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    // Must agree with equals, so each listener adds only 1 or 0. With super.hashCode() at 0 and
    // only clickListener set, the result is 1. With only boundListener set, it is 31^4 = 923521.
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
    // A previous model of another type says nothing about the current layout state, so every
    // variable is bound.
    if (!(previousModel instanceof ChannelHomeButtonModel)) {
      h0(dataBinding);
      return;
    }

    ChannelHomeButtonModel that = (ChannelHomeButtonModel) previousModel;
    // The listener is rebound only when it switches between null and non-null. A different
    // non-null instance keeps the one already bound.
    if ((clickListener == null) != (that.clickListener == null)) {
      dataBinding.P(13, clickListener);
    }
  }

  @Override
  public void T(com.airbnb.epoxy.i.a holder) {
    // The base unbind runs before the unbound listener.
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
    return 2131558572;
  }

  public ChannelHomeButtonModel withClickListener(View.OnClickListener clickListener) {
    N();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public void h(com.airbnb.epoxy.i.a holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    // This check runs after the bound listener, so a change that listener makes is caught too.
    U("The model was changed during the bind call.", position);
  }

  public ChannelHomeButtonModel setId(long id) {
    super.E(id);
    return this;
  }

  public ChannelHomeButtonModel setId(CharSequence text) {
    super.F(text); return this;
  }

  @Override
  public void n(com.airbnb.epoxy.w controller, com.airbnb.epoxy.i.a holder, int position) {
    U("The model was changed between being added to the controller and being bound.", position); }

  @Override
  public void r(com.airbnb.epoxy.o holder) {
    super.r(holder);
    s(holder); }

  @Override
  public String toString() {
    return "ItemChannelHomeButtonBindingModel_{"
        + "clickListener=" + clickListener
         + "}" + super.toString();
  }
}
