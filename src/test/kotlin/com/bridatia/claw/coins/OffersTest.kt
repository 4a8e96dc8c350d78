package com.bridatia.claw.coins

import android.view.View
import androidx.core.os.bundleOf
import com.android.billingclient.api.PlayStoreStandIn
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.coins.CoinsSteps.await
import com.bridatia.claw.coins.CoinsSteps.awaitDestination
import com.bridatia.claw.coins.CoinsSteps.enterRooms
import com.bridatia.claw.coins.CoinsSteps.existingAccount
import com.bridatia.claw.coins.CoinsSteps.launchToRooms
import com.bridatia.claw.coins.CoinsSteps.launchToStart
import com.bridatia.claw.coins.CoinsSteps.local
import com.bridatia.claw.coins.CoinsSteps.openStoreFromWallet
import com.bridatia.claw.coins.CoinsSteps.returningDevice
import com.bridatia.claw.coins.CoinsSteps.rooms
import com.bridatia.claw.coins.CoinsSteps.tap
import com.bridatia.claw.coins.CoinsSteps.textOf
import com.bridatia.claw.coins.CoinsSteps.wonPrize
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.feature.coins.ui.CoinsReceivedDialogFragment
import com.bridatia.claw.feature.delivery.ui.VipClubDialogFragment
import com.bridatia.claw.feature.offer.ui.LoserOfferDialogFragment
import com.bridatia.claw.feature.offer.ui.SpecialOfferDialogFragment
import com.bridatia.claw.feature.offer.ui.StoreOfferDialogFragment
import com.bridatia.claw.feature.offer.ui.TimerConfirmDialogFragment
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.standin.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class OffersTest : AppTest() {

    private val state = StandInBackend.state

    /**
     * One week in milliseconds, 604,800,000; offers that return after a purchase are checked
     * against this offset.
     */
    private val sevenDays = 7L * 24 * 60 * 60 * 1000

    /**
     * Matches a countdown that has just started from 30 minutes: 30:00 or any 29:ss, allowing up
     * to a minute between start and reading.
     */
    private val halfHourLeft = Regex("29:[0-5]\\d|30:00")

    @Before
    fun device() = returningDevice()

    /** A time the app stored: stamped, plus [offset], between [from] and now. */
    private fun assertStampedSince(from: Long, stored: Long, offset: Long = 0) =
        assertTrue("expected ${from + offset} to now + $offset, was $stored", stored in from + offset..System.currentTimeMillis() + offset)

    @Test
    fun closingTheStoreOffersTheStoreOfferThenAsksBeforeLeavingIt() {
        existingAccount { wallet = 100 }
        launchToRooms().use { scenario ->
            openStoreFromWallet(scenario)
            // Taken before the tap, so the offer's stored start time must fall between this and
            // the moment it is checked.
            val closedAt = System.currentTimeMillis()
            tap(scenario, R.id.close_button)

            // a returning player's store offer (the first-visit one is for the first session only),
            // its 30 minutes starting now
            val offer = await(scenario, StoreOfferDialogFragment::class.java)
            // 600 coins for the 250 pack's $4.99: (600 − 250) / 250 is the 140% bonus shown.
            assertEquals(listOf("250", "600", "+140% bonus", "$4.99"),
                scenario.get { listOf(R.id.coins_default, R.id.coins_offer, R.id.bonus_text, R.id.offer_buy_button).map { textOf(offer, it) } })
            assertTrue(scenario.get { textOf(offer, R.id.timer_text) }.matches(halfHourLeft))
            // The 30-minute window is kept as its start time in the local store.
            assertStampedSince(closedAt, local().storeOfferDefaultStartTs)

            // closing it asks first; No keeps the offer
            tap(scenario, R.id.close_button)
            // The confirmation repeats the offer's countdown.
            val confirm = await(scenario, TimerConfirmDialogFragment::class.java)
            assertTrue(scenario.get { textOf(confirm, R.id.timer_text) }.matches(halfHourLeft))
            tap(scenario, R.id.no_button)
            // No returns to the store offer itself, not to the store behind it.
            awaitDestination(scenario, R.id.storeOfferDialogFragment)

            // Yes leaves the offer and the store for where the store was opened from
            tap(scenario, R.id.close_button)
            await(scenario, TimerConfirmDialogFragment::class.java)
            tap(scenario, R.id.yes_button)
            // Yes skips the store as well and lands back on the rooms list.
            awaitDestination(scenario, R.id.roomsListFragment)
        }
    }

    @Test
    fun aStoreOfferBoughtAfterClosingTheStoreCreditsItsCoins() {
        val account = existingAccount { wallet = 100 }
        PlayStoreStandIn.paid = true
        launchToRooms().use { scenario ->
            openStoreFromWallet(scenario)
            tap(scenario, R.id.close_button)
            val offer = await(scenario, StoreOfferDialogFragment::class.java)
            // The price fills in after the dialog appears, so the test waits for it before buying.
            idleUntil(message = "the offer's price") { scenario.get { textOf(offer, R.id.offer_buy_button) } == "$4.99" }

            tap(scenario, R.id.offer_buy_button)
            val received = await(scenario, CoinsReceivedDialogFragment::class.java)
            assertEquals("600", scenario.get { textOf(received, R.id.coins) })
            synchronized(state) {
                val purchase = state.purchases.single()
                assertEquals("600_coins_offer_tree_c1", purchase.productId)
                // 100 starting coins plus the offer's 600.
                assertEquals(700L, account.wallet)
                // success is shown only after Magnus accepted the report
                val report = state.magnusReports.single()
                assertTrue(report.success)
                assertEquals(purchase.purchaseToken, report.purchaseToken)
            }
            // bought: the store offer is used up
            assertEquals(-1L, local().storeOfferDefaultStartTs)
        }
    }

    @Test
    fun aStoreOfferPastItsThirtyMinutesIsNotOfferedAgain() {
        existingAccount { wallet = 100 }
        // the store offer was first shown 31 minutes ago
        local().storeOfferDefaultStartTs = System.currentTimeMillis() - 31 * 60_000L
        launchToRooms().use { scenario ->
            openStoreFromWallet(scenario)
            // With 31 minutes gone, past the 30, closing the store goes straight to the rooms list
            // and the start time is reset to −1, the used-up mark.
            tap(scenario, R.id.close_button)

            awaitDestination(scenario, R.id.roomsListFragment)
            assertEquals(-1L, local().storeOfferDefaultStartTs)
        }
    }

    @Test
    fun aVipLowOnCoinsIsGreetedWithTheSpecialOfferAndBuysIt() {
        // A VIP with only 100 coins, which is the player the special offer is checked against
        // here.
        val account = existingAccount { wallet = 100; isVip = true }
        // this device had its welcome bonus, so the rooms list looks for offers on entry
        local().welcomeCoinsReceived = true
        PlayStoreStandIn.paid = true
        // Not launchToRooms, which asserts the rooms list as destination; here the special offer
        // dialog takes its place.
        launchToStart().use { scenario ->
            enterRooms(scenario)
            val offer = await(scenario, SpecialOfferDialogFragment::class.java)
            assertEquals(listOf("500", "650", "$9.99"),
                scenario.get { listOf(R.id.coins_default, R.id.coins_offer, R.id.offer_buy_button).map { textOf(offer, it) } })
            // shown once: used up as it opens
            assertEquals(-1L, local().defaultOfferAvailableTs)

            val boughtAt = System.currentTimeMillis()
            tap(scenario, R.id.offer_buy_button)
            val received = await(scenario, CoinsReceivedDialogFragment::class.java)
            assertEquals("650", scenario.get { textOf(received, R.id.coins) })
            // 100 plus the offer's 650 coins.
            assertEquals(750L, synchronized(state) { account.wallet })
            assertEquals("650_coins_offer_tree_c2_no_gold", synchronized(state) { state.purchases.single().productId })
            // bought: offered again a week later
            assertStampedSince(boughtAt, local().defaultOfferAvailableTs, sevenDays)
        }
    }

    @Test
    fun aBoughtSpecialOfferStaysAwayForItsWeekAfterANewStart() {
        existingAccount { wallet = 100; isVip = true }
        local().welcomeCoinsReceived = true
        // bought two days ago, so due again in five days; the poor-win offer was shown once before
        val due = System.currentTimeMillis() + 5 * 24 * 60 * 60 * 1000L
        local().defaultOfferAvailableTs = due
        // −1 marks the poor-win offer as already used, so it does not come up in its place.
        local().winPoorOfferAvailableTs = -1L
        launchToStart().use { scenario ->
            enterRooms(scenario)
            // with no offer due, the rooms list asks for the daily bonus instead
            idleUntil(message = "an offer or the daily bonus") {
                // Waiting for either destination lets a wrongly shown special offer fail the next
                // assertion instead of timing out.
                scenario.get { it.currentDestinationId() } in setOf(R.id.specialOfferDialogFragment, R.id.dailyBonusDialogFragment)
            }
            assertEquals(R.id.dailyBonusDialogFragment, scenario.get { it.currentDestinationId() })
            // The due time is left untouched when the offer is not shown.
            assertEquals(due, local().defaultOfferAvailableTs)
        }
    }

    @Test
    fun theLoserOfferForAVipOffersTwoPacks() {
        // 30 coins is within the 50 or fewer that the comment below gives for this offer.
        val account = existingAccount { wallet = 30; isVip = true }
        PlayStoreStandIn.paid = true
        launchToRooms().use { scenario ->
            // what the game opens when a VIP with 50 coins or fewer loses (offer type 4)
            scenario.onActivity { it.navHost().navController.navigate(R.id.loserOfferDialogFragment, bundleOf("offer_type" to 4)) }
            val offer = await(scenario, LoserOfferDialogFragment::class.java)
            assertEquals(listOf("150", "200", "$2.99", "500", "650", "$9.99"),
                scenario.get {
                    listOf(R.id.coins_default_top, R.id.coins_offer_top, R.id.offer_buy_button_top,
                        R.id.coins_default_bottom, R.id.coins_offer_bottom, R.id.offer_buy_button_bottom).map { textOf(offer, it) }
                })
            // Offer type 4 shows the don't-give-up block along with its two packs.
            assertTrue(scenario.get { offer.requireView().findViewById<View>(R.id.dont_give_up_layout).isShown })

            val boughtAt = System.currentTimeMillis()
            tap(scenario, R.id.offer_buy_button_bottom)
            val received = await(scenario, CoinsReceivedDialogFragment::class.java)
            assertEquals("650", scenario.get { textOf(received, R.id.coins) })
            // 30 plus the bottom pack's 650 gives 680.
            assertEquals(680L, synchronized(state) { account.wallet })
            assertEquals("650_coins_offer_tree_c2_lose_no_money", synchronized(state) { state.purchases.single().productId })
            // After the purchase, the VIP loser offer is due again one week later.
            assertStampedSince(boughtAt, local().vipLoserOfferAvailableTs, sevenDays)

            tap(scenario, R.id.ok_button)
            awaitDestination(scenario, R.id.roomsListFragment)
        }
    }

    @Test
    fun theVipClubFromTheExpireTimerMakesTheUserVipAndOpensDelivery() {
        val account = existingAccount { wallet = 100 }
        // Two days and 30 minutes, 174,600,000 ms; the club's timer shows whole days and hours
        // only, hence 2 days 0 h.
        val won = wonPrize(account, expiresInMillis = 2 * 24 * 60 * 60 * 1000L + 30 * 60_000L)
        PlayStoreStandIn.paid = true
        launchToRooms().use { scenario ->
            val timer = { scenario.get { a -> rooms(a)!!.requireView().findViewById<View>(R.id.expire_timer) } }
            idleUntil(message = "expire timer") { scenario.get { timer().isShown } }
            scenario.onActivity { timer().performClick() }

            val club = await(scenario, VipClubDialogFragment::class.java)
            // The VIP price fills in after the dialog opens.
            idleUntil(message = "VIP price") { scenario.get { textOf(club, R.id.vip_price) } == "$7.99" }
            assertEquals("400", scenario.get { textOf(club, R.id.coins) })
            assertEquals("2 days 0 h", scenario.get { textOf(club, R.id.timer_text) })

            tap(scenario, R.id.vip_button)
            awaitDestination(scenario, R.id.deliveryFormDialogFragment)
            // The delivery form receives the won prize's id as its prize_id argument.
            assertEquals(won.id, scenario.get { it.navHost().navController.currentBackStackEntry!!.arguments!!.getString("prize_id") })
            synchronized(state) {
                assertTrue(account.isVip)
                // 100 plus the 400 coins that come with the VIP purchase.
                assertEquals(500L, account.wallet)
                assertEquals("400_coins", state.purchases.single().productId)
            }
            // The local profile shows the new VIP status as well.
            assertTrue(local().getProfilePref().get().isVip)
            assertEquals(R.id.deliveryFormDialogFragment, scenario.get { it.currentDestinationId() })
        }
    }
}
