/*
 * Abstract base for a list screen with loading and empty states. It keeps the content and empty
 * groups, a progress bar, the recycler view and separate loading and empty views. It also holds
 * Boolean loading and empty variables that subclasses turn into view changes through the two
 * abstract setters.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class LoadingListBinding2 extends ViewDataBinding {

    // variables
    protected Boolean loading;
    protected Boolean empty;
    // views
    public final Group groupContent;
    public final Group groupEmpty;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View loadingView;
    public final View emptyView;

    /**
     * Only six of the sixteen views passed in are kept. The app bar, toolbar, image, title,
     * message and button views are accepted here but stored nowhere in this class.
     */
    protected LoadingListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Group groupContent, Group groupEmpty, AppCompatImageView imageView, ContentLoadingProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar, TextView toolbarSubtitle, TextView toolbarTitle, TextView trailingButton, TextView emptyMessage, TextView emptyRefresh, AppCompatTextView title, TextView titleAnimation, View loadingView, View emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupContent = groupContent;
        this.groupEmpty = groupEmpty;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
    }
    /**
     * Each subclass decides which views the loading value changes and when.
     */
    public abstract void setLoading(Boolean loading);
    public abstract void setEmpty(Boolean empty);
}
