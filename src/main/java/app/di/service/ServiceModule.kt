/*
 * Registers one shared UserTrackingUrlAppender as the injectable UrlParamAppender.
 */
package app.di.service

import app.lorsarex.UrlParamAppender
import app.lorsarex.UserTrackingUrlAppender
import org.koin.dsl.module

val serviceModule = module {
    single<UrlParamAppender> { UserTrackingUrlAppender() }
}
