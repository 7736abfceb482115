/*
 * Builds the Retrofit implementation of NordaLiaTrackingApi that AppModules registers as a single.
 * It uses an OkHttp client with a logging interceptor and 60-second connect, read and write
 * timeouts. Gson converts bodies, and the RxJava 2 adapter lets API methods return Rx types.
 */
package di2

import app.nordalia.api.NordaLiaTrackingApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object NordaLiaServiceDefinition : Function2<Scope, ParametersHolder, NordaLiaTrackingApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): NordaLiaTrackingApi {
        // The interceptor keeps its default level, NONE, so it logs nothing until a level is set.
        // Retrofit rejects a base URL that does not end in a slash, and relative endpoint paths
        // resolve under it.
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(HttpLoggingInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl("https://recs.nordalia.co/track/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NordaLiaTrackingApi::class.java)
    }
}
