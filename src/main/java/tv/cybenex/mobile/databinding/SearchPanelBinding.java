/*
 * Binds a search screen's view visibility from five variables: error, refreshing, empty and
 * loading flags and a keyword string. Each setter stores a value, sets a dirty bit and requests a
 * rebind. executeBindings unboxes only the fields whose bits are set, combines some into list and
 * container visibility, then shows or hides each view and sets the keyword as title text. The
 * dirty bits track the fields: 0x1 error, 0x2 refreshing, 0x4 empty, 0x8 loading, 0x10 keyword,
 * 0x20 full rebind.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tv.cybenex.mobile.R;

public class SearchPanelBinding extends SearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 11 to 15 in the
        // mapBindings array, after the root and the ten bound views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.actionIconContainer, 13);
        sViewsWithIds.put(R.id.actionKey, 14);
        sViewsWithIds.put(R.id.actionText, 15);
    }

    private final ConstraintLayout rootLayout;
    private final TextView titleView;
    private long dirtyFlags = -1L;

    public SearchPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 11 through 15 come from the id table above, and the rest are the root and the
        // tagged bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes,
                sViewsWithIds));
    }

    private SearchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[11]
                , (ConstraintLayout) bindings[6]
                , (FloatingActionButton) bindings[9]
                , (FrameLayout) bindings[15]
                , (FlexboxLayout) bindings[2]
                , (ImageView) bindings[4]
                , (ContentLoadingProgressBar) bindings[10]
                , (EpoxyRecyclerView) bindings[8]
                , (SearchView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[7]
                , (Toolbar) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[3]);
        this.container.setTag(null);
        this.fab.setTag(null);
        this.tagsLayout.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.progress.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit. Every mask that sets a view below includes it, so the
            // first pass after construction updates all views.
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false.
        if (41 == variableId) {
            this.setError((Boolean) variable);
        } else if (23 == variableId) {
            this.setLoading((Boolean) variable);
        } else if (70 == variableId) {
            this.setRefreshing((Boolean) variable);
        } else if (25 == variableId) {
            this.setEmpty((Boolean) variable);
        } else if (81 == variableId) {
            this.setKeyword((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.refreshing = Loading;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setEmpty(@Nullable Boolean Empty) {
        this.loading = Empty;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setError(@Nullable Boolean Error) {
        this.error = Error;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setRefreshing(@Nullable Boolean Refreshing) {
        this.empty = Refreshing;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setKeyword(@Nullable String Keyword) {
        this.keyword = Keyword;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the lock so that later setter calls schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean error = this.error;
        Boolean refreshing = this.refreshing;
        Boolean empty = this.empty;
        Boolean loading = this.loading;
        String keyword = this.keyword;
        boolean androidxDatabindingViewDataBindingSafeUnboxError = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxRefreshing = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxKeywordNotEmpty = false;

        // safeUnbox maps a null Boolean to false, so an unset flag hides the views that follow it.
        if ((dirtyFlags & 0x21L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(error)
            androidxDatabindingViewDataBindingSafeUnboxError = ViewDataBinding.safeUnbox(error);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(refreshing)
            androidxDatabindingViewDataBindingSafeUnboxRefreshing = ViewDataBinding.safeUnbox(refreshing);
        }
        // 0x2c joins the empty field's bit, the loading field's bit and full rebind, since
        // listVisible below depends on both fields.
        if ((dirtyFlags & 0x2cL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(empty)
            androidxDatabindingViewDataBindingSafeUnboxEmpty = ViewDataBinding.safeUnbox(empty);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(empty)
            androidxDatabindingViewDataBindingSafeUnboxNotEmpty = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxEmpty);
            if ((dirtyFlags & 0x2cL) != 0) {
                // Local bit 0x80 marks the non-empty branch of listVisible and 0x40 the other;
                // only 0x80 is tested later.
                if (androidxDatabindingViewDataBindingSafeUnboxNotEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(loading);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(loading)
            androidxDatabindingViewDataBindingSafeUnboxNotLoading = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxLoading);
        }
        // !"".equals(keyword) is true for null as well as any non-empty string, so only the exact
        // empty string counts as no keyword.
        if ((dirtyFlags & 0x32L) != 0) {
            // read !"".equals(keyword)
            androidxDatabindingViewDataBindingSafeUnboxKeywordNotEmpty = ViewDataBinding.safeUnbox(!"".equals(keyword));
            if ((dirtyFlags & 0x32L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxKeywordNotEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // When only the keyword changed (0x10), the refreshing unbox under 0x22 did not run, so it
        // is read again here for containerVisible.
        if ((dirtyFlags & 0x200L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(refreshing)
            androidxDatabindingViewDataBindingSafeUnboxRefreshing = ViewDataBinding.safeUnbox(refreshing);
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
        boolean loadingWhenNotEmpty = ((dirtyFlags & 0x80L) != 0) ? ViewDataBinding.safeUnbox(loading) : androidxDatabindingViewDataBindingSafeUnboxLoading;
        // read !safeUnbox(empty) ? safeUnbox(loading) : false
        boolean listVisible = ((dirtyFlags & 0x2cL) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxNotEmpty ? loadingWhenNotEmpty : false) : false;
        // read !"".equals(keyword) ? safeUnbox(refreshing) : false
        boolean containerVisible = ((dirtyFlags & 0x32L) != 0) ? (androidxDatabindingViewDataBindingSafeUnboxKeywordNotEmpty ? androidxDatabindingViewDataBindingSafeUnboxRefreshing : false) : false;

        // containerVisible needs a keyword other than "" and refreshing true: keyword "cat" with
        // refreshing true shows the container, and keyword "" hides it whatever refreshing is.
        if ((dirtyFlags & 0x32L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.container
                    , containerVisible);
        }
        // The fab follows the refreshing field alone.
        if ((dirtyFlags & 0x22L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.fab
                    , androidxDatabindingViewDataBindingSafeUnboxRefreshing);
        }
        // tagsLayout and subtitleText show while the loading field is false or null.
        if ((dirtyFlags & 0x28L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.tagsLayout
                    , androidxDatabindingViewDataBindingSafeUnboxNotLoading);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.subtitleText
                    , androidxDatabindingViewDataBindingSafeUnboxNotLoading);
        }
        // The image, title view and empty message appear together when the empty field is true.
        if ((dirtyFlags & 0x24L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.image
                    , androidxDatabindingViewDataBindingSafeUnboxEmpty);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.titleView
                    , androidxDatabindingViewDataBindingSafeUnboxEmpty);
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.emptyText
                    , androidxDatabindingViewDataBindingSafeUnboxEmpty);
        }
        // The progress view follows the error field.
        if ((dirtyFlags & 0x21L) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.progress
                    , androidxDatabindingViewDataBindingSafeUnboxError);
        }
        // listVisible is true only when the empty field is false or null and the loading field is
        // true; empty true hides the list whatever loading is. If only the empty bit changed, the
        // 0x28 unbox was skipped, which is why the non-empty branch unboxes loading itself.
        if ((dirtyFlags & 0x2cL) != 0) {
            tv.cybenex.mobile.utils.ViewExtensionsKt.setVisibleOrGone(this.list
                    , listVisible);
        }
        // 0x30 is the keyword bit or full rebind; a null keyword is passed to setText as is.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText
                    , keyword);
        }
    }
}
