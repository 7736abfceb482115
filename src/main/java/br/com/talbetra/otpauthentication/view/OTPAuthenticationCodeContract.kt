/*
 * Defines the MVP contract for the OTP code widget: the View shows countdown text, per-digit
 * fields and expiry, and exposes its lifecycle owner; the Presenter builds fields, runs countdowns
 * and formats remaining time.
 */
package br.com.talbetra.otpauthentication.view

import androidx.lifecycle.LifecycleOwner

interface OTPAuthenticationCodeContract {
    interface View {
        fun setCountdownTime(timeUntilFinished: String)
        fun addCodeEditText(
            isMiddle: Boolean,
            index: Int,
            numberOfDigits: Int
        )

        fun finishedCountdown()

        fun getLifecycleOwner(): LifecycleOwner?
    }

    interface Presenter {
        fun setupCodeView(numberOfDigits: Int)
        fun startCountDown(durationInMillis: Long)
        fun getTimeUntilFinishedText(millis: Long, millisInFuture: Long): String
    }
}
