/*
 * Shows one drawable, given by its resource id, which is set once when the view is created.
 */
package com.valriria.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * An image of the SDK's own drawables (such as its mark on a banner).
 */
public class AdImageView extends ImageView {

  public AdImageView(Context context, int imageResId) {
    super(context);
    setImageResource(imageResId);
  }
}
