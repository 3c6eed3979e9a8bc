/*
 * Describes one small promo list row with a picture and text, shown through data binding in the
 * item_promo_small_article layout with a PromoDetailData, a click listener and a landscape flag.
 * Callers chain the setters and an id method, then call addTo on an EpoxyController. Epoxy then
 * drives handlePreBind, setDataBindingVariables, handlePostBind and unbind in that order for each
 * bind. equals and hashCode serve two purposes: Epoxy's list diffing and its check that a model
 * was not changed after being added, so every bound field takes part in both.
 */
package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import tv.cybenex.mobile.data.model.PromoDetailData;

/**
 * 小圖文 Model
 * */
public class PromoSmallArticleModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional hooks run after bind and after unbind; equals and hashCode count only whether each is
   * present, not which object it is.
   */
  private OnModelBoundListener<PromoSmallArticleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PromoSmallArticleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PromoSmallArticleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PromoSmallArticleModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Bound values: promoDetail and isLandscape are compared with equals, while clickListener is
   * compared only by whether it is null.
   */
  private PromoDetailData promoDetail;
  private android.view.View.OnClickListener clickListener;
  private Boolean isLandscape;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_promo_small_article;
  }

  /**
   * Calls the bound listener, if any, before validating, so a field changed inside that listener
   * shows up as a changed hashCode and is reported here.
   */
  @Override
  public void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, v, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Validates before anything is bound, so a model mutated between addTo and binding is reported
   * with its list position.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Unbinds through super first, so the listener only sees the holder after the base unbind has
   * run.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v) {
    super.unbind(v);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, v);
    }
  }

  /**
   * Partial rebind: when the view last showed a model of this same type, only changed values are
   * set; any other type, or a null previous model, falls back to setting all three. Example:
   * promoDetail unchanged and isLandscape going from null to true sets only id 31. Unlike the full
   * version, setVariable's result is ignored here.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof PromoSmallArticleModel)) {
      setDataBindingVariables(binding);
      return;
    }
    PromoSmallArticleModel that = (PromoSmallArticleModel) previouslyBoundModel;
    if (promoDetail != null ? !promoDetail.equals(that.promoDetail) : that.promoDetail != null) {
      binding.setVariable(16, promoDetail);
    }
    // Only null-ness is compared, so swapping one non-null listener for another counts as no
    // change and setVariable is not called for it.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(13, clickListener);
    }
    if (isLandscape != null ? !isLandscape.equals(that.isLandscape) : that.isLandscape != null) {
      binding.setVariable(31, isLandscape);
    }
  }

  /**
   * Sets every variable whether or not it changed and throws IllegalStateException when
   * setVariable returns false, so a layout missing one of these variables fails on its first full
   * bind.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // data binding variable ids: 16 = data, 13 = clickListener, 31 = isLandscape
    if(!binding.setVariable(16, promoDetail)) {throw new IllegalStateException("The attribute data was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(13, clickListener)) {throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(31, isLandscape)) {throw new IllegalStateException("The attribute isLandscape was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
  }

  /**
   * super.equals must agree first. After that, each of the four listeners must match on presence,
   * promoDetail and isLandscape must be equal (null equals null), and clickListener must match on
   * null-ness.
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
   * Mirrors equals so equal models hash alike; each listener and clickListener adds only 1 or 0.
   * Example: starting from super hash h with every field null, the seven steps give h·31^7,
   * wrapping on int overflow.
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
    // Prints the binding attribute names, so promoDetail appears as data, followed by the base
    // class's string.
    return "ItemPromoSmallArticleBindingModel_{"
        + "data=" + promoDetail
        + ", clickListener=" + clickListener
        + ", isLandscape=" + isLandscape
        + "}"
        + super.toString();
  }

  /**
   * Goes through super.id rather than this.id, because id(long) below calls back into withId and
   * would otherwise recurse without end.
   */
  public PromoSmallArticleModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds the id from one or more char sequences through the base id method and returns the
   * concrete type so chaining keeps working.
   */
  public PromoSmallArticleModel withIdKeys(CharSequence key1, CharSequence... keys1) {
    super.id(key1, keys1);
    return this;
  }

  /**
   * Adds through super first, then addWithDebugValidation captures the hashCode that later
   * validateStateHasNotChangedSinceAdded calls compare against.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Every setter calls onMutation() before storing its value and returns this for chaining.
   */
  public PromoSmallArticleModel setClickListener(
      android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public PromoSmallArticleModel setPromoDetail(PromoDetailData promoDetail) {
    onMutation();
    this.promoDetail = promoDetail;
    return this;
  }

  /**
   * isLandscape is a boxed Boolean, so null is accepted and is bound as null rather than false.
   */
  public PromoSmallArticleModel setIsLandscape(Boolean isLandscape) {
    onMutation();
    this.isLandscape = isLandscape;
    return this;
  }

  /**
   * Must return the EpoxyModel supertype to override; callers who need the concrete type for
   * chaining use withId instead.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    withId(id);
    return this;
  }
}
