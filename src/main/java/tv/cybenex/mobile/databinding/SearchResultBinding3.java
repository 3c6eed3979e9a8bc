/*
 * Abstract binding base for a search result row. It exposes an image view and five text views plus
 * three bindable values: a SearchDetail, a String and a click listener. Unlike the other bases
 * here it declares no abstract setters, so subclasses assign these fields themselves.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.SearchDetail;

public abstract class SearchResultBinding3 extends ViewDataBinding {

    /**
     * Views are positional; a subclass must pass them in this order, and same-typed swaps compile
     * but bind the wrong view.
     */
    protected SearchResultBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
         , ImageView imageTwo
         , TextView textOne
         , TextView textTwo
         , TextView textThree
         , TextView textFour
         , TextView textFive
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

    public final ImageView imageView;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    /**
     * Protected fields are read by subclass bindings when they apply values to the views.
     */
    protected SearchDetail searchDetail;

    protected String text;

    protected View.OnClickListener clickListener;

}
