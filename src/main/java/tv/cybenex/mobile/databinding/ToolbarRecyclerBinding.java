/*
 * Abstract data-binding base for a toolbar-and-list layout with loading and empty states. It keeps
 * public references to two groups, a progress bar, a RecyclerView and two dividers. A subclass
 * implements setLoading and setEmpty to store the two boxed flags and apply them to those views.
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

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  /**
   * appBarGroup and emptyGroup are ConstraintLayout Groups, so one visibility change on either
   * covers all the views it references.
   */
  public final Group appBarGroup;

  public final Group emptyGroup;

  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Both flags are boxed Booleans, so each can be null as well as true or false.
   */
  protected Boolean mLoading;

  protected Boolean mEmpty;

  protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Group appBarGroup, Group emptyGroup, AppCompatImageView filterIcon,
      ContentLoadingProgressBar progressBar, RecyclerView recyclerView, Toolbar toolbar,
      TextView sortLabel, TextView filterLabel, TextView emptyTitle, TextView emptySubtitle,
      TextView emptyHint, AppCompatTextView emptyText, TextView emptyAction, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarGroup = appBarGroup;
    this.emptyGroup = emptyGroup;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setEmpty(Boolean empty);
}
