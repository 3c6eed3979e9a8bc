/*
 * Binds a search screen by turning five values into view visibility and title text. Those values
 * are an error, loading, refreshing and empty Boolean and a keyword string. Each setter stores
 * into an inherited field, ORs in its own dirty bit (0x1 to 0x10), reports its id and calls
 * requestRebind. Later, executeBindings takes and clears the flags. It derives further bits (0x40,
 * 0x80, 0x100, 0x200) from the current values and calls setGoneUnless or setText only for views
 * whose masks overlap the dirty bits. Three setters store into fields of a different name, and
 * executeBindings reads those fields back under matching local names.
 */
package tv.cybenex.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.utils.ViewExtensionsKt;

public class SearchBinding2 extends SearchLayoutBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIndexById;
    static {
        // Maps five view ids to slots 11 to 15, so mapBindings can find views that carry no
        // binding tag. Slots 0 to 10 are filled from tagged views.
        viewIndexById = new SparseIntArray();
        viewIndexById.put(2131361888, 11);
        viewIndexById.put(2131362628, 12);
        viewIndexById.put(2131362521, 13);
        viewIndexById.put(2131362609, 14);
        viewIndexById.put(2131362155, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView statusView;

    public SearchBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: 11 tagged views plus the 5 views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIndexById));
    }
    private SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.FrameLayout) bindings[15]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared only for the tagged views in slots 0 to 10. The views found by id are
        // left untouched.
        this.container.setTag(null);
        this.fab.setTag(null);
        this.tagsLayout.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (android.widget.TextView) bindings[7];
        this.statusView.setTag(null);
        this.progress.setTag(null);
        this.list.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x20. Every view update mask in executeBindings
                // includes 0x20, so the first pass writes all eleven bound views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the notifyPropertyChanged call in its setter. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        if (41 == variableId) {
            setError((Boolean) variable);
        }
        else if (23 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (70 == variableId) {
            setRefreshing((Boolean) variable);
        }
        else if (25 == variableId) {
            setEmpty((Boolean) variable);
        }
        else if (81 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            // An id this layout does not use leaves every field alone and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Stored in refreshing under flag 0x2. executeBindings reads it as Refreshing for the fab
        // and the container.
        this.refreshing = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setEmpty(@Nullable Boolean Empty) {
        // Stored in loading under flag 0x8. executeBindings reads it as Empty.
        this.loading = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable Boolean Error) {
        // Flag 0x1 reaches only the progress view's visibility in executeBindings.
        this.error = Error;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(@Nullable Boolean Refreshing) {
        // Stored in empty under flag 0x4. executeBindings reads it as Loading.
        this.empty = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setKeyword(@Nullable java.lang.String Keyword) {
        // Flag 0x10 affects the title text and, through the keyword test, the container's
        // visibility.
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock, so a setter that runs mid-pass
            // starts a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Error = error;
        java.lang.Boolean Refreshing = refreshing;
        // Loading reads empty, set by setRefreshing. Empty reads loading, set by setEmpty.
        java.lang.Boolean Loading = empty;
        java.lang.Boolean Empty = loading;
        java.lang.String Keyword = keyword;
        boolean RefreshingInt0AndroidViewViewVISIBLEAndroidViewViewGONE = false;
        boolean LoadingInverse = false;
        boolean LoadingInt0AndroidViewViewVISIBLEAndroidViewViewGONE = false;
        boolean ErrorInt0AndroidViewViewVISIBLEAndroidViewViewGONE = false;
        boolean EmptyInverseViewVisibleOrGoneViewKeywordIsEmpty = false;
        boolean EmptyInverse = false;
        boolean EmptyInt0AndroidViewViewVISIBLEAndroidViewViewGONE = false;
        boolean listEmptyValue = false;
        boolean listVisible = false;
        boolean containerVisible = false;

        if ((dirtyFlags & 0x21L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null error gives setGoneUnless false
            // for the progress view.
            ErrorInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ViewDataBinding.safeUnbox(Error);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            RefreshingInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ViewDataBinding.safeUnbox(Refreshing);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // This is the value given to setRefreshing. It drives the image, status and empty
            // text, and its negation chooses between derived bit 0x80 and bit 0x40.
            EmptyInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ViewDataBinding.safeUnbox(Loading);
            EmptyInverse = ViewDataBinding.safeUnbox(!EmptyInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
            if((dirtyFlags & 0x2cL) != 0) {
                // The derived bits exist only for this pass. They live in the local copy and are
                // never written back to mDirtyFlags.
                if(EmptyInverse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // This is the value given to setEmpty. Its negation is what the tags layout and the
            // subtitle receive.
            LoadingInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ViewDataBinding.safeUnbox(Empty);
            LoadingInverse = ViewDataBinding.safeUnbox(!LoadingInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // keyword is compared by content, a null keyword counts as not empty
            EmptyInverseViewVisibleOrGoneViewKeywordIsEmpty = ViewDataBinding.safeUnbox(!"".equals(Keyword));
            if((dirtyFlags & 0x32L) != 0) {
                // A keyword other than "" sets 0x200, and "" sets 0x100. For example,
                // setKeyword("news") gives 0x200, and setKeyword("") gives 0x100.
                if(EmptyInverseViewVisibleOrGoneViewKeywordIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // This re-reads the setLoading value whenever the keyword test ran. If only
        // setKeyword("abc") is dirty (0x10), the 0x22 branch is skipped. Without this line,
        // containerVisible would use a stale false instead of the stored setLoading value.
        if ((dirtyFlags & 0x200L) != 0) {
            RefreshingInt0AndroidViewViewVISIBLEAndroidViewViewGONE = ViewDataBinding.safeUnbox(Refreshing);
        }
        // With 0x80 set, the setRefreshing value was false, so this reads the setEmpty value
        // directly. Otherwise it falls back to whatever the 0x28 branch computed, which is unused
        // because listVisible is then false.
        listEmptyValue = (dirtyFlags & 0x80L) != 0 ? ViewDataBinding.safeUnbox(Empty) : LoadingInt0AndroidViewViewVISIBLEAndroidViewViewGONE;
        if ((dirtyFlags & 0x2cL) != 0) {
            // The list receives true only when setRefreshing's value is false and setEmpty's value
            // is true. For example, setRefreshing(false) with setEmpty(true) gives true, but
            // setEmpty(null) unboxes to false and gives false.
            listVisible = EmptyInverse ? listEmptyValue : false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The container receives true only when the keyword is not "" and setLoading's value
            // is true. For example, keyword "" with loading true still gives false.
            containerVisible = EmptyInverseViewVisibleOrGoneViewKeywordIsEmpty ? RefreshingInt0AndroidViewViewVISIBLEAndroidViewViewGONE : false;
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewExtensionsKt.setGoneUnless(this.container, containerVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            ViewExtensionsKt.setGoneUnless(this.fab, RefreshingInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The tags layout and subtitle receive the negated setEmpty value, so null or false
            // gives true, and true gives false.
            ViewExtensionsKt.setGoneUnless(this.tagsLayout, LoadingInverse);
            ViewExtensionsKt.setGoneUnless(this.subtitleText, LoadingInverse);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The mask is 0x24, while the value was computed under 0x2c. The 0x4 and 0x20 cases
            // are both inside 0x2c, so the value here is always fresh.
            ViewExtensionsKt.setGoneUnless(this.image, EmptyInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
            ViewExtensionsKt.setGoneUnless(this.statusView, EmptyInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
            ViewExtensionsKt.setGoneUnless(this.emptyText, EmptyInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewExtensionsKt.setGoneUnless(this.progress, ErrorInt0AndroidViewViewVISIBLEAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            ViewExtensionsKt.setGoneUnless(this.list, listVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only for a keyword change or a full rebind, so a null keyword is passed
            // straight through to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, Keyword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): error
        flag 1 (0x2L): loading
        flag 2 (0x4L): refreshing
        flag 3 (0x8L): empty
        flag 4 (0x10L): keyword
        flag 5 (0x20L): null
        flag 6 (0x40L): refreshing is true
        flag 7 (0x80L): refreshing is false
        flag 8 (0x100L): keyword is empty
        flag 9 (0x200L): keyword is not empty
    flag mapping end*/
}
