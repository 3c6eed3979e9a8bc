/*
 * Abstract binding for a screen with a logo, progress bar, tab layout, title text, two plain views
 * and a ViewPager. The app bar, status text, toolbar and subtitle text views also reach the
 * constructor but are not stored. Title, subtitle and a favorite flag are kept for a subclass,
 * which must implement the three setters.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedContentBinding extends ViewDataBinding {

    public final ImageView logo;
    public final ContentLoadingProgressBar progressBar;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final View divider;
    public final View bottomBar;
    public final ViewPager viewPager;
    /**
     * These slots start null until a subclass sets them.
     */
    protected String mTitle;
    protected String mSubtitle;
    protected Boolean mFavorite;

    protected TabbedContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar, ImageView logo, ContentLoadingProgressBar progressBar, TextView statusText
        , TabLayout tabLayout, Toolbar toolbar, TextView titleView, TextView subtitleView
        , View divider, View bottomBar, ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.bottomBar = bottomBar;
        this.viewPager = viewPager;
    }
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    /**
     * Takes a boxed Boolean, so an implementation may receive null.
     */
    public abstract void setExpanded(Boolean expanded);

}
