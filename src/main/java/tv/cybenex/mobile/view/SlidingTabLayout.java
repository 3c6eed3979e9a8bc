/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout and keeps currentTab in
 * sync with the pager both ways: a tab tap calls setCurrentTab, which moves the pager, and the
 * page callback updates currentTab. updateTabSelection then marks the selected tab and scrolls it
 * to the centre. notifyDataSetChanged reads the pager, so setViewPager must come first.
 */
package tv.cybenex.mobile.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import tv.cybenex.mobile.R;

/**
 * Scrollable strip of tab titles for a ViewPager2. Titles come from the pager's
 * {@link FragmentTabAdapter} or {@link ActivityTabAdapter}; tapping a tab shows its page, paging
 * selects its tab.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private ViewPager2 viewPager;
    private int currentTab;
    private boolean snapOnTabClick;

    /**
     * Runs for taps and swipes alike, since setCurrentItem also fires onPageSelected.
     */
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabSelection();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // The scroll view holds only this child; tabs go into it, not into the scroll view.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager2 viewPager) {
        // Unregistering first keeps an old pager from moving the tabs after a switch.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        this.viewPager = viewPager;
        viewPager.registerOnPageChangeCallback(pageCallback);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        // Rebuilding from scratch keeps the tab count equal to the adapter's item count.
        tabsContainer.removeAllViews();
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // 12 dp side padding in pixels, e.g. 36 at density 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pageTitle(adapter, i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // the selected tab (updateTabSelection) shows in the primary colour
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{ContextCompat.getColor(getContext(), R.color.colorPrimary), tab.getCurrentTextColor()}));
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position, !snapOnTabClick));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Re-reads the pager's page because the new tabs all start unselected.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    private static CharSequence pageTitle(RecyclerView.Adapter<?> adapter, int position) {
        if (adapter instanceof FragmentTabAdapter) {
            return ((FragmentTabAdapter) adapter).getPageTitle(position);
        }
        if (adapter instanceof ActivityTabAdapter) {
            return ((ActivityTabAdapter) adapter).getPageTitle(position);
        }
        // Other adapters give null, so their tabs show no text.
        return null;
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == currentTab);
        }
        // getChildAt gives null for an index with no tab, such as when there are no tabs, so no
        // scroll happens then.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // Centres the tab: in a 1080 px strip, a tab at left 900 and 200 wide scrolls to 900 -
            // (1080 - 200) / 2 = 460.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    /** When true a tap jumps to its page without the paging animation. */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public TextView getTitleView(int position) {
        // Returns null for a position with no tab.
        return (TextView) tabsContainer.getChildAt(position);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Like ViewPager's setCurrentItem: no paging animation before the pages are laid out. */
    public void setCurrentTab(int currentTab) {
        // The pager's first child is its RecyclerView; while it has no children the pages are not
        // laid out, so the jump is immediate. Without a pager false is passed.
        setCurrentTab(currentTab, viewPager != null && ((ViewGroup) viewPager.getChildAt(0)).getChildCount() > 0);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // The field is set before the pager moves, so the tab is marked even when no pager is
        // attached.
        this.currentTab = currentTab;
        if (viewPager != null) {
            viewPager.setCurrentItem(currentTab, smoothScroll);
        }
        updateTabSelection();
    }
}
