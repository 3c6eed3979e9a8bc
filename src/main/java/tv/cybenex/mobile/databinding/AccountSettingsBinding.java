/*
 * Holds the views of an account form as public final fields: a login button, text inputs for
 * username, password, email, phone, birthday and address, an avatar image, a progress bar, two
 * gender radio buttons, a title text and two plain views. Two bindable values, accountInfo and
 * enabled, live in protected fields and are set through abstract setters, so each concrete
 * subclass decides how they reach the views. The constructor forwards the binding component, root
 * and local field count to ViewDataBinding and stores the views kept as fields.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tv.cybenex.mobile.data.model.AccountInfo;

public abstract class AccountSettingsBinding extends ViewDataBinding {
  /**
   * Protected so subclasses can read it when binding; nothing in this class assigns it.
   */
  protected AccountInfo accountInfo;

  /**
   * Boxed, so it can hold null as well as true or false.
   */
  protected Boolean enabled;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final TextInputEditText usernameInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final View footer;

  protected AccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatButton backButton, AppCompatButton nextButton,
      AppCompatButton loginButton, TextInputEditText usernameInput, TextInputLayout usernameLayout,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText phoneInput,
      TextInputLayout phoneLayout, TextInputEditText birthdayInput,
      TextInputLayout birthdayLayout, TextInputEditText addressInput,
      TextInputLayout addressLayout, ImageView avatarImage, ContentLoadingProgressBar progressBar,
      RadioGroup genderGroup, RadioButton maleRadio, RadioButton femaleRadio,
      MaterialToolbar toolbar, TextView labelOne, TextView labelTwo, TextView titleText,
      TextView subtitleText, View divider, View footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.birthdayInput = birthdayInput;
    this.addressInput = addressInput;
    this.avatarImage = avatarImage;
    this.progressBar = progressBar;
    this.maleRadio = maleRadio;
    this.femaleRadio = femaleRadio;
    this.titleText = titleText;
    this.divider = divider;
    this.footer = footer;
  }

  /**
   * Abstract so each concrete binding chooses how the account data reaches the views; the
   * annotation means null must be accepted.
   */
  public abstract void setAccountInfo(@Nullable AccountInfo accountInfo);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
