/*
 * Binds top and bottom floats, a nullable "more" flag and a click listener into the
 * item_search_line data-binding layout as an Epoxy list item. The chainable setters store values
 * after calling onMutation. equals and hashCode define the state that Epoxy diffs, and that
 * handlePreBind and handlePostBind check. setDataBindingVariables pushes all four variables on a
 * full bind, or only the ones that changed when given a previous ItemSearchLineModel. Ids come
 * either from a long or from a key plus extra char sequences.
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

public class ItemSearchLineModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<ItemSearchLineModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<ItemSearchLineModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<ItemSearchLineModel, DataBindingHolder> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemSearchLineModel, DataBindingHolder> visibilityChangedListener;

  /**
   * Primitive floats start at 0.0f, so an unset top or bottom is still bound, as zero rather than
   * as null.
   */
  private  float top_Float;

  private  float bottom_Float;

  private Boolean more_Boolean;

  private  View.OnClickListener clickListener_OnClickListener;

  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSearchLineModel)) return false;
    if (!super.equals(o)) return false;
    ItemSearchLineModel that = (ItemSearchLineModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f, unlike ==.
    // A model whose top changes from 0.0f to -0.0f therefore no longer equals the old one.
    if (Float.compare(that.top_Float, top_Float) != 0) return false;
    if (Float.compare(that.bottom_Float, bottom_Float) != 0) return false;
    if (more_Boolean != null ? !more_Boolean.equals(that.more_Boolean) : that.more_Boolean != null) return false;
    // Only the presence of a click listener matters here, so swapping one non-null listener for
    // another keeps the models equal.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) return false;

    return true;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false return from setVariable means the layout has no variable with that BR id. It becomes
    // an IllegalStateException, and the checks run in the order top, bottom, more, clickListener,
    // so the first missing one is reported.
    if (!binding.setVariable(BR.top, top_Float)) {
      throw new IllegalStateException("The attribute top was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.bottom, bottom_Float)) {
      throw new IllegalStateException("The attribute bottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.more, more_Boolean)) {
      throw new IllegalStateException("The attribute more was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener_OnClickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // Zero contributes 0 rather than its bits. Since -0.0f != +0.0f is false, -0.0f also
    // contributes 0. For top = 1.0f the term is Float.floatToIntBits(1.0f) = 1065353216.
    result = 31 * result + (top_Float != +0.0f ? Float.floatToIntBits(top_Float) : 0);
    result = 31 * result + (bottom_Float != +0.0f ? Float.floatToIntBits(bottom_Float) : 0);
    result = 31 * result + (more_Boolean != null ? more_Boolean.hashCode() : 0);
    // The test is inverted compared with the listener lines above, but it gives the same mapping:
    // a present listener adds 1 and an absent one adds 0.
    result = 31 * result + (clickListener_OnClickListener == null ? 0 : 1);

    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is a different type, the code falls back to the full bind, which
    // checks every variable and can throw. Otherwise each field is compared as in equals and
    // re-set only when it differs, and the result of setVariable is ignored.
    if (!(previousModel instanceof ItemSearchLineModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemSearchLineModel that = (ItemSearchLineModel) previousModel;

    // This uses the same Float.compare rule as equals, so a change between 0.0f and -0.0f, which
    // == would miss, does re-bind top.
    if (Float.compare(that.top_Float, top_Float) != 0) {
      binding.setVariable(BR.top, top_Float);
    }

    if (Float.compare(that.bottom_Float, bottom_Float) != 0) {
      binding.setVariable(BR.bottom, bottom_Float);
    }

    if (more_Boolean != null ? !more_Boolean.equals(that.more_Boolean) : that.more_Boolean != null) {
      binding.setVariable(BR.more, more_Boolean);
    }

    // Only a change between null and non-null re-binds clickListener; a different non-null
    // listener is not pushed to the binding.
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
   * Setters call onMutation before writing, so Epoxy can report a change made after the model was
   * added to a controller.
   */
  public ItemSearchLineModel setBottom(float bottom) {
    onMutation();
    this.bottom_Float = bottom;
    return this;
  }

  public ItemSearchLineModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  /**
   * The bound listener runs before the check. This way a mutation made inside the listener is also
   * caught against the state recorded in addTo.
   */
  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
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
    return R.layout.item_search_line;
  }

  public ItemSearchLineModel setId(long id) {
    super.id(id);
    return this;
  }

  /**
   * The base id(CharSequence, CharSequence...) derives one id from the key together with the extra
   * sequences, so every part affects the resulting id.
   */
  public ItemSearchLineModel setIdWithStrings(CharSequence key, CharSequence... charSequences) {
    super.id(key, charSequences);
    return this;
  }

  @Override
  public void addTo(EpoxyController modelCollector) {
    // Records the state after super.addTo, and handlePreBind and handlePostBind later compare
    // against it.
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  public ItemSearchLineModel setMore(Boolean more) {
    onMutation();
    this.more_Boolean = more;
    return this;
  }

  public ItemSearchLineModel setTop(float top) {
    onMutation();
    this.top_Float = top;
    return this;
  }

  @Override
  public String toString() {
    return "ItemSearchLineBindingModel_{"
        + "top=" + top_Float
        + ", bottom=" + bottom_Float
        + ", more=" + more_Boolean
        + ", clickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
