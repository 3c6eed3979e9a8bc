/*
 * Abstract binding for a page with a progress bar, a SwipeRefreshLayout and a WebView. It carries
 * a nullable loading flag that a concrete subclass applies through setLoading.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final android.webkit.WebView webView;

    @Nullable
    protected Boolean loading;

    /**
     * Keeps the three view references given by the subclass. The loading field starts null.
     */
    protected WebPageBinding3(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.core.widget.ContentLoadingProgressBar progressBar, @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh, @NonNull android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }

    public abstract void setLoading(@Nullable Boolean Loading);

}
