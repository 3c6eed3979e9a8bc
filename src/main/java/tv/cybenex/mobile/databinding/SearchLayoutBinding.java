/*
 * Declares the view references and bindable state of a search screen, and leaves the concrete
 * binding to supply the setters. It holds eleven views as public final fields, covering the list,
 * the search box, the progress bar, the text and image views, the tags layout and the floating
 * button. Five protected @Bindable fields hold the loading, empty, error, refreshing and keyword
 * state that the abstract setters act on.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final EpoxyRecyclerView list;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean empty;

  @Bindable
  protected Boolean error;

  @Bindable
  protected Boolean refreshing;

  @Bindable
  protected String keyword;

  /**
   * The concrete binding passes in the views after it has mapped the layout; every stored field is
   * final, so these references stay fixed for the life of the binding.
   */
  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout container, FloatingActionButton fab,
      FrameLayout frame, FlexboxLayout tagsLayout, ImageView image,
      ContentLoadingProgressBar progress, EpoxyRecyclerView list, SearchView searchView,
      TextView subtitle, TextView titleText, Toolbar toolbar, TextView subtitleText,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fab = fab;
    this.frame = frame;
    this.tagsLayout = tagsLayout;
    this.image = image;
    this.progress = progress;
    this.list = list;
    this.searchView = searchView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
  }

  /**
   * Each setter is abstract, so the concrete class decides which views a change in that value
   * refreshes.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

  public abstract void setError(@Nullable Boolean error);

  public abstract void setRefreshing(@Nullable Boolean refreshing);

  public abstract void setKeyword(@Nullable String keyword);
}
