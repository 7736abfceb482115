/*
 * Holds three SHA-256 public-key pins as "sha256/" base64 strings in one static array.
 */
package app.security

object CertificatePins {
    @JvmField
    val pins = arrayOf(
        "sha256/yiX7oUqoJrRqN+/xxHoVy2d9fIquWeG34B23iec1508=",
        "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=",
        "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA="
    )
}
