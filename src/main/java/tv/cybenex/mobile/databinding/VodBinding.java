/*
 * Abstract binding that keeps a poster image and title and subtitle text views from its
 * constructor, plus an mVod slot that starts null; it declares no setter, so a subclass decides
 * how the Vod is set and shown.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.Vod;

public abstract class VodBinding extends ViewDataBinding {

    public final ImageView poster;
    public final TextView titleView;
    public final TextView subtitleView;
    protected Vod mVod;

    protected VodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView poster, TextView titleView, TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.poster = poster;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
