/*
 * Abstract binding that receives an app bar, a container, a progress bar, a recycler view and a
 * toolbar. It keeps only the progress bar as a public field, plus a protected visible flag that
 * subclasses can bind.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ProgressListBinding extends ViewDataBinding {

    protected Boolean visible;

    public final ContentLoadingProgressBar progressBar;

    protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, RecyclerView container, ContentLoadingProgressBar progressBar,
        RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;

    }
}
