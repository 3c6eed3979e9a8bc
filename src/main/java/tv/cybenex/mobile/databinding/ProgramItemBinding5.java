/*
 * Declares the title and time text views and the program variable for a program row. A subclass
 * maps the views and implements setProgram.
 */
package tv.cybenex.mobile.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.cybenex.mobile.data.model.Program;

public abstract class ProgramItemBinding5 extends ViewDataBinding {
    public final TextView timeView;
    public final TextView titleView;
    /**
     * Last program passed to setProgram, which the subclass reads when it rebinds.
     */
    protected Program program;

    protected ProgramItemBinding5(Object bindingComponent, View view, int localFieldCount, TextView titleView, TextView timeView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = titleView;
        this.timeView = timeView;
    }

    public abstract void setProgram(Program program);
}
