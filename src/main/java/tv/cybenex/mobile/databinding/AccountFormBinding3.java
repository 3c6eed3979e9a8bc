/*
 * Abstract data binding base that keeps typed references to some of the views of an account form.
 * Its constructor receives the app bar, two buttons, three text inputs with their layouts, a
 * guideline, a progress bar, a toolbar, a heading, a divider and a footer. It keeps only the three
 * inputs, the progress bar, the divider and the footer as public final fields. The other arguments
 * are not stored.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountFormBinding3 extends ViewDataBinding {
  public final TextInputEditText confirmInput;

  public final View divider;

  public final TextInputEditText emailInput;

  public final View footer;

  public final ContentLoadingProgressBar progressBar;

  public final TextInputEditText passwordInput;

  protected Boolean mEnabled;

  protected AccountFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton cancelButton, AppCompatButton submitButton,
      TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText passwordInput,
      TextInputEditText confirmInput, TextInputLayout passwordLayout, TextInputLayout confirmLayout,
      Guideline guide, ContentLoadingProgressBar progressBar, Toolbar toolbar2,
      TextView heading, View divider, View footer) {
    // Hands the binding component, root view and count of observed local fields to ViewDataBinding
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.progressBar = progressBar;
    this.divider = divider;
    this.footer = footer;
  }
}
