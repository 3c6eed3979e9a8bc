/*
 * Base binding for a form screen with email and password fields, two buttons, a progress bar, a
 * logo, six labels and three dividers. A subclass passes the inflated views to the constructor,
 * which keeps the ones used by callers as public final fields so each widget can be reached
 * directly. The two Boolean flags and the title are the bindable inputs, and they change only
 * through the three setters a subclass implements. The view fields never change after
 * construction.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because the setters have no body here, so an instance can only come from a subclass
 * that supplies them.
 */
public abstract class AccountFormBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final EditText passwordField;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;

    // variables
    @Bindable
    protected Boolean flagOne;
    /**
     * Boolean rather than boolean because the setters accept null, so each flag can hold null as
     * well as true or false.
     */
    @Bindable
    protected Boolean flagTwo;
    /**
     * Nullable like the flags; the setter signature allows null to be passed.
     */
    @Bindable
    protected String title;

    /**
     * Several parameters share a type, so a subclass must pass views in exactly this order: a
     * swapped pair of buttons or labels would still compile but wire the wrong widget to each
     * field.
     */
    protected AccountFormBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton firstButton
            , AppCompatButton thirdButton
            , AppCompatButton fourthButton
            , AppCompatButton secondButton
            , EditText emailField
            , EditText passwordField
            , ImageView logoImage
            , LinearLayout formLayout
            , LinearLayout footerLayout
            , ContentLoadingProgressBar progressBar
            , ScrollView scrollView
            , TextView labelOne
            , Toolbar toolbar
            , TextView labelTwo
            , TextView labelThree
            , TextView labelFour
            , TextView labelFive
            , TextView labelSix
            , View dividerOne
            , View dividerTwo
            , View dividerThree
    ) {
        // The base class must be set up with the root view and the count of observed fields before
        // any view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * Each setter takes a nullable value, and how null is shown is left to the implementing
     * subclass.
     */
    public abstract void setFlagOne(@Nullable Boolean flagOne);

    public abstract void setTitle(@Nullable String title);

    public abstract void setFlagTwo(@Nullable Boolean flagTwo);
}
