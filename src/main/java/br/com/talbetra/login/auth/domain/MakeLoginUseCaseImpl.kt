/*
 * Runs a login by passing the user, password and OTP code, plus headers built from the repository,
 * to AuthenticationCipher.crypto and returning that Single. A performance metric starts first and
 * is stopped with a success or fail attribute when the Single finishes.
 */
package br.com.talbetra.login.auth.domain

import br.com.talbetra.analytics.performance.MetricMonitor
import com.talbetra.authentication.AuthenticationCipher
import io.reactivex.Single
import talbetra.com.napps.repository.Repository

class MakeLoginUseCaseImpl(
    private val authenticator: AuthenticationCipher,
    private val repository: Repository,
    private val metrics: MetricMonitor
) : MakeLoginUseCase {

    override fun execute(
        user: String,
        password: String,
        otpCode: String
    ): Single<Map<String, String>> {
        // The metric starts when execute is called rather than on subscription, so timing begins
        // even if the Single is subscribed later or never.
        metrics.start(AUTHENTICATION_MONITOR_TAG)

        return authenticator
            .crypto(
                mapOf(
                    USER_PARAMETERS to user,
                    PASSWORD_PARAMETERS to password,
                    OTP_CODE_PARAMETERS to otpCode
                ),
                createHeaders()
            )
            .doOnError {
                metrics
                    .attribute(
                        AUTHENTICATION_MONITOR_ATTRIBUTE_KEY,
                        AUTHENTICATION_MONITOR_ATTRIBUTE_FAIL
                    )
                    .stop()
            }.doOnSuccess {
                metrics
                    .attribute(
                        AUTHENTICATION_MONITOR_ATTRIBUTE_KEY,
                        AUTHENTICATION_MONITOR_ATTRIBUTE_SUCCESS
                    )
                    .stop()
            }
    }

    /**
     * Built once per execute call, so store, version and tracking values are read fresh each
     * login; device and platform are fixed.
     */
    private fun createHeaders(): Map<String, String> = mapOf(
        "storeId" to repository.getStore(),
        "device" to "APP",
        "platform" to "Android",
        "version" to repository.versionApplication(),
        "ga_traking" to repository.gaTracking()
    )
}
