package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.l0;
import com.airbnb.epoxy.n0;
import com.airbnb.epoxy.o0;
import com.airbnb.epoxy.p0;

import tv.cybenex.mobile.data.model.PromoDetailData;

/**
 * 小圖文 Model
 * */
public class PromoSmallArticleModel extends com.airbnb.epoxy.i implements com.airbnb.epoxy.x<com.airbnb.epoxy.i.a> {
  /**
   * The four listener fields below count in equals and hashCode only by whether they are set,
   * never by which instance they hold.
   */
  private l0<PromoSmallArticleModel, com.airbnb.epoxy.i.a> onModelBoundListener_epoxyGeneratedModel;
  private n0<PromoSmallArticleModel, com.airbnb.epoxy.i.a> onModelUnboundListener_epoxyGeneratedModel;
  private p0<PromoSmallArticleModel, com.airbnb.epoxy.i.a> onVisibilityChangedListener_epoxyGeneratedModel;
  private o0<PromoSmallArticleModel, com.airbnb.epoxy.i.a> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private PromoDetailData promoDetail;
  private android.view.View.OnClickListener clickListener;
  private Boolean isLandscape;

  @Override
  protected int x() {
    // The layout must declare the data, clickListener and isLandscape variables, or h0 throws on
    // the first full bind.
    return R.layout.item_promo_small_article;
  }

  /**
   * The bound listener runs before U, which gets the during-bind message, so anything the listener
   * does falls inside the bind that message names.
   */
  @Override
  public void h(final com.airbnb.epoxy.i.a v, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.a(this, v, position);
    }
    U("The model was changed during the bind call.", position);
  }

  @Override
  public void n(com.airbnb.epoxy.w controller, com.airbnb.epoxy.i.a v, int position) {
    U("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * super.T runs first, then the unbound listener is told.
   */
  @Override
  public void T(com.airbnb.epoxy.i.a v) {
    super.T(v);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.a(this, v);
    }
  }

  /**
   * A previous model of another type gets a full h0. Otherwise only variables that differ from the
   * previous model are set again, using the same tests as equals.
   */
  @Override
  protected void i0(ViewDataBinding binding, com.airbnb.epoxy.t previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof PromoSmallArticleModel)) {
      h0(binding);
      return;
    }
    PromoSmallArticleModel that = (PromoSmallArticleModel) previouslyBoundModel;
    if (promoDetail != null ? !promoDetail.equals(that.promoDetail) : that.promoDetail != null) {
      binding.P(16, promoDetail);
    }
    // The listener is compared by presence alone, matching equals and hashCode.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.P(13, clickListener);
    }
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      binding.P(31, isLandscape);
    }
  }

  @Override
  protected void h0(ViewDataBinding binding) {
    // data binding variable ids: 16 = data, 13 = clickListener, 31 = isLandscape
    if(!binding.P(16, promoDetail)) {throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    // A false result from P is taken to mean the layout lacks that variable. Binding stops there
    // with IllegalStateException, and later variables stay unset.
    if(!binding.P(13, clickListener)) {throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.P(31, isLandscape)) {throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
  }

  /**
   * Two models that differ only in which non-null click listener they hold compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PromoSmallArticleModel)) return false;
    if (!super.equals(o)) return false;
    PromoSmallArticleModel that = (PromoSmallArticleModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (promoDetail != null ? !promoDetail.equals(that.promoDetail) : that.promoDetail != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      return false;
    }
    return true;
  }

  /**
   * Each step is 31 * result plus the field's part, and a present listener adds 1. Example with
   * super hash 0, only clickListener set and isLandscape TRUE: 1, then 31 * 1 + 1231 = 1262.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (promoDetail != null ? promoDetail.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (isLandscape != null ? isLandscape.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label differs from the class name, so logs show "ItemPromoSmallArticleBindingModel_".
    return "ItemPromoSmallArticleBindingModel_{"
        + "data=" + promoDetail
        + ", clickListener=" + clickListener
        + ", isLandscape=" + isLandscape
        + "}"
        + super.toString();
  }

  public PromoSmallArticleModel withId(long id) {
    super.E(id);
    return this;
  }

  public PromoSmallArticleModel withIdKeys(CharSequence key1, CharSequence... keys1) {
    super.H(key1, keys1);
    return this;
  }

  @Override
  public void r(com.airbnb.epoxy.o controller) {
    super.r(controller);
    s(controller);
  }

  /**
   * Every setter calls N() before storing its value and returns this for chaining.
   */
  public PromoSmallArticleModel setClickListener(
      android.view.View.OnClickListener clickListener) {
    N();
    this.clickListener = clickListener;
    return this;
  }

  public PromoSmallArticleModel setPromoDetail(PromoDetailData promoDetail) {
    N();
    this.promoDetail = promoDetail;
    return this;
  }

  public PromoSmallArticleModel setIsLandscape(Boolean isLandscape) {
    N();
    this.isLandscape = isLandscape;
    return this;
  }

  /**
   * Routes to withId, which calls super.E. Calling this.E from withId would recurse without end.
   */
  @Override
  public com.airbnb.epoxy.t E(long id) {
    withId(id);
    return this;
  }
}
