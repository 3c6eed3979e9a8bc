/*
 * Binds a SearchDetail, a vodStrType string and a click listener into the item_search_vod_master
 * data-binding layout as an Epoxy list item. The chainable setters store values after calling
 * onMutation. equals and hashCode define the state that Epoxy diffs, and that handlePreBind and
 * handlePostBind verify has not changed since addTo. setDataBindingVariables sets all three
 * variables on a full bind, or only the changed ones when given a previous model of this type.
 */
package tv.cybenex.mobile;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import tv.cybenex.mobile.data.model.SearchDetail;

public class ItemSearchVodMasterModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<ItemSearchVodMasterModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<ItemSearchVodMasterModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ItemSearchVodMasterModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemSearchVodMasterModel, DataBindingHolder> visibilityChangedListener;

  private SearchDetail detail_SearchDetail;

  private String vodStrType_String;

  private  View.OnClickListener clickListener_OnClickListener;

  @Override
  public EpoxyModel id(long id) {
    // Delegates to setId, which calls super.id, so the override does not recurse and returns the
    // same model.
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSearchVodMasterModel)) return false;
    if (!super.equals(o)) return false;
    ItemSearchVodMasterModel that = (ItemSearchVodMasterModel) o;
    // Listeners count only by being null or not, so different non-null listeners leave the models
    // equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Null-safe comparison: both null counts as equal and one null as different; otherwise
    // SearchDetail.equals decides.
    if (detail_SearchDetail != null ? !detail_SearchDetail.equals(that.detail_SearchDetail) : that.detail_SearchDetail != null) return false;
    // vodStrType is compared with String.equals, so equal text held in different String instances
    // counts as unchanged.
    if (vodStrType_String != null ? !vodStrType_String.equals(that.vodStrType_String) : that.vodStrType_String != null) return false;
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;

    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout lacks a variable with that BR id, and this becomes
    // an IllegalStateException. The checks run in the order detail, vodStrType, clickListener, so
    // the first missing one is named.
    if (!binding.setVariable(BR.detail, detail_SearchDetail)) {
      throw new IllegalStateException("The attribute detail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.vodStrType, vodStrType_String)) {
      throw new IllegalStateException("The attribute vodStrType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener_OnClickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term multiplies the running total by 31. Listeners add 1 or 0 and value fields add
    // their hash or 0 when null, so two models that are equal under equals hash alike. For
    // example, with every field null, the result is the super hash times 31 to the seventh power.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (detail_SearchDetail != null ? detail_SearchDetail.hashCode() : 0);
    result = 31 * result + (vodStrType_String != null ? vodStrType_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);

    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is a different type, the code falls back to the full bind, which can
    // throw. Otherwise only fields that differ from the previous model are set, and the result of
    // setVariable is ignored.
    if (!(previousModel instanceof ItemSearchVodMasterModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemSearchVodMasterModel that = (ItemSearchVodMasterModel) previousModel;

    if (detail_SearchDetail != null ? !detail_SearchDetail.equals(that.detail_SearchDetail) : that.detail_SearchDetail != null) {
      binding.setVariable(BR.detail, detail_SearchDetail);
    }

    if (vodStrType_String != null ? !vodStrType_String.equals(that.vodStrType_String) : that.vodStrType_String != null) {
      binding.setVariable(BR.vodStrType, vodStrType_String);
    }

    // Only a switch between null and non-null re-binds clickListener; replacing one non-null
    // listener with another is not pushed.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      binding.setVariable(BR.clickListener, clickListener_OnClickListener);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Setters call onMutation first, so a change made after the model joined a controller is
   * reported instead of silently breaking diffing.
   */
  public ItemSearchVodMasterModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public ItemSearchVodMasterModel setDetail(SearchDetail detail) {
    onMutation();
    this.detail_SearchDetail = detail;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener runs before the check, so the check also catches a change made inside the
    // listener.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_search_vod_master;
  }

  public ItemSearchVodMasterModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base id(CharSequence) derives the numeric id from the key, so equal keys give equal ids.
   */
  public ItemSearchVodMasterModel setIdWithString(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // Records the state after super.addTo, and the pre-bind and post-bind checks compare against
    // it.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  /**
   * A null vodStrType is allowed; it hashes as 0 and is passed to the layout as null.
   */
  public ItemSearchVodMasterModel setVodStrType(String vodStrType) {
    onMutation();
    this.vodStrType_String = vodStrType;
    return this;
  }

  @Override
  public String toString() {
    return "ItemSearchVodMasterBindingModel_{"
        + "detail=" + detail_SearchDetail
        + ", vodStrType=" + vodStrType_String
        + ", clickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
