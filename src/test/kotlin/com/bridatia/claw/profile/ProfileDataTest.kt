/*
 * Tests the profile data dialog in three ways: saving a filled form writes every field to the
 * backend account, a stored profile is shown back in the form, and invalid input is reported one
 * field at a time while nothing is saved. openProfileData is called on the profile screen and
 * waits until the country spinner holds more than its hint. choose sets a spinner selection and
 * settles so the selection callback runs. save clears earlier toasts and waits for a new one.
 * These helpers build on ProfileSteps' view, click and type, which always act on the screen that
 * is currently on top.
 */
package com.bridatia.claw.profile

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.test.core.app.ActivityScenario
import com.bridatia.claw.AppTest
import com.bridatia.claw.MainActivity
import com.bridatia.claw.R
import com.bridatia.claw.idleUntil
import com.bridatia.claw.profile.ProfileSteps.account
import com.bridatia.claw.profile.ProfileSteps.awaitDestination
import com.bridatia.claw.profile.ProfileSteps.click
import com.bridatia.claw.profile.ProfileSteps.fieldError
import com.bridatia.claw.profile.ProfileSteps.openProfile
import com.bridatia.claw.profile.ProfileSteps.settle
import com.bridatia.claw.profile.ProfileSteps.string
import com.bridatia.claw.profile.ProfileSteps.type
import com.bridatia.claw.profile.ProfileSteps.view
import com.bridatia.standin.StandInBackend
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ProfileDataTest : AppTest() {

    private fun ActivityScenario<MainActivity>.openProfileData() {
        click(R.id.user_data)
        awaitDestination(R.id.profileDataDialogFragment)
        // the Shopify countries call fills the country list, after its "Country" hint
        idleUntil(message = "the country list") { spinnerItems(R.id.country_spinner).size > 1 }
    }

    /**
     * Every adapter item is read, including the hint at index 0, so the lists compared below start
     * with "Country" or "Province".
     */
    private fun ActivityScenario<MainActivity>.spinnerItems(id: Int): List<String> =
        view<Spinner>(id).adapter.let { adapter -> (0 until adapter.count).map { adapter.getItem(it).toString() } }

    /** Chooses [item] in a spinner of the form, as the player's pick does. */
    private fun ActivityScenario<MainActivity>.choose(id: Int, item: String) {
        // setSelection runs on the main thread. settle then lets the onItemSelected callback that
        // the spinner posts reach the ViewModel before the next step.
        onActivity { view<Spinner>(id).setSelection(spinnerItems(id).indexOf(item)) }
        settle()
    }

    private fun ActivityScenario<MainActivity>.save() {
        // Without the reset, the wait below could be met by the toast from an earlier save, such
        // as one from the repeated saves in the validation test.
        ShadowToast.reset()
        click(R.id.save_button)
        idleUntil(message = "a message") { ShadowToast.getLatestToast() != null }
    }

    @Test
    fun savingTheFormUpdatesTheProfileOnTheStandIn() {
        ProfileSteps.launchToProfile().use { scenario ->
            scenario.openProfileData()
            assertEquals(
                listOf("Country", "United States", "Canada", "United Kingdom", "Germany", "France", "Australia"),
                scenario.spinnerItems(R.id.country_spinner)
            )
            // The progress bar shown while countries load must be hidden once the list is filled.
            assertFalse(scenario.view<View>(R.id.country_progress_bar).isShown)

            scenario.type(R.id.email_input, "ann.lee@example.com")
            scenario.type(R.id.first_name_input, "Ann")
            scenario.type(R.id.last_name_input, "Lee")
            scenario.type(R.id.phone_input, "+61293744000")
            // libphonenumber reads the region from the number; the code picker and its flag follow it
            assertEquals("AU", scenario.view<CountryCodePicker>(R.id.code_picker).selectedCountryNameCode)
            assertNotNull(scenario.view<ImageView>(R.id.flag_icon).drawable)

            // The province spinner stays hidden until a country with provinces is picked.
            assertFalse(scenario.view<View>(R.id.province_spinner).isShown)
            scenario.choose(R.id.country_spinner, "Australia")
            assertTrue(scenario.view<View>(R.id.province_spinner).isShown)
            // Choosing Australia fills the provinces, again after a hint item.
            assertEquals(listOf("Province", "New South Wales", "Victoria"), scenario.spinnerItems(R.id.province_spinner))
            scenario.choose(R.id.province_spinner, "New South Wales")
            scenario.type(R.id.address_input, "1 Macquarie St")
            scenario.type(R.id.city_input, "Sydney")
            scenario.type(R.id.zip_input, "2000")

            // Save shows only once the data is confirmed
            assertFalse(scenario.view<View>(R.id.save_button).isShown)
            // Ticking the confirmation checkbox makes Save visible.
            scenario.click(R.id.checkbox)
            assertTrue(scenario.view<View>(R.id.save_button).isShown)
            scenario.save()
            assertEquals(string(R.string.profile_update_success), ShadowToast.getTextOfLatestToast())

            synchronized(StandInBackend.state) {
                with(account()) {
                    // AU and NSW were never typed; they must come from the country and province
                    // picks. The phone is kept exactly as typed.
                    assertEquals(
                        listOf("Ann", "Lee", "ann.lee@example.com", "+61293744000", "1 Macquarie St", "Sydney",
                            "Australia", "AU", "New South Wales", "NSW", "2000"),
                        listOf(firstName, lastName, email, phone, address, city, country, countryCode, state, provinceCode, zip)
                    )
                }
            }
        }
    }

    @Test
    fun theFormShowsTheStoredProfileWithItsCountryAndProvince() {
        // Launching only to the rooms list lets the account be edited before the profile first
        // loads it.
        ProfileSteps.launchToRooms().use { scenario ->
            synchronized(StandInBackend.state) {
                with(account()) {
                    // The phone is a UK number while the address is in Canada, so the GB check
                    // below shows that the code picker follows the phone, not the country spinner.
                    firstName = "Ann"; lastName = "Lee"; email = "ann.lee@example.com"; phone = "+442079460000"
                    address = "5 High St"; city = "Toronto"; zip = "M5H 2N2"
                    country = "Canada"; countryCode = "CA"; state = "Ontario"; provinceCode = "ON"
                }
            }
            scenario.openProfile()
            scenario.openProfileData()

            assertEquals(
                listOf("ann.lee@example.com", "Ann", "Lee", "+442079460000", "5 High St", "Toronto", "M5H 2N2"),
                listOf(R.id.email_input, R.id.first_name_input, R.id.last_name_input, R.id.phone_input,
                    R.id.address_input, R.id.city_input, R.id.zip_input).map { scenario.view<EditText>(it).text.toString() }
            )
            // selectedItem is the adapter's item, compared directly with the country name.
            assertEquals("Canada", scenario.view<Spinner>(R.id.country_spinner).selectedItem)
            assertTrue(scenario.view<View>(R.id.province_spinner).isShown)
            assertEquals("Ontario", scenario.view<Spinner>(R.id.province_spinner).selectedItem)
            assertEquals("GB", scenario.view<CountryCodePicker>(R.id.code_picker).selectedCountryNameCode)
        }
    }

    @Test
    fun theFormReportsEachInvalidFieldInTurnAndSavesNothing() {
        ProfileSteps.launchToProfile().use { scenario ->
            scenario.openProfileData()
            // The checkbox is ticked first so Save is shown; every save below is then stopped only
            // by validation.
            scenario.click(R.id.checkbox)

            // A field error must appear twice: as a toast and as the EditText's own error text.
            fun expectFieldError(field: Int, message: Int) {
                scenario.save()
                assertEquals(string(message), ShadowToast.getTextOfLatestToast())
                assertEquals(string(message), scenario.fieldError(field))
            }

            // For these cases only the toast is checked; no field error is asserted.
            fun expectMessage(message: Int) {
                scenario.save()
                assertEquals(string(message), ShadowToast.getTextOfLatestToast())
            }

            // On an empty form the e-mail is checked first. Each later step fixes one field and
            // expects the next field in the form's order to fail.
            expectFieldError(R.id.email_input, R.string.validation_email)
            scenario.type(R.id.email_input, "ann.lee@example")
            // An address without a dot in the domain part still fails.
            expectFieldError(R.id.email_input, R.string.validation_email)
            scenario.type(R.id.email_input, "ann.lee@example.com")
            expectFieldError(R.id.first_name_input, R.string.validation_first_name)
            scenario.type(R.id.first_name_input, "Ann")
            expectFieldError(R.id.last_name_input, R.string.validation_last_name)
            scenario.type(R.id.last_name_input, "Lee <3")
            // "Lee <3" passes the empty check but fails on its symbols, with a different message.
            expectFieldError(R.id.last_name_input, R.string.validation_symbols)
            scenario.type(R.id.last_name_input, "Lee")
            scenario.type(R.id.phone_input, "call me")
            expectMessage(R.string.validation_phone)
            scenario.type(R.id.phone_input, "+16139954000")
            expectFieldError(R.id.address_input, R.string.validation_address)
            scenario.type(R.id.address_input, "80 Wellington St")
            expectFieldError(R.id.city_input, R.string.validation_city)
            scenario.type(R.id.city_input, "Ottawa")
            expectMessage(R.string.validation_country)
            scenario.choose(R.id.country_spinner, "Canada")
            expectMessage(R.string.validation_province)
            scenario.choose(R.id.province_spinner, "Ontario")
            // The zip is the last required value and is left empty.
            expectFieldError(R.id.zip_input, R.string.validation_zip)

            // A null firstName shows that none of the refused saves reached the account, even
            // though a first name was typed.
            synchronized(StandInBackend.state) { assertNull("nothing was saved", account().firstName) }
        }
    }
}
