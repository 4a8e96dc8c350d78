/*
 * Checks that the deposit history dialog lists an account's transactions newest first and leaves
 * out those with a zero amount. The test launches to the rooms list and replaces the account's
 * transactions under the backend state's lock. It then opens the profile and the history dialog,
 * waits for the recycler to show rows, and compares each row's type label and amount.
 */
package com.bridatia.claw.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bridatia.claw.AppTest
import com.bridatia.claw.R
import com.bridatia.claw.idleUntil
import com.bridatia.claw.profile.ProfileSteps.account
import com.bridatia.claw.profile.ProfileSteps.awaitDestination
import com.bridatia.claw.profile.ProfileSteps.click
import com.bridatia.claw.profile.ProfileSteps.openProfile
import com.bridatia.claw.profile.ProfileSteps.view
import com.bridatia.standin.StandInBackend
import com.bridatia.standin.StandInState
import com.bridatia.standin.Transaction
import org.junit.Assert.assertEquals
import org.junit.Test

class DepositHistoryTest : AppTest() {

    @Test
    fun historyListsTheAccountsTransactionsNewestFirstWithoutZeroAmounts() {
        ProfileSteps.launchToRooms().use { scenario ->
            synchronized(StandInBackend.state) {
                val state = StandInBackend.state
                with(account()) {
                    // The app has already written to this account (launchToRooms waits for the
                    // welcome coins), so clearing leaves exactly these four entries.
                    transactions.clear()
                    // The entries are added oldest first and spaced 1 000 ms apart, so the
                    // expected order Payment, Daily bonus, Welcome bonus only holds if the screen
                    // sorts by time, newest first.
                    transactions += Transaction(100, 0, StandInState.TX_WELCOME, state.now() - 3_000)
                    transactions += Transaction(30, 0, StandInState.TX_DAILY_BONUS, state.now() - 2_000)
                    transactions += Transaction(0, 0, 4, state.now() - 1_000) // an admin change of nothing: not shown
                    transactions += Transaction(500, 0, StandInState.TX_PAYMENT, state.now())
                }
            }
            scenario.openProfile()
            scenario.click(R.id.history)
            scenario.awaitDestination(R.id.depositHistoryDialogFragment)

            // Only attached children are read, so this sees the rows that are laid out; the three
            // expected rows are all counted here.
            fun rows(): List<String> = scenario.view<RecyclerView>(R.id.recycler_view).let { list ->
                (0 until list.childCount).map { i ->
                    val row = list.getChildAt(i)
                    row.findViewById<TextView>(R.id.textViewType).text.toString() + " " +
                        row.findViewById<TextView>(R.id.textViewAmount).text
                }
            }
            // The list fills asynchronously after the dialog shows, so asserting at once could see
            // an empty recycler.
            idleUntil(message = "the history rows") { rows().isNotEmpty() }
            assertEquals(listOf("Payment 500", "Daily bonus 30", "Welcome bonus 100"), rows())
        }
    }
}
