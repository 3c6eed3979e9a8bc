/*
 * Abstract base for a fragment that shows a WebView with an app bar, logo, title, dividers, a
 * content group and a progress bar, each kept as a final field assigned once in the constructor.
 * It declares nullable url and loading variables and leaves setUrl and setLoading abstract, so
 * each concrete binding decides how those values reach the views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final WebView webView;

  /**
   * May be null; the abstract setUrl is the declared way for callers to change it.
   */
  @Nullable
  protected String url;

  @Nullable
  protected Boolean loading;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout container, Group contentGroup, ImageView logo,
      ContentLoadingProgressBar progressBar, Toolbar toolbar, TextView titleText, View topDivider,
      View bottomDivider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.container = container;
    this.contentGroup = contentGroup;
    this.logo = logo;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.webView = webView;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setUrl(@Nullable String url);
}
