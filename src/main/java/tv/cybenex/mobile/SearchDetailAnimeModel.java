/*
 * Describes one result row in an anime search list, bound to the item_search_detail_anime layout
 * with a SearchDetail, a vodStrType string and a click listener. Callers chain the setters and an
 * id method, then call addTo on an EpoxyController. Epoxy invokes handlePreBind,
 * setDataBindingVariables, handlePostBind and unbind around each bind. equals and hashCode feed
 * Epoxy's diffing and its check that the model stayed unchanged after being added, so every bound
 * field takes part.
 */
package tv.cybenex.mobile;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

import tv.cybenex.mobile.data.model.SearchDetail;

/**
 * 動漫 搜尋結果 列表
 * */
public class SearchDetailAnimeModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional lifecycle hooks; equals and hashCode consider only whether each is set.
   */
  private OnModelBoundListener<SearchDetailAnimeModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<SearchDetailAnimeModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<SearchDetailAnimeModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<SearchDetailAnimeModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * Bound values: searchDetail and vodStrType are compared with equals, while clickListener is
   * compared only by being null or not.
   */
  private SearchDetail searchDetail;
  private String vodStrType;
  private android.view.View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_search_detail_anime;
  }

  /**
   * Calls the bound listener before validating, so a field it changes appears as a changed
   * hashCode and is reported.
   */
  @Override
  public void handlePostBind(final com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, v, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Validates before binding so a change made after addTo is reported before any value reaches the
   * view.
   */
  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Base unbind runs before the optional unbind listener is told.
   */
  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder v) {
    super.unbind(v);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, v);
    }
  }

  /**
   * Sets only changed variables when the view last showed a model of this same type; any other
   * type, or null, falls back to the full bind. Example: with the same searchDetail and listener,
   * vodStrType going from null to a string sets only id 88.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof SearchDetailAnimeModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SearchDetailAnimeModel that = (SearchDetailAnimeModel) previouslyBoundModel;
    if (searchDetail != null ? !searchDetail.equals(that.searchDetail) : that.searchDetail != null) {
      binding.setVariable(17, searchDetail);
    }
    if (vodStrType != null ? !vodStrType.equals(that.vodStrType) : that.vodStrType != null) {
      binding.setVariable(88, vodStrType);
    }
    // Compares only whether the listener is null, so swapping one non-null listener for another
    // makes no setVariable call for id 13.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(13, clickListener);
    }
  }

  /**
   * Full bind of all three variables; setVariable returning false means the layout lacks that
   * variable and raises IllegalStateException naming it.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // data binding variable ids: 17 = detail, 88 = vodStrType, 13 = clickListener
    if(!binding.setVariable(17, searchDetail)) {throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(88, vodStrType)) {throw new IllegalStateException("The attribute vodStrType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
    if(!binding.setVariable(13, clickListener)) {throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");}
  }

  /**
   * super.equals must agree first. Then listener presence must match, searchDetail and vodStrType
   * must be equal with null matching only null, and clickListener null-ness must match.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SearchDetailAnimeModel)) return false;
    if (!super.equals(o)) return false;
    SearchDetailAnimeModel that = (SearchDetailAnimeModel) o;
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
    if (searchDetail != null ? !searchDetail.equals(that.searchDetail) : that.searchDetail != null) {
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

  /**
   * Consistent with equals: listeners and clickListener add 1 or 0, searchDetail and vodStrType
   * add their hashCode or 0. Example: from super hash h with all seven terms zero, the result is
   * h·31^7, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (searchDetail != null ? searchDetail.hashCode() : 0);
    result = 31 * result + (vodStrType != null ? vodStrType.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints values by binding attribute name, so searchDetail appears as detail, then the base
   * class's string.
   */
  @Override
  public String toString() {
    return "ItemSearchDetailAnimeBindingModel_{"
        + "detail=" + searchDetail
        + ", vodStrType=" + vodStrType
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  /**
   * Uses super.id because the id(long) override below calls withId; using this.id here would
   * recurse without end.
   */
  public SearchDetailAnimeModel withId(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds the id from a char sequence and a long and returns the concrete type for chaining.
   */
  public SearchDetailAnimeModel withIdKeyAndLong(CharSequence key1, long val1) {
    super.id(key1, val1);
    return this;
  }

  /**
   * Adds first, then addWithDebugValidation captures the hashCode that the bind-time validations
   * compare against.
   */
  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Every setter calls onMutation() before storing its value and returns this for chaining.
   */
  public SearchDetailAnimeModel setVodStrType(String vodStrType) {
    // vodStrType goes to the layout as a plain String; equal content counts as unchanged on
    // rebind.
    onMutation();
    this.vodStrType = vodStrType;
    return this;
  }

  public SearchDetailAnimeModel setClickListener(android.view.View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public SearchDetailAnimeModel setSearchDetail(SearchDetail searchDetail) {
    onMutation();
    this.searchDetail = searchDetail;
    return this;
  }

  /**
   * Returns the EpoxyModel supertype to override; withId keeps the concrete type.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    withId(id);
    return this;
  }
}
