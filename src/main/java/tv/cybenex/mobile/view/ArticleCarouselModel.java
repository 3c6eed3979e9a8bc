/*
 * Reuses CarouselModel's binding and only swaps the carousel view for a two-column grid.
 */
package tv.cybenex.mobile.view;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;

/**
 * Carousel model of article cards in two columns ({@link GridCarousel}).
 */
public class ArticleCarouselModel extends CarouselModel {
  @Override
  protected Carousel createCarousel(ViewGroup parent) {
    return new GridCarousel(parent.getContext());
  }
}
