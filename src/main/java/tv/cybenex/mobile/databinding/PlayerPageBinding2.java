/*
 * Abstract binding base for the video player page: it exposes the page's buttons, layouts, lists,
 * tabs, text views, dividers and YouTubePlayerView as public final fields, and declares three
 * variables whose setters a subclass implements. The constructor only stores the views it is
 * given. The protected mViewModel, mLoading and mPresenter fields hold the current VodViewModel,
 * loading flag and VodPlayerSettings for subclass binding code. Callers reach the included player
 * bar through topBar, which is itself a binding rather than a view.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import tv.cybenex.mobile.network.VodPlayerSettings;
import tv.cybenex.mobile.viewmodel.VodViewModel;

public abstract class PlayerPageBinding2 extends ViewDataBinding {
  public final AppCompatImageButton backButton;

  public final AppCompatImageButton shareButton;

  public final AppCompatImageButton playButton;

  public final AppCompatImageButton fullscreenButton;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout infoLayout;

  public final ConstraintLayout controlLayout;

  /**
   * A nested binding for an included layout, so its views are reached through it rather than
   * through fields of this class.
   */
  public final PlayerLayoutBinding topBar;

  public final AppCompatImageView posterImage;

  public final LinearLayout tabContainer;

  public final LinearLayout episodeContainer;

  /**
   * ContentLoadingProgressBar, whose show() and hide() apply a minimum delay and display time
   * instead of acting at once.
   */
  public final ContentLoadingProgressBar progressBar;

  public final RecyclerView episodeList;

  public final RecyclerView relatedList;

  public final RecyclerView featureList;

  public final NestedScrollView descriptionScroll;

  public final NestedScrollView detailScroll;

  public final TabLayout tabLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView categoryText;

  public final AppCompatTextView castText;

  public final AppCompatTextView directorText;

  public final AppCompatTextView countText;

  public final AppCompatTextView ratingText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView labelText;

  public final AppCompatTextView noticeText;

  public final AppCompatTextView durationText;

  public final AppCompatTextView viewsText;

  public final AppCompatTextView likesText;

  public final AppCompatTextView shareText;

  public final AppCompatTextView followText;

  public final AppCompatTextView menuText;

  public final AppCompatTextView moreText;

  public final AppCompatTextView lessText;

  public final AppCompatTextView errorText;

  public final AppCompatTextView retryText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView seasonText;

  public final AppCompatTextView episodeText;

  public final AppCompatTextView genreText;

  public final AppCompatTextView yearText;

  public final AppCompatTextView ageText;

  public final AppCompatTextView langText;

  /**
   * The four dividers come from the constructor's view1 to view4 parameters, in that order.
   */
  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  /**
   * The embedded player view from the androidyoutubeplayer library.
   */
  public final YouTubePlayerView playerView;

  protected VodViewModel mViewModel;

  /**
   * Boxed Boolean, so it holds null until setLoading is first called.
   */
  protected Boolean mLoading;

  protected VodPlayerSettings mPresenter;

  /**
   * Receives six guidelines and two plain TextViews, textView1 and textView2, that it does not
   * keep; every other view parameter is copied into its own field, with view1 to view4 landing in
   * divider1 to divider4.
   */
  protected PlayerPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatImageButton shareButton,
      AppCompatImageButton playButton, AppCompatImageButton fullscreenButton,
      ConstraintLayout headerLayout, ConstraintLayout infoLayout, ConstraintLayout controlLayout,
      Guideline guideline1, Guideline guideline2, Guideline guideline3, Guideline guideline4,
      Guideline guideline5, Guideline guideline6, PlayerLayoutBinding topBar,
      AppCompatImageView posterImage, LinearLayout tabContainer, LinearLayout episodeContainer,
      ContentLoadingProgressBar progressBar, RecyclerView episodeList, RecyclerView relatedList,
      RecyclerView featureList, NestedScrollView descriptionScroll,
      NestedScrollView detailScroll, TabLayout tabLayout, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView dateText, AppCompatTextView timeText,
      AppCompatTextView categoryText, AppCompatTextView castText, AppCompatTextView directorText,
      AppCompatTextView countText, AppCompatTextView ratingText, AppCompatTextView priceText,
      AppCompatTextView labelText, AppCompatTextView noticeText, TextView textView1,
      AppCompatTextView durationText, AppCompatTextView viewsText, AppCompatTextView likesText,
      AppCompatTextView shareText, AppCompatTextView followText, AppCompatTextView menuText,
      AppCompatTextView moreText, AppCompatTextView lessText, TextView textView2,
      AppCompatTextView errorText, AppCompatTextView retryText, AppCompatTextView hintText,
      AppCompatTextView seasonText, AppCompatTextView episodeText, AppCompatTextView genreText,
      AppCompatTextView yearText, AppCompatTextView ageText, AppCompatTextView langText, View view1,
      View view2, View view3, View view4, YouTubePlayerView playerView) {
    // Passes the local field count straight to ViewDataBinding, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.playButton = playButton;
    this.fullscreenButton = fullscreenButton;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.controlLayout = controlLayout;
    this.topBar = topBar;
    this.posterImage = posterImage;
    this.tabContainer = tabContainer;
    this.episodeContainer = episodeContainer;
    this.progressBar = progressBar;
    this.episodeList = episodeList;
    this.relatedList = relatedList;
    this.featureList = featureList;
    this.descriptionScroll = descriptionScroll;
    this.detailScroll = detailScroll;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.categoryText = categoryText;
    this.castText = castText;
    this.directorText = directorText;
    this.countText = countText;
    this.ratingText = ratingText;
    this.priceText = priceText;
    this.labelText = labelText;
    this.noticeText = noticeText;
    this.durationText = durationText;
    this.viewsText = viewsText;
    this.likesText = likesText;
    this.shareText = shareText;
    this.followText = followText;
    this.menuText = menuText;
    this.moreText = moreText;
    this.lessText = lessText;
    this.errorText = errorText;
    this.retryText = retryText;
    this.hintText = hintText;
    this.seasonText = seasonText;
    this.episodeText = episodeText;
    this.genreText = genreText;
    this.yearText = yearText;
    this.ageText = ageText;
    this.langText = langText;
    this.divider1 = view1;
    this.divider2 = view2;
    this.divider3 = view3;
    this.divider4 = view4;
    this.playerView = playerView;
  }

  /**
   * Declared for a subclass to implement; mViewModel is the field this class provides for the
   * value.
   */
  public abstract void setViewModel(VodViewModel viewModel);

  /**
   * Takes a boxed Boolean, so null is a legal argument.
   */
  public abstract void setLoading(Boolean loading);

  /**
   * Sets the VodPlayerSettings presenter; mPresenter is the matching protected field.
   */
  public abstract void setPresenter(VodPlayerSettings presenter);
}
