/*
 * Calls onLoadMore with increasing page numbers when a RecyclerView is scrolled near the end of
 * its list. onScrolled reads the last visible position from the layout manager. While loading is
 * true it waits until the item count grows past previousTotal, so each page is requested once.
 * resetState starts over for a replaced list.
 */
package tv.cybenex.mobile.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    /**
     * Because loading starts true and previousTotal starts at 0, the first scroll over a non-empty
     * list only records the item count.
     */
    private var previousTotal = 0
    private var loading = true
    private var visibleThreshold = 5
    private var currentPage = 0
    private var startingPageIndex = 0

    /**
     * Staggered grids report one last position per span, so the largest is taken; any other layout
     * manager type leaves the value at 0.
     */
    private val lastVisibleItemPosition: Int
        get() {
            var lastVisibleItemPosition = 0
            val manager = layoutManager

            if (manager is StaggeredGridLayoutManager) {
                val lastVisibleItemPositions: IntArray = manager.findLastVisibleItemPositions(null)
                lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions)
            } else if (manager is GridLayoutManager) {
                lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            } else if (manager is LinearLayoutManager) {
                lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            }

            return lastVisibleItemPosition
        }

    init {
        if (layoutManager is StaggeredGridLayoutManager) {
            // The threshold of 5 is scaled for grids. For example, with a span count of 3, loading
            // starts 15 items before the end.
            visibleThreshold *= layoutManager.spanCount
        } else if (layoutManager is GridLayoutManager) {
            visibleThreshold *= layoutManager.spanCount
        }
    }

    /**
     * Returns 0 for an empty array and the largest entry otherwise.
     */
    private fun findMaxPosition(lastVisibleItemPositions: IntArray): Int {
        var max = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                max = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > max) {
                max = lastVisibleItemPositions[i]
            }
        }
        return max
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisibleItemPosition = lastVisibleItemPosition
        val totalItemCount = layoutManager.itemCount

        // A rise in the item count means the requested page has arrived, which allows loading
        // again.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // Example: with a threshold of 5, 40 items and the last visible position at 36, 41 > 40,
        // so the next page is requested and loading blocks further calls until the count exceeds
        // 40.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            currentPage++
            onLoadMore(currentPage)
            loading = true
        }
    }

    /**
     * Call this when the data set is replaced; the page returns to startingPageIndex and the next
     * rise in item count re-arms loading.
     */
    fun resetState() {
        currentPage = this.startingPageIndex
        this.previousTotal = 0
        this.loading = true
    }

    abstract fun onLoadMore(page: Int)
}
