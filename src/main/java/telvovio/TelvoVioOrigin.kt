package telvovio

import androidx.lifecycle.LifecycleOwner

/**
 * The daily offer view the interactor drives: it shows the countdown's remaining time.
 */
interface TelvoVioOrigin {
    val lifecycleOwner: LifecycleOwner?

    fun setTime(millisUntilFinished: Long)
}
