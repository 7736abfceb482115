/*
 * Holds a link and, when invoked with a FirebaseLogger, logs it through logUnknownLink.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.firebase.FirebaseLogger

class FaSendUnknownLink(private val link: String) : Function1<FirebaseLogger, Unit> {
  override operator fun invoke(fa: FirebaseLogger) {
    fa.logUnknownLink(link)
  }
}
