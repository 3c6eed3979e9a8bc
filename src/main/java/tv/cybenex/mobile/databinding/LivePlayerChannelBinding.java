/*
 * Binds a channel row that embeds an included live-player layout, driven by a favorite flag, a
 * ChannelEntity and a PlayerScreenState view model. Setters and observable callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings swaps the flags out and updates only the views
 * whose mask intersects them, then runs pending bindings on the included tabBar binding on every
 * pass. Of the three variables, only the view model is registered as observable, so its own
 * property changes also reach onFieldChange. invalidateAll and hasPendingBindings both extend to
 * tabBar.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.room.entity.ChannelEntity;
import tv.cybenex.mobile.network.PlayerScreenState;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

/**
 * Binds a channel row with an embedded live player layout. Dirty bits: 0x1 included player, 0x2
 * viewModel replaced, 0x4 favorite, 0x8 channel, 0x10 viewModel property 79, and 0x20 full rebind
 * from invalidateAll().
 */
public class LivePlayerChannelBinding extends ChannelBinding  {

    /**
     * The include entry puts the included layout's binding in slot 6, and ten views found by id
     * fill slots 7 to 16, making up the seventeen slots mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_live_player"}, new int[]{6}, new int[]{2131558631});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362800, 7);
        sViewsWithIds.put(2131361981, 8);
        sViewsWithIds.put(2131362802, 9);
        sViewsWithIds.put(2131362164, 10);
        sViewsWithIds.put(2131362250, 11);
        sViewsWithIds.put(2131362589, 12);
        sViewsWithIds.put(2131362726, 13);
        sViewsWithIds.put(2131362655, 14);
        sViewsWithIds.put(2131362794, 15);
        sViewsWithIds.put(2131362155, 16);
    }

    private long mDirtyFlags = -1;

    public LivePlayerChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LivePlayerChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers slot 0, the included player binding, and slot 1, the
        // registered view model, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            , (tv.cybenex.mobile.databinding.PlayerScreenBinding) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // initialize
        this.rootLayout.setTag(null);
        this.channelLogo.setTag(null);
        this.favoriteIcon.setTag(null);
        this.playIcon.setTag(null);
        this.numberText.setTag(null);
        this.epgTitleText.setTag(null);

        // Marks tabBar as contained in this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.tabBar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true even when only the included binding has work left.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this single bit refreshes all
                // views.
                mDirtyFlags = 0x20L;
        }
        // Invalidating tabBar too makes its own views rebind on the executeBindingsOn call at the
        // end of the next pass.
        tabBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 29, 40 and 8 map to favorite, viewModel and channel; any other id returns false.
        if (29 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else if (40 == variableId) {
            setViewModel((PlayerScreenState) variable);
        }
        else if (8 == variableId) {
            setChannel((ChannelEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavorite(Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PlayerScreenState ViewModel) {
        // updateRegistration moves observation of slot 1 to the new view model, so property
        // changes on the previous one stop arriving at onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setChannel(ChannelEntity Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLivePlayer((tv.cybenex.mobile.databinding.PlayerScreenBinding) object, fieldId);
            case 1 :
                return onChangePlayerModel((PlayerScreenState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLivePlayer(tv.cybenex.mobile.databinding.PlayerScreenBinding LivePlayer, int fieldId) {
        // fieldId 0 stands for a change to the whole included binding; bit 0x1 is in none of the
        // masks in executeBindings, so it only requests the pass that ends with
        // executeBindingsOn(tabBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModel(PlayerScreenState PlayerModel, int fieldId) {
        // fieldId 0 is treated like a new view model and sets 0x2, which also passes it to tabBar
        // again; property 79 sets only 0x10, which refreshes numberText but not tabBar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean favoriteBoolean = false;
        java.lang.String channelExpireDate = null;
        java.lang.Boolean favorite = this.mFavorite;
        java.lang.String viewModelTitle = null;
        PlayerScreenState viewModel = this.mViewModel;
        java.lang.String epgTitleTextChannelExpireDateChannelNameS = null;
        java.lang.String channelName = null;
        java.lang.String channelLogo = null;
        ChannelEntity channel = this.mChannel;
        boolean channelExpireDateEmpty = false;
        boolean channelHasExpireDate = false;

        // 0x24 is the favorite bit or a full rebind; a null favorite stays false.
        if ((dirtyFlags & 0x24L) != 0) {
                if(favorite != null) {
                    // read Boolean.TRUE.equals(favorite)
                    favoriteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
                }
        }
        // 0x32 combines a new view model, its property 79 and a full rebind; any of the three
        // rereads the title.
        if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Example: a channel whose expireDate is "" or null gives channelExpireDateEmpty true, so
        // channelHasExpireDate is false and both playIcon and epgTitleText receive false; a null
        // channel formats the text with two null arguments.
        if ((dirtyFlags & 0x28L) != 0) {

                if (channel != null) {
                    // read channel.expireDate
                    channelExpireDate = channel.getExpireDate();
                    // read channel.name
                    channelName = channel.getName();
                    // read channel.logo
                    channelLogo = channel.getLogo();
                }


                // read TextUtils.isEmpty(channel.expireDate)
                channelExpireDateEmpty = android.text.TextUtils.isEmpty(channelExpireDate);
            // The format string takes the channel name first and the expire date second.
            epgTitleTextChannelExpireDateChannelNameS = java.lang.String.format(this.epgTitleText.getResources().getString(2131886142), channelName, channelExpireDate);
                channelHasExpireDate = !channelExpireDateEmpty;
        }
        // 0x22 leaves out 0x10, so a property-79 change alone does not call tabBar.setViewModel.
        if ((dirtyFlags & 0x22L) != 0) {

            this.tabBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // setImageSelected receives the favorite flag for the view held in the channelLogo
            // field, while the logo URL goes to the view in the favoriteIcon field below.
            ViewExtensionsKt.setImageSelected(this.channelLogo, favoriteBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ViewExtensionsKt.loadImageUrl(this.favoriteIcon, channelLogo);
            ViewExtensionsKt.setVisibleOrGone(this.playIcon, channelHasExpireDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.epgTitleText, epgTitleTextChannelExpireDateChannelNameS);
            ViewExtensionsKt.setVisibleOrGone(this.epgTitleText, channelHasExpireDate);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, viewModelTitle);
        }
        // Runs on every pass whatever the flags, so the included layout is brought up to date
        // after the row's own views.
        ViewDataBinding.executeBindingsOn(tabBar);
    }
}
