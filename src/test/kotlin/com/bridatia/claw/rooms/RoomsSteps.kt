package com.bridatia.claw.rooms

import android.app.Application
import android.os.SystemClock
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.rooms.adapter.CategoriesAdapter
import com.bridatia.claw.feature.rooms.adapter.RoomsAdapter
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.widget.TripleTextView
import com.bridatia.remote.api.showcase.entity.Category
import com.bridatia.remote.api.showcase.entity.Prize
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf

/** Steps shared by the rooms-list tests: a device that has passed onboarding, entered through Splash's Start. */
object RoomsSteps {

    inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /**
     * A device as the app finds one: onboarding is marked passed through the app's own use case,
     * so Start leads to the rooms list.
     */
    fun onboardedDevice() {
        koin<SetOnboardingPassedUseCase>()()
    }

    /**
     * Launches MainActivity, waits for Splash's Start (after the start-up session against the
     * stand-in), taps it and waits for the rooms list with its first prizes. [beforeStart] runs on
     * the activity before Start is tapped.
     */
    fun launchToRooms(beforeStart: (MainActivity) -> Unit = {}): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idleUntil(message = "Splash's Start button") { scenario.get { startButton(it)?.isShown == true } }
        scenario.onActivity {
            beforeStart(it)
            startButton(it)!!.performClick()
        }
        idleUntil(message = "rooms list with prizes") {
            scenario.get { a -> rooms(a)?.let { r -> r.viewModel.prizes.value?.isNotEmpty() == true && prizeNames(r).isNotEmpty() } == true }
        }
        return scenario
    }

    /** A new player's first visit: the welcome-coins dialog that opens on the rooms list is closed with Go. */
    fun enterRoomsAsNewPlayer(beforeStart: (MainActivity) -> Unit = {}): ActivityScenario<MainActivity> {
        onboardedDevice()
        val scenario = launchToRooms(beforeStart)
        awaitDestination(scenario, R.id.welcomeCoinsFragment).click(R.id.go_button)
        awaitDestination(scenario, R.id.roomsListFragment)
        return scenario
    }

    private fun startButton(a: MainActivity): View? =
        a.navHost().childFragmentManager.fragments.firstOrNull()?.view?.findViewById(R.id.start_button)

    fun rooms(a: MainActivity): RoomsListFragment? =
        a.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().firstOrNull()

    fun ActivityScenario<MainActivity>.rooms(): RoomsListFragment = get { rooms(it)!! }

    /** Sets the SIM country the activity's TelephonyManager reports ("" for none). */
    fun simCountry(a: MainActivity, iso: String) {
        shadowOf(a.getSystemService(TelephonyManager::class.java)).setSimCountryIso(iso)
    }

    private fun recycler(r: RoomsListFragment, id: Int): RecyclerView = r.requireView().findViewById(id)

    /** The categories the picker holds, by name, in order. */
    fun categoryNames(r: RoomsListFragment): List<String?> =
        (recycler(r, R.id.categories).adapter as CategoriesAdapter).currentList.map { it.name }

    fun categories(r: RoomsListFragment): List<Category> =
        (recycler(r, R.id.categories).adapter as CategoriesAdapter).currentList

    /** The prizes the grid holds, in order. */
    fun prizes(r: RoomsListFragment): List<Prize> =
        (recycler(r, R.id.rooms).adapter as RoomsAdapter).currentList

    /** The names shown in the grid's laid-out cells. */
    fun prizeNames(r: RoomsListFragment): List<String> {
        val grid = recycler(r, R.id.rooms)
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.prize_name_text).text.toString() }
            .filter { it.isNotEmpty() }
    }

    /** Taps the category picker's cell for [arcademyId] (scrolling it into view first). */
    fun tapCategory(scenario: ActivityScenario<MainActivity>, arcademyId: String) {
        scenario.onActivity { a ->
            val r = rooms(a)!!
            val index = categories(r).indexOfFirst { it.arcademyId == arcademyId }
            recycler(r, R.id.categories).scrollToPosition(index)
        }
        idleUntil(message = "category cell $arcademyId") {
            scenario.get { a -> cell(rooms(a)!!, R.id.categories, categories(rooms(a)!!).indexOfFirst { it.arcademyId == arcademyId }) != null }
        }
        scenario.onActivity { a ->
            val r = rooms(a)!!
            cell(r, R.id.categories, categories(r).indexOfFirst { it.arcademyId == arcademyId })!!.performClick()
        }
    }

    /** The laid-out cell at adapter [position] of the list [id], or null. */
    fun cell(r: RoomsListFragment, id: Int, position: Int): View? =
        recycler(r, id).findViewHolderForAdapterPosition(position)?.itemView

    /** Waits until the selected category is [arcademyId] and the grid shows exactly [prizeIds]. */
    fun awaitPrizes(scenario: ActivityScenario<MainActivity>, arcademyId: String, prizeIds: List<String>) {
        idleUntil(message = "prizes of $arcademyId") {
            scenario.get { a ->
                val r = rooms(a)!!
                r.viewModel.selectedCategory.value?.category?.arcademyId == arcademyId && prizes(r).map { it.id } == prizeIds
            }
        }
    }

    /** Fires a quick horizontal swipe over the grid's empty lower edge (cells take their own touches). */
    fun flingRooms(scenario: ActivityScenario<MainActivity>, leftward: Boolean) {
        scenario.onActivity { a ->
            val grid = recycler(rooms(a)!!, R.id.rooms)
            val y = grid.height - 4f
            val xs = if (leftward) listOf(0.8f, 0.65f, 0.5f, 0.35f, 0.2f) else listOf(0.2f, 0.35f, 0.5f, 0.65f, 0.8f)
            val down = SystemClock.uptimeMillis()
            xs.forEachIndexed { i, fx ->
                val action = when (i) {
                    0 -> MotionEvent.ACTION_DOWN
                    xs.lastIndex -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }
                val event = MotionEvent.obtain(down, down + i * 10L, action, grid.width * fx, y, 0)
                grid.dispatchTouchEvent(event)
                event.recycle()
            }
        }
    }

    /** Waits until the top of the nav host is [destinationId]; returns that fragment. */
    fun awaitDestination(scenario: ActivityScenario<MainActivity>, destinationId: Int): Fragment {
        idleUntil(message = "destination ${ApplicationProvider.getApplicationContext<Application>().resources.getResourceEntryName(destinationId)}") {
            scenario.get { it.currentDestinationId() == destinationId && it.currentScreen()?.view != null }
        }
        return scenario.get { it.currentScreen()!! }
    }

    /** The text a view shows: a TextView's, or a TripleTextView's (the app's outlined text). */
    fun Fragment.text(id: Int): String = when (val view = requireView().findViewById<View>(id)) {
        is TripleTextView -> view.text.orEmpty()
        else -> (view as TextView).text.toString()
    }

    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
    }
}
