/*
 * Each row is built the way onCreateViewHolder would build it: the binding class for the view type
 * is constructed by reflection on the inflated layout, and the holder's view type is forced to
 * match. The adapter then binds the programme at that index. The row's TextViews are read back as
 * a set of strings, so neither their order nor the layout's nesting matters.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.databinding.ProgramInfoBinding
import tv.cybenex.mobile.databinding.ProgramItemBinding2
import tv.cybenex.mobile.databinding.ProgramItemBinding4

/**
 * The programme list gives previous, now and following rows their own view type and shows each
 * programme's title and start time (HH:mm). The rows are built through their binding classes, as
 * RecyclerView would from onCreateViewHolder once DataBindingUtil's mapper is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramAdapterTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun row(type: Int): ProgramViewHolder {
        // The index is the view type: 0 is previous, 1 is now and 2 is following; any other type
        // throws IndexOutOfBoundsException.
        val (cls, layout) = listOf(ProgramItemBinding4::class.java to R.layout.item_program_previous,
                ProgramItemBinding2::class.java to R.layout.item_program_now, ProgramInfoBinding::class.java to R.layout.item_program_following)[type]
        // Uses the binding's (DataBindingComponent, View) constructor with a null component,
        // without going through DataBindingUtil.
        val binding = cls.getConstructor(DataBindingComponent::class.java, View::class.java)
                .newInstance(null, inflater.inflate(layout, null)) as ViewDataBinding
        return ProgramViewHolder(binding).also {
            // Written by reflection because no RecyclerView creates this holder, so
            // holder.itemViewType would otherwise not match the row.
            RecyclerView.ViewHolder::class.java.getDeclaredField("mItemViewType").apply { isAccessible = true }.setInt(it, type)
        }
    }

    /**
     * Walks the children depth-first in order. A TextView subclass counts as text, and any other
     * view that is not a group adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachTimeSlotGetsItsRowAndShowsTheProgramme() {
        val programs = arrayListOf(Program(stime = "08:00:00", title = "Morning news", type = "previous"),
                Program(stime = "20:30:00", title = "Drama", type = "now"),
                Program(stime = "22:00:00", title = "Late show", type = "following"))
        val adapter = ProgramAdapter(programs)
        assertEquals(listOf(0, 1, 2), programs.indices.map { adapter.getItemViewType(it) })
        val shown = programs.indices.map { i -> row(adapter.getItemViewType(i)).also { adapter.onBindViewHolder(it, i) } }
        // Start times lose their seconds: 08:00:00 is shown as 08:00.
        assertEquals(listOf(setOf("Morning news", "08:00"), setOf("Drama", "20:30"), setOf("Late show", "22:00")),
                shown.map { texts(it.itemView).toSet() })
    }
}
