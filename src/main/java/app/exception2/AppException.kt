/*
 * Declares a Throwable type whose only content is the supplied message.
 */
package app.exception2

class AppException(s: String) : Throwable(s)
