/*
 * Defines the base binding type for a player layout. It holds public, final references to the
 * player surface, control icons, rows, lists, text views and guidelines, all assigned once in the
 * constructor. It also declares four bindable inputs (a VodViewModel playlist, VodPlayerSettings
 * program, loading and live flags) as protected fields with abstract setters. The concrete
 * subclass maps the views, calls this constructor with them in order, and decides how each setter
 * reaches the views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.cybenex.mobile.network.VodPlayerSettings;
import tv.cybenex.mobile.viewmodel.VodViewModel;
import tv.cybenex.player.ApolloTimeBar;

public abstract class PlayerLayoutBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they point to the same views for
   * the life of the binding.
   */
  public final ApolloTimeBar timeBar;

  public final LinearLayout controlsBar;

  public final ConstraintLayout rootLayout;

  public final FrameLayout bufferFrame;

  public final FrameLayout overlayLayout;

  /**
   * Guideline references expose the layout's positioning guides to callers that need to adjust
   * them.
   */
  public final Guideline guidelineTop;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  public final Guideline guidelineBottom;

  public final ImageView iconPlay;

  public final ImageView iconPause;

  public final ImageView iconRewind;

  public final ImageView iconForward;

  public final ImageView iconFullscreen;

  public final ImageView iconBack;

  public final ImageView iconLock;

  public final ImageView iconShare;

  public final ImageView iconFavorite;

  public final ImageView iconSettings;

  public final ImageView iconCast;

  public final ImageView iconMore;

  public final LinearLayout linearRow1;

  public final LinearLayout linearRow2;

  public final LinearLayout linearRow3;

  public final LinearLayout linearRow4;

  public final LinearLayout linearRow5;

  public final ConstraintLayout infoLayout;

  /**
   * This is ExoPlayer's PlayerView, the surface where video is rendered.
   */
  public final PlayerView playerView;

  public final ContentLoadingProgressBar progressBar;

  /**
   * The four RecyclerViews are exposed so that callers can attach adapters for episodes, channels,
   * related items and seasons.
   */
  public final RecyclerView listEpisodes;

  public final RecyclerView listChannels;

  public final RecyclerView listRelated;

  public final RecyclerView listSeasons;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeCurrentText;

  public final TextView timeTotalText;

  public final TextView descriptionText;

  public final TextView ratingText;

  public final TextView genreText;

  public final TextView castText;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * Protected variable storage written by subclass setters. The Boolean fields are boxed and can
   * be null until they are set.
   */
  protected VodViewModel playlist;

  protected VodPlayerSettings program;

  protected Boolean loading;

  protected Boolean live;

  /**
   * The arguments match by position, so a subclass must pass every view in the declared order. A
   * view passed in the wrong place would be cast into the wrong field or fail.
   */
  protected PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ApolloTimeBar timeBar, LinearLayout controlsBar, ConstraintLayout rootLayout,
      FrameLayout bufferFrame, FrameLayout overlayLayout, Guideline guidelineTop,
      Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineBottom,
      ImageView iconPlay, ImageView iconPause, ImageView iconRewind, ImageView iconForward,
      ImageView iconFullscreen, ImageView iconBack, ImageView iconLock, ImageView iconShare,
      ImageView iconFavorite, ImageView iconSettings, ImageView iconCast, ImageView iconMore,
      ConstraintLayout spareLayout, LinearLayout linearRow1, LinearLayout linearRow2,
      LinearLayout spareLayout0, LinearLayout linearRow3, LinearLayout linearRow4,
      LinearLayout linearRow5, ConstraintLayout infoLayout, PlayerView playerView,
      ContentLoadingProgressBar progressBar, RecyclerView listEpisodes, RecyclerView listChannels,
      RecyclerView listRelated, RecyclerView listSeasons, TextView titleText, TextView subtitleText,
      TextView timeCurrentText, TextView timeTotalText, TextView descriptionText, TextView ratingText,
      TextView genreText, TextView castText, View dividerTop, View dividerBottom) {
    // ViewDataBinding receives the binding component, root view and number of observed local
    // fields before any view is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.timeBar = timeBar;
    this.controlsBar = controlsBar;
    this.rootLayout = rootLayout;
    this.bufferFrame = bufferFrame;
    this.overlayLayout = overlayLayout;
    this.guidelineTop = guidelineTop;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineBottom = guidelineBottom;
    this.iconPlay = iconPlay;
    this.iconPause = iconPause;
    this.iconRewind = iconRewind;
    this.iconForward = iconForward;
    this.iconFullscreen = iconFullscreen;
    this.iconBack = iconBack;
    this.iconLock = iconLock;
    this.iconShare = iconShare;
    this.iconFavorite = iconFavorite;
    this.iconSettings = iconSettings;
    this.iconCast = iconCast;
    this.iconMore = iconMore;
    this.linearRow1 = linearRow1;
    this.linearRow2 = linearRow2;
    this.linearRow3 = linearRow3;
    this.linearRow4 = linearRow4;
    this.linearRow5 = linearRow5;
    this.infoLayout = infoLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.listEpisodes = listEpisodes;
    this.listChannels = listChannels;
    this.listRelated = listRelated;
    this.listSeasons = listSeasons;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeCurrentText = timeCurrentText;
    this.timeTotalText = timeTotalText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.genreText = genreText;
    this.castText = castText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Abstract, so how the playlist reaches the views depends entirely on the subclass.
   */
  public abstract void setPlaylist(VodViewModel playlist);

  public abstract void setProgram(VodPlayerSettings program);

  /**
   * A Boolean object is used rather than a primitive, so null is a valid argument here.
   */
  public abstract void setLoading(Boolean loading);

  public abstract void setLive(Boolean live);
}
