package com.bridatia.claw.coins

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.TEST_DEVICE_UID
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.coins.adapter.CoinsPurchaseAdapter
import com.bridatia.claw.feature.coins.model.CoinPurchase
import com.bridatia.claw.feature.coins.ui.CoinsDialogFragment
import com.bridatia.claw.feature.profile.repo.UserLocalDataSource
import com.bridatia.claw.feature.rooms.ui.RoomsListFragment
import com.bridatia.claw.feature.splash.usecase.SetOnboardingPassedUseCase
import com.bridatia.claw.widget.TripleTextView
import androidx.fragment.app.Fragment
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.standin.Account
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.Device
import com.bridatia.standin.WonPrize
import org.junit.Assert.assertEquals
import org.koin.java.KoinJavaComponent

/** Steps shared by the coins store, offers and purchase tests. */
object CoinsSteps {

    inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    /** The app's own local store. */
    fun local(): UserLocalDataSource = koin()

    /**
     * A device as the app finds one after its first start: onboarding passed through the app's own
     * use case, so Start leads to the rooms list.
     */
    fun returningDevice() {
        koin<SetOnboardingPassedUseCase>()()
    }

    /**
     * The account this device registered in an earlier install, as the backend keeps it: its welcome
     * bonus already given (so the rooms list opens with no welcome dialog), then [setUp].
     */
    fun existingAccount(setUp: Account.() -> Unit): Account = synchronized(StandInBackend.state) {
        val state = StandInBackend.state
        state.newAccount().also {
            it.welcomeBonusReceived = true
            it.setUp()
            state.devices[TEST_DEVICE_UID] = Device(TEST_DEVICE_UID, it.id, null, 1, 1)
        }
    }

    /** A prize this account won [expiresInMillis] before it expires, still waiting to be delivered. */
    fun wonPrize(account: Account, expiresInMillis: Long): WonPrize = synchronized(StandInBackend.state) {
        val state = StandInBackend.state
        val prize = state.prizes.first { it.prizeType == 0 }
        WonPrize(state.newId("won"), prize.id, state.newId("game"), prize.name, "${StandInBackend.IMAGE_BASE}${prize.id}.png",
            prize.exchangePrice, prize.prizeType, state.now(), state.now() + expiresInMillis).also { account.wonPrizes += it }
    }

    /** The backend account the app's stored token belongs to. */
    fun account(): Account = synchronized(StandInBackend.state) {
        StandInBackend.state.accountForToken(local().token)!!
    }

    /** Launches MainActivity and waits on the splash until Start shows (session and purchase restore done). */
    fun launchToStart(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idleUntil(message = "Splash's Start button") { scenario.get { it.findViewById<View>(R.id.start_button)?.isShown == true } }
        return scenario
    }

    /** Taps Start and waits for the rooms list with its data loaded. */
    fun enterRooms(scenario: ActivityScenario<MainActivity>) {
        scenario.onActivity { it.findViewById<View>(R.id.start_button).performClick() }
        idleUntil(message = "rooms list") {
            scenario.get { a -> rooms(a)?.viewModel?.prizes?.value?.isNotEmpty() == true }
        }
    }

    /**
     * Start, then the rooms list with its data; on this device's first visit the app asks for the
     * welcome bonus, which an [existingAccount] already had, so no dialog covers the list.
     */
    fun launchToRooms(): ActivityScenario<MainActivity> {
        val scenario = launchToStart()
        enterRooms(scenario)
        idleUntil(message = "welcome bonus answered") { scenario.get { a -> rooms(a)!!.viewModel.welcomeCoins.value == 0L } }
        assertEquals(R.id.roomsListFragment, scenario.get { it.currentDestinationId() })
        return scenario
    }

    /** Taps the view [id] of the screen on top. */
    fun tap(scenario: ActivityScenario<MainActivity>, id: Int) {
        scenario.onActivity { top(it)!!.requireView().findViewById<View>(id).performClick() }
    }

    /** Waits until the nav controller's current destination is [destinationId], its screen shown on top. */
    fun awaitDestination(scenario: ActivityScenario<MainActivity>, destinationId: Int) {
        val name = scenario.get { it.resources.getResourceEntryName(destinationId) }
        try {
            idleUntil(message = "destination $name") {
                scenario.get { it.currentDestinationId() == destinationId && top(it)?.view != null }
            }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; at ${scenario.get { a -> a.currentDestinationId()?.let { a.resources.getResourceEntryName(it) } }}" +
                " with ${scenario.get { a -> a.navHost().childFragmentManager.fragments }}", e)
        }
    }

    /** The screen on top of the nav host that is not on its way out. */
    fun top(a: MainActivity): Fragment? =
        a.navHost().childFragmentManager.fragments.lastOrNull { it.isAdded && !it.isRemoving }

    fun rooms(a: MainActivity): RoomsListFragment? =
        a.navHost().childFragmentManager.fragments.filterIsInstance<RoomsListFragment>().firstOrNull()

    /** The wallet the rooms toolbar shows. */
    fun toolbarWallet(scenario: ActivityScenario<MainActivity>): String = scenario.get { a ->
        rooms(a)!!.requireView().findViewById<View>(R.id.wallet_view).findViewById<View>(R.id.money).shownText()
    }

    /** Taps the wallet in the rooms toolbar and waits for the coins store with its packs. */
    fun openStoreFromWallet(scenario: ActivityScenario<MainActivity>): CoinsDialogFragment {
        scenario.onActivity { a -> rooms(a)!!.requireView().findViewById<View>(R.id.wallet_view).performClick() }
        idleUntil(message = "coins store with its packs") {
            scenario.get { a -> (a.currentScreen() as? CoinsDialogFragment)?.let { storeRows(it).size == 5 } == true }
        }
        return scenario.get { it.currentScreen() as CoinsDialogFragment }
    }

    fun <T : DialogFragment> screen(scenario: ActivityScenario<MainActivity>, type: Class<T>): T? =
        scenario.get { a -> top(a)?.takeIf { type.isInstance(it) }?.let { type.cast(it) } }

    /** Waits until the screen on top is a [T] with its view, and returns it. */
    fun <T : DialogFragment> await(scenario: ActivityScenario<MainActivity>, type: Class<T>): T {
        idleUntil(message = type.simpleName) { screen(scenario, type)?.view != null }
        return screen(scenario, type)!!
    }

    /** The store's packs as its list holds them. */
    fun storePacks(store: CoinsDialogFragment): List<CoinPurchase> =
        (store.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as CoinsPurchaseAdapter).currentList

    /** The store's laid-out rows: (coins shown, buy-button text), in list order. */
    fun storeRows(store: CoinsDialogFragment): List<Pair<String, String>> {
        val list = store.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val count = list.adapter?.itemCount ?: 0
        return (0 until count).mapNotNull { i ->
            list.scrollToPosition(i)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { row ->
                row.findViewById<View>(R.id.price).shownText() to row.findViewById<View>(R.id.buy_button).shownText()
            }
        }
    }

    /** Taps the buy button of the store's row for [sku]. */
    fun tapBuy(scenario: ActivityScenario<MainActivity>, sku: String) {
        scenario.onActivity { a ->
            val store = a.currentScreen() as CoinsDialogFragment
            val index = storePacks(store).indexOfFirst { it.skuDetails.sku == sku }
            val list = store.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            list.scrollToPosition(index)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.buy_button).performClick()
        }
    }

    /** The text a TextView or the app's TripleTextView shows. */
    fun View.shownText(): String = when (this) {
        is TripleTextView -> text.orEmpty()
        is TextView -> text.toString()
        else -> error("no text on $this")
    }

    /** The text shown by the view [id] of [screen]. */
    fun textOf(screen: Fragment, id: Int): String = screen.requireView().findViewById<View>(id).shownText()
}
