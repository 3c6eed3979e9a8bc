/*
 * Reuses CarouselModel's binding and only swaps in the grid of up to five wide portrait posters.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel model of the wide portrait VOD promo row of up to five posters ({@link GridFiveCarousel}).
 */
public class PromoCarouselModel extends CarouselModel {
  @Override
  protected Carousel createCarousel(ViewGroup parent) {
    return new GridFiveCarousel(parent.getContext());
  }
}
