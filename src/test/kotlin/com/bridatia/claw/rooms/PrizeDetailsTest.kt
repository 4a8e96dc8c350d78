package com.bridatia.claw.rooms

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.rooms.RoomsSteps.awaitDestination
import com.bridatia.claw.rooms.RoomsSteps.awaitPrizes
import com.bridatia.claw.rooms.RoomsSteps.cell
import com.bridatia.claw.rooms.RoomsSteps.click
import com.bridatia.claw.rooms.RoomsSteps.enterRoomsAsNewPlayer
import com.bridatia.claw.rooms.RoomsSteps.rooms
import com.bridatia.claw.rooms.RoomsSteps.tapCategory
import com.bridatia.claw.rooms.RoomsSteps.text
import org.junit.Assert.assertEquals
import org.junit.Test

class PrizeDetailsTest : AppTest() {

    @Test
    fun prizeDetailsShowImagesDifficultyAndPrice_okLeadsToCoinsOrToTheGame() {
        enterRoomsAsNewPlayer().use { scenario ->
            // a toy: a non-VIP player cannot play it, so OK leads to the coins store
            tapCategory(scenario, "toys")
            // awaitPrizes waits until "toys" is the chosen category and the grid lists these ids
            // in this order, so position 1 below is the bear.
            awaitPrizes(scenario, "toys", listOf("prize-duck", "prize-bear", "prize-robot"))
            openDetails(scenario, 1)
            val details = awaitDestination(scenario, R.id.prizeDetailsDialogFragment)
            // Only the name is awaited, because the dialog fills its fields after it appears; once
            // the name is shown, the other fields are asserted directly.
            idleUntil(message = "bear's details") { details.text(R.id.name_text) == "Teddy bear" }
            assertEquals("60", details.text(R.id.price_text))
            assertEquals(details.getString(R.string.difficulty_easy), details.text(R.id.difficulty_text))
            assertEquals(details.getString(R.string.difficulty_easy_comment), details.text(R.id.difficulty_comment))
            assertEquals("Teddy bear: a prize of the stand-in showcase.", details.text(R.id.details_text))
            // two photos: the pager wraps around (last, both, first) and the tabs show
            val pager = details.requireView().findViewById<ViewPager2>(R.id.image_pager)
            // Two photos give four pages: the two real ones plus one wrap-around copy at each end.
            assertEquals(4, pager.adapter!!.itemCount)
            assertEquals(View.VISIBLE, details.requireView().findViewById<View>(R.id.tab_layout).visibility)

            details.click(R.id.ok_button)
            val coins = awaitDestination(scenario, R.id.coinsDialogFragment)
            // The coins store gets the prize it was opened for and "category" as its origin, the
            // same arguments a plain tap on the cell gives.
            assertEquals("prize-bear", coins.requireArguments().getString("prize_id"))
            assertEquals("category", coins.requireArguments().getString("from"))

            // back on the rooms list: a newbies prize can be played, so OK leads to its game
            scenario.onActivity { it.navHost().navController.popBackStack(R.id.roomsListFragment, false) }
            tapCategory(scenario, "newbies")
            awaitPrizes(scenario, "newbies", listOf("prize-duck", "prize-chicken"))
            openDetails(scenario, 1)
            val chicken = awaitDestination(scenario, R.id.prizeDetailsDialogFragment)
            idleUntil(message = "chicken's details") { chicken.text(R.id.name_text) == "Antistress chicken" }
            chicken.click(R.id.ok_button)
            // The game is reached by navigation, not as a dialog, so the current destination is
            // polled until it becomes gameFragment.
            idleUntil(message = "game") { scenario.get { it.navHost().navController.currentDestination?.id } == R.id.gameFragment }
            val game = scenario.get { it.navHost().navController.currentBackStackEntry!!.arguments!! }
            assertEquals("prize-chicken", game.getString("prize_id"))
            // category_id carries the server's category id ("cat-newbies"), not the arcade id
            // "newbies" that tapCategory uses.
            assertEquals("cat-newbies", game.getString("category_id"))
            assertEquals(20L, game.getLong("price"))
        }
    }

    /** Taps the info icon of the grid's cell at [position]. */
    private fun openDetails(scenario: androidx.test.core.app.ActivityScenario<com.bridatia.claw.MainActivity>, position: Int) {
        // cell returns null until the RecyclerView has laid out that position, so the click waits
        // for it.
        idleUntil(message = "cell $position") { scenario.get { cell(rooms(it)!!, R.id.rooms, position) != null } }
        // The info button is clicked rather than the cell, since clicking the cell itself goes
        // straight to the coins store or the game.
        scenario.onActivity { cell(rooms(it)!!, R.id.rooms, position)!!.findViewById<View>(R.id.info_button).performClick() }
    }
}
