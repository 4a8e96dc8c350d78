/*
 * Lists every validation error InputValidator can return, and each pairs a string resource for the
 * message with the form field it belongs to. The screen can show the text next to the right input.
 * Most errors are singletons; the empty-field and invalid-symbol cases are classes because one
 * error message serves many fields.
 */
package com.bridatia.claw.utils.input

import androidx.annotation.StringRes
import com.bridatia.claw.R

/**
 * resId is the message to show and errorField tells the screen which input to mark.
 */
sealed class InputError(
    @StringRes val resId: Int,
    val errorField: ErrorField
) {
    /**
     * Fields are matched by this value, not by error type, so different errors can point at the
     * same input.
     */
    enum class ErrorField {
        EMAIL,
        FIRST_NAME,
        LAST_NAME,
        PHONE,
        ADDRESS,
        CITY,
        COUNTRY,
        STATE,
        ZIP,
        QUESTION,
        ISSUE_TYPE,
        PWD,
        PWD_CONFIRM,
        CONFIRM_CODE
    }

    /**
     * A new instance is made on each call, so compare these by type and errorField, not by
     * identity.
     */
    class EmptyField(errorField: ErrorField) : InputError(
        R.string.validation_empty_field,
        errorField
    )

    object Email : InputError(R.string.validation_email, ErrorField.EMAIL)
    object FirstName : InputError(R.string.validation_first_name, ErrorField.FIRST_NAME)
    object LastName : InputError(R.string.validation_last_name, ErrorField.LAST_NAME)
    object Phone : InputError(R.string.validation_phone, ErrorField.PHONE)
    object Address : InputError(R.string.validation_address, ErrorField.ADDRESS)
    object City : InputError(R.string.validation_city, ErrorField.CITY)
    object Country : InputError(R.string.validation_country, ErrorField.COUNTRY)
    object State : InputError(R.string.validation_province, ErrorField.STATE)
    object Zip : InputError(R.string.validation_zip, ErrorField.ZIP)
    /**
     * Points at FIRST_NAME, so a full-name error is marked on the first-name input.
     */
    object FullName : InputError(R.string.validation_full_name, ErrorField.FIRST_NAME)
    object Question : InputError(R.string.validation_question, ErrorField.QUESTION)
    object IssueType : InputError(R.string.validation_issue_type, ErrorField.ISSUE_TYPE)
    /**
     * Returned when a field holds a character missing from the allowed set loaded in
     * InputValidator.
     */
    class Symbols(errorField: ErrorField) : InputError(R.string.validation_symbols, errorField)
    object Pwd : InputError(R.string.validation_pwd, ErrorField.PWD)
    object PwdConfirm : InputError(R.string.validation_pwd_confirm, ErrorField.PWD_CONFIRM)
    object ConfirmCode : InputError(R.string.validation_confirm_code, ErrorField.CONFIRM_CODE)
}
