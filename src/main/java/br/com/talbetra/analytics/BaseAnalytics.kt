/*
 * Collects optional Google Analytics, AppsFlyer and Firebase loggers through chained setters, then
 * start() wraps them in one AnalyticsLogger that sendAnalytics hands to caller blocks. Calls must
 * run in order: register loggers, call start, then send, or sendAnalytics does nothing. The Google
 * and Firebase helpers use the stored loggers directly, so they work without start once a logger
 * is added. The manual screen view goes through sendAnalytics and sends the same normalized fields
 * to both Firebase and GA.
 */
package br.com.talbetra.analytics

import br.com.talbetra.analytics.appsflyer.AppsFlyerLogger
import br.com.talbetra.analytics.firebase.FirebaseLogger
import br.com.talbetra.analytics.ga.GaLogger
import br.com.talbetra.core.dropFirstSlash
import br.com.talbetra.core.getGenderAlias
import br.com.talbetra.core.getInternalMediaTwo
import br.com.talbetra.core.getRegisterTypeAlias
import br.com.talbetra.core.extensions.orEmpty

object BaseAnalytics {

    /**
     * Stays null until start runs, so sendAnalytics skips every block before that.
     */
    private var analyticsLogger: AnalyticsLogger? = null

    private var googleAnalyticsLogger: GaLogger? = null
    private var appsFlyerLogger: AppsFlyerLogger? = null
    private var firebaseLogger: FirebaseLogger? = null

    /**
     * Returns the object so setup can chain, for example
     * addGoogleAnalytics(ga).addFirebaseLogger(fb).start().
     */
    fun addGoogleAnalytics(googleAnalyticsLogger: GaLogger): BaseAnalytics {
        this.googleAnalyticsLogger = googleAnalyticsLogger
        return this
    }

    fun addAppsFlyer(appsFlyerLogger: AppsFlyerLogger): BaseAnalytics {
        this.appsFlyerLogger = appsFlyerLogger
        return this
    }

    fun addFirebaseLogger(firebaseLogger: FirebaseLogger): BaseAnalytics {
        this.firebaseLogger = firebaseLogger
        return this
    }

    fun start() {
        // Passes the loggers held at this moment, including nulls for any never added; a logger
        // added afterwards needs another start call.
        this.analyticsLogger = AnalyticsLogger(
            googleAnalyticsLogger,
            appsFlyerLogger,
            firebaseLogger
        )
    }

    fun sendAnalytics(block: AnalyticsLogger.() -> Unit) {
        // Runs the block with the AnalyticsLogger as receiver, so names inside it such as fa and
        // ga resolve on that logger.
        analyticsLogger?.block()
    }

    // ===========================================
    // Google
    // ===========================================
    fun setUuid(uuid: String) {
        // Goes straight to the GA logger, so it does nothing if no GA logger was added, whether or
        // not start ran.
        googleAnalyticsLogger?.changeUserUuid(uuid)
    }

    fun clearUuid() {
        // Clears by sending an empty string rather than null.
        googleAnalyticsLogger?.changeUserUuid("")
    }

    // ===========================================
    // Firebase
    // ===========================================

    fun screenViewWebView(
        uuid: String,
        screenName: String,
        screenClass: String,
        isSendLogged: Boolean = false,
        pageType: String = ""
    ) {

        // The lambda sets the event fields on the receiver; by default isSendLogged is false and
        // pageType is empty.
        firebaseLogger?.dispatchScreenView {
            this.screenClass = screenClass
            this.screenName = screenName
            this.uuid = uuid
            this.isSendLogged = isSendLogged
            this.pageType = pageType
        }
    }

    fun clickMenuCategory(
        name: String,
        id: String?,
        department: List<String>
    ) {

        // Clicks use dispatchClickMenuView, while impressions below use dispatchEventMenuView with
        // the same three fields; a null id is passed through unchanged.
        firebaseLogger?.dispatchClickMenuView {
            this.name = name
            this.id = id
            this.department = department
        }
    }

    fun impressionMenuCategory(
        name: String,
        id: String?,
        department: List<String>
    ) {

        firebaseLogger?.dispatchEventMenuView {
            this.name = name
            this.id = id
            this.department = department
        }
    }

    // Sends a manual screen view to Firebase and GA; skipped when screen name or class is missing
    fun screenViewForNoBasedClass(
        idUsuario: String?,
        cidadeuf: String?,
        pageType: String?,
        cepPreenchido: String?,
        campanha: String?,
        mediaInterna: String?,
        closeness: String?,
        informacoesLojista: String?,
        pageSeller: String?,
        tipoCadastro: String?,
        sexo: String?,
        customerId: String?,
        cardStatus: String?,
        screenName: String?,
        screenClass: String?,
        timestamp: Long
    ) {
        // Null, empty or whitespace-only values such as "  " skip both destinations; past this
        // check the compiler treats screenName and screenClass as non-null.
        if (screenName != null && !screenName.isBlank() && screenClass != null && !screenClass.isBlank()) {

            this.sendAnalytics {
                // Firebase receives the timestamp and GA does not, while GA also gets a fixed
                // locale; every other nullable input becomes an empty string.
                fa {
                    dispatchManualScreenView {
                        this.idUsuario = idUsuario.orEmpty()
                        // loginAtivo and loginStatus are always sent empty, and device is always
                        // "app".
                        loginAtivo = ""
                        this.cidadeuf = cidadeuf.orEmpty()
                        this.pageType = pageType?.dropFirstSlash().orEmpty()
                        this.cepPreenchido = cepPreenchido.orEmpty()
                        device = "app"
                        this.campanha = campanha.orEmpty()
                        this.mediaInterna = mediaInterna?.getInternalMediaTwo().orEmpty()
                        this.closeness = closeness.orEmpty()
                        this.informacoesLojista = informacoesLojista?.dropFirstSlash().orEmpty()
                        this.pageSeller = pageSeller.orEmpty()
                        this.tipoCadastro = tipoCadastro?.getRegisterTypeAlias().orEmpty()
                        loginStatus = ""
                        this.sexo = sexo?.getGenderAlias().orEmpty()
                        this.customerId = customerId.orEmpty()
                        this.cardStatus = cardStatus.orEmpty()
                        this.screenName = screenName
                        this.screenClass = screenClass
                        // Sent as its decimal text, so 42L becomes "42".
                        this.timestamp = (timestamp).toString()
                    }
                }
                ga {
                    screenViewManual {
                        this.idUsuario = idUsuario.orEmpty()
                        loginAtivo = ""
                        this.cidadeuf = cidadeuf.orEmpty()
                        this.pageType = pageType?.dropFirstSlash().orEmpty()
                        this.cepPreenchido = cepPreenchido.orEmpty()
                        device = "app"
                        this.campanha = campanha.orEmpty()
                        this.mediaInterna = mediaInterna?.getInternalMediaTwo().orEmpty()
                        this.closeness = closeness.orEmpty()
                        // Unlike the Firebase branch, a null here first becomes an empty string
                        // and dropFirstSlash is then called on it.
                        this.informacoesLojista = informacoesLojista.orEmpty().dropFirstSlash()
                        this.pageSeller = pageSeller.orEmpty()
                        this.tipoCadastro = tipoCadastro?.getRegisterTypeAlias().orEmpty()
                        loginStatus = ""
                        this.sexo = sexo?.getGenderAlias().orEmpty()
                        this.customerId = customerId.orEmpty()
                        this.cardStatus = cardStatus.orEmpty()
                        // GA is always tagged with the fixed locale "pt-br".
                        gaLocale = "pt-br"
                        this.screenName = screenName
                        this.screenClass = screenClass
                    }
                }
            }
        }
    }
}
