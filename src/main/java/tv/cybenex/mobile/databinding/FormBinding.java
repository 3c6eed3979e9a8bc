/*
 * Declares the view fields and the loading variable for form screens with email, password, name
 * and confirmation inputs. A subclass such as SimpleFormBinding locates the views and implements
 * setLoading to react to the flag.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends ViewDataBinding {
    public final TextInputEditText confirmField;
    public final TextInputEditText emailField;
    public final View dividerView;
    public final TextInputEditText nameField;
    public final TextInputEditText passwordField;
    public final ContentLoadingProgressBar progressBar;
    /**
     * Last value passed to setLoading, read by the subclass during its binding pass. It may be
     * null.
     */
    protected Boolean loading;

    protected FormBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, AppCompatButton firstButton, AppCompatButton secondButton, TextInputEditText emailField, TextInputLayout emailLayout, TextInputEditText passwordField, TextInputLayout passwordLayout, TextInputEditText nameField, TextInputEditText confirmField, TextInputLayout nameLayout, TextInputLayout confirmLayout, ContentLoadingProgressBar progressBar, Toolbar toolbar, TextView firstTitle, TextView secondTitle, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.nameField = nameField;
        this.confirmField = confirmField;
        this.progressBar = progressBar;
        this.dividerView = dividerView;
    }

    /**
     * SimpleFormBinding's implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setLoading(Boolean loading);
}
