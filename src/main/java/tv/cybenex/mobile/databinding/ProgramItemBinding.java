/*
 * Abstract binding for a program row that exposes the title text, subtitle text and divider and
 * holds a Program set through an abstract setter.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.Program;

public abstract class ProgramItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  protected Program program;

  protected ProgramItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  /**
   * Null is allowed here; each subclass decides how the program reaches the text views.
   */
  public abstract void setProgram(@Nullable Program program);
}
