package com.bridatia.claw.coins

import android.view.View
import com.android.billingclient.api.PlayStoreStandIn
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.billing.BillingManager
import com.bridatia.claw.coins.CoinsSteps.account
import com.bridatia.claw.coins.CoinsSteps.await
import com.bridatia.claw.coins.CoinsSteps.awaitDestination
import com.bridatia.claw.coins.CoinsSteps.enterRooms
import com.bridatia.claw.coins.CoinsSteps.existingAccount
import com.bridatia.claw.coins.CoinsSteps.koin
import com.bridatia.claw.coins.CoinsSteps.launchToRooms
import com.bridatia.claw.coins.CoinsSteps.launchToStart
import com.bridatia.claw.coins.CoinsSteps.local
import com.bridatia.claw.coins.CoinsSteps.openStoreFromWallet
import com.bridatia.claw.coins.CoinsSteps.returningDevice
import com.bridatia.claw.coins.CoinsSteps.storePacks
import com.bridatia.claw.coins.CoinsSteps.storeRows
import com.bridatia.claw.coins.CoinsSteps.tap
import com.bridatia.claw.coins.CoinsSteps.tapBuy
import com.bridatia.claw.coins.CoinsSteps.textOf
import com.bridatia.claw.coins.CoinsSteps.toolbarWallet
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.coins.ui.CoinsDialogFragment
import com.bridatia.claw.feature.coins.ui.CoinsReceivedDialogFragment
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

class CoinsStoreTest : AppTest() {

    /**
     * The backend's live state, the same object the steps lock when seeding, so the assertions
     * below lock on it too before reading.
     */
    private val state = StandInBackend.state

    /** The app's log: a purchase flow the app handles by logging alone shows there. */
    private val appLog = object : Timber.Tree() {
        // Copy-on-write so the test thread can scan the list in awaitLog while new messages are
        // being added.
        val messages = CopyOnWriteArrayList<String>()
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            messages += message
        }
    }

    @Before
    fun device() {
        // Onboarding is marked passed before any launch, so Start on the splash leads on to the
        // rooms list.
        returningDevice()
        Timber.plant(appLog)
    }

    @After
    fun uprootLog() = Timber.uproot(appLog)

    /**
     * Polls until some logged message contains text as a substring; the message names what is
     * being waited for.
     */
    private fun awaitLog(text: String) = idleUntil(message = "the app's log: $text") { appLog.messages.any { text in it } }

    @Test
    fun theStoreListsTheCoinPacksWithTheirPrices() {
        existingAccount { wallet = 100 }
        launchToRooms().use { scenario ->
            val store = openStoreFromWallet(scenario)
            // Five rows, the count openStoreFromWallet already waits for; each pair is the coins
            // shown and the buy button's price text.
            assertEquals(
                listOf("250" to "$4.99", "500" to "$9.99", "1000" to "$19.99", "2500" to "$49.99", "5000" to "$99.99"),
                scenario.get { storeRows(store) },
            )
            // the bigger packs carry their bonus coins
            assertEquals(listOf(0L, 0L, 75L, 250L, 750L), scenario.get { storePacks(store).map { it.bonusCoins } })
        }
    }

    @Test
    fun aPaidPurchaseCreditsTheWalletAndShowsTheCoinsReceived() {
        val account = existingAccount { wallet = 100 }
        PlayStoreStandIn.paid = true
        launchToRooms().use { scenario ->
            openStoreFromWallet(scenario)
            tapBuy(scenario, "1000_coins_new")

            val received = await(scenario, CoinsReceivedDialogFragment::class.java)
            // 1075 is the 1000 pack plus its 75 bonus coins, per the bonus list in the first test.
            assertEquals("1075", scenario.get { textOf(received, R.id.coins) })
            assertEquals(R.id.coinsReceivedDialogFragment, scenario.get { it.currentDestinationId() })

            val purchase = synchronized(state) { state.purchases.single() }
            synchronized(state) {
                assertEquals(account.id, purchase.accountId)
                assertEquals("1000_coins_new", purchase.productId)
                assertNull(purchase.prizeId)
                assertNull(purchase.prizePosition)
                // 100 starting coins plus the 1075 received gives 1175.
                assertEquals(1175L, account.wallet)
                assertTrue(account.isVip)
                assertEquals(StandInState.TX_PAYMENT, account.transactions.last().transactionType)
                // success is shown only after Magnus accepted the report
                val report = state.magnusReports.single()
                assertTrue(report.success)
                assertEquals(purchase.purchaseToken, report.purchaseToken)
                // The revenue reported is the 1000 pack's $19.99, compared within 0.001 because it
                // is a double.
                assertEquals(19.99, report.revenue, 0.001)
            }
            // consumed on the Play Store: the purchase list the app re-read holds nothing
            assertEquals(emptyList<Any>(), koin<BillingManager>().purchaseListUpdateEvent.value)
            assertEquals("1000_coins_new", local().lastPurchaseSku)

            // Closing Coins Received returns to the rooms list, whose toolbar must then show the
            // credited 1175.
            tap(scenario, R.id.ok_button)
            awaitDestination(scenario, R.id.roomsListFragment)
            assertEquals("1175", toolbarWallet(scenario))
        }
    }

    @Test
    fun anUnpaidPurchaseEndsWithoutCoins() {
        val account = existingAccount { wallet = 100 }
        launchToRooms().use { scenario ->
            val store = openStoreFromWallet(scenario)
            tapBuy(scenario, "250_coins_new")
            // With paid unset the flow changes no screen, so the test waits on the log line the
            // app writes for it.
            awaitLog("onPurchasesUpdated: User canceled the purchase")

            // the store stays as it was: no spinner, no coins received
            assertTrue(scenario.get { it.currentScreen() } is CoinsDialogFragment)
            assertFalse(scenario.get { store.requireView().findViewById<View>(R.id.progress_layout).isShown })
            // The store keeps all five rows after the unpaid flow.
            assertEquals(5, scenario.get { storeRows(store).size })
            synchronized(state) {
                assertEquals(100L, account.wallet)
                assertFalse(account.isVip)
                assertTrue(state.purchases.isEmpty())
                assertTrue(state.magnusReports.isEmpty())
            }
            // The local profile must match the backend: still 100 coins, and no sku remembered as
            // last purchased.
            assertEquals(100L, local().getProfilePref().get().wallet)
            assertNull(local().lastPurchaseSku)
        }
    }

    @Test
    fun aPaidPurchaseTheBackendRefusedIsVerifiedAndConsumedAtTheNextStart() {
        val account = existingAccount { wallet = 100 }
        PlayStoreStandIn.paid = true
        launchToRooms().use { scenario ->
            openStoreFromWallet(scenario)
            // the backend cannot credit this pack right now
            val coins = synchronized(state) { state.skuCoins.remove("250_coins_new")!! }
            tapBuy(scenario, "250_coins_new")
            // The refused purchase remaining in BillingManager's list shows it was not consumed.
            idleUntil(message = "the purchase held on the Play Store") {
                koin<BillingManager>().purchaseListUpdateEvent.value?.singleOrNull()?.sku == "250_coins_new"
            }
            awaitLog("Purchase validation result: false")
            // refused: nothing credited, the store still open, the purchase left unconsumed
            assertTrue(scenario.get { it.currentScreen() } is CoinsDialogFragment)
            synchronized(state) {
                assertEquals(100L, account.wallet)
                assertTrue(state.purchases.isEmpty())
                // The pack is put back before the first scenario closes, so the restore at the
                // next start can credit it.
                state.skuCoins["250_coins_new"] = coins
            }
        }
        // Read after the first scenario has closed; BillingManager from Koin still holds the one
        // unconsumed purchase.
        val token = koin<BillingManager>().purchaseListUpdateEvent.value!!.single().purchaseToken

        // A fresh launch whose start-up restore now meets a backend able to credit the pack.
        launchToStart().use { scenario ->
            // Start shows only once the restore has been answered: verified, credited, consumed
            synchronized(state) {
                val purchase = state.purchases.single()
                assertEquals(token, purchase.purchaseToken)
                assertNull(purchase.prizeId)
                // 100 plus the 250 pack, which carries no bonus coins, gives 350.
                assertEquals(350L, account.wallet)
                assertTrue(account.isVip)
            }
            assertEquals(emptyList<Any>(), koin<BillingManager>().purchaseListUpdateEvent.value)
            assertEquals("250_coins_new", local().lastPurchaseSku)
            idleUntil(message = "Magnus report of the restored purchase") {
                synchronized(state) { state.magnusReports.any { it.purchaseToken == token && it.success } }
            }
            // The restore ran while the app stayed on the splash.
            assertEquals(R.id.splashFragment, scenario.get { it.currentDestinationId() })
            // the splash's profile fetch races the restore (whichever answer is saved last shows); the rooms
            // list's fetch shows the restored coins
            enterRooms(scenario)
            // Waited for rather than asserted at once, since the rooms list's own profile fetch
            // has to land first.
            idleUntil(message = "wallet 350") { toolbarWallet(scenario) == "350" }
        }
    }
}
