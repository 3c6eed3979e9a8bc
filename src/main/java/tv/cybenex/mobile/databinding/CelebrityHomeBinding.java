/*
 * Base binding for a celebrity home screen with a collapsing app bar, a background image, a logo,
 * share, play, close and favorite images, title and subtitle text, a tab strip and a view pager.
 * The constructor receives the inflated views from a subclass and keeps the ones callers need as
 * public final fields. The only bindable input is the CelebrityHome model, which a subclass stores
 * and applies through setCelebrityHome.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import tv.cybenex.mobile.data.model.CelebrityHome;

/**
 * Abstract because setCelebrityHome has no body here, so only a subclass can be created.
 */
public abstract class CelebrityHomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView playImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView favoriteImage;
    /**
     * The tab strip and the pager are both exposed so that a caller can connect them; nothing in
     * this class connects them.
     */
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View topSpacer;
    @NonNull
    public final View bottomSpacer;
    /**
     * The pager is held as a final field, so the same ViewPager instance is used for the whole
     * life of the binding.
     */
    @NonNull
    public final ViewPager pager;

    // variables
    @Bindable
    protected CelebrityHome celebrityHome;

    /**
     * The parameter order is fixed and several views share a type, so a subclass must pass each
     * view in this exact position or the wrong image or text would be wired to a field.
     */
    protected CelebrityHomeBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , ConstraintLayout rootLayout
            , Guideline topGuideline
            , Guideline bottomGuideline
            , ImageView backgroundImage
            , ImageView logoImage
            , ImageView shareImage
            , ImageView playImage
            , ImageView closeImage
            , ImageView favoriteImage
            , TabLayout tabs
            , Toolbar toolbar
            , CollapsingToolbarLayout collapsingToolbar
            , TextView titleText
            , TextView subtitleText
            , View dividerView
            , View topSpacer
            , View bottomSpacer
            , ViewPager pager
    ) {
        // The base class is set up with the root and the observed field count before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.backgroundImage = backgroundImage;
        this.logoImage = logoImage;
        this.shareImage = shareImage;
        this.playImage = playImage;
        this.closeImage = closeImage;
        this.favoriteImage = favoriteImage;
        this.tabs = tabs;
        this.collapsingToolbar = collapsingToolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.pager = pager;
    }

    /**
     * Accepts null, so the model field may be null until a subclass receives a value.
     */
    public abstract void setCelebrityHome(@Nullable CelebrityHome celebrityHome);
}
