/*
 * Abstract base binding for the video player screen. It exposes the ExoPlayer view, a custom time
 * bar, a loading spinner and the control icons. It also exposes five rows, four lists, seven
 * titles and two dividers, all final fields assigned once in the constructor. Its only bindable
 * variable is a PlayerSettings view model, held in mViewModel and set through the abstract
 * setViewModel of a concrete subclass. Callers reach these views through the fields instead of
 * looking them up by id.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.cybenex.player.ApolloTimeBar;

public abstract class PlayerBinding2 extends ViewDataBinding {

  public final ApolloTimeBar timeBar;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final FrameLayout overlayLayout;

  public final ImageView iconPrev;

  public final ImageView iconNext;

  public final ImageView iconPlay;

  public final ImageView iconPause;

  public final ImageView iconFullscreen;

  public final ImageView iconRewind;

  public final ImageView iconForward;

  public final ImageView iconSettings;

  public final ImageView iconClose;

  public final ImageView iconLock;

  public final ImageView iconCast;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  /**
   * ExoPlayer's PlayerView renders the video surface and can show the player's own controls.
   */
  public final PlayerView playerView;

  /**
   * ContentLoadingProgressBar waits a minimum delay before showing and stays visible for a minimum
   * time once shown, which avoids flicker on quick loads.
   */
  public final ContentLoadingProgressBar progressBar2;

  public final RecyclerView listOne;

  public final RecyclerView listTwo;

  public final RecyclerView listThree;

  public final RecyclerView listFour;

  public final TextView titleOne;

  public final TextView titleTwo;

  public final TextView titleThree;

  public final TextView titleFour;

  public final TextView titleFive;

  public final TextView titleSix;

  public final TextView titleSeven;

  public final View dividerOne2;

  public final View dividerTwo2;

  /**
   * Protected so that a subclass's setViewModel and its generated bindings can read the current
   * settings object.
   */
  protected tv.cybenex.mobile.network.PlayerSettings mViewModel;

  /**
   * A subclass passes its mapped views in this exact parameter order, and each parameter is copied
   * to the field of the same name.
   */
  protected PlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ApolloTimeBar timeBar, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
      FrameLayout overlayLayout, ImageView iconPrev, ImageView iconNext, ImageView iconPlay,
      ImageView iconPause, ImageView iconFullscreen, ImageView iconRewind, ImageView iconForward,
      ImageView iconSettings, ImageView iconClose, ImageView iconLock, ImageView iconCast,
      ConstraintLayout settingsLayout, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, PlayerView playerView,
      ContentLoadingProgressBar progressBar2, RecyclerView listOne, RecyclerView listTwo,
      RecyclerView listThree, RecyclerView listFour, TextView titleOne, TextView titleTwo,
      TextView titleThree, TextView titleFour, TextView titleFive, TextView titleSix,
      TextView titleSeven, View dividerOne2, View dividerTwo2) {
    // The local field count tells ViewDataBinding how many observable fields the subclass will
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.timeBar = timeBar;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.overlayLayout = overlayLayout;
    this.iconPrev = iconPrev;
    this.iconNext = iconNext;
    this.iconPlay = iconPlay;
    this.iconPause = iconPause;
    this.iconFullscreen = iconFullscreen;
    this.iconRewind = iconRewind;
    this.iconForward = iconForward;
    this.iconSettings = iconSettings;
    this.iconClose = iconClose;
    this.iconLock = iconLock;
    this.iconCast = iconCast;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.playerView = playerView;
    this.progressBar2 = progressBar2;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.listFour = listFour;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
    this.titleSix = titleSix;
    this.titleSeven = titleSeven;
    this.dividerOne2 = dividerOne2;
    this.dividerTwo2 = dividerTwo2;
  }

  /**
   * A concrete subclass implements this to store the view model and schedule a rebind.
   */
  public abstract void setViewModel(tv.cybenex.mobile.network.PlayerSettings viewModel);
}
