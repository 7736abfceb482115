package app.network

/**
 * A non-2xx HTTP answer other than 401, with its status code and message.
 */
class ApiException(val statusCode: Int, val errorMessage: String?) : Exception(errorMessage)
