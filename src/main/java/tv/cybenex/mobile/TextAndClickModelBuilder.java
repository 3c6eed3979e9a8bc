/*
 * Two chainable setters, one for text and one for a click listener.
 */
package tv.cybenex.mobile;

import android.view.View;

public interface TextAndClickModelBuilder {
  TextAndClickModelBuilder setText(CharSequence text);

  TextAndClickModelBuilder setClickListener(View.OnClickListener clickListener);
}
