/*
 * Abstract binding for a layout with one image and two text views, exposed as final fields set
 * once in the constructor; a concrete subclass must implement setCelebrity to take a
 * CelebrityRelated and push it to those views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.CelebrityRelated;

public abstract class CelebrityRelatedBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView nameView;
    public final TextView roleView;
    protected CelebrityRelated mCelebrity;

    protected CelebrityRelatedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView nameView, TextView roleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nameView = nameView;
        this.roleView = roleView;
    }
    public abstract void setCelebrity(CelebrityRelated celebrity);

}
