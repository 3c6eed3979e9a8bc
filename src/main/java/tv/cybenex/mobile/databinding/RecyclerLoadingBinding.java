/*
 * Abstract base for a recycler view layout with a loading indicator. It keeps the progress bar and
 * recycler view as public fields and holds a Boolean loading variable for subclasses.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLoadingBinding extends ViewDataBinding {

    // variables
    protected Boolean loading;
    // views
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    protected RecyclerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContentLoadingProgressBar progressBar, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    /**
     * Subclasses store the value and map it onto the views.
     */
    public abstract void setLoading(Boolean loading);
}
