/*
 * Abstract base binding whose constructor accepts a progress bar but keeps no reference to it,
 * only passing the root and field count to ViewDataBinding.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
