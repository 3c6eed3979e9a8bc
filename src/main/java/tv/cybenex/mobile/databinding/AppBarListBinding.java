/*
 * Holds the progress bar and the recycler view of an app-bar list layout for subclasses. The app
 * bar and toolbar arguments are accepted by the constructor but not kept as fields. Subclasses
 * implement setLoading.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarListBinding extends ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final com.airbnb.epoxy.EpoxyRecyclerView recyclerView;

    /**
     * The loading flag, kept as a Boolean object, so it can be null as well as true or false.
     */
    protected java.lang.Boolean mLoading;

    protected AppBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar, androidx.core.widget.ContentLoadingProgressBar progressBar, com.airbnb.epoxy.EpoxyRecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations are expected to store the value and schedule a rebind.
     */
    public abstract void setLoading(java.lang.Boolean var);
}
