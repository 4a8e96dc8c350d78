/*
 * Checks a preset or typed email address and, if it is valid, requests a password change code for
 * it. setEmail and onEmailChanged both post into _email, and requestCode reads the de-duplicated
 * email stream. The outcome goes to inputError or requestResult for the screen to observe.
 */
package com.bridatia.claw.feature.auth.vm

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.auth.usecase.GetPasswordChangeCodeUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPwdViewModel(
        private val getPasswordChangeCodeUseCase: GetPasswordChangeCodeUseCase
) : AppViewModel() {

    private val _email = MutableLiveData<String>()
    /**
     * The derived email only tracks _email while it has an observer, so requestCode sees null
     * unless the view observes email.
     */
    val email = _email.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> = _inputError
    private val _requestResult = MutableLiveData<Result<Unit>>()
    val requestResult: LiveData<Result<Unit>> = _requestResult

    // Update view states.
    fun setEmail(email: String) = _email.postValue(email)
    fun onEmailChanged(editable: Editable) = _email.postValue(editable.toString())

    // Do work.
    fun requestCode() {
        val emailString = email.value
        // A null address, or one InputValidator rejects, yields InputError.Email and no request.
        val isValid = emailString != null && InputValidator.isEmailValid(emailString)
        if (!isValid) {
            _inputError.value = InputError.Email
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // emailString is non-null here because the null case returned above, and the result is
            // set on Main to keep LiveData writes on the main thread.
            val result = getPasswordChangeCodeUseCase(emailString!!)
            withContext(Dispatchers.Main) {
                _requestResult.value = result
            }
        }
    }
}
