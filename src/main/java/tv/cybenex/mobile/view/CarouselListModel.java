/*
 * Reuses CarouselModel's binding and swaps in the grid of up to four landscape cards.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel model of the landscape rows of up to four cards ({@link GridFourCarousel}).
 */
public class CarouselListModel extends CarouselModel {
  @Override
  protected Carousel createCarousel(ViewGroup parent) {
    return new GridFourCarousel(parent.getContext());
  }
}
