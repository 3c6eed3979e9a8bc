/*
 * Adds a bound-listener hook to the carousel model so the caller can adjust the chip row's
 * sideways scroll each time it binds.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Carousel model of the VOD sub-type chips in one sideways row ({@link HorizontalLinearCarousel}).
 * The scroll callback runs after every bind with the bound carousel.
 */
public class SubTypeCarouselModel extends CarouselModel {
  private OnModelBoundListener<SubTypeCarouselModel, HorizontalLinearCarousel> scrollCallback;

  @Override
  protected Carousel createCarousel(ViewGroup parent) {
    return new HorizontalLinearCarousel(parent.getContext());
  }

  public SubTypeCarouselModel scrollCallback(
      OnModelBoundListener<SubTypeCarouselModel, HorizontalLinearCarousel> scrollCallback) {
    // onMutation lets Epoxy check that the model is not changed after being added, as the
    // generated setters do.
    onMutation();
    this.scrollCallback = scrollCallback;
    return this;
  }

  @Override
  public void handlePostBind(Carousel carousel, int position) {
    // The base post-bind runs first; the cast holds because this class's createCarousel builds a
    // HorizontalLinearCarousel.
    super.handlePostBind(carousel, position);
    if (scrollCallback != null) {
      scrollCallback.onModelBound(this, (HorizontalLinearCarousel) carousel, position);
    }
  }
}
