/*
 * Holds the app bar, container, progress bar and WebView of a web page screen plus one bindable
 * loading flag, and leaves setLoading to a concrete subclass.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final WebView webView;

  @Bindable
  protected Boolean loading;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout container, ContentLoadingProgressBar progressBar,
      Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * The concrete subclass decides which views react to a change in loading.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
