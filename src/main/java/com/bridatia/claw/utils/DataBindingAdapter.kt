package com.bridatia.claw.utils

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.BindingAdapter
import com.bridatia.claw.utils.input.InputValidator

/**
 * Shows errorMessage on the field while it holds a value that is not a valid email. An empty
 * field shows no error.
 */
@BindingAdapter("emailValidator", "emailErrorMessage")
fun emailValidator(view: AppCompatEditText, value: String?, errorMessage: String) {
    view.error = if (value.isNullOrEmpty() || InputValidator.isEmailValid(value)) null else errorMessage
}

/**
 * Shows errorMessage on the field while it holds a value that is not a valid phone number. An
 * empty field shows no error.
 */
@BindingAdapter("phoneValidator", "phoneErrorMessage")
fun phoneValidator(view: AppCompatEditText, value: String?, errorMessage: String) {
    view.error = if (value.isNullOrEmpty() || InputValidator.isPhoneValid(value)) null else errorMessage
}
