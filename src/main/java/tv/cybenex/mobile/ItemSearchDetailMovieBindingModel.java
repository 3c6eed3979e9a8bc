package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.i;
import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;
import com.airbnb.epoxy.t;
import com.airbnb.epoxy.w;
import com.airbnb.epoxy.x;

import tv.cybenex.mobile.data.model.SearchDetail;

/**
 * Data-binding item model holding a search detail, its vodStrType string and a click listener.
 * equals, hashCode and the partial rebind in i0 all treat these three fields the same way.
 */
public class ItemSearchDetailMovieBindingModel extends i
    implements x<i.a> {
  private l0<ItemSearchDetailMovieBindingModel, i.a> onBindListener_epoxyGeneratedModel;
  private n0<ItemSearchDetailMovieBindingModel, i.a> onUnbindListener_epoxyGeneratedModel;
  private p0<ItemSearchDetailMovieBindingModel, i.a> onVisibilityListener_epoxyGeneratedModel;
  private o0<ItemSearchDetailMovieBindingModel, i.a> onVisibilityChangedListener_epoxyGeneratedModel;
  private SearchDetail detail;
  private String vodStrType;
  private View.OnClickListener clickListener;

  /**
   * Goes through id(long), which calls super.E directly. Calling E from there instead would
   * recurse without end.
   */
  @Override
  public t E(long id) {
    id(id);
    return this;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ItemSearchDetailMovieBindingModel)) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    ItemSearchDetailMovieBindingModel that = (ItemSearchDetailMovieBindingModel) object;
    // Listeners count only by presence, so two models with different but non-null listeners
    // compare equal.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // detail and vodStrType compare by value, and two nulls count as equal.
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      return false;
    }
    if (vodStrType != null ? !vodStrType.equals(that.vodStrType) : that.vodStrType != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  // Binds every variable, failing when the layout does not declare one.
  // Variable ids: 17 detail, 88 vodStrType, 13 clickListener.
  @Override
  protected void h0(ViewDataBinding binding) {
    // The first variable the layout lacks throws, so the variables after it are left unset.
    if(!binding.P(17, detail)) {
      throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }if(!binding.P(88, vodStrType)) {
      throw new IllegalStateException("The attribute vodStrType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }if(!binding.P(13, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * This must stay in step with equals. A listener adds 1 when set and 0 when null, so which
   * listener is set never changes the hash. With every field null, the result is super.hashCode()
   * multiplied by 31 seven times, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detail != null ? detail.hashCode() : 0);
    result = 31 * result + (vodStrType != null ? vodStrType.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  // Rebinds only the variables that differ from the previous model.
  @Override
  protected void i0(ViewDataBinding binding, t previousModel) {
    // A null previous model also fails instanceof, so it gets a full bind too.
    if (!(previousModel instanceof ItemSearchDetailMovieBindingModel)) {
      h0(binding);
      return;
    }
    ItemSearchDetailMovieBindingModel that = (ItemSearchDetailMovieBindingModel) previousModel;
    if (detail != null ? !detail.equals(that.detail) : that.detail != null) {
      binding.P(17, detail);
    }
    if (vodStrType != null ? !vodStrType.equals(that.vodStrType) : that.vodStrType != null) {
      binding.P(88, vodStrType);
    }
    // A non-null listener replaced by another non-null one is not rebound. Only a change between
    // null and non-null triggers a rebind, as in equals.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.P(13, clickListener);
    }
  }

  // Notifies the unbind listener after the base class has run.
  @Override
  public void T(i.a holder) {
    super.T(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.a(this, holder);
    }
  }

  public ItemSearchDetailMovieBindingModel clickListener(View.OnClickListener clickListener_) {
    N();
    clickListener = clickListener_;
    return this;
  }

  public ItemSearchDetailMovieBindingModel detail(SearchDetail detail_) {
    N();
    detail = detail_;
    return this;
  }

  // Notifies the bind listener, then checks that binding did not change the model.
  @Override
  public void h(i.a holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.a(this, holder, position);
    }
    U("The model was changed during the bind call.", position);
  }

  @Override
  public void n(w viewHolder, i.a holder, int position) {
    // This runs the same check as the end of h, but before binding starts.
    U("The model was changed between being added to the controller and being bound.", position);
  }

  public ItemSearchDetailMovieBindingModel id(long id) {
    super.E(id);
    return this;
  }

  public ItemSearchDetailMovieBindingModel id(CharSequence key, long id) {
    super.G(key, id);
    return this;
  }

  @Override
  public void r(o controller) {
    super.r(controller);
    s(controller);
  }

  public ItemSearchDetailMovieBindingModel vodStrType(String vodStrType) {
    N();
    this.vodStrType = vodStrType;
    return this;
  }

  /**
   * The click listener prints through its own toString. The four listener fields are not printed.
   */
  @Override
  public String toString() {
    return "ItemSearchDetailMovieBindingModel_{"
        + "detail=" + detail
        + ", vodStrType=" + vodStrType
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  // Layout resource id of this model.
  @Override
  protected int x() {
    return 2131558606;
  }
}
