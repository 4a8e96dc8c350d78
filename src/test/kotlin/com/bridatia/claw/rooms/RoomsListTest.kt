package com.bridatia.claw.rooms

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.profile.repo.UserRepository
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.rooms.RoomsSteps.awaitDestination
import com.bridatia.claw.rooms.RoomsSteps.awaitPrizes
import com.bridatia.claw.rooms.RoomsSteps.categories
import com.bridatia.claw.rooms.RoomsSteps.categoryNames
import com.bridatia.claw.rooms.RoomsSteps.cell
import com.bridatia.claw.rooms.RoomsSteps.enterRoomsAsNewPlayer
import com.bridatia.claw.rooms.RoomsSteps.flingRooms
import com.bridatia.claw.rooms.RoomsSteps.koin
import com.bridatia.claw.rooms.RoomsSteps.launchToRooms
import com.bridatia.claw.rooms.RoomsSteps.prizeNames
import com.bridatia.claw.rooms.RoomsSteps.prizes
import com.bridatia.claw.rooms.RoomsSteps.rooms
import com.bridatia.claw.rooms.RoomsSteps.tapCategory
import com.bridatia.claw.rooms.RoomsSteps.text
import com.bridatia.standin.Prize
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import com.bridatia.standin.WonPrize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RoomsListTest : AppTest() {

    /**
     * The getter reads StandInBackend.state on each access, and every read or write of it below is
     * wrapped in synchronized(state).
     */
    private val state get() = StandInBackend.state

    @Test
    fun roomsShowTheStandInsCategoriesAndPrizes() {
        enterRoomsAsNewPlayer().use { scenario ->
            // a non-VIP player: vip and digital_goods hidden, the synthetic top first, newbies chosen
            awaitPrizes(scenario, "newbies", listOf("prize-duck", "prize-chicken"))
            scenario.onActivity { a ->
                val r = rooms(a)!!
                // Display names are compared here; the VIP test compares arcademyId instead.
                assertEquals(listOf("top", "Newbies", "Toys", "Gadgets", "Fast delivery"), categoryNames(r))
                assertEquals(listOf("Rubber duck", "Antistress chicken"), prizeNames(r))
                val grid = r.requireView().findViewById<RecyclerView>(R.id.rooms)
                assertEquals("20", grid.getChildAt(0).findViewById<TextView>(R.id.price_text).text.toString())
            }
            // the toolbar: the wallet of the profile the app saved last (its fetch races the welcome request,
            // so the stand-in's may be ahead of it), sign-in offered to a guest
            idleUntil(message = "the saved wallet") {
                // The saved profile is read again on every poll, so the check follows whichever
                // profile save lands last.
                scenario.rooms().text(R.id.money) == koin<UserLocalDataSource>().getProfilePref().get().wallet.toString()
            }
            assertEquals(View.VISIBLE, scenario.rooms().requireView().findViewById<View>(R.id.sign_in_view).visibility)
        }
    }

    @Test
    fun tappingOrFlingingACategoryReloadsItsPrizes() {
        enterRoomsAsNewPlayer().use { scenario ->
            awaitPrizes(scenario, "newbies", listOf("prize-duck", "prize-chicken"))
            // the showcase changes on the server after the first load: the reload shows it
            synchronized(state) {
                // The kite is added to toys after the first load, so it can appear only if the
                // fling fetches the category again.
                state.prizes += Prize("prize-kite", "Kite", "A kite.", 70, "Medium", 0, 90, listOf("toys"), 1L, 2L)
            }
            // The tab order is top, newbies, toys, gadgets, fast delivery. A leftward fling from
            // newbies moves to toys, and the rightward fling below moves from gadgets back to
            // toys.
            flingRooms(scenario, leftward = true)
            awaitPrizes(scenario, "toys", listOf("prize-duck", "prize-bear", "prize-robot", "prize-kite"))

            tapCategory(scenario, "gadgets")
            awaitPrizes(scenario, "gadgets", listOf("prize-speaker", "prize-earbuds"))

            flingRooms(scenario, leftward = false)
            // Toys still lists the kite on this second visit, so the prizes are reloaded each time
            // the category is chosen.
            awaitPrizes(scenario, "toys", listOf("prize-duck", "prize-bear", "prize-robot", "prize-kite"))
        }
    }

    @Test
    fun aVipPlayerStartsInTopWhereDigitalPrizesAreLeftOut() {
        enterRoomsAsNewPlayer().close()
        // the player became VIP (a purchase) and opens the app again
        synchronized(state) { state.latestAccount()!!.isVip = true }
        launchToRooms().use { scenario ->
            awaitPrizes(scenario, "top", listOf("prize-duck", "prize-chicken", "prize-bear", "prize-robot",
                "prize-speaker", "prize-earbuds", "prize-watch"))
            scenario.onActivity { a ->
                val r = rooms(a)!!
                // Even for a VIP player, neither vip nor digital_goods is among the categories,
                // and top keeps no digital prize.
                assertEquals(listOf("top", "newbies", "toys", "gadgets", "fast_delivery"), categories(r).map { it.arcademyId })
                assertFalse(prizes(r).any { it.isDigital })
            }
        }
    }

    @Test
    fun aNonVipPlayerSeesTheTimerOfTheEarliestExpiringWonPrize() {
        // The lambda is passed as beforeStart, so the won prizes exist before the app's first
        // rooms load.
        val wonPrizes = { _: MainActivity ->
            synchronized(state) {
                val me = state.latestAccount()!!
                val now = state.now()
                me.wonPrizes += WonPrize("won-late", "prize-bear", "game-1", "Teddy bear", null, 80, 0, now, now + 10 * StandInState.DAY)
                // The duck expires after 3 days and the bear after 10. The duck is added last, so
                // picking it shows the timer chooses by expiry, not by list order.
                me.wonPrizes += WonPrize("won-soon", "prize-duck", "game-2", "Rubber duck", null, 30, 0, now, now + 3 * StandInState.DAY)
            }
        }
        enterRoomsAsNewPlayer(beforeStart = wonPrizes).use { scenario ->
            val timer = scenario.rooms().requireView().findViewById<View>(R.id.expire_timer)
            idleUntil(message = "expire timer") { timer.visibility == View.VISIBLE }
            scenario.onActivity { timer.performClick() }
            awaitDestination(scenario, R.id.vipClubDialogFragment)
            val args = scenario.get { it.navHost().navController.currentBackStackEntry!!.arguments!! }
            // prize_id holds the won prize's own id ("won-soon"), not the showcase prize id
            // "prize-duck".
            assertEquals("won-soon", args.getString("prize_id"))
            assertTrue(args.getBoolean("from_expire_timer"))
        }
    }

    @Test
    fun aMarketingLinkIsRewardedOnceOnEnteringTheRooms() {
        // what MainActivity keeps from a marketingCompany deep link
        koin<UserRepository>().setMarketingCompanyId("spring-21")
        enterRoomsAsNewPlayer().use {
            idleUntil(message = "reward") { synchronized(state) { "spring-21" in state.latestAccount()!!.claimedMarketingCompanies } }
            // redeemed: the id is dropped, so later visits do not ask again
            idleUntil(message = "id dropped") { koin<UserLocalDataSource>().marketingCompanyId == null }
            // The wallet is checked only after the id is dropped, when the reward has been
            // applied. A single TX_MARKETING transaction shows the link was rewarded once.
            assertEquals(150L, synchronized(state) { state.latestAccount()!!.wallet })
            assertEquals(1, synchronized(state) {
                state.latestAccount()!!.transactions.count { it.transactionType == StandInState.TX_MARKETING }
            })
        }
    }

    @Test
    fun aPlayablePrizeOpensItsGameAnotherTheCoinsStore() {
        enterRoomsAsNewPlayer().use { scenario ->
            // a non-VIP player outside newbies: the coins store, for that prize
            tapCategory(scenario, "toys")
            awaitPrizes(scenario, "toys", listOf("prize-duck", "prize-bear", "prize-robot"))
            idleUntil(message = "bear's cell") { scenario.get { cell(rooms(it)!!, R.id.rooms, 1) != null } }
            scenario.onActivity { cell(rooms(it)!!, R.id.rooms, 1)!!.performClick() }
            val coins = awaitDestination(scenario, R.id.coinsDialogFragment).requireArguments()
            assertEquals("prize-bear", coins.getString("prize_id"))
            // prize_position is the grid position that was tapped, here 1 for the bear.
            assertEquals(1, coins.getInt("prize_position"))
            assertEquals("category", coins.getString("from"))

            // in newbies: the prize's game
            scenario.onActivity { it.navHost().navController.popBackStack(R.id.roomsListFragment, false) }
            tapCategory(scenario, "newbies")
            awaitPrizes(scenario, "newbies", listOf("prize-duck", "prize-chicken"))
            scenario.onActivity { cell(rooms(it)!!, R.id.rooms, 0)!!.performClick() }
            idleUntil(message = "game") { scenario.get { it.navHost().navController.currentDestination?.id } == R.id.gameFragment }
            val game = scenario.get { it.navHost().navController.currentBackStackEntry!!.arguments!! }
            assertEquals("prize-duck", game.getString("prize_id"))
            assertEquals("cat-newbies", game.getString("category_id"))
            // The game gets both the server category id and the arcade id of the category.
            assertEquals("newbies", game.getString("category_arc_id"))
        }
    }

    @Test
    fun theToolbarLeadsToTheCoinsStoreSignInAndProfile() {
        enterRoomsAsNewPlayer().use { scenario ->
            fun tap(viewId: Int, destinationId: Int): android.os.Bundle? {
                scenario.onActivity { rooms(it)!!.requireView().findViewById<View>(viewId).performClick() }
                idleUntil(message = "destination") { scenario.get { it.navHost().navController.currentDestination?.id } == destinationId }
                return scenario.get { it.navHost().navController.currentBackStackEntry!!.arguments }
            }
            fun back() = scenario.onActivity { it.navHost().navController.popBackStack(R.id.roomsListFragment, false) }
            // The wallet opens the coins store with origin "top menu", where a prize cell gives
            // "category".
            assertEquals("top menu", tap(R.id.wallet_view, R.id.coinsDialogFragment)!!.getString("from"))
            back()
            tap(R.id.sign_in_view, R.id.signInDialogFragment)
            back()
            // Only the navigation to the profile is checked, not its arguments.
            tap(R.id.profile_button, R.id.profileFragment)
        }
    }
}
