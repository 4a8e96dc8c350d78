/*
 * Keeps a TabLayout in step with a ViewPager2 whose adapter wraps a list with one extra copy page
 * at each end, so tab i stands for page i + 1. attach reads the pager's adapter and registers a
 * page-change callback. That callback selects the matching tab and reports wrap-around pages to
 * listEndListener. attach can also register an adapter observer, then builds the tabs. Every
 * change seen by that observer rebuilds all tabs from scratch. detach undoes the registrations and
 * must only follow attach.
 */
package com.bridatia.claw.widget.viewpager

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference

class InfiniteAdapterTabMediator constructor(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val listSize: Int,
    private val listEndListener: ((Int) -> Unit)?,
    private val autoRefresh: Boolean,
    private val tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy
) {

    private var adapter: RecyclerView.Adapter<*>? = null
    private var isAttached: Boolean = false
    private var onPageChangeCallback: TabLayoutOnPageChangeCallback? = null

    private var pagerAdapterObserver: RecyclerView.AdapterDataObserver? = null

    fun isAttached(): Boolean {
        return isAttached
    }

    fun attach() {
        // Attaching twice would register a second callback and observer, so it fails at once; the
        // pager must already have its adapter.
        check(!isAttached) { "TabLayoutMediator is already attached" }
        adapter = viewPager.adapter
        checkNotNull(adapter) { "TabLayoutMediator attached before ViewPager2 has an adapter" }
        isAttached = true

        // Add our custom OnPageChangeCallback to the ViewPager
        onPageChangeCallback = TabLayoutOnPageChangeCallback(tabLayout, listSize, listEndListener)
        viewPager.registerOnPageChangeCallback(onPageChangeCallback!!)

        // Now we'll populate ourselves from the pager adapter, adding an observer if
        // autoRefresh is enabled
        if (autoRefresh) {
            // Register our observer on the new adapter
            pagerAdapterObserver = PagerAdapterObserver()
            adapter?.registerAdapterDataObserver(pagerAdapterObserver!!)
        }

        populateTabsFromPagerAdapter()

        // Now update the scroll position to match the ViewPager's current item
        tabLayout.setScrollPosition(viewPager.currentItem - 1, 0f, true)
    }

    fun detach() {
        if (autoRefresh && adapter != null) {
            if (pagerAdapterObserver != null) {
                adapter?.unregisterAdapterDataObserver(pagerAdapterObserver!!)
            }
            pagerAdapterObserver = null
        }

        viewPager.unregisterOnPageChangeCallback(onPageChangeCallback!!)
        onPageChangeCallback = null
        adapter = null
        isAttached = false
    }

    fun populateTabsFromPagerAdapter() {
        // Every tab is rebuilt rather than patched, so the observer's range arguments are not
        // needed.
        tabLayout.removeAllTabs()
        if (adapter != null) {
            var adapterCount = adapter?.itemCount ?: 0
            // The first and last pages are wrap-around copies without tabs of their own
            if (adapterCount > 2) {
                // With listSize 3 the adapter holds 5 pages and 3 tabs are made; counts of 2 or
                // less are used as they are, so 2 pages give 2 tabs.
                adapterCount -= 2
            }
            var i = 0
            while (i < adapterCount) {
                val tab = tabLayout.newTab()
                // The strategy receives tab index i, which stands for adapter position i + 1.
                tabConfigurationStrategy.onConfigureTab(tab, i++)
                tabLayout.addTab(tab, false)
            }

            // Make sure we reflect the currently set ViewPager item
            if (adapterCount > 0) {
                val newItem = tabLayout.tabCount - 1
                // Clamped to the tab range so getTabAt never gets an out-of-range index.
                val currentItem: Int = (viewPager.currentItem - 1).coerceIn(0, newItem)
                // Skipping when the tab is already selected avoids reselecting the same tab.
                if (currentItem != tabLayout.selectedTabPosition) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentItem))
                }
            }
        }
    }

    /**
     * Same as the primary constructor with autoRefresh on, so tabs follow adapter changes.
     */
    constructor(
        tabLayout: TabLayout,
        viewPager: ViewPager2,
        listSize: Int,
        listEndListener: ((Int) -> Unit)?,
        tabConfigurationStrategy: TabLayoutMediator.TabConfigurationStrategy
    ) : this(tabLayout, viewPager, listSize, listEndListener, true, tabConfigurationStrategy)

    /**
     * Maps pager positions to tab positions and reports wrap-around pages; the TabLayout is held
     * through a WeakReference so the callback registered on the pager does not keep it alive.
     */
    private class TabLayoutOnPageChangeCallback(
        tabLayout: TabLayout,
        private var listSize: Int,
        private val listEndListener: ((Int) -> Unit)?
    ) : ViewPager2.OnPageChangeCallback() {

        private val tabLayoutRef: WeakReference<TabLayout> = WeakReference(tabLayout)
        private var previousScrollState = 0
        private var scrollState = 0

        init {
            reset()
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            // With fewer than two items there is no wrap-around to map, so selection is left
            // alone.
            if (listSize < 2) return
            // Pages 0 and listSize + 1 wrap around to the opposite ends of the list
            var caughtPos = position
            if (position == 0) {
              caughtPos = listSize
            } else if (position == listSize + 1) {
                caughtPos = 1
            }

            // Example with listSize 3: page 0 gives caughtPos 3 and page 4 gives 1, and both are
            // passed to listEndListener; page 2 is a real item and only selects tab 1.
            if (caughtPos != position) {
                listEndListener?.invoke(caughtPos)
            }
            val adjustedPos = caughtPos - 1
            val tabLayout = tabLayoutRef.get()
            // A cleared reference is skipped, and the bound check keeps getTabAt within the
            // current tabs.
            if (tabLayout != null && tabLayout.selectedTabPosition != adjustedPos &&
                adjustedPos < tabLayout.tabCount
            ) {
                tabLayout.selectTab(tabLayout.getTabAt(adjustedPos), true)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            previousScrollState = scrollState
            scrollState = state
        }

        fun reset() {
            scrollState = 0
            previousScrollState = 0
        }

    }

    /**
     * Inner so it can call the outer populateTabsFromPagerAdapter; each notification, whatever its
     * range, rebuilds all tabs.
     */
    private inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            populateTabsFromPagerAdapter()
        }
    }

}
