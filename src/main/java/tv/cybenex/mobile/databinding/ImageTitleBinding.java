/*
 * Abstract binding for a ConstraintLayout root holding an AppCompatImageView. It carries a
 * nullable title string that a concrete subclass applies when setTitle is called.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    @Nullable
    protected String title;

    /**
     * Keeps the layout and image references passed in by the subclass. The title is not a view
     * here, and its field starts null.
     */
    protected ImageTitleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull androidx.appcompat.widget.AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    public abstract void setTitle(@Nullable String Title);

}
