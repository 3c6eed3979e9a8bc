/*
 * Abstract base binding for a detail screen that keeps references to the header and list groups,
 * progress bar, recycler view and two dividers, and declares two nullable visibility flags. The
 * constructor takes more views than it keeps: the app bar, image view, toolbar and three text
 * views are held in no field here. Subclasses implement the two setters to record the flags and
 * decide how they reach the views.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class DetailScreenBinding extends ViewDataBinding {

    protected Boolean headerVisible;
    protected Boolean listVisible;
    public final Group headerGroup;
    public final Group listGroup;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final View divider;
    public final View bottomDivider;

    protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, Group headerGroup, Group listGroup
        , AppCompatImageView imageView, ContentLoadingProgressBar progressBar, RecyclerView recyclerView
        , Toolbar toolbar, TextView firstText, TextView secondText
        , TextView thirdText, View divider, View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerGroup = headerGroup;
        this.listGroup = listGroup;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.bottomDivider = bottomDivider;
    }
    /**
     * The flag is a Boolean, so implementations receive null as well as true or false.
     */
    public abstract void setHeaderVisible(Boolean headerVisible);

    public abstract void setListVisible(Boolean listVisible);

}
