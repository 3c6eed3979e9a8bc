/*
 * Abstract binding for a list layout that keeps only its RecyclerView; the icon image and status
 * text passed to the constructor are not stored.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected Boolean mSelected;

    protected ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyIconImage, RecyclerView recyclerView, TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented by a subclass; the Boolean may be null.
     */
    public abstract void setLoading(Boolean selected);

}
