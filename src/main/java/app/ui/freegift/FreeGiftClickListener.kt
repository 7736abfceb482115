/*
 * Callback that receives the disclaimer text when a free gift's disclaimer label is tapped.
 */
package app.ui.freegift

interface FreeGiftClickListener {
    fun onGiftClicked(name: String)
}
