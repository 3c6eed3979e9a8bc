/*
 * Lists programs in three row layouts chosen by each program's type: previous, now, and anything
 * else, which counts as following. getItemViewType maps the type to 0, 1 or 2, and
 * onCreateViewHolder turns that number into a ProgramViewHolder built on the matching binding.
 */
package tv.cybenex.mobile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tv.cybenex.mobile.R
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.databinding.ProgramItemBinding
import tv.cybenex.mobile.databinding.ProgramItemBinding3
import tv.cybenex.mobile.databinding.ProgramItemBinding5

class ProgramAdapter(items: ArrayList<Program>) : RecyclerView.Adapter<ProgramViewHolder>() {
    /**
     * Shares the caller's list, so the stime trimming in onBindViewHolder changes the caller's
     * Program objects too.
     */
    private var programs: ArrayList<Program> = items


    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        // Cuts stime to its first five characters and writes it back. For example, 20:30:00
        // becomes 20:30, and later binds leave it unchanged.
        if (programs[position].stime.length > 5) {
            programs[position].stime = programs[position].stime.subSequence(0, 5).toString()
        }
        holder.bind(programs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        // A binding is inflated for each of the three layouts on every call, and the when below
        // picks which one backs the holder.
        val programItemBinding= DataBindingUtil.inflate<ProgramItemBinding3>(LayoutInflater.from(parent.context),R.layout.item_program_previous,parent,false)
        val nowBinding = DataBindingUtil.inflate<ProgramItemBinding>(LayoutInflater.from(parent.context),R.layout.item_program_now,parent,false)
        val followingBinding = DataBindingUtil.inflate<ProgramItemBinding5>(LayoutInflater.from(parent.context),R.layout.item_program_following,parent,false)


        return when(viewType){
            0 -> ProgramViewHolder(programItemBinding)
            1 -> ProgramViewHolder(nowBinding)
            2 -> ProgramViewHolder(followingBinding)
            else -> ProgramViewHolder(followingBinding)
        }

    }

    override fun getItemCount(): Int {
        return programs.size
    }


    override fun getItemViewType(position: Int): Int {

        // The strings are compared exactly, so any other value, including one in a different
        // letter case, maps to type 2.
        return when(programs[position].type){
            "previous" -> 0
            "now"-> 1
            else -> 2
        }
    }


}
