/*
 * Only the exact String type matches. Returning null makes Retrofit ask the next registered
 * converter factory.
 */
package talbetra.com.napps.core

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Lets Retrofit calls send and receive String bodies as plain text; other types go to the next factory. */
class ToStringConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) {
            // Sent with the text/plain media type, without quoting or encoding the string.
            Converter<String, RequestBody> { it.toRequestBody("text/plain".toMediaTypeOrNull()) }
        } else {
            null
        }
}
