/*
 * Backs a support form that holds one FeedbackMessage, refreshed on each keystroke, prefilled from
 * the user's profile and sent with build and device details. Input handlers copy the current
 * message into the field that changed. sendMessage validates the message and reports the result
 * either through inputError or, after the post use case emits, through postResult. The form state
 * lives only in _feedbackMessage, which every handler reads and replaces.
 */
package com.bridatia.claw.feature.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.Editable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.bridatia.claw.base.AppViewModel
import com.bridatia.claw.feature.support.model.FeedbackMessage
import com.bridatia.claw.usecase.profile.GetProfileUseCase
import com.bridatia.claw.usecase.support.PostFeedbackMessageUseCase
import com.bridatia.claw.utils.input.InputError

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SupportViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val postFeedbackMessageUseCase: PostFeedbackMessageUseCase
) : AppViewModel() {

    /**
     * The stub heads the picker as a prompt; sendMessage posts it as the Other type.
     */
    companion object {
        const val TYPE_STUB = "Tell us about your issue"
        const val TYPE_OTHER = "Other"
        val ISSUE_TYPES = listOf(
            "Game Glitch",
            "Black Screen",
            "Unaccounted Victory",
            "Shipment",
            "Transactions",
            "Delivery Request",
            "Prizes",
            "Free games/coins",
            "How to Play",
            "Referal Program",
            "Thank you for the App :)"
        )
    }

    private val _feedbackMessage = MutableLiveData<FeedbackMessage>(FeedbackMessage())
    /**
     * Observers are only notified when the copied message actually differs from the previous one.
     */
    val feedbackMessage: LiveData<FeedbackMessage> = _feedbackMessage.distinctUntilChanged()

    private val _inputError = MutableLiveData<InputError>()
    val inputError: LiveData<InputError> get() = _inputError

    private val _postResult = MutableLiveData<Boolean>()
    val postResult: LiveData<Boolean> get() = _postResult

    override fun initialise() {
        super.initialise()

        // Each profile emission overwrites the name and, only when the profile has an email, the
        // email, keeping whatever message and issue type are already present.
        viewModelScope.launch {
            getProfileUseCase().collect { profile ->
                _feedbackMessage.postValue((feedbackMessage.value ?: FeedbackMessage()).copy(
                    name = profile.fullName
                ).let { updated ->
                    profile.email?.let { email -> updated.copy(email = email) } ?: updated
                })
            }
        }
    }

    fun onEmailChanged(editable: Editable) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(email = editable.toString())
    }

    fun onNameChanged(editable: Editable) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(name = editable.toString())
    }

    fun onQuestionChanged(editable: Editable) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(message = editable.toString())
    }

    fun onIssueChanged(value: String?) {
        _feedbackMessage.value = _feedbackMessage.value?.copy(issueType = value ?: "")
    }

    /**
     * Needs the Context only to read this app's package version for the diagnostic comment.
     */
    fun sendMessage(context: Context) {
        val message = _feedbackMessage.value
        // validate returns the first input error, or null when the message can be sent.
        val error = message?.validate()
        if (message != null && error == null) {
            // A missing package entry does not block sending; the version falls back to 0 and a
            // placeholder name.
            val packageInfo = try {
                context.packageManager.getPackageInfo(
                    context.packageName, 0
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            val versionCode = packageInfo?.versionCode ?: 0
            val versionName = packageInfo?.versionName ?: "package info unavailable"
            val androidVersionSDK = Build.VERSION.SDK_INT
            val deviceVendor = Build.MANUFACTURER
            val deviceName = Build.MODEL

            val issue = if (message.issueType == TYPE_STUB) {
                TYPE_OTHER
            } else {
                message.issueType
            }

            // For example, version 1.2, build 12, SDK 30, vendor Acme and model X9 produce
            // "version: 1.2, build: 12, Android SDK version: 30, deviceVendor: Acme, deviceName:
            // X9".
            val comment =
                "version: $versionName, build: $versionCode" +
                        ", Android SDK version: $androidVersionSDK" +
                        ", deviceVendor: $deviceVendor, deviceName: $deviceName"

            viewModelScope.launch {
                postFeedbackMessageUseCase(
                    message.email,
                    message.message,
                    message.name,
                    comment,
                    issue
                ).collect { result ->
                    _postResult.value = result
                }
            }
        } else {
            _inputError.value = error
        }
    }

    /**
     * Builds a new list of 13 entries on each call: the stub first, the 11 listed types, then
     * Other last.
     */
    fun allIssues(): List<String> {
        val result = ArrayList<String>()
        result.add(TYPE_STUB)
        result.addAll(ISSUE_TYPES)
        result.add(TYPE_OTHER)
        return result
    }
}
