/*
 * Wraps ConcentrationBannerModel for Epoxy with chainable setters for a ConcentrationData list, a
 * landscape flag and a click callback taking one ConcentrationData. Each setter calls onMutation
 * before storing its value. Once addTo has added the model and recorded its hashCode,
 * handlePreBind and handlePostBind check that the hashCode is unchanged. For that reason equals
 * and hashCode include every settable value, with listeners and the callback counted only by
 * presence. createNewHolder provides an empty ConcentrationBannerHolder that Epoxy fills when
 * binding.
 */
package tv.cybenex.mobile.home;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.ArrayList;

import tv.cybenex.mobile.data.model.ConcentrationData;

/** Epoxy model subclass for {@link tv.cybenex.mobile.home.ConcentrationBannerModel}. */
public class PromoBannerModel extends tv.cybenex.mobile.home.ConcentrationBannerModel
    implements GeneratedModel<tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder>,
        PromoBannerModelBuilder {
  /**
   * Invoked from handlePostBind with the model, holder and position when not null.
   */
  private OnModelBoundListener<PromoBannerModel, tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder>
      boundListener;

  /**
   * Invoked after super.unbind when not null.
   */
  private OnModelUnboundListener<PromoBannerModel, tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder>
      unboundListener;

  /**
   * Matters to equals and hashCode only as null or not null.
   */
  private OnModelVisibilityStateChangedListener<PromoBannerModel, tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder>
      visibilityStateListener;

  /**
   * Compared the same way, by presence alone.
   */
  private OnModelVisibilityChangedListener<PromoBannerModel, tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder>
      visibilityListener;

  /**
   * Keeps the PromoBannerModel type for the rest of a chain.
   */
  @Override
  public PromoBannerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PromoBannerModel title(CharSequence title) {
    // No title field is written. The title becomes the id via super.id(CharSequence), so two
    // models with the same title share an id.
    super.id(title);
    return this;
  }

  @Override
  public PromoBannerModel landscape(boolean landscape) {
    // onMutation comes first so that a change after the model was added to a controller can be
    // rejected before it takes effect.
    onMutation();
    super.setLandscape(landscape);
    return this;
  }

  @Override
  public PromoBannerModel clickListener(
      kotlin.jvm.functions.Function1<? super ConcentrationData, kotlin.Unit> clickListener) {
    onMutation();
    // Set directly on the inherited field. Since only its presence is compared, a different
    // non-null callback leaves equals and hashCode unchanged.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public PromoBannerModel concentrations(ArrayList<ConcentrationData> concentrations) {
    onMutation();
    // The list takes part in equals and hashCode through its contents, so editing it after addTo
    // changes hashCode and can fail the bind checks.
    super.setConcentrations(concentrations);
    return this;
  }

  @Override
  protected tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder createNewHolder(ViewParent parent) {
    // parent is not needed; the holder is populated with views when Epoxy binds it.
    return new tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder object, final int position) {
    // A hashCode that differs from the one recorded in addTo means the model was changed after
    // being added, and this check fails.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(
          tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Placed after the listener so that edits by the listener or during binding are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(tv.cybenex.mobile.home.ConcentrationBannerModel.ConcentrationBannerHolder object) {
    // Superclass unbinding finishes before the unbound listener hears about it.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state used by the bind checks, after the model is added.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource Epoxy inflates for this model unless another layout is set.
    return 2131558590;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Any object that is not a PromoBannerModel, including a plain ConcentrationBannerModel, is
    // unequal.
    if (!(o instanceof PromoBannerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PromoBannerModel that = (PromoBannerModel) o;
    // The four listener fields compare by presence only.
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
    // Null-safe: both null matches, one null does not, and otherwise the lists must hold equal
    // elements in the same order.
    if (getConcentrations() != null ? !getConcentrations().equals(that.getConcentrations())
        : that.getConcentrations() != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if (getLandscape() != that.getLandscape()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Adds 1 or 0 per presence flag, times 31 each step. For example, with super.hashCode() 2, no
    // listeners, null list, no callback and landscape true, six zero steps give 2 * 31^6 =
    // 1775007362, and the last step gives 1775007362 * 31 + 1 in int arithmetic, which wraps on
    // overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getConcentrations() != null ? getConcentrations().hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (getLandscape() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the concentration list and landscape flag under a fixed label, then the superclass
    // string; callbacks are not printed.
    return "PromoBannerViewModel_{"
        + "data=" + getConcentrations()
        + ", landscape=" + getLandscape()
        + "}"
        + super.toString();
  }
}
