/*
 * Mutable record of a typed block with title, message, date string and expiration interval, all
 * defaulted.
 */
package talbetra.com.napps.localdatasource.weltalor

data class WeltaLorEntity(
    var id: Int = 0,

    var typeBlock: String ="",

    var title: String = "",

    var message: String = "",

    var date: String = "",

    var expirationInterval: Long = 0
)
