/*
 * Abstract base binding for a list screen that keeps the Epoxy recycler view, a frame container
 * and a progress bar, and declares a nullable busy flag for subclasses. The app bar and toolbar
 * passed to the constructor are held in no field.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * Nullable; no setter is declared here, so subclasses decide how it is set and applied.
     */
    protected Boolean busy;
    public final EpoxyRecyclerView recyclerView;
    public final FrameLayout container;
    public final ContentLoadingProgressBar progressBar;

    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, EpoxyRecyclerView recyclerView
        , FrameLayout container, ContentLoadingProgressBar progressBar
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.progressBar = progressBar;
    }
}
