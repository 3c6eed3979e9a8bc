/*
 * Reuses CarouselModel's binding and only swaps in the grid of up to seven landscape posters.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel model of the landscape VOD promo row of up to seven posters ({@link GridSevenCarousel}).
 */
public class MasterCarouselModel extends CarouselModel {
  @Override
  protected Carousel createCarousel(ViewGroup parent) {
    return new GridSevenCarousel(parent.getContext());
  }
}
