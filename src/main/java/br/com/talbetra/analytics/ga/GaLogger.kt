/*
 * Sends Google Analytics hits through one shared Tracker, driven by builder lambdas. Each public
 * method creates a fresh model object, runs the caller's block on it, turns its fields into an
 * EventBuilder or ScreenViewBuilder hit, sends it and returns the model. Plain actions go through
 * sendAction with a fixed action word, promotions go through sendImpression, and product data is
 * built directly into an enhanced ecommerce event. The screen methods also write the screen name
 * and user id onto the tracker itself, so those values stay on later hits; a screen method should
 * be called before the events meant to be tied to that screen.
 */
package br.com.talbetra.analytics.ga

import br.com.talbetra.analytics.dsl.LoggerDsl
import br.com.talbetra.analytics.ga.model.GaEnhancedEvent
import br.com.talbetra.analytics.ga.model.GaEvent
import br.com.talbetra.analytics.ga.model.GaImpressionClick
import br.com.talbetra.analytics.ga.model.GaImpressionView
import br.com.talbetra.analytics.ga.model.GaManualScreenView
import br.com.talbetra.analytics.ga.model.GaScreenView

import com.google.android.gms.analytics.HitBuilders.EventBuilder
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.android.gms.analytics.ecommerce.Promotion

/**
 * userLocaleLanguage is attached to every sendAction hit; the screen methods take their locale
 * from their own model instead.
 */
@LoggerDsl
class GaLogger(private val tracker: Tracker, private val userLocaleLanguage: String, private var userUuid: String) {

    /**
     * Custom dimension index for the user id on screenView hits; the index below is the locale
     * dimension shared by sendAction and screenView.
     */
    private val CUSTOMER_ID_IDENTIFIER = 11

    private val LANGUAGE_LOCALE_IDENTIFIER = 28

    /**
     * Values for the manual screen view's login and postal-code dimensions; which one is sent
     * depends on idUsuario in screenViewManual.
     */
    private val LOGADO = "logado"
    private val NAO_LOGADO = "nao-logado"
    private val LOGGED = "Logged-in"
    private val LOGGED_OUT = "Logged-out"
    private val UUID_ANONYMOUS = "anonymous"
    private val POSTAL_CODE_FILLED = "1"
    private val POSTAL_CODE_NOT_FILLED = "0"
    private val STATUS_UNDEFINED = "undefined"

    /**
     * Custom dimension indices used only by screenViewManual, each paired with one
     * GaManualScreenView field.
     */
    private val MANUAL_ID_USUARIO = 1
    private val MANUAL_CIDADE_UF = 2
    private val MANUAL_LOGIN_ATIVO = 3
    private val MANUAL_PAGE_TYPE = 4
    private val MANUAL_CEP_PREENCHIDO = 5
    private val MANUAL_DEVICE = 6
    private val MANUAL_MEDIA_INTERNA = 7
    private val MANUAL_CLOSENESS = 8
    private val MANUAL_CAMPANHA = 9
    private val MANUAL_INFORMACOES_LOJISTA = 10
    private val MANUAL_PAGE_SELLER = 11
    private val MANUAL_TIPO_CADASTRO = 12
    private val MANUAL_LOGIN_STATUS = 13
    private val MANUAL_SEXO = 14
    private val MANUAL_CUSTOMER_ID = 15
    private val MANUAL_CARD_STATUS = 16
    private val MANUAL_LANGUAGE_LOCALE = 17
    /**
     * Measurement Protocol keys: &ea is the event action, &ec the category and &el the label.
     */
    private fun sendAction(action: String, category: String, label: String) {
        val event = EventBuilder().apply {
            set("&ea", action)
            set("&ec", category)
            set("&el", label)
            setCustomDimension(LANGUAGE_LOCALE_IDENTIFIER, userLocaleLanguage)
        }.build()
        tracker.send(event)
    }

    /**
     * Unlike sendAction, no locale dimension is attached. The parameter named category goes to &el
     * and label goes to &ec, so impressionClick's call yields &el = the model's label, &ec =
     * "Enhanced_Promoclick" and &ea = the model's action.
     */
    private fun sendImpression(promotion: Promotion?, promoAction: String, category: String, label: String, action: String){
        val event = EventBuilder().apply {
            addPromotion(promotion)
            setPromotionAction(promoAction)
            set("&el", category)
            set("&ec", label)
            set("&ea",action)
        }.build()
        tracker.send(event)
    }

    internal fun changeUserUuid(uuid: String) {
        userUuid = uuid
    }

    /*
        Utilizado para registrar as interações com ações do aplicativo,
        como cliques em botões, atualização de estado, etc.
    */
    fun click(block: (GaEvent.() -> Unit)): GaEvent {
        // Only category and label come from the block; the action word is fixed per method, here
        // "clique".
        val gaEvent = GaEvent().apply(block)
        sendAction("clique", gaEvent.category, gaEvent.label)
        return gaEvent
    }

    /*
        Utilizado para registrar as interações com ações do aplicativo,
        como cliques em botões relacionados a entrega, atualização de estado, etc.
    */
    fun deliveryClick(block: (GaEvent.() -> Unit)): GaEvent {
        val gaEvent = GaEvent().apply(block)
        // Same path as click, with the action word "Clique_Entregas".
        sendAction("Clique_Entregas", gaEvent.category, gaEvent.label)
        return gaEvent
    }

    /*
       Utilizado para registrar campos com dados de usuário,
       ecommerce e outros atributos customizados ao registrar eventos.
   */
    fun enhancedEvent(block: (GaEnhancedEvent.() -> Unit)): GaEnhancedEvent {
        // Every call adds one Product, even when the block leaves its fields empty; the event's
        // label, category and action are set on the same hit.
        val gaEnhancedEvent = GaEnhancedEvent().apply(block)
        val event = EventBuilder().apply {
            // Product
            val productInfo = Product().apply {
                setId(gaEnhancedEvent.productCode)
                setName(gaEnhancedEvent.productName)
                setPrice(gaEnhancedEvent.productPrice)
                setCategory(gaEnhancedEvent.productCategory)
                // Each pair's first value is the dimension index and its second value is the
                // dimension value.
                for (dimension in gaEnhancedEvent.productCustomDimensions) {
                    setCustomDimension(dimension.first, dimension.second)
                }
                for (metric in gaEnhancedEvent.productCustomMetrics) {
                    // Product.setCustomMetric takes an Int, so each metric value passes through
                    // toInt().
                    setCustomMetric(metric.first, metric.second.toInt())
                }
            }
            addProduct(productInfo)
            set("&el", gaEnhancedEvent.eventLabel)
            set("&ec", gaEnhancedEvent.eventCategory)
            set("&ea", gaEnhancedEvent.eventAction)

            // ProductAction
            if (gaEnhancedEvent.enhancedAction.isNotBlank()) {
                val impression = ProductAction(gaEnhancedEvent.enhancedAction).apply {
                    // A blank list name is left off instead of being sent as an empty list.
                    if (gaEnhancedEvent.productListName.isNotBlank()) {
                        setProductActionList(gaEnhancedEvent.productListName)
                    }
                }
                setProductAction(impression)
            }
        }.build()

        tracker.send(event)
        return gaEnhancedEvent
    }

    /*
       Utilizado para registrar exceções onde houve um comportamento não previsto
       ou um bug não capturado a tempo em produção.
   */
    fun error(block: (GaEvent.() -> Unit)): GaEvent {
        val gaEvent = GaEvent().apply(block)
        // Same path as click, with the action word "erro".
        sendAction("erro", gaEvent.category, gaEvent.label)

        return gaEvent
    }

    /*
       Utilizado para registrar quando uma parte da tela se torna visível ao usuário.
   */
    fun impression(block: (GaEvent.() -> Unit)): GaEvent {
        val gaEvent = GaEvent().apply(block)
        // Same path as click, with the action word "impressao".
        sendAction("impressao", gaEvent.category, gaEvent.label)

        return gaEvent
    }

    /*
       Utilizado para registrar quando uma promoção é clicada.
   */
    fun impressionClick(block: (GaImpressionClick.() -> Unit)): GaImpressionClick {
        val gaImpressionClick = GaImpressionClick().apply(block)
        // A null promotion sends nothing, but the model is still returned.
        gaImpressionClick.promotion?.let {
            sendImpression(it,"click",gaImpressionClick.label,"Enhanced_Promoclick",gaImpressionClick.action)
        }
        return gaImpressionClick
    }

    /*
       Utilizado para registrar quando uma promoção é exibida.
   */
    fun impressionView(block: (GaImpressionView.() -> Unit)): GaImpressionView {
        val gaImpressionView = GaImpressionView().apply(block)
        gaImpressionView.promotion?.let {
            // Same path as impressionClick, with the promo action "view" and the category
            // "Enhanced_Promoview".
            sendImpression(it,"view",gaImpressionView.label,"Enhanced_Promoview",gaImpressionView.action)
        }

        return gaImpressionView
    }

    /*
        Utilizado para alterar o nome da tela como uma dimensão hit
        (&cd) assim associando as interações a essa tela.
     */
    fun screenView(block: (GaScreenView.() -> Unit)): GaScreenView {
        val gaScreenView = GaScreenView().apply(block)
        // Set on the tracker rather than on the hit, so the screen name also rides on every later
        // hit, including events from the other methods.
        tracker.set("&cd", gaScreenView.screenName)

        // 11 - UUID/CustomerID
        // 28 - Language Locale
        val event = ScreenViewBuilder().apply {
            // The locale here comes from the screen model, not from userLocaleLanguage.
            setCustomDimension(LANGUAGE_LOCALE_IDENTIFIER, gaScreenView.gaLocale)
        }

        // A blank uuid skips both the tracker user id and the customer dimension, which leaves any
        // &uid set by an earlier call in place on the tracker.
        if (gaScreenView.uuid.isNotBlank()) {
            tracker.set("&uid", gaScreenView.uuid)
            event.setCustomDimension(CUSTOMER_ID_IDENTIFIER, gaScreenView.uuid)
        }

        tracker.send(event.build())
        return gaScreenView
    }

    /*
        Utilizado para alterar o nome da tela como uma dimensão hit
        (&cd) assim associando as interações a essa tela, enviando
        as dimensões customizadas informadas manualmente.
    */
    fun screenViewManual(block: (GaManualScreenView.() -> Unit)): GaManualScreenView {
        val gaManualScreenView = GaManualScreenView().apply(block)
        // As in screenView, the screen name and the user id below are stored on the tracker and
        // persist.
        tracker.set("&cd", gaManualScreenView.screenName)

        val event = ScreenViewBuilder().apply {
            if (gaManualScreenView.idUsuario.isNotBlank()) {
                tracker.set("&uid", gaManualScreenView.idUsuario)
                setCustomDimension(MANUAL_ID_USUARIO, gaManualScreenView.idUsuario)
            }
            // Logged in means idUsuario is non-empty and does not contain "anonymous"; the same
            // test drives the postal-code and login-status dimensions. For example, "" or
            // "anonymous-1" give "nao-logado" and "12345" gives "logado". The test compares with
            // "", so an id made only of spaces counts as logged in here, although it was not set
            // as &uid above.
            setCustomDimension(MANUAL_LOGIN_ATIVO,
                if (gaManualScreenView.idUsuario != "" && !gaManualScreenView.idUsuario.contains(UUID_ANONYMOUS)
                ) LOGADO else NAO_LOGADO)
            // Optional fields are sent only when non-null and non-blank; pageType, device,
            // tipoCadastro and gaLocale are set unconditionally.
            if (!gaManualScreenView.cidadeuf.isNullOrBlank()) {
                setCustomDimension(MANUAL_CIDADE_UF, gaManualScreenView.cidadeuf)
            }
            setCustomDimension(MANUAL_PAGE_TYPE, gaManualScreenView.pageType)
            // For a logged-in id, an empty cepPreenchido gives "0" and any other value gives "1";
            // for an empty or anonymous id the value is "undefined", whatever cepPreenchido holds.
            setCustomDimension(MANUAL_CEP_PREENCHIDO,
                if (gaManualScreenView.idUsuario != "" && !gaManualScreenView.idUsuario.contains(UUID_ANONYMOUS))
                    (if (gaManualScreenView.cepPreenchido == "") POSTAL_CODE_NOT_FILLED else POSTAL_CODE_FILLED)
                else STATUS_UNDEFINED
            )
            setCustomDimension(MANUAL_DEVICE, gaManualScreenView.device)
            if (!gaManualScreenView.campanha.isNullOrBlank()) {
                setCustomDimension(MANUAL_CAMPANHA, gaManualScreenView.campanha)
            }
            if (!gaManualScreenView.mediaInterna.isNullOrBlank()) {
                setCustomDimension(MANUAL_MEDIA_INTERNA, gaManualScreenView.mediaInterna)
            }
            if (!gaManualScreenView.closeness.isNullOrBlank()) {
                setCustomDimension(MANUAL_CLOSENESS, gaManualScreenView.closeness)
            }
            if (!gaManualScreenView.informacoesLojista.isNullOrBlank()) {
                setCustomDimension(MANUAL_INFORMACOES_LOJISTA, gaManualScreenView.informacoesLojista)
            }
            if (!gaManualScreenView.pageSeller.isNullOrBlank()) {
                setCustomDimension(MANUAL_PAGE_SELLER, gaManualScreenView.pageSeller)
            }
            setCustomDimension(MANUAL_TIPO_CADASTRO, gaManualScreenView.tipoCadastro)
            // Uses the same login test as the login-active dimension, with the English values.
            setCustomDimension(MANUAL_LOGIN_STATUS,
                if (gaManualScreenView.idUsuario != "" && !gaManualScreenView.idUsuario.contains(UUID_ANONYMOUS)
                ) LOGGED else LOGGED_OUT)
            if (!gaManualScreenView.sexo.isNullOrBlank()) {
                setCustomDimension(MANUAL_SEXO, gaManualScreenView.sexo)
            }
            if (!gaManualScreenView.customerId.isNullOrBlank()) {
                setCustomDimension(MANUAL_CUSTOMER_ID, gaManualScreenView.customerId)
            }
            if (!gaManualScreenView.cardStatus.isNullOrBlank()) {
                setCustomDimension(MANUAL_CARD_STATUS, gaManualScreenView.cardStatus)
            }
            // The locale comes from the model, as in screenView.
            setCustomDimension(MANUAL_LANGUAGE_LOCALE, gaManualScreenView.gaLocale)
        }
        // A single hit carries every dimension set above.
        tracker.send(event.build())
        return gaManualScreenView
    }

    /*
       Utilizado para registrar as interações com ações do aplicativo,
       como seleção em slider, atualização de estado, etc.
   */
    fun selected(block: (GaEvent.() -> Unit)): GaEvent {
        val gaEvent = GaEvent().apply(block)
        // Same path as click, with the action word "selecionou".
        sendAction("selecionou", gaEvent.category, gaEvent.label)

        return gaEvent
    }

    /*
      Utilizado para registrar as interações com ações do aplicativo,
      como toques em botões, atualização de estado, etc.
  */
    fun tap(block: (GaEvent.() -> Unit)): GaEvent {
        val gaEvent = GaEvent().apply(block)
        // Same path as click, with the action word "Tap".
        sendAction("Tap", gaEvent.category, gaEvent.label)
        return gaEvent
    }
}
