/*
 * Abstract base that keeps references to the views of a form layout and declares a setLoading hook
 * for a nullable loading flag. A concrete subclass passes the views in through the constructor and
 * implements setLoading. The protected loading field is where that value can be kept for the
 * subclass's binding pass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AuthFormBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.EditText emailInput;
    @NonNull
    public final android.widget.EditText confirmInput;
    @NonNull
    public final android.widget.RadioGroup genderGroup;
    /**
     * Stays null until a subclass stores a value; the setLoading signature allows null.
     */
    protected java.lang.Boolean loading;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.EditText usernameInput;

    protected AuthFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.AppCompatButton buttonView
        , android.widget.EditText emailInput
        , android.widget.EditText confirmInput
        , android.widget.EditText passwordInput
        , android.widget.EditText usernameInput
        , android.widget.ImageView imageView
        , android.widget.ImageView imageView2
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , android.widget.RadioGroup radioGroup
        , android.widget.RadioButton radioButton
        , android.widget.RadioButton radioButton2
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView titleLabel
        , android.widget.TextView emailLabel
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView usernameLabel
        , android.widget.TextView hintText
        , android.widget.TextView errorText
        , android.view.View divider
    ) {
        // The local field count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.emailInput = emailInput;
        this.confirmInput = confirmInput;
        this.passwordInput = passwordInput;
        this.usernameInput = usernameInput;
        // avatarImage takes the first ImageView argument, closeIcon the second, and genderGroup
        // the RadioGroup.
        this.avatarImage = imageView;
        this.closeIcon = imageView2;
        this.progressBar = progressBar;
        this.genderGroup = radioGroup;
        this.divider = divider;
    }
    /**
     * Declared here so code holding this base type can set the flag without knowing the concrete
     * binding.
     */
    public abstract void setLoading(@Nullable Boolean loading);
}
