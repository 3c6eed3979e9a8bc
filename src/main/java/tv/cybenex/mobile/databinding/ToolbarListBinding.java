/*
 * Abstract base for a screen with an app bar, a toolbar, a progress bar, an Epoxy recycler view
 * and a frame container. It keeps the container, progress bar and recycler as public fields and
 * declares protected text and enabled fields for subclasses to bind. Subclasses must implement
 * setTitle.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

    protected String text;
    protected Boolean enabled;

    public final FrameLayout container;

    public final ContentLoadingProgressBar progressBar;

    public final EpoxyRecyclerView recyclerView;

    protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, FrameLayout container, ContentLoadingProgressBar progressBar,
        EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;

    }

    public abstract void setTitle(String title);
}
