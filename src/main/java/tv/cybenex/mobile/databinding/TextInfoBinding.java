/*
 * Abstract data-binding base for a text row. The constructor takes six views but keeps only the
 * title, subtitle and divider in public fields, and it holds two nullable strings, titleText and
 * subtitleText, for subclasses to bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View divider;

    protected TextInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, LinearLayout layout,
            RecyclerView recyclerView, TextView titleView, TextView subtitleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    @Nullable
    protected String titleText;

    @Nullable
    protected String subtitleText;

}
