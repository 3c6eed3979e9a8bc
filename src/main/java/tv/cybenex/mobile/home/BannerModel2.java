/*
 * Wraps BannerModel for Epoxy. The chainable setters call onMutation and then store the banner
 * list, the landscape flag or the click callback. createNewHolder supplies an empty BannerHolder,
 * and the bind and unbind hooks forward to optional listeners. addTo registers the model and
 * records its hashCode. handlePreBind and handlePostBind compare the current hashCode with that
 * record, so equals and hashCode must cover every value a setter can change. Listener fields count
 * only by whether they are set.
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

import tv.cybenex.mobile.data.model.Banner;

/** Epoxy model subclass for {@link tv.cybenex.mobile.home.BannerModel}. */
public class BannerModel2 extends tv.cybenex.mobile.home.BannerModel
    implements GeneratedModel<tv.cybenex.mobile.home.BannerModel.BannerHolder>,
        tv.cybenex.mobile.home.BannerModelBuilder {
  /**
   * Notified from handlePostBind with this model, the holder and the position, but only when not
   * null.
   */
  private OnModelBoundListener<tv.cybenex.mobile.home.BannerModel2, tv.cybenex.mobile.home.BannerModel.BannerHolder>
      boundListener;

  /**
   * Notified at the end of unbind, after super.unbind has run, when not null.
   */
  private OnModelUnboundListener<tv.cybenex.mobile.home.BannerModel2, tv.cybenex.mobile.home.BannerModel.BannerHolder>
      unboundListener;

  /**
   * Counts in equals and hashCode only as null or not null.
   */
  private OnModelVisibilityStateChangedListener<tv.cybenex.mobile.home.BannerModel2, tv.cybenex.mobile.home.BannerModel.BannerHolder>
      visibilityStateListener;

  private OnModelVisibilityChangedListener<tv.cybenex.mobile.home.BannerModel2, tv.cybenex.mobile.home.BannerModel.BannerHolder>
      visibilityListener;

  /**
   * Returns this typed as BannerModel2 so a chain keeps the subclass type after setting the id.
   */
  @Override
  public BannerModel2 id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The title is not kept as a field. It becomes the model id through super.id(CharSequence), so
   * equal titles give equal ids, and calling title after id replaces the id.
   */
  @Override
  public BannerModel2 title(CharSequence title) {
    super.id(title);
    return this;
  }

  @Override
  public BannerModel2 landscape(boolean landscape) {
    // onMutation runs before the value changes, so Epoxy can reject a change made after the model
    // was added to a controller.
    onMutation();
    super.setLandscape(landscape);
    return this;
  }

  @Override
  public BannerModel2 clickListener(
      kotlin.jvm.functions.Function1<? super Banner, kotlin.Unit> clickListener) {
    onMutation();
    // Written straight to the inherited field. equals and hashCode see only whether it is null, so
    // swapping one non-null callback for another leaves the model equal to its earlier state.
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public BannerModel2 banners(ArrayList<Banner> banners) {
    onMutation();
    // equals and hashCode use the list's own equals and hashCode. Editing the list's contents
    // after addTo therefore changes hashCode and can trip the bind-time checks.
    super.setBanners(banners);
    return this;
  }

  @Override
  protected tv.cybenex.mobile.home.BannerModel.BannerHolder createNewHolder(ViewParent parent) {
    // parent is not used. The holder starts empty and gets its views when Epoxy binds it to the
    // inflated layout.
    return new tv.cybenex.mobile.home.BannerModel.BannerHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, tv.cybenex.mobile.home.BannerModel.BannerHolder object, final int position) {
    // Fails if hashCode no longer matches the value recorded in addTo, which means a setter ran
    // after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(
      tv.cybenex.mobile.home.BannerModel.BannerHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the second check, so a listener that alters this model is caught
      // just below.
      boundListener.onModelBound(this, object, position);
    }
    // This second check catches changes made during the bind itself or by the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(tv.cybenex.mobile.home.BannerModel.BannerHolder object) {
    // Superclass cleanup comes first, so the unbound listener sees a holder that has already been
    // unbound.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that the checks in handlePreBind and handlePostBind compare against, once
    // the model has been added to the controller.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource Epoxy inflates for this model unless another layout is set on it.
    return 2131558568;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Rejects any other class, including a plain BannerModel, even if super.equals would accept
    // it.
    if (!(o instanceof BannerModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BannerModel2 that = (BannerModel2) o;
    // Listeners are compared by presence only. Two models that each hold a different bound
    // listener still compare equal.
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
    // Null-safe list comparison: both null counts as equal, one null as unequal, and otherwise the
    // elements are compared in order.
    if (getBanners() != null ? !getBanners().equals(that.getBanners()) : that.getBanners() != null) {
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
    // Each step multiplies by 31 and adds a field's share. For example, with super.hashCode() 0,
    // no listeners, null banners, a click callback and landscape true: 0 stays 0 through five
    // steps, the callback gives 1, and landscape gives 31 * 1 + 1 = 32.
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
    // Prints the banner list and the landscape flag under a fixed label, then the superclass
    // string. The click callback and the listeners are left out.
    return "BannerViewModel_{"
        + "data=" + getBanners()
        + ", landscape=" + getLandscape()
        + "}"
        + super.toString();
  }
}
