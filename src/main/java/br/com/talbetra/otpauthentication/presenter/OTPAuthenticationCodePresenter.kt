/*
 * Drives the OTP code-entry screen: setupCodeView has the view add one input per digit, and
 * startCountDown shows an m:ss countdown to an expiry timestamp, then tells the view it has
 * finished.
 */
package br.com.talbetra.otpauthentication.presenter

import androidx.lifecycle.lifecycleScope
import br.com.talbetra.otpauthentication.view.OTPAuthenticationCodeContract
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class OTPAuthenticationCodePresenter(
    private val view: OTPAuthenticationCodeContract.View
): OTPAuthenticationCodeContract.Presenter {

    private val countdownFinishedTimeText = "0:00"
    
    /**
     * The modulo drops whole hours: 3,725,500 ms left becomes 125,500, which is 2 minutes and 5
     * seconds, giving "2:05"; under 1,000 ms left gives "0:00".
     */
    override fun getTimeUntilFinishedText(timestampExp: Long, currentTime: Long): String {
        val millis = (timestampExp - currentTime) % (1000 * 60 * 60)
        val minutes = millis / (1000 * 60)
        val seconds = (millis % (1000 * 60)) / 1000
        val secondsStr = String.format(Locale.getDefault(),"%02d", seconds)
        return "$minutes:$secondsStr"
    }

    override fun setupCodeView(codeNumberOfDigits: Int) {
        for (i in 0 until codeNumberOfDigits) {
            // Only an even count flags an input, the one just left of centre: 6 digits flags index
            // 2, and 5 digits flags none.
            val isTheMiddleEditText = (codeNumberOfDigits.rem(2) == 0 && i == codeNumberOfDigits / 2 - 1)
            view.addCodeEditText(isTheMiddleEditText, i, codeNumberOfDigits)
        }
    }

    override fun startCountDown(timestampExp: Long) {
        // With no lifecycle owner nothing runs and finishedCountdown is never called; a timestamp
        // already past skips the loop and finishes at once.
        view.getLifecycleOwner()?.lifecycleScope?.launchWhenCreated {
            withContext(Dispatchers.Main.immediate) {
                while (timestampExp > System.currentTimeMillis()) {
                    val timeUntilFinishedText = getTimeUntilFinishedText(timestampExp, System.currentTimeMillis())
                    view.setCountdownTime(timeUntilFinishedText)
                    if (timeUntilFinishedText == countdownFinishedTimeText) {
                        break
                    }
                    delay(1000)
                }
                view.finishedCountdown()
                cancel()
            }
        }
    }
}
