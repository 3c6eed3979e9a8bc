package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;

/**
 * Data binding Epoxy model for the empty view item layout; it binds no variables.
 */
public class  EmptyViewModel extends com.airbnb.epoxy.i implements com.airbnb.epoxy.x<com.airbnb.epoxy.i.a> {

  private l0<EmptyViewModel, com.airbnb.epoxy.i.a> boundListener;
  private n0<EmptyViewModel, com.airbnb.epoxy.i.a> unboundListener;
  private p0<EmptyViewModel, com.airbnb.epoxy.i.a> visibilityStateListener;
  private o0<EmptyViewModel, com.airbnb.epoxy.i.a> visibilityListener;

  @Override
  public com.airbnb.epoxy.t E(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EmptyViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EmptyViewModel that = (EmptyViewModel) o;
    // Only listener presence is compared, so two instances with the same base state and the same
    // set of non-null listeners are equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Follows equals. With super.hashCode() at 0 and only boundListener set, the result is 31^3 =
    // 29791. With none set, it stays 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void i0(ViewDataBinding dataBinding, com.airbnb.epoxy.t previousModel) {
    // For a previous model of another type this falls to h0, which binds nothing.
    if (!(previousModel instanceof EmptyViewModel)) {
      h0(dataBinding);
      return;
    }

    EmptyViewModel that = (EmptyViewModel) previousModel;
  }

  @Override
  public void T(com.airbnb.epoxy.i.a holder) {
    // The base unbind runs, then the unbound listener.
    super.T(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  @Override
  public void h(com.airbnb.epoxy.i.a holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    // Runs after the bound listener, so that listener's changes are covered.
    U("The model was changed during the bind call.", position);
  }

  @Override
  public void n(com.airbnb.epoxy.w controller, com.airbnb.epoxy.i.a holder, int position) {
    U("The model was changed between being added to the controller and being bound.", position); }

  public EmptyViewModel setId(long id) {
    super.E(id);
    return this;
  }

  public EmptyViewModel setId(CharSequence text) {
    super.F(text); return this;
  }

  @Override
  public void r(com.airbnb.epoxy.o holder) {
    super.r(holder);
    s(holder); }

  @Override
  public String toString() {
    return "ItemEmptyViewBindingModel_{"
         + "}" + super.toString();
  }

  /**
   * This layout has no variables to bind, so a full bind sets nothing here.
   */
  @Override
  protected void h0(ViewDataBinding dataBinding) {}

  /**
   * Layout resource to use for the ViewHolder when this model is bound.
   */
  @Override
  protected int x() {
    return 2131558576;
  }
}
