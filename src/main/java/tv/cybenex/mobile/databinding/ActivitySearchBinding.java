/*
 * Abstract base that holds a screen's views as final fields: two EditText inputs, a clear icon, a
 * progress bar and two dividers, each assigned once in the constructor. It also declares a
 * nullable loading flag for a subclass to bind; this class only declares it. The constructor
 * receives more views than it keeps as fields.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Declared here for a subclass to set and read.
   */
  protected Boolean loading;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton loginButton, EditText usernameInput,
      EditText passwordInput, ImageView backIcon, ImageView clearIcon,
      ContentLoadingProgressBar progressBar, Toolbar toolbar, TextView titleText,
      TextView passwordText, TextView errorText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.clearIcon = clearIcon;
    this.progressBar = progressBar;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
