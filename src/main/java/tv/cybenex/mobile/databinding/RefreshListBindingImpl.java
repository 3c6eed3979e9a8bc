/*
 * Binds four values to a list screen built on ProgramListBinding. The query string becomes the
 * root background through parseColorDrawable, the refresh listener goes to the swipe layout, the
 * empty flag drives the swipe layout's refreshing state, and the loading flag shows or hides the
 * progress bar. Each setter stores its value, ORs its own bit into dirtyFlags (query 1, listener
 * 2, empty 4, loading 8), notifies the property and requests a rebind. executeBindings snapshots
 * and clears the bits, then updates only the views whose bits are set.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import tv.cybenex.mobile.R;
import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class RefreshListBindingImpl extends ProgramListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the recycler view gets an id entry, at index 3. The other views are located by
        // mapBindings through their layout tags.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public RefreshListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RefreshListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The index order comes from mapBindings: 0 is the root ConstraintLayout, 1 the swipe
        // layout, 2 the progress bar and 3 the recycler view.
        super(bindingComponent, root, 0, (com.airbnb.epoxy.EpoxyRecyclerView) bindings[3],
                (androidx.core.widget.ContentLoadingProgressBar) bindings[2], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.loadingBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setQuery((String) variable);
        } else if (39 == variableId) {
            setRefreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) variable);
        } else if (35 == variableId) {
            setEmpty((Boolean) variable);
        } else if (32 == variableId) {
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuery(final String query) {
        this.query = query;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLoading(final Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setEmpty(final Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setRefreshListener(final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final String query = this.query;
        final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener = this.refreshListener;
        final Boolean empty = this.empty;
        final Boolean loading = this.loading;

        // Each mask pairs the value's own bit with 0x10, the bit that invalidateAll sets, so a
        // full rebind runs all four branches. For example, setLoading alone leaves 8, which passes
        // only the 0x18 mask.
        final long queryFlag = dirtyFlags & 0x11L;
        final long listenerFlag = dirtyFlags & 0x12L;
        final long emptyFlag = dirtyFlags & 0x14L;
        final long loadingFlag = dirtyFlags & 0x18L;

        boolean refreshing = false;
        boolean progressVisible = false;

        if(emptyFlag != 0) {
            // safeUnbox turns a null Boolean into false, so an unset empty flag stops the
            // refreshing indicator.
            refreshing = safeUnbox(empty);
        }

        if(loadingFlag != 0) {
            progressVisible = safeUnbox(loading);
        }

        if(queryFlag != 0) {
            ViewBindingAdapter.setBackground(this.root, ViewExtensionsKt.parseColorDrawable(query));
        }

        if(loadingFlag != 0) {
            ViewExtensionsKt.setVisibleOrGone(this.loadingBar, progressVisible);
        }

        if(listenerFlag != 0) {
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }

        if(emptyFlag != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only 0x10, not the four value bits. Every mask in executeBindings includes
            // 0x10, so one pass rebinds all the views with whatever values are stored, nulls
            // included.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
