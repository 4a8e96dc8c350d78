package com.bridatia.claw.delivery

import android.view.View
import android.widget.CheckBox
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.delivery.DeliverySteps.DAY
import com.bridatia.claw.delivery.DeliverySteps.HOUR
import com.bridatia.claw.delivery.DeliverySteps.account
import com.bridatia.claw.delivery.DeliverySteps.await
import com.bridatia.claw.delivery.DeliverySteps.awaitDestination
import com.bridatia.claw.delivery.DeliverySteps.awaitForm
import com.bridatia.claw.delivery.DeliverySteps.click
import com.bridatia.claw.delivery.DeliverySteps.clickInRow
import com.bridatia.claw.delivery.DeliverySteps.destinationArgument
import com.bridatia.claw.delivery.DeliverySteps.fieldError
import com.bridatia.claw.delivery.DeliverySteps.goodiesRows
import com.bridatia.claw.delivery.DeliverySteps.isShown
import com.bridatia.claw.delivery.DeliverySteps.lastToast
import com.bridatia.claw.delivery.DeliverySteps.launchIntoGoodies
import com.bridatia.claw.delivery.DeliverySteps.ordered
import com.bridatia.claw.delivery.DeliverySteps.select
import com.bridatia.claw.delivery.DeliverySteps.state
import com.bridatia.claw.delivery.DeliverySteps.text
import com.bridatia.claw.delivery.DeliverySteps.type
import com.bridatia.claw.delivery.DeliverySteps.view
import com.bridatia.claw.delivery.DeliverySteps.vipWithAddress
import com.bridatia.claw.delivery.DeliverySteps.win
import com.bridatia.claw.get
import com.bridatia.claw.navHost
import com.bridatia.standin.StandInState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules, branches and error paths the won-prize jobs rest on. */
class WonPrizesRulesTest : AppTest() {

    @Test
    fun withoutWonPrizesGoodiesInvitesToPlay() {
        // The empty lambda seeds nothing, so the account has no won prizes.
        launchIntoGoodies { }.use { scenario ->
            assertTrue(scenario.isShown(R.id.empty_text))
            assertFalse(scenario.isShown(R.id.recycler_view))
            // The try button leaves goodies for the rooms list, to go and play.
            scenario.click(R.id.try_button)
            scenario.awaitDestination(R.id.roomsListFragment)
        }
    }

    @Test
    fun theDeliveryFormChecksTheDetailsBeforeSavingThem() {
        launchIntoGoodies { account ->
            account.isVip = true
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.delivery_button)
            scenario.awaitForm(R.id.deliveryFormDialogFragment)
            // ordering waits for the confirmation tick
            assertFalse(scenario.isShown(R.id.order_button))
            // The tick is set on the main thread, and the button's visibility is read right after
            // it with no idling.
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            assertTrue(scenario.isShown(R.id.order_button))

            // The address has no top-level domain; with this email, the email check is the one
            // reported.
            scenario.type(R.id.email_input, "ava.novak@mail")
            scenario.click(R.id.order_button)
            assertEquals("Enter a valid email address", lastToast())
            assertEquals("Enter a valid email address", scenario.fieldError(R.id.email_input))

            // With email, names and phone valid, the street address is the next check to fail;
            // only its field error is checked here.
            scenario.type(R.id.email_input, "ava.novak@mail.example")
            scenario.type(R.id.first_name_input, "Ava")
            scenario.type(R.id.last_name_input, "Novak")
            scenario.type(R.id.phone_input, "+12065550149")
            scenario.click(R.id.order_button)
            assertEquals("Enter your street address", scenario.fieldError(R.id.address_input))

            scenario.type(R.id.address_input, "88 Pine Street")
            scenario.click(R.id.order_button)
            // This failure shows its message both as a toast and on the field.
            assertEquals("Enter your city", lastToast())
            assertEquals("Enter your city", scenario.fieldError(R.id.city_input))

            // a country with provinces needs one of them
            scenario.type(R.id.city_input, "Seattle")
            scenario.select(R.id.country_spinner, "United States")
            await("the states") { scenario.isShown(R.id.province_spinner) }
            // "Province" is the placeholder at position 0, so choosing it counts as no province.
            scenario.select(R.id.province_spinner, "Province")
            scenario.click(R.id.order_button)
            assertEquals("Choose your state or province", lastToast())

            // Shopify takes Latin letters, digits and common punctuation only
            scenario.select(R.id.province_spinner, "Washington")
            // The zip holds an en dash rather than an ASCII hyphen, and the Latin-only check
            // rejects it.
            scenario.type(R.id.zip_input, "98101–2")
            scenario.click(R.id.order_button)
            assertEquals("Use Latin letters, digits and common punctuation only", scenario.fieldError(R.id.zip_input))

            // After every failed check, the form is still the destination, no progress overlay
            // shows, and neither the address nor an order reached the backend.
            assertEquals(R.id.deliveryFormDialogFragment, scenario.get { it.navHost().navController.currentDestination?.id })
            assertFalse(scenario.isShown(R.id.progress_layout))
            synchronized(state) {
                // account() takes the same lock again; a JVM monitor is reentrant, so this nested
                // call does not block.
                assertNull(account().address)
                assertTrue(state.orders.isEmpty())
            }
        }
    }

    @Test
    fun theDigitalDeliveryFormChecksTheNameAndEmail() {
        launchIntoGoodies { account ->
            account.isVip = true
            // A game key is a digital prize, so its form asks only for names and email.
            win(account, "prize-gamekey")
        }.use { scenario ->
            scenario.clickInRow("Game key", R.id.delivery_button)
            scenario.awaitForm(R.id.digitalDeliveryFormDialogFragment)
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            scenario.type(R.id.email_input, "kai.berg@mail.example")
            scenario.type(R.id.first_name_input, "Kai")
            // The last name is left empty, so that check fails.
            scenario.click(R.id.order_button)
            assertEquals("Enter your last name", lastToast())
            assertEquals("Enter your last name", scenario.fieldError(R.id.last_name_input))

            // The ö makes the name fail the Latin-only check.
            scenario.type(R.id.last_name_input, "Bergström")
            scenario.click(R.id.order_button)
            assertEquals("Use Latin letters, digits and common punctuation only", scenario.fieldError(R.id.last_name_input))
            synchronized(state) {
                // The seeded account had no last name, and it is still null.
                assertNull(account().lastName)
                assertTrue(state.orders.isEmpty())
            }
        }
    }

    @Test
    fun aRefusedOrderShowsTheServersReasonAndKeepsTheForm() {
        launchIntoGoodies { account ->
            account.vipWithAddress()
            win(account, "prize-bear", ago = 14 * DAY - HOUR)
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.delivery_button)
            scenario.awaitForm(R.id.deliveryFormDialogFragment)
            // the form shows the saved address
            assertEquals("12 Harbor Street", scenario.text(R.id.address_input))
            // The country spinner is also set from the saved profile.
            assertEquals("United States", scenario.get { scenario.view<android.widget.Spinner>(R.id.country_spinner).selectedItem })

            // the prize expires while the form is open
            synchronized(state) { state.advanceClock(2 * HOUR) }
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            scenario.click(R.id.order_button)
            // The server's reason arrives as a toast after the request returns, so the test waits
            // for it.
            await("the refusal") { lastToast() == "The prize has expired" }
            assertEquals(R.id.deliveryFormDialogFragment, scenario.get { it.navHost().navController.currentDestination?.id })
            assertFalse(scenario.isShown(R.id.progress_layout))
            assertTrue(synchronized(state) { state.orders.isEmpty() })
        }
    }

    @Test
    fun fastDeliveryOutsideTheUsOffersTheExchangeInstead() {
        // A VIP with 40 coins and a Canadian address; the title asserted below shows that these
        // earbuds go by fast delivery.
        launchIntoGoodies { account ->
            account.vipWithAddress(wallet = 40)
            account.country = "Canada"; account.countryCode = "CA"; account.state = "Ontario"; account.provinceCode = "ON"
            win(account, "prize-earbuds")
        }.use { scenario ->
            scenario.clickInRow("Wireless earbuds", R.id.delivery_button)
            scenario.awaitForm(R.id.deliveryFormDialogFragment)
            scenario.onActivity { scenario.view<CheckBox>(R.id.checkbox).isChecked = true }
            // Ordering fast delivery to Canada opens the exchange dialog with its own title
            // instead of placing the order.
            scenario.click(R.id.order_button)

            scenario.awaitDestination(R.id.exchangePrizeDialogFragment)
            assertEquals("Fast delivery is not available", scenario.text(R.id.title))
            // 40 coins plus this 200 exchange value gives the 240 checked below.
            assertEquals("200", scenario.text(R.id.exchange_value))
            scenario.click(R.id.exchange_button)

            // exchange and form close together, back to goodies
            scenario.awaitDestination(R.id.goodiesDialogFragment)
            await("the exchanged row") {
                scenario.goodiesRows()["Wireless earbuds"]?.findViewById<View>(R.id.exchanged_layout)?.visibility == View.VISIBLE
            }
            synchronized(state) {
                assertEquals(240L, account().wallet)
                // The prize was exchanged, so no order exists.
                assertTrue(state.orders.isEmpty())
            }
        }
    }

    @Test
    fun aVipWhosePrizeCannotBeExchangedAnyMoreIsToldSo() {
        launchIntoGoodies { account ->
            account.vipWithAddress(wallet = 500)
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.exchange_button)
            scenario.awaitDestination(R.id.exchangePrizeDialogFragment)
            // meanwhile the prize went out for delivery from another device
            synchronized(state) { state.ordered(account(), account().wonPrizes.single(), ago = 0) }
            scenario.click(R.id.exchange_button)
            // The refused exchange keeps its dialog open and leaves the wallet at 500.
            await("the failure") { lastToast() == "Could not exchange the prize. Please try again." }
            assertEquals(R.id.exchangePrizeDialogFragment, scenario.get { it.navHost().navController.currentDestination?.id })
            assertEquals(500L, account().wallet)
        }
    }

    @Test
    fun aNonVipsExchangeOpensTheCoinsStore() {
        // Only the wallet is set, so the account is not VIP, and exchanging opens the coins store
        // instead.
        launchIntoGoodies { account ->
            account.wallet = 100
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.exchange_button)
            scenario.awaitDestination(R.id.coinsDialogFragment)
            // The from argument names the button that opened the store; the delivery path below
            // passes a different one.
            assertEquals("profile exchange button", scenario.destinationArgument("from"))
            assertEquals(100L, account().wallet)
        }
    }

    @Test
    fun standardDeliveryWithTooFewCoinsOpensTheCoinsStore() {
        launchIntoGoodies { account ->
            account.wallet = 149
            win(account, "prize-bear")
        }.use { scenario ->
            scenario.clickInRow("Teddy bear", R.id.delivery_button)
            scenario.awaitDestination(R.id.deliveryOptionsDialogFragment)
            await("the delivery cost") { scenario.isShown(R.id.standard_price_layout) }
            scenario.click(R.id.standard_option)
            scenario.click(R.id.select_button)
            // 149 coins do not pay the 150 of standard delivery
            scenario.awaitDestination(R.id.coinsDialogFragment)
            assertEquals("profile order button", scenario.destinationArgument("from"))
        }
    }

    @Test
    fun trackingShowsDigitalCodesSentDeliveredOrdersAndOrdersNotTrackedYet() {
        // Three prizes, one for each kind of tracking: a digital code, an old physical order and
        // an order the tracking service does not know yet.
        launchIntoGoodies { account ->
            account.vipWithAddress()
            ordered(account, win(account, "prize-giftcard", ago = 2 * DAY), ago = DAY)
            // Ordered 8 days ago, the robot's order is the one expected to show as delivered.
            ordered(account, win(account, "prize-robot", ago = 10 * DAY), ago = 8 * DAY)
            // ordered in the shop, not yet known to the tracking service
            win(account, "prize-earbuds", ago = DAY).apply { status = StandInState.ORDERED; shopifyOrderId = 3_735_347_239_999L }
        }.use { scenario ->
            scenario.clickInRow("Gift card", R.id.status_button)
            // A digital prize's status button opens digital tracking, which shows only a message.
            scenario.awaitDestination(R.id.digitalOrderTrackingDialogFragment)
            assertEquals("Your code has been sent to your e-mail", scenario.text(R.id.comment_text))
            scenario.click(R.id.close_button)
            scenario.awaitDestination(R.id.goodiesDialogFragment)

            scenario.clickInRow("Wind-up robot", R.id.status_button)
            scenario.awaitDestination(R.id.orderTrackingDialogFragment)
            await("the tracking") { !scenario.isShown(R.id.progress_bar) }
            // The delivered note and the message list show together; the not-tracked comment stays
            // hidden.
            assertTrue(scenario.isShown(R.id.delivered_comment_text))
            assertTrue(scenario.isShown(R.id.recycler_view))
            assertFalse(scenario.isShown(R.id.comment_text))
            scenario.click(R.id.close_button)
            scenario.awaitDestination(R.id.goodiesDialogFragment)

            scenario.clickInRow("Wireless earbuds", R.id.status_button)
            scenario.awaitDestination(R.id.orderTrackingDialogFragment)
            await("the tracking") { !scenario.isShown(R.id.progress_bar) }
            assertEquals("Your prize is on its way by fast delivery. Tracking information will appear soon.",
                scenario.text(R.id.comment_text))
            assertTrue(scenario.isShown(R.id.comment_text))
            assertFalse(scenario.isShown(R.id.recycler_view))
            assertFalse(scenario.isShown(R.id.delivered_comment_text))
        }
    }
}
