/*
 * Shows a channel's program schedule as three swipeable day tabs. onCreate fills the view model's
 * dates from sCalendar and then observes the programs for mAssetId. On a result that
 * handleResource accepts with non-null data, the programs are appended to mArrayData and
 * setupViewPager builds the pages. For each of three dates, getProgramsJsonForDate filters
 * mArrayData to that date, tags each program as previous, now or following, and hands the list to
 * a ProgramFragment as JSON. Each tab then gets a custom view showing a day label and a weekday
 * name.
 */
package tv.cybenex.mobile.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tv.cybenex.mobile.R
import tv.cybenex.mobile.base.ToolbarBaseActivity
import tv.cybenex.mobile.data.model.Program
import tv.cybenex.mobile.databinding.PlayerPageBinding3
import tv.cybenex.mobile.extras.bindActivityExtra
import tv.cybenex.mobile.repository.resource.Status
import tv.cybenex.mobile.ui.home.ProgramFragment
import tv.cybenex.mobile.utils.AnalyticsTracker
import tv.cybenex.mobile.utils.Logger
import tv.cybenex.mobile.viewmodel.ProgramViewModel

class ProgramActivity : ToolbarBaseActivity() {

    private val viewModel by viewModel<ProgramViewModel>()
    private lateinit var binding: PlayerPageBinding3

    private val mAssetId: String by bindActivityExtra("EXTRA_KEY_ASSET_ID")
    private val mChannelName: String by bindActivityExtra("EXTRA_KEY_CHANNEL_NAME")
    private val mChannelLogo: String by bindActivityExtra("EXTRA_KEY_CHANNEL_LOGO")

    /**
     * All programs received for the asset; each successful emission appends to it, and
     * setupViewPager filters it per date.
     */
    private var mArrayData = ArrayList<Program>()

    // tab labels: today, tomorrow, the day after tomorrow
    private var mDayLabels = arrayListOf("今天", "明天", "後天")

    /**
     * Starting point handed to viewModel.fillDates in onCreate.
     */
    private var sCalendar: Calendar = Calendar.getInstance()

    /**
     * Keeps fragments in insertion order, so page position i is the ith added fragment and
     * getCount is the list size.
     */
    private inner class ProgramPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {

        private val mFragmentList = ArrayList<Fragment>()

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }

        override fun getCount(): Int {
            return this.mFragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            return this.mFragmentList[position]
        }

        fun addFragment(fragment: Fragment) {
            mFragmentList.add(fragment)
        }
    }

    @SuppressLint("InflateParams")
    private fun setupViewPager() {
        val adapter = ProgramPagerAdapter(supportFragmentManager)
        val layoutInflater = layoutInflater
        val dateTexts = viewModel.getDateValues()
        val weekDayLabels = viewModel.getDayNames()
        // Builds exactly three pages, so dateTexts and weekDayLabels must hold at least three
        // entries; page i shows the programs dated dateTexts[i].
        for (index in 0 until 3) {
            Logger.logInfo(TAG, dateTexts[index])
            adapter.addFragment(
                ProgramFragment.newInstance(getProgramsJsonForDate(dateTexts[index]))
            )
        }
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // custom tab views showing the day label and weekday
        for (index in 0 until adapter.count) {
            val programTab = binding.tabLayout.getTabAt(index)
            if (programTab != null) {
                val v = layoutInflater.inflate(R.layout.program_tab, null)

                v.findViewById<TextView>(R.id.tv_day).text = mDayLabels[index]

                val day = v.findViewById<TextView>(R.id.tv_weekday)
                day.text = weekDayLabels[index]

                programTab.customView = v
            }
        }
        // spacing between tabs
        for (i in 0 until binding.tabLayout.tabCount) {
            // The TabLayout's first child is the strip that holds the tab views; every tab gets 3
            // px of left and right margin, because setMargins takes pixels.
            val tabParent = binding.tabLayout.getChildAt(0) as ViewGroup
            val tabChild = tabParent.getChildAt(i)
            val params = tabChild.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(3, 0, 3, 0)
            tabChild.requestLayout()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    /**
     * Keeps programs whose sdate equals whichDate and sets their type by comparing "yyyy-MM-dd
     * HH:mm:ss" strings as text, which orders them like times only if sdate and stime use that
     * same zero-padded form. For example, a program running 10:00:00 to 11:00:00, checked at
     * 10:30:00 on its day, has a start before now, so it becomes "previous" and then "now" because
     * now is before the end. A start equal to now compares as 0 and gives "following". The type is
     * written onto the shared Program objects held in mArrayData.
     */
    private fun getProgramsJsonForDate(whichDate: String): String {
        val result = ArrayList<Program>()
        for (item in mArrayData) {
            if (TextUtils.equals(item.sdate, whichDate)) {
                val calendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val nowDate = dateFormat.format(calendar.time)
                val startDate = "${item.sdate} ${item.stime}"
                val endDate = "${item.edate} ${item.etime}"
                // program already started
                if (nowDate.compareTo(startDate) > 0) {
                    item.type = "previous"
                    // currently program, program started & not yet ended
                    if (nowDate.compareTo(endDate) < 0) {
                        item.type = "now"
                    }
                } else {
                    item.type = "following"
                }
                result.add(item)
            }
        }
        // With no match, the fragment receives an empty string rather than "[]".
        if (result.size == 0) {
            return ""
        }
        return Gson().toJson(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_program)
        navigateBack()
        AnalyticsTracker.trackScreen(this, "program")
        binding.setTitle(mChannelName)
        binding.setSubtitle(mChannelLogo)
        // Must run before the observer fires, since setupViewPager reads the view model's date and
        // weekday lists.
        viewModel.fillDates(sCalendar)
        viewModel.getProgramsByAsset(mAssetId).observe(this, Observer {
            // Stays expanded only while the resource is loading.
            binding.setExpanded(it.status == Status.LOADING)
            if (handleResource(it)) {
                // Null data leaves the observer without building pages; on a later success, new
                // programs are added to the earlier ones and the pager is built again.
                mArrayData.addAll(it.data ?: return@Observer)
                setupViewPager()
            }
        })
    }

    companion object {
        private val TAG = ProgramActivity::class.java.simpleName
    }
}
