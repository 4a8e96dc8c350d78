package com.bridatia.claw.delivery

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.android.billingclient.api.PlayStoreStandIn
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.delivery.DeliverySteps.DAY
import com.bridatia.claw.delivery.DeliverySteps.HOUR
import com.bridatia.claw.delivery.DeliverySteps.account
import com.bridatia.claw.delivery.DeliverySteps.await
import com.bridatia.claw.delivery.DeliverySteps.awaitDestination
import com.bridatia.claw.delivery.DeliverySteps.awaitForm
import com.bridatia.claw.delivery.DeliverySteps.backStack
import com.bridatia.claw.delivery.DeliverySteps.click
import com.bridatia.claw.delivery.DeliverySteps.clickInRow
import com.bridatia.claw.delivery.DeliverySteps.entries
import com.bridatia.claw.delivery.DeliverySteps.goodiesRows
import com.bridatia.claw.delivery.DeliverySteps.isShown
import com.bridatia.claw.delivery.DeliverySteps.launchIntoGoodies
import com.bridatia.claw.delivery.DeliverySteps.ordered
import com.bridatia.claw.delivery.DeliverySteps.readRows
import com.bridatia.claw.delivery.DeliverySteps.select
import com.bridatia.claw.delivery.DeliverySteps.state
import com.bridatia.claw.delivery.DeliverySteps.text
import com.bridatia.claw.delivery.DeliverySteps.type
import com.bridatia.claw.delivery.DeliverySteps.view
import com.bridatia.claw.delivery.DeliverySteps.vipWithAddress
import com.bridatia.claw.delivery.DeliverySteps.win
import com.bridatia.claw.get
import com.bridatia.standin.StandInState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The won-prize jobs, each from the goodies dialog as a push tap opens it. */
class WonPrizesJobsTest : AppTest() {

    @Test
    fun goodiesListsTheWonPrizesWithTheirStatusAndExpiry() {
        // Filled inside the seeding lambda, which runs before the scenario launches, so it is set
        // by the time the row's date is checked.
        lateinit var bearWonAt: Date
        launchIntoGoodies { account ->
            win(account, "prize-robot", ago = 15 * DAY)
            // Dividing by 1000 and multiplying back drops the milliseconds, e.g. 5123456 becomes
            // 5123000; the formatted text only shows day and month.
            win(account, "prize-bear", ago = 2 * HOUR + 30 * 60_000).also { bearWonAt = Date(it.createdAt / 1000 * 1000) }
            // win returns the recorded WonPrize, so its status can be changed in place: the
            // speaker, won a day ago, is not expired but counts as exchanged.
            win(account, "prize-speaker", ago = DAY).status = StandInState.EXCHANGED
        }.use { scenario ->
            val rows = scenario.goodiesRows()
            // active prizes first, newest first, the expired one last
            assertEquals(listOf("Mini speaker", "Teddy bear", "Wind-up robot"), rows.keys.toList())

            val bear = rows.getValue("Teddy bear")
            assertEquals(View.VISIBLE, bear.findViewById<View>(R.id.delivery_layout).visibility)
            // The bear was won 2 h 30 min ago, so the timer shows what is left of the default
            // lifetime in days and whole hours; 13 d 21 h is what a 14-day lifetime less 2 h 30
            // min leaves, with the half hour dropped.
            assertEquals("13 d 21 h", bear.findViewById<TextView>(R.id.timer_text).text.toString())
            assertEquals("Won on " + SimpleDateFormat("d MMMM").format(bearWonAt), bear.findViewById<TextView>(R.id.time).text.toString())

            val speaker = rows.getValue("Mini speaker")
            // An exchanged prize shows its coin value in the exchanged layout in place of the
            // delivery layout.
            assertEquals(View.VISIBLE, speaker.findViewById<View>(R.id.exchanged_layout).visibility)
            assertEquals("160", speaker.findViewById<TextView>(R.id.value_text).text.toString())
            assertEquals(View.GONE, speaker.findViewById<View>(R.id.delivery_layout).visibility)

            val robot = rows.getValue("Wind-up robot")
            // Won 15 days ago, the robot is past its expiry, so it shows only the expired text,
            // with no timer and no delivery layout.
            assertEquals(View.VISIBLE, robot.findViewById<View>(R.id.expired_text).visibility)
            assertEquals(View.GONE, robot.findViewById<View>(R.id.delivery_layout).visibility)
            assertEquals(View.GONE, robot.findViewById<View>(R.id.timer_text).visibility)
        }
    }

    @Test
    fun aVipMemberExchangesAPrizeForCoins() {
        // A VIP with 500 coins; the bear's exchange is worth 80 coins, so the wallet should end at
        // 500 + 80 = 580.
        launchIntoGoodies { account ->
            account.vipWithAddress(wallet = 500)
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.exchange_button)
            scenario.awaitDestination(R.id.exchangePrizeDialogFragment)
            assertEquals("80", scenario.text(R.id.exchange_value))

            // This exchange_button belongs to the exchange dialog, not the row; click looks the id
            // up on the current screen, so it now hits the dialog.
            scenario.click(R.id.exchange_button)
            scenario.awaitDestination(R.id.goodiesDialogFragment)
            // Being back on goodies does not mean the list has reloaded, so the row is polled
            // until its exchanged layout appears.
            await("the exchanged row") {
                scenario.goodiesRows()["Teddy bear"]?.findViewById<View>(R.id.exchanged_layout)?.visibility == View.VISIBLE
            }
            val account = account()
            assertEquals(580L, account.wallet)
            assertEquals(StandInState.EXCHANGED, account.wonPrizes.single().status)
            assertEquals(StandInState.TX_EXCHANGE, account.transactions.last().transactionType)
        }
    }

    @Test
    fun deliveryOptionsShowTheDeliveryCostAndStandardDeliveryIsPaidInCoins() {
        launchIntoGoodies { account ->
            account.vipWithAddress(wallet = 300)
            // vipWithAddress also makes the account VIP, so isVip is reset here to get a non-VIP
            // with 300 coins and a complete address.
            account.isVip = false
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.delivery_button)
            scenario.awaitDestination(R.id.deliveryOptionsDialogFragment)
            // The cost arrives after the options dialog opens, and the standard price layout stays
            // hidden until then.
            await("the delivery cost") { scenario.isShown(R.id.standard_price_layout) }
            assertEquals("150", scenario.text(R.id.standard_price))
            // the VIP club way is chosen at first
            assertTrue(scenario.isShown(R.id.vip_option_selected))

            scenario.click(R.id.standard_option)
            assertTrue(scenario.isShown(R.id.standard_option_selected))
            scenario.click(R.id.select_button)
            // the form takes the options' place
            scenario.awaitForm(R.id.deliveryFormDialogFragment)
            // backStack lists the nav host's fragment classes; drop(1) skips the entry below
            // goodies, and the list shows the options dialog has gone.
            assertEquals(listOf("GoodiesDialogFragment", "DeliveryFormDialogFragment"), scenario.get { it.backStack() }.drop(1))
            // The box is ticked on the main thread; the saved address already fills the rest of
            // the form.
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            scenario.click(R.id.order_button)

            scenario.awaitDestination(R.id.orderSuccessDialogFragment)
            val account = account()
            // 300 coins less the 150 of standard delivery leaves 150, charged as a delivery
            // transaction and stored as the order's cost in coins.
            assertEquals(150L, account.wallet)
            assertEquals(StandInState.TX_DELIVERY, account.transactions.last().transactionType)
            assertEquals(150L, synchronized(state) { state.orders.single().costInCoins })
        }
    }

    @Test
    fun theVipClubWayMakesThePlayerVipAndOpensTheDeliveryForm() {
        PlayStoreStandIn.paid = true
        // A non-VIP with 20 coins: select_button, with the VIP club option chosen at first, opens
        // the VIP offer rather than the form.
        launchIntoGoodies { account ->
            account.wallet = 20
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.delivery_button)
            scenario.awaitDestination(R.id.deliveryOptionsDialogFragment)
            scenario.click(R.id.select_button)
            scenario.awaitDestination(R.id.vipClubDialogFragment)
            // The VIP button is tapped only once the offer has loaded and its progress bar is
            // gone.
            await("the VIP offer") { !scenario.isShown(R.id.progress_bar) }
            scenario.click(R.id.vip_button)

            // the VIP club gives way to the delivery form, on top of the options
            scenario.awaitForm(R.id.deliveryFormDialogFragment)
            // Unlike the standard way, this way keeps the options dialog under the form and
            // removes only the VIP club.
            assertEquals(listOf("GoodiesDialogFragment", "DeliveryOptionsDialogFragment", "DeliveryFormDialogFragment"),
                scenario.get { it.backStack() }.drop(1))
            val account = account()
            assertTrue(account.isVip)
            // The wallet goes from 20 to 420, so becoming VIP added 400 coins.
            assertEquals(420L, account.wallet)
        }
    }

    @Test
    fun theDeliveryFormOrdersThePrizeToTheAddressGiven() {
        // For a VIP, the row's delivery button leads straight to the form, with no options dialog.
        launchIntoGoodies { account ->
            account.isVip = true
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.delivery_button)
            scenario.awaitForm(R.id.deliveryFormDialogFragment)
            // The first entry of each spinner is a placeholder label, not a choice.
            assertEquals(listOf("Country", "United States", "Canada", "United Kingdom", "Germany", "France", "Australia"),
                scenario.entries(R.id.country_spinner))
            // The province spinner stays hidden until a country with provinces is chosen.
            assertFalse(scenario.get { scenario.view<View>(R.id.province_spinner).isShown })

            // select idles 200 ms of looper time so the spinner's listener runs; Canada's
            // provinces then load and the spinner shows.
            scenario.select(R.id.country_spinner, "Canada")
            await("Canada's provinces") { scenario.get { scenario.view<View>(R.id.province_spinner).isShown } }
            assertEquals(listOf("Province", "British Columbia", "Ontario", "Quebec"), scenario.entries(R.id.province_spinner))
            scenario.select(R.id.province_spinner, "Ontario")
            scenario.type(R.id.email_input, "noah.tremblay@mail.example")
            scenario.type(R.id.first_name_input, "Noah")
            scenario.type(R.id.last_name_input, "Tremblay")
            scenario.type(R.id.phone_input, "+14165550187")
            scenario.type(R.id.address_input, "240 Queen Street West")
            scenario.type(R.id.city_input, "Toronto")
            scenario.type(R.id.zip_input, "M5V 1Z7")
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            scenario.click(R.id.order_button)

            scenario.awaitDestination(R.id.orderSuccessDialogFragment)
            val order = synchronized(state) { state.orders.single() }
            // The order carries what was typed, plus the country name and code and the province
            // name taken from the spinners.
            assertEquals(listOf("Noah", "Tremblay", "noah.tremblay@mail.example", "+14165550187", "240 Queen Street West",
                "Toronto", "Canada", "CA", "Ontario", "M5V 1Z7"),
                listOf(order.firstName, order.lastName, order.email, order.phone, order.address, order.city, order.country,
                    order.countryCode, order.state, order.zip))
            // The province code is not a field of the order, so it is read from the saved account.
            assertEquals("ON", account().provinceCode)
            // A physical prize becomes ORDERED; compare WAITING for the digital one below.
            assertEquals(StandInState.ORDERED, account().wonPrizes.single().status)

            // back in goodies, the prize now shows its order status
            scenario.click(R.id.ok_btn)
            scenario.awaitDestination(R.id.goodiesDialogFragment)
            // An ordered prize's row shows the status button, which opens tracking.
            await("the ordered row") {
                scenario.goodiesRows()["Teddy bear"]?.findViewById<View>(R.id.status_button)?.visibility == View.VISIBLE
            }
        }
    }

    @Test
    fun theDigitalDeliveryFormOrdersTheCodeToTheEmailGiven() {
        launchIntoGoodies { account ->
            account.isVip = true
            // The gift card is a digital prize, so its delivery button opens the digital form,
            // which asks only for names and email.
            win(account, "prize-giftcard")
        }.use { scenario ->
            scenario.clickInRow("Gift card", R.id.delivery_button)
            scenario.awaitForm(R.id.digitalDeliveryFormDialogFragment)
            scenario.type(R.id.email_input, "lea.martin@mail.example")
            scenario.type(R.id.first_name_input, "Lea")
            scenario.type(R.id.last_name_input, "Martin")
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            scenario.click(R.id.order_button)

            scenario.awaitDestination(R.id.orderSuccessDialogFragment)
            val order = synchronized(state) { state.orders.single() }
            assertEquals(listOf("Lea", "Martin", "lea.martin@mail.example", "Gift card"),
                listOf(order.firstName, order.lastName, order.email, order.prizeName))
            // A digital order leaves the prize WAITING rather than ORDERED.
            assertEquals(StandInState.WAITING, account().wonPrizes.single().status)
        }
    }

    @Test
    fun orderTrackingShowsTheShipmentStageAndTheMessagesByDay() {
        // the order went in at 8:00 three days ago: ordered, ready a day later, with the carrier two days later
        val orderedAt = Calendar.getInstance().apply {
            // Calendar uses the device clock in local time: three days back at 08:00:00, with the
            // milliseconds left as they were.
            add(Calendar.DAY_OF_YEAR, -3); set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
        }.timeInMillis
        // Assigned inside the seeding lambda, so the order number shown can be compared with it.
        var orderId = 0L
        launchIntoGoodies { account ->
            account.vipWithAddress()
            val bear = win(account, "prize-bear", ago = 4 * DAY)
            orderId = ordered(account, bear, ago = now() - orderedAt).shopifyOrderId
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.status_button)
            scenario.awaitDestination(R.id.orderTrackingDialogFragment)
            // The messages load behind a progress bar, and reading rows before it hides would find
            // an empty list.
            await("the tracking messages") { scenario.get { !scenario.view<View>(R.id.progress_bar).isShown } }
            assertEquals("Order #$orderId", scenario.text(R.id.order_num_text))
            assertFalse(scenario.get { scenario.view<View>(R.id.comment_text).isShown })

            // dayOf(n) formats the day n days after the order, e.g. dayOf(2) is the day the
            // carrier took the parcel.
            val day = SimpleDateFormat("MMM d yyyy")
            fun dayOf(offset: Long) = day.format(Date(orderedAt + offset * DAY))
            // readRows scrolls each position into view before reading it, so rows off screen are
            // read too; each row gives its date text and the texts of its message views.
            val shown = scenario.readRows(R.id.recycler_view) { row ->
                val messages = row.findViewById<LinearLayout>(R.id.messages_layout)
                row.findViewById<TextView>(R.id.date_text).text.toString() to
                    (0 until messages.childCount).mapNotNull { (messages.getChildAt(it) as? TextView)?.text?.toString() }
            }
            // Days run newest first, and within a day the messages keep their stored order.
            assertEquals(listOf(
                dayOf(2) to listOf("Accepted By Carrier", "Inbound In Sorting Center"),
                dayOf(1) to listOf("Order Ready"),
                dayOf(0) to listOf("Ordered"),
            ), shown)
            // the progress slider reaches the in-transit dot
            val slider = scenario.get { scenario.view<View>(R.id.slider_progress).layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams }
            // The slider's end is constrained to the in-transit dot, which marks how far its
            // progress reaches.
            assertEquals(R.id.transit_dot, slider.endToEnd)
        }
    }
}
