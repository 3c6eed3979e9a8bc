/*
 * Loads one asset's programme list from ProgramRepository and builds parallel day-name and date
 * lists for a day picker. getProgramsByAsset replaces programData on each call, and fillDates
 * appends to lists that the getters return directly.
 */
package tv.cybenex.mobile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.repository.resource.Resource
import tv.cybenex.mobile.repository2.ProgramRepository

/**
 * class ProgramViewModel
 * Responsible for handling program data
 */
class ProgramViewModel(private val programRepository: ProgramRepository) : ViewModel() {
    fun getProgramsByAsset(assetId: String): LiveData<Resource<List<Program>>> {
        programData = MutableLiveData()
        loadPrograms(assetId)
        return programData
    }

    /**
     * Appends three entries per call and advances the caller's Calendar by three days, and
     * repeated calls keep appending. Entries pair by index: in an English locale dayNames gets
     * "[Mon]" while dateValues gets that same day as yyyy-MM-dd.
     */
    fun fillDates(sCalendar: Calendar) {
        val formatterDay = SimpleDateFormat("EE", Locale.getDefault())
        val formatterDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val max: Int = 3
        var i = 0
        while (i < max) {
            dayNames.add("[" + formatterDay.format(sCalendar.time) + "]")
            dateValues.add("" + formatterDate.format(sCalendar.time))
            sCalendar.add(Calendar.DAY_OF_MONTH, 1)
            i++
        }
    }

    private fun loadPrograms(id: String) {
        programData = programRepository.fetchProgramsByAsset(id)
    }

    fun getDayNames(): ArrayList<String> {
        return dayNames
    }

    fun getDateValues(): ArrayList<String> {
        return dateValues
    }

    private lateinit var programData: LiveData<Resource<List<Program>>>
    private var dayNames = ArrayList<String>()
    private var dateValues = ArrayList<String>()
}
