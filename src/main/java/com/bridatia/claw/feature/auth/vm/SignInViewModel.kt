/*
 * Holds a sign-in form's email and password and turns them into a sign-in or a password-change
 * code request. The edit handlers copy the stored SignInData on the main thread. signIn and
 * requestCode read the distinct view and validate it, and they report an InputError on failure.
 * Otherwise they run the use case on the IO dispatcher and publish its Result on the main thread.
 * Each call starts its own coroutine, so results arrive in the order the requests finish.
 */
package com.bridatia.claw.feature.auth.vm

import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.auth.model.SignInData
import com.bridatia.claw.feature.auth.usecase.GetPasswordChangeCodeUseCase
import com.bridatia.claw.feature.auth.usecase.SignInUseCase
import com.bridatia.claw.feature.rooms.usecase.IsUserAuthedUseCase
import com.bridatia.claw.utils.input.InputError
import com.bridatia.claw.utils.input.InputValidator
import com.bridatia.remote.api.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SignInViewModel(
    private val signInUseCase: SignInUseCase,
    private val getPasswordChangeCodeUseCase: GetPasswordChangeCodeUseCase,
    private val isUserAuthedUseCase: IsUserAuthedUseCase,
    private val inputValidator: InputValidator
) : AppViewModel() {

    private val _signInData = MutableLiveData<SignInData>(SignInData())
    /**
     * Reads go through this derived value, which updates only while observed; unobserved, it stays
     * null.
     */
    val signInData = _signInData.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> get() = _inputError

    private val _signInResult = MutableLiveData<Result<String>>()
    val signInResult: LiveData<Result<String>> get() = _signInResult

    private val _codeRequestResult = MutableLiveData<Result<Unit>>()
    val codeRequestResult: LiveData<Result<Unit>> get() = _codeRequestResult

    fun onEmailChanged(editable: Editable) {
        // The source is updated at once on the main thread, so a following edit builds on this
        // one.
        _signInData.value = _signInData.value?.copy(email = editable.toString())
    }

    fun onPwdChanged(editable: Editable) {
        _signInData.value = _signInData.value?.copy(pwd = editable.toString())
    }

    fun signIn() {
        // Because this reads the distinct view rather than the source, a screen that never
        // observes signInData fails here with an email error before any validation runs.
        val user = signInData.value
        if (user == null) {
            _inputError.value = InputError.Email
            return
        }

        val error = inputValidator.validateSignIn(user)
        if (error != null) {
            _inputError.value = error
            return
        }

        // The use case runs off the main thread. Switching back to Main keeps setValue on the main
        // thread, and if viewModelScope is cancelled first, the result is never published.
        viewModelScope.launch(Dispatchers.IO) {
            val result = signInUseCase(user)

            withContext(Dispatchers.Main) {
                _signInResult.value = result
            }
        }
    }

    fun setEmail(email: String?) {
        if (email != null) {
            // This replaces the whole form with a SignInData built from the email alone, so a
            // typed password falls back to the constructor default. postValue applies the change
            // on a later main-thread pass, so it overwrites any edits set in between.
            _signInData.postValue(SignInData(email))
        }
    }

    fun requestCode() {
        val email = signInData.value?.email
        // This uses the validator's static email check rather than the injected instance.
        if (email == null || !InputValidator.isEmailValid(email)) {
            _inputError.value = InputError.Email
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            val result = getPasswordChangeCodeUseCase(email)
            withContext(Dispatchers.Main) {
                _codeRequestResult.value = result
            }
        }
    }

    /**
     * Delegates synchronously on the caller's thread.
     */
    fun isUserAuthed() = isUserAuthedUseCase()
}
