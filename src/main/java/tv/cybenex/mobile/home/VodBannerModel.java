/*
 * Wraps BannerModel3 for Epoxy. Chainable setters call onMutation and then store a BannerData
 * list, a landscape flag and a click callback. spanSizeOverride is passed through to EpoxyModel to
 * control the span this model takes. createNewHolder returns an empty BannerModel3.BannerHolder.
 * handlePreBind and handlePostBind compare hashCode with the value recorded in addTo, so equals
 * and hashCode cover the list, the flag and the presence of the callback and listeners. The span
 * callback is not part of this class's equals or hashCode.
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

import tv.cybenex.mobile.data.model.BannerData;

/** Epoxy model subclass for {@link tv.cybenex.mobile.home.BannerModel3}. */
public class VodBannerModel extends tv.cybenex.mobile.home.BannerModel3
    implements GeneratedModel<tv.cybenex.mobile.home.BannerModel3.BannerHolder>, tv.cybenex.mobile.home.VodBannerModelBuilder {
  /**
   * Invoked from handlePostBind when not null, before the second check.
   */
  private OnModelBoundListener<tv.cybenex.mobile.home.VodBannerModel, tv.cybenex.mobile.home.BannerModel3.BannerHolder>
      boundListener;

  /**
   * Invoked once super.unbind has finished, when not null.
   */
  private OnModelUnboundListener<tv.cybenex.mobile.home.VodBannerModel, tv.cybenex.mobile.home.BannerModel3.BannerHolder>
      unboundListener;

  /**
   * Only null or not null matters, in equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<tv.cybenex.mobile.home.VodBannerModel, tv.cybenex.mobile.home.BannerModel3.BannerHolder>
      visibilityStateListener;

  private OnModelVisibilityChangedListener<tv.cybenex.mobile.home.VodBannerModel, tv.cybenex.mobile.home.BannerModel3.BannerHolder>
      visibilityListener;

  /**
   * Returns VodBannerModel so chained calls keep this type.
   */
  @Override
  public VodBannerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public VodBannerModel title(CharSequence title) {
    // The title is not stored. super.id(CharSequence) makes it the model id, replacing any id set
    // earlier.
    super.id(title);
    return this;
  }

  @Override
  public VodBannerModel landscape(boolean landscape) {
    // onMutation before the change lets Epoxy reject edits to a model already in a controller.
    onMutation();
    super.setLandscape(landscape);
    return this;
  }

  @Override
  public VodBannerModel clickListener(
      kotlin.jvm.functions.Function1<? super BannerData, kotlin.Unit> clickListener) {
    onMutation();
    // Written directly to the inherited field. Only its presence is compared, so swapping
    // callbacks is invisible to equals and hashCode.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public VodBannerModel banners(ArrayList<BannerData> banners) {
    onMutation();
    // The list's contents feed equals and hashCode, so changing its elements after addTo can fail
    // the bind checks.
    super.setBanners(banners);
    return this;
  }

  @Override
  public VodBannerModel spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // The callback is handed to EpoxyModel, which asks it for this model's span in a grid. It is
    // overridden only so the chain returns VodBannerModel, and this class's equals and hashCode
    // ignore it.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  protected tv.cybenex.mobile.home.BannerModel3.BannerHolder createNewHolder(ViewParent parent) {
    // parent is ignored; Epoxy attaches the views to the holder when binding.
    return new tv.cybenex.mobile.home.BannerModel3.BannerHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, tv.cybenex.mobile.home.BannerModel3.BannerHolder object, final int position) {
    // Detects a setter call made after addTo through a hashCode mismatch.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(
      tv.cybenex.mobile.home.BannerModel3.BannerHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the listener so that edits made while binding are detected.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(tv.cybenex.mobile.home.BannerModel3.BannerHolder object) {
    // Superclass unbinding completes before the listener is told.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the reference state for both bind checks after the add.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource Epoxy inflates for this model unless another one is set.
    return 2131558614;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Only VodBannerModel instances can match; a plain BannerModel3 cannot.
    if (!(o instanceof VodBannerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VodBannerModel that = (VodBannerModel) o;
    // Listener fields are compared by presence only.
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
    // Both null counts as equal, one null as unequal, and otherwise the elements must be equal in
    // order.
    if (getBanners() != null ? !getBanners().equals(that.getBanners())
        : that.getBanners() != null) {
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
    // Example: with super.hashCode() 0, no listeners, null banners, a click callback and landscape
    // false, the callback step gives 1 and the landscape step gives 31 * 1 + 0 = 31.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getBanners() != null ? getBanners().hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    result = 31 * result + (getLandscape() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the banner list and landscape flag under a fixed label, then the superclass string;
    // callbacks are left out.
    return "VodBannerViewModel_{"
        + "data=" + getBanners()
        + ", landscape=" + getLandscape()
        + "}"
        + super.toString();
  }
}
