/*
 * Reuses CarouselModel's binding and only swaps in the grid of up to six narrow posters, three per
 * row.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel model of the narrow portrait VOD promo block of up to six posters, three a row ({@link GridThreeCarousel}).
 */
public class PromoListCarouselModel extends CarouselModel {
  @Override
  protected Carousel createCarousel(ViewGroup parent) {
    return new GridThreeCarousel(parent.getContext());
  }
}
