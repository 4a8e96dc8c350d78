/*
 * Collects a confirmation code typed by the user, checks that it is not empty, and then sends it
 * or asks for a new one through the two use cases. Text edits flow into _code and are read back
 * through the de-duplicated code stream when confirmEmail runs. Each use case result is set on its
 * own LiveData on the main thread for the screen to observe.
 */
package com.bridatia.claw.feature.auth.vm

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.auth.usecase.ConfirmEmailUseCase
import com.bridatia.claw.feature.auth.usecase.ResendConfirmationCodeUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfirmEmailViewModel(
        private val confirmEmailUseCase: ConfirmEmailUseCase,
        private val resendConfirmationCodeUseCase: ResendConfirmationCodeUseCase
) : AppViewModel() {

    private val _code = MutableLiveData<String>()
    /**
     * Because code is derived from _code, it only holds the latest text while something observes
     * it, and confirmEmail reads it, so the view must observe code.
     */
    val code = _code.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> = _inputError
    private val _confirmResult = MutableLiveData<Result<Unit>>()
    val confirmResult: LiveData<Result<Unit>> = _confirmResult
    private val _resendResult = MutableLiveData<Result<Unit>>()
    val resendResult: LiveData<Result<Unit>> = _resendResult

    // Update view states.
    fun onConfirmCodeChanged(editable: Editable) = _code.postValue(editable.toString())

    // Do work.
    fun confirmEmail() {
        val confirmCode = code.value
        // An unset or empty code stops here with InputError.ConfirmCode, and no request is made.
        if (confirmCode.isNullOrEmpty()) {
            _inputError.value = InputError.ConfirmCode
            return
        }

        // The use case runs on the IO dispatcher and the result is switched back to Main, since
        // setting a LiveData value must happen on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = confirmEmailUseCase(confirmCode)
            withContext(Dispatchers.Main) {
                _confirmResult.value = result
            }
        }
    }

    fun resendCode() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = resendConfirmationCodeUseCase()
            withContext(Dispatchers.Main) {
                _resendResult.value = result
            }
        }
    }
}
