package app.network

/**
 * An HTTP 401 answer: the credentials were refused.
 */
class HttpErrorException : Exception()
