/*
 * Base binding type for a profile edit screen. It keeps an input field, a progress bar, three text
 * views and two plain views, plus a nullable loading flag, and leaves setLoading to a subclass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBinding extends ViewDataBinding {

    @Nullable
    protected Boolean loading;

    @NonNull
    public final EditText input;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final View divider;
    @NonNull
    public final View separator;

    /**
     * Fourteen views come in but only seven are stored. The app bar, button, image view, toolbar
     * and header, label and hint text views are not kept in fields.
     */
    protected ProfileEditBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBarLayout
            , androidx.appcompat.widget.AppCompatButton updateButton
            , android.widget.EditText input
            , android.widget.ImageView imageView
            , androidx.core.widget.ContentLoadingProgressBar progressBar
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView headerText
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView labelText
            , android.widget.TextView footerText
            , android.widget.TextView hintText
            , android.view.View divider
            , android.view.View separator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
        this.separator = separator;
    }

    /**
     * Only the signature lives here; how null is shown is up to the subclass.
     */
    public abstract void setLoading(@Nullable Boolean loading);
}
