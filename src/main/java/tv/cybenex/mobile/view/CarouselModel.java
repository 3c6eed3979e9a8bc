/*
 * Extends the generated Epoxy carousel model so subclasses choose only the view through
 * createCarousel, while buildView sizes it and the property-style setters forward to the chained
 * ones.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

/**
 * Carousel model whose view is a {@link LinearCarousel} (one vertical column). Besides the chained
 * CarouselModel_ setters its callers set key, models and padding as properties; the key is the
 * model id.
 */
public class CarouselModel extends CarouselModel_ {
  private String key;

  /** The carousel view this model shows; subclasses pick another layout of the items. */
  protected Carousel createCarousel(ViewGroup parent) {
    return new LinearCarousel(parent.getContext());
  }

  @Override
  public Carousel buildView(ViewGroup parent) {
    Carousel carousel = createCarousel(parent);
    // Full width and content height, with margin-capable params because the binding adapters'
    // margin setters cast to MarginLayoutParams.
    carousel.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return carousel;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
    // Setting the key also sets the Epoxy id, so two carousels with the same key count as the same
    // model.
    id(key);
  }

  public List<? extends EpoxyModel<?>> getModels() {
    return models();
  }

  public void setModels(List<? extends EpoxyModel<?>> models) {
    models(models);
  }

  public void setPadding(Carousel.Padding padding) {
    padding(padding);
  }
}
