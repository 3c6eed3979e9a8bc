/*
 * Abstract base for a layout with a progress bar and a RecyclerView. It keeps the progress bar as
 * a public field and adds a nullable visible flag that subclasses can set and bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressListBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    protected java.lang.Boolean visible;

    protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
    }
}
