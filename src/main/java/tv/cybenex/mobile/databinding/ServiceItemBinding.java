/*
 * Abstract base for a service row binding: it keeps the logo, name, number and time views and one
 * bindable ServiceInfo field, which a subclass fills through its setService implementation.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.ServiceInfo;

public abstract class ServiceItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final AppCompatTextView numberText;
    @NonNull
    public final AppCompatTextView timeText;
    @Bindable
    protected ServiceInfo service;

    protected ServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView logoImage, AppCompatTextView leadingText, AppCompatTextView nameText,
        AppCompatTextView numberText, AppCompatTextView timeText, AppCompatTextView trailingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.numberText = numberText;
        this.timeText = timeText;
    }

    /**
     * Takes a nullable service, so an implementation has to handle a missing service when it binds
     * the views.
     */
    public abstract void setService(@Nullable ServiceInfo service);
}
