/*
 * Abstract binding base for a player screen layout. A subclass constructor supplies the views, and
 * this class exposes them as public final fields next to a PlayerScreenState model field that is
 * set through the abstract setViewModel. It holds no binding logic: dirty tracking and
 * executeBindings belong to the concrete subclass. Callers reach controls such as playerView,
 * progressBar, inputField and the icon views directly through these fields.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import tv.cybenex.mobile.network.PlayerScreenState;

public abstract class PlayerScreenBinding extends ViewDataBinding {

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order; swapping two
     * parameters of the same type still compiles but wires the wrong view into the field.
     */
    protected PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout topLayout
         , ConstraintLayout bottomLayout
         , EditText inputField
         , FrameLayout overlayLayout
         , ImageView iconPrev
         , ImageView iconNext
         , ImageView iconPlay
         , ImageView iconPause
         , ImageView iconFullscreen
         , ImageView iconRewind
         , ImageView iconForward
         , ImageView iconSettings
         , ImageView iconClose
         , ImageView iconLock
         , ImageView iconCast
         , ImageView iconPip
         , ImageView iconVolume
         , ImageView iconBack
         , ConstraintLayout openLayout
         , LinearLayout rowOne
         , LinearLayout rowTwo
         , LinearLayout rowThree
         , LinearLayout rowFour
         , LinearLayout listOne
         , LinearLayout listTwo
         , PlayerView playerView
         , ContentLoadingProgressBar progressBar
         , RecyclerView listThree
         , RecyclerView listFour
         , RecyclerView listFive
         , RecyclerView listSix
         , TextView titleOne
         , TextView titleTwo
         , TextView titleThree
         , TextView labelText
         , TextView titleFour
         , TextView titleFive
         , TextView titleSix
         , View dividerOne
         , View dividerTwo
         , View dividerThree
        ) {
        // _localFieldCount tells the ViewDataBinding base how many observable fields the subclass
        // will track.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned once here, before any subclass constructor code runs,
        // so the views are usable from the subclass constructor onward.
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.inputField = inputField;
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
        this.iconVolume = iconVolume;
        this.iconBack = iconBack;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.playerView = playerView;
        this.progressBar = progressBar;
        this.listThree = listThree;
        this.listFour = listFour;
        this.listFive = listFive;
        this.listSix = listSix;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.titleThree = titleThree;
        this.titleFour = titleFour;
        this.titleFive = titleFive;
        this.titleSix = titleSix;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * Container for the top controls row; shown and hidden as one unit by whatever code drives it.
     */
    public final ConstraintLayout topLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * The only editable view in the layout; its text is read or set by callers through this field.
     */
    public final EditText inputField;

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

    public final ImageView iconVolume;

    public final ImageView iconBack;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout listOne;

    public final LinearLayout listTwo;

    /**
     * PlayerView comes from the ExoPlayer UI library; it renders playback and hosts the player's
     * controls.
     */
    public final PlayerView playerView;

    /**
     * ContentLoadingProgressBar is the AndroidX progress bar that delays showing and hiding to
     * avoid brief flashes.
     */
    public final ContentLoadingProgressBar progressBar;

    /**
     * The four RecyclerView fields are exposed without adapters; callers attach adapters and
     * layout managers themselves.
     */
    public final RecyclerView listThree;

    public final RecyclerView listFour;

    public final RecyclerView listFive;

    public final RecyclerView listSix;

    public final TextView titleOne;

    public final TextView titleTwo;

    public final TextView titleThree;

    public final TextView titleFour;

    public final TextView titleFive;

    public final TextView titleSix;

    /**
     * Plain View fields typed as View, so only base View properties such as visibility can be set
     * on them without a cast.
     */
    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    /**
     * Read by the concrete subclass's bindings; setViewModel is the abstract entry point that each
     * concrete binding implements to store it and schedule a rebind.
     */
    protected PlayerScreenState viewModel;
    public abstract void setViewModel(PlayerScreenState ViewModel) ;

}
