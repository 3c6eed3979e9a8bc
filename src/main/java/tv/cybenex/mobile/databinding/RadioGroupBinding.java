/*
 * Abstract binding for a layout built around a radio group, an edit text, a progress bar and a
 * separator view. Its constructor receives twelve views, passes the binding component, root and
 * local field count to ViewDataBinding, and keeps four of those views in fields. A checked flag is
 * held as a protected @Bindable field, and setting it is left to an abstract setter.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class RadioGroupBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final View separatorView;

    @Bindable
    protected Boolean mCheckedFlag;

    protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , AppCompatButton button
        , EditText editText
        , ContentLoadingProgressBar progressBar
        , RadioGroup radioGroup
        , RadioButton radioButton
        , RadioButton radioButton2
        , Toolbar toolbar
        , TextView toolbarTitle
        , TextView subtitle
        , TextView footer
        , View separator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only editText, progressBar, radioGroup and the separator are kept. The app bar, button,
        // both radio buttons, toolbar and the three text views are accepted but not stored.
        this.editText = editText;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        // The view passed as separator is exposed under the field name separatorView.
        this.separatorView = separator;
    }


    /**
     * Each concrete subclass decides how the flag is stored and which views it updates.
     */
    public abstract void setCheckedFlag(@Nullable Boolean checkedFlag);

}
