/*
 * Declares the view fields and variables of a channel screen for a concrete binding to fill in.
 * The constructor stores every view it receives except rootContainer, including a nested binding
 * for the tab bar. The three abstract setters supply the channel entity, the player screen state
 * and the favorite flag, which subclasses keep in the protected fields.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChannelBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.FrameLayout contentFrame;
    public final android.widget.FrameLayout playerFrame;
    /**
     * A nested binding for an included layout, typed as PlayerScreenBinding, rather than a plain
     * view.
     */
    public final PlayerScreenBinding tabBar;
    public final View divider;
    public final ImageView channelLogo;
    public final ImageView favoriteIcon;
    public final ImageView playIcon;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final TextView nameText;
    public final TextView numberText;
    public final TextView epgTitleText;
    public final TextView epgTimeText;
    public final View leftShade;
    public final View rightShade;
    public final androidx.viewpager2.widget.ViewPager2 pager;

    /**
     * These protected fields hold the values given to the abstract setters, so subclasses can read
     * them when they bind.
     */
    protected tv.cybenex.mobile.data.room.entity.ChannelEntity mChannel;
    protected tv.cybenex.mobile.network.PlayerScreenState mViewModel;
    /**
     * A Boolean object, so it may be null as well as true or false.
     */
    protected java.lang.Boolean mFavorite;

    /**
     * Only rootLayout is stored, and the rootContainer argument is dropped.
     */
    protected ChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootContainer, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.FrameLayout contentFrame, android.widget.FrameLayout playerFrame, PlayerScreenBinding tabBar, View divider, ImageView channelLogo, ImageView favoriteIcon, ImageView playIcon, com.google.android.material.tabs.TabLayout tabLayout, TextView nameText, TextView numberText, TextView epgTitleText, TextView epgTimeText, View leftShade, View rightShade, androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.playerFrame = playerFrame;
        this.tabBar = tabBar;
        this.divider = divider;
        this.channelLogo = channelLogo;
        this.favoriteIcon = favoriteIcon;
        this.playIcon = playIcon;
        this.tabLayout = tabLayout;
        this.nameText = nameText;
        this.numberText = numberText;
        this.epgTitleText = epgTitleText;
        this.epgTimeText = epgTimeText;
        this.leftShade = leftShade;
        this.rightShade = rightShade;
        this.pager = pager;
    }

    public abstract void setChannel(tv.cybenex.mobile.data.room.entity.ChannelEntity var);

    public abstract void setViewModel(tv.cybenex.mobile.network.PlayerScreenState var);

    public abstract void setFavorite(java.lang.Boolean var);
}
