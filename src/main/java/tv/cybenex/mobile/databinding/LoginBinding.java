/*
 * Abstract binding base for a sign-in screen: it keeps the email and password inputs, the progress
 * bar and two divider views as public final fields, and declares a bindable loading flag whose
 * setter a subclass implements.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBinding extends ViewDataBinding {

    @Bindable
    protected Boolean loading;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public abstract void setLoading(@Nullable Boolean loading2);

    @NonNull
    public final View topDivider;

    /**
     * Of the views passed in, only the two inputs, the progress bar and the two dividers are
     * stored; the others are not kept on this class.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AppCompatButton createButton, AppCompatButton loginButton, TextInputEditText emailInput2, TextInputLayout emailLayout, TextInputEditText passwordInput2, TextInputLayout passwordLayout, ContentLoadingProgressBar progressBar2, Toolbar toolbar, TextView loginTitleText, TextView titleText, View topDivider2, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput2;
        this.passwordInput = passwordInput2;
        this.progressBar = progressBar2;
        this.topDivider = topDivider2;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Declared after the constructor, but as a final field it is assigned exactly once, inside the
     * constructor.
     */
    @NonNull
    public final View bottomDivider;
}
