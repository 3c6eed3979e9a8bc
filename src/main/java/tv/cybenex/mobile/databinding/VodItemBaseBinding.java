/*
 * Abstract base for a video item layout. It keeps a poster image plus title and description text
 * views as public fields, and holds a VodData variable that subclasses bind through setVod.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.VodData;

public abstract class VodItemBaseBinding extends ViewDataBinding {

    // variables
    protected VodData vod;
    // views
    public final ImageView poster;
    public final TextView titleText;
    public final TextView descriptionText;

    protected VodItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView poster, TextView titleText, TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
    /**
     * Subclasses store the item and map its data onto the three views.
     */
    public abstract void setVod(VodData vod);
}
