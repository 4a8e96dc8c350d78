/*
 * Checks address, profile, sign-up, sign-in and password-change data and returns the first
 * InputError found, or null if everything passes. Each validate method tests fields in a fixed
 * order and returns at once, so only one error is reported at a time and earlier fields win. Name,
 * address and zip text must use only characters from a string resource loaded once at
 * construction. Email and phone checks sit in the companion object so they can be called without
 * an instance.
 */
package com.bridatia.claw.utils.input

import android.content.Context
import android.util.Patterns
import com.bridatia.claw.R
import com.bridatia.claw.feature.address.model.Address
import com.bridatia.claw.feature.auth.model.ChangePwdData
import com.bridatia.claw.feature.auth.model.SignInData
import com.bridatia.claw.feature.auth.model.SignUpData
import com.bridatia.claw.feature.profile.model.Profile
import java.util.regex.Pattern

class InputValidator(
    appContext: Context
) {
    /**
     * Loaded once, so the allowed set follows the resources at construction time.
     */
    private val validChars: String = appContext.getString(R.string.shopify_valid_chars)

    /**
     * Checks street, then city, then country, then state, then zip; for example an empty city with
     * a bad zip reports only City.
     */
    fun validateAddress(address: Address): InputError? {
        if (address.street.isNullOrEmpty()) {
            return InputError.Address
        } else if (!isShopifyValid(address.street)) {
            return InputError.Symbols(InputError.ErrorField.ADDRESS)
        }

        if (address.city.isNullOrEmpty()) {
            return InputError.City
        } else if (!isShopifyValid(address.city)) {
            return InputError.Symbols(InputError.ErrorField.CITY)
        }

        // A country equal to the stub's name counts as not chosen yet, the same as empty.
        if (address.country.isNullOrEmpty() || address.country == Address.countryStub.name) {
            return InputError.Country
        } else if (address.state != null && address.state == Address.provinceStub.name) {
            return InputError.State
        }

        if (address.zip.isNullOrEmpty()) {
            return InputError.Zip
        } else if (!isShopifyValid(address.zip)) {
            return InputError.Symbols(InputError.ErrorField.ZIP)
        }
        return null
    }

    /**
     * Uses isNullOrBlank for names, so whitespace-only names fail, unlike the isNullOrEmpty checks
     * in validateAddress; the address is checked last, only after phone passes.
     */
    fun validateProfile(profile: Profile): InputError? {
        if (!isEmailValid(profile.email)) {
            return InputError.Email
        }

        if (profile.firstName.isNullOrBlank()) {
            return InputError.FirstName
        } else if (!isShopifyValid(profile.firstName)) {
            return InputError.Symbols(InputError.ErrorField.FIRST_NAME)
        }

        if (profile.lastName.isNullOrBlank()) {
            return InputError.LastName
        } else if (!isShopifyValid(profile.lastName)) {
            return InputError.Symbols(InputError.ErrorField.LAST_NAME)
        }

        if (!isPhoneValid(profile.phone)) {
            return InputError.Phone
        }
        return validateAddress(profile.address)
    }

    /**
     * Same email and name checks as validateProfile, but phone and address are not checked.
     */
    fun validateProfileMandatoryOnly(profile: Profile): InputError? {
        if (!isEmailValid(profile.email)) {
            return InputError.Email
        }

        if (profile.firstName.isNullOrBlank()) {
            return InputError.FirstName
        } else if (!isShopifyValid(profile.firstName)) {
            return InputError.Symbols(InputError.ErrorField.FIRST_NAME)
        }

        if (profile.lastName.isNullOrBlank()) {
            return InputError.LastName
        } else if (!isShopifyValid(profile.lastName)) {
            return InputError.Symbols(InputError.ErrorField.LAST_NAME)
        }

        return null
    }

    /**
     * Null fails, and each character must appear in validChars; an empty string passes, so callers
     * test for emptiness first.
     */
    private fun isShopifyValid(string: String?): Boolean {
        if (string == null) {
            return false
        }
        string.forEach {
            if (!validChars.contains(it)) {
                return false
            }
        }
        return true
    }

    /**
     * Empty checks come before format checks, so an empty email gives EmptyField and not Email;
     * the password must be 8 to 64 characters, counting both ends.
     */
    fun validateSignUp(signUpData: SignUpData): InputError? {
        if (signUpData.email.isEmpty()) {
            return InputError.EmptyField(InputError.ErrorField.EMAIL)
        }
        if (!isEmailValid(signUpData.email)) {
            return InputError.Email
        }
        if (signUpData.pwd.isEmpty()) {
            return InputError.EmptyField(InputError.ErrorField.PWD)
        }
        if (signUpData.pwd.length < 8 || signUpData.pwd.length > 64) {
            return InputError.Pwd
        }
        if (signUpData.pwd != signUpData.pwdConfirm) {
            return InputError.PwdConfirm
        }
        return null
    }

    /**
     * Same rules as validateSignUp, without the confirmation match.
     */
    fun validateSignIn(signInData: SignInData): InputError? {
        if (signInData.email.isEmpty()) {
            return InputError.EmptyField(InputError.ErrorField.EMAIL)
        }
        if (!isEmailValid(signInData.email)) {
            return InputError.Email
        }
        if (signInData.pwd.isEmpty()) {
            return InputError.EmptyField(InputError.ErrorField.PWD)
        }
        if (signInData.pwd.length < 8 || signInData.pwd.length > 64) {
            return InputError.Pwd
        }
        return null
    }

    /**
     * Adds a non-empty confirmation code check after the same email, length and match checks; an
     * empty code is reported only once everything before it passes.
     */
    fun validateChangePwd(changePwdData: ChangePwdData): InputError? {
        if (changePwdData.email.isEmpty()) {
            return InputError.EmptyField(InputError.ErrorField.EMAIL)
        }
        if (!isEmailValid(changePwdData.email)) {
            return InputError.Email
        }
        if (changePwdData.pwd.isEmpty()) {
            return InputError.EmptyField(InputError.ErrorField.PWD)
        }
        if (changePwdData.pwd.length !in 8..64) {
            return InputError.Pwd
        }
        if (changePwdData.pwd != changePwdData.pwdConfirm) {
            return InputError.PwdConfirm
        }
        if (changePwdData.code.isEmpty()) {
            return InputError.ConfirmCode
        }
        return null
    }

    companion object {
        private val EMAIL_ADDRESS_PATTERN = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+"
        )

        fun isEmailValid(email: String?): Boolean {
            return email != null && EMAIL_ADDRESS_PATTERN.matcher(email).matches()
        }

        /**
         * Uses Android's built-in phone pattern on the whole string; null fails.
         */
        fun isPhoneValid(phone: String?): Boolean {
            return phone != null && Patterns.PHONE.matcher(phone).matches()
        }
    }
}
