package com.bridatia.claw.delivery

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.TEST_DEVICE_UID
import com.bridatia.claw.base.BaseDialogFragment
import com.bridatia.claw.currentDestinationId
import com.bridatia.claw.currentScreen
import com.bridatia.claw.feature.address.vm.ProfileDataViewModel
import com.bridatia.claw.feature.goodies.ui.GoodiesDialogFragment
import com.bridatia.claw.feature.push.model.PushType
import com.bridatia.claw.get
import com.bridatia.claw.idleUntil
import com.bridatia.claw.navHost
import com.bridatia.claw.widget.TripleTextView
import com.bridatia.standin.Account
import com.bridatia.standin.DeliveryOrder
import com.bridatia.standin.Device
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import com.bridatia.standin.WonPrize
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Test steps of the won-prize dialogs: goodies, exchange, delivery options and forms, order success, tracking. */
object DeliverySteps {
    const val HOUR = 60 * 60 * 1000L
    const val DAY = StandInState.DAY

    val state: StandInState get() = StandInBackend.state

    /**
     * The player's way to their won prizes on a tap of an expiring-prize push: MainActivity with the
     * push's extras, splash, the rooms list (open_goodies), goodies. The device belongs to a returning player's
     * stand-in account (it registered before: welcome coins and the week of daily bonuses had, so the rooms
     * list opens nothing before goodies), which [seed] fills before the app starts.
     */
    fun launchIntoGoodies(seed: StandInState.(Account) -> Unit): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        synchronized(state) {
            val account = state.newAccount()
            account.welcomeBonusReceived = true
            account.bonusDay = 7
            state.devices[TEST_DEVICE_UID] = Device(TEST_DEVICE_UID, account.id, null, 1, 1)
            state.seed(account)
        }
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("type", PushType.EXPIRING_PRIZE_PUSH.name)
            .putExtra("analytics", "Expiring prize push")
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        await("the goodies list") { scenario.get { a -> a.currentScreen() is GoodiesDialogFragment && a.goodiesLoaded() } }
        return scenario
    }

    /**
     * Like idleUntil, but the main looper's clock moves on as well (Robolectric's stands still), so the app's
     * delayed posts (the rooms list opens goodies 300 ms after it shows) run as they would on a phone.
     */
    fun await(message: String, condition: () -> Boolean) = idleUntil(30_000, message) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    private fun MainActivity.goodiesLoaded(): Boolean {
        val screen = currentScreen() as GoodiesDialogFragment
        val view = screen.view ?: return false
        return view.isShown && view.findViewById<View>(R.id.progress_bar).visibility == View.GONE &&
            screen.viewModel.profile.value != null
    }

    /** A prize of the showcase won [ago] ms ago, recorded as the game service records a win. */
    fun StandInState.win(account: Account, prizeId: String, ago: Long = HOUR, lifetime: Long = prizeLifetimeMillis): WonPrize {
        val prize = prize(prizeId)!!
        val at = now() - ago
        return WonPrize(newId("won"), prize.id, newId("game"), prize.name, StandInBackend.IMAGE_BASE + prize.id + ".png",
            prize.exchangePrice, prize.prizeType, at, at + lifetime).also { account.wonPrizes += it }
    }

    /** A delivery order of [won] placed [ago] ms ago to the account's address, as the user service records one. */
    fun StandInState.ordered(account: Account, won: WonPrize, ago: Long): DeliveryOrder {
        val order = DeliveryOrder(3_735_347_232_000L + orders.size + 1, account.id, won.id, won.name, won.prizeType, 0L,
            now() - ago, account.firstName, account.lastName, account.contactEmail, account.phone, account.address,
            account.city, account.country, account.countryCode, account.state, account.zip)
        orders += order
        won.shopifyOrderId = order.shopifyOrderId
        won.status = if (won.prizeType == 1) StandInState.WAITING else StandInState.ORDERED
        return order
    }

    /** A VIP member with [wallet] coins and a complete delivery address. */
    fun Account.vipWithAddress(wallet: Long = 500) {
        isVip = true
        this.wallet = wallet
        firstName = "Mia"; lastName = "Lopez"; email = "mia.lopez@mail.example"; phone = "+14155550132"
        address = "12 Harbor Street"; city = "Springfield"; country = "United States"; countryCode = "US"
        state = "California"; provinceCode = "CA"; zip = "94016"
    }

    fun account(): Account = synchronized(state) { state.latestAccount()!! }

    // ---- the screens' views ----

    fun ActivityScenario<MainActivity>.awaitDestination(id: Int) = await("destination ${name(id)}") {
        get { a -> a.currentDestinationId() == id && a.currentScreen()?.view?.isShown == true }
    }

    /** Waits for a delivery form with the profile and the Shopify countries loaded (the fields show the profile). */
    fun ActivityScenario<MainActivity>.awaitForm(id: Int) {
        awaitDestination(id)
        await("the form's profile") {
            get { a ->
                val vm = (a.currentScreen() as BaseDialogFragment).viewModel as ProfileDataViewModel
                vm.profile.value?.refId != null && (id != R.id.deliveryFormDialogFragment || entries(R.id.country_spinner).isNotEmpty())
            }
        }
    }

    /** An argument the current destination was opened with. */
    fun ActivityScenario<MainActivity>.destinationArgument(key: String): Any? =
        get { a -> a.navHost().navController.currentBackStackEntry?.arguments?.get(key) }

    fun <V : View> ActivityScenario<MainActivity>.view(id: Int): V =
        get { a -> a.currentScreen()!!.requireView().findViewById<V>(id)!! }

    fun ActivityScenario<MainActivity>.click(id: Int) {
        onActivity { a -> a.currentScreen()!!.requireView().findViewById<View>(id).performClick() }
        idleUntil { true }
    }

    /** Types into a field of the current screen, then lets the binding hand the text to the ViewModel. */
    fun ActivityScenario<MainActivity>.type(id: Int, text: String) {
        onActivity { view<EditText>(id).setText(text) }
        idleUntil { true }
    }

    fun ActivityScenario<MainActivity>.fieldError(id: Int): String? = get { view<EditText>(id).error?.toString() }

    fun ActivityScenario<MainActivity>.text(id: Int): String = get {
        when (val v = view<View>(id)) {
            is TripleTextView -> v.text.orEmpty()
            else -> (v as TextView).text.toString()
        }
    }

    fun ActivityScenario<MainActivity>.isShown(id: Int): Boolean = get { view<View>(id).isShown }

    /** The entries of a spinner of the current screen. */
    fun ActivityScenario<MainActivity>.entries(id: Int): List<String> = get {
        val adapter = view<Spinner>(id).adapter
        (0 until adapter.count).map { adapter.getItem(it).toString() }
    }

    /** Chooses [entry] in a spinner of the current screen, then lets its listener run on the next layout. */
    fun ActivityScenario<MainActivity>.select(id: Int, entry: String) {
        onActivity {
            val spinner = view<Spinner>(id)
            val adapter = spinner.adapter
            spinner.setSelection((0 until adapter.count).first { adapter.getItem(it).toString() == entry })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** The goodies rows as they show: the row's views by prize name. */
    fun ActivityScenario<MainActivity>.goodiesRows(): Map<String, View> = get { a ->
        val list = a.currentScreen()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.name).text.toString() }
    }

    /** Reads every row of a list of the current screen, scrolling each into view in turn. */
    fun <T> ActivityScenario<MainActivity>.readRows(id: Int, read: (View) -> T): List<T> {
        val count = get { view<RecyclerView>(id).adapter!!.itemCount }
        return (0 until count).map { position ->
            onActivity { view<RecyclerView>(id).scrollToPosition(position) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            get { read(view<RecyclerView>(id).findViewHolderForAdapterPosition(position)!!.itemView) }
        }
    }

    /** Clicks a view of the goodies row of the prize named [prize]. */
    fun ActivityScenario<MainActivity>.clickInRow(prize: String, id: Int) {
        onActivity { goodiesRows().getValue(prize).findViewById<View>(id).performClick() }
        idleUntil { true }
    }

    /** The text of the last toast the app showed (BaseDialogFragment.showMessage), null if none. */
    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun name(id: Int): String = runCatching {
        ApplicationProvider.getApplicationContext<Application>().resources.getResourceEntryName(id)
    }.getOrDefault(id.toString())

    fun MainActivity.backStack(): List<String> = navHost().childFragmentManager.fragments.map { it.javaClass.simpleName }
}
