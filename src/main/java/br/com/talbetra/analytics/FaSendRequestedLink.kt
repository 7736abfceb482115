/*
 * Holds a link and, when invoked with a FirebaseLogger, logs it through logMappedLink.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

class FaSendRequestedLink(private val link: String) : Function1<FirebaseLogger, Unit> {
  override operator fun invoke(fa: FirebaseLogger) {
    fa.logMappedLink(link)
  }
}
