package com.zenmero.ads.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.zenmero.ads.domain.model.external.LorneRelProduct
import com.zenmero.ads.domain.model.internal.User
import com.zenmero.ads.domain.model.internal.enum_.EventType
import com.zenmero.ads.ui.viewholder.LorneRelViewWrapper
import com.zenmero.ads.util.normalizeZipCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Um adapter para tratar a visualização dos produtos patrocinados junto aos demais produtos nativos do app.
 * Este adapter passa a ser o controlador dos produtos patrocinados, possibilitando o gerenciamento dos resultados
 * em uma mesma estrutura de lista.
 *
 * @param [itemList] a lista de produtos ja existente no app.
 * @param [userId] o identificador do usuário.
 *
 */
abstract class LorneRelSearchAdapter<T, V>(
    private val itemList: MutableList<T>,
    private val userId: String,
    private val navigationId: String,
    private val zipCode: String?,
    private val searchTerm: String,
    private val adsMatchReason: String,
    private val adsRequestedCount: Int,
    private val adsReturnedCount: Int,
    private val pageUri: String?
) : RecyclerView.Adapter<LorneRelViewWrapper<T, V>>() where V : View, V : LorneRelViewWrapper.Binder<T> {

    // controlador de container de injeções.
    private val appContainer: AppContainer by lazy {
        AppContainer.instance
    }

    /**
     * Runs during construction, so the first page's fill rate and impressions are saved as soon as
     * the adapter is created. This works only because the appContainer delegate is declared above
     * it; moving the block higher would read an uninitialized delegate.
     */
    init {
        validateInitEventsCollection(
            itemList,
            adsMatchReason,
            searchTerm,
            adsRequestedCount,
            adsReturnedCount
        )
    }

    /**
     * Função para tratar a renderização do layout de produto nativo a lista.
     * Este layout deve ser inserido na Viewholder atual em questão.
     * */
    abstract fun onCreateItemView(parent: ViewGroup, viewType: Int): V

    /**
     * Função responsável por criar a viewholder, possibilitando preencher os dados do adapter.
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LorneRelViewWrapper<T, V> {
        return LorneRelViewWrapper(onCreateItemView(parent, viewType))
    }

    /**
     * Função responsável por atualizar a quantidade de viewholder, possibilitando sua contagem.
     * */
    override fun getItemCount(): Int = itemList.size

    /**
     * Função para retornar os itens tratados dentro do adapter.
     * */
    fun getItems(): List<T> {
        // Returns the backing list itself, so changes made through a cast bypass
        // notifyDataSetChanged.
        return itemList
    }

    /**
     * Função responsável por atualizar o binder responsável pelo produto atual.
     * E faz o tratamento de evento de clique no produto patrocinado.
     * */
    override fun onBindViewHolder(holder: LorneRelViewWrapper<T, V>, position: Int) {
        val view = holder.view
        view.bind(itemList[position], position) {
            // Only sponsored items are tracked on click; native items of type T pass through
            // without an event.
            if (it is LorneRelProduct) {
                onSponsoredProductClicked(it)
            }
        }
    }

    /**
     * Função deflagrada quando o produto patrocinado é clicado.
     * */
    private val onSponsoredProductClicked: ((LorneRelProduct) -> Unit) = {
        it.adDetail?.let { adDetail ->
            saveEvent(adDetail, EventType.CLICK)
            // A click on a product without adDetail neither saves an event nor schedules sending.
            appContainer.scheduleSendEventsUseCase()
        }
    }

    /**
     * Função para salvar o evento ocorrido de acordo com seu tipo.
     * */
    private fun saveEvent(adDetail: LorneRelDetail, event: EventType) {
        CoroutineScope(Dispatchers.IO).launch {
            val saveSponsoredProductEventUseCase = appContainer.saveSponsoredProductEventUseCase
            val user = User(
                id = userId,
                navigationId = navigationId,
                zipCode = zipCode
            )
            saveSponsoredProductEventUseCase.saveSearchProductEvent(
                model = adDetail,
                carouselEventType = event,
                user = user
            )
        }
    }

    /**
     * Função para salvar a visualização do produto.
     * Ao salvar como visualizado, ela somente atualiza o identificador de visualizado.
     * Assim não duplicando os envios de visualização.
     * */
    fun validateSaveViewEvent(itemVisible: Int) {
        // An out-of-range position yields null, which fails the check below, so no event is
        // saved.
        val productViewed = itemList.elementAtOrNull(itemVisible)
        CoroutineScope(Dispatchers.IO).launch {
            // Apenas realiza operações com produto patrocinado
            if (productViewed !is LorneRelProduct) return@launch

            productViewed.adDetail?.let {
                // The visualized flag ensures each sponsored item records at most one VIEW event,
                // however often it scrolls into sight.
                val firstView = synchronized(it) {
                    if (it.visualized) false else {
                        it.visualized = true
                        true
                    }
                }
                if (firstView) {
                    saveEvent(it, EventType.VIEW)
                    appContainer.scheduleSendEventsUseCase()
                }
            }
        }
    }

    /**
     * Função para inserir o item patrocinado na lista atual, possibilitando contemplar na exibição da view.
     * @param [itemList] a lista existente de produto da tela em questão.
     * @param [adsMatchReason] o motivo adicionado para retornar o resultado dos patrocinados.
     * @param [searchTerm] o termo de pesquisa atual utilizado na query de pesquisa.
     * @param [adsRequestedCount] o total de itens que foi solicitado.
     * @param [adsReturnedCount] o total de retornos do serviço de produtos patrocinados.
     * */
    fun addItems(
        itemList: List<T>,
        adsMatchReason: String? = null,
        searchTerm: String? = null,
        adsRequestedCount: Int? = null,
        adsReturnedCount: Int? = null
    ) {
        // Validates only the incoming batch, before it is appended, so fill rate and impressions
        // cover just the new items and not the ones already shown.
        validateInitEventsCollection(itemList, adsMatchReason, searchTerm, adsRequestedCount, adsReturnedCount)
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * Salva o fill rate e as impressões dos patrocinados quando os dados da busca estão presentes.
     * */
    private fun validateInitEventsCollection(
        list: List<T>,
        adsMatchReason: String?,
        searchTerm: String?,
        adsRequestedCount: Int?,
        adsReturnedCount: Int?
    ) {
        // Event collection is skipped entirely for a blank userId, an empty or null match reason,
        // or any missing count. An empty searchTerm still passes; only null blocks it. addItems
        // defaults these to null, so plain paging calls record nothing.
        if (userId.isBlank() || adsMatchReason.isNullOrEmpty() || searchTerm == null || adsRequestedCount == null || adsReturnedCount == null) {
            return
        }
        val sponsoredProducts = list.filterIsInstance<LorneRelProduct>()
        saveFillRate(
            list = sponsoredProducts,
            adsMatchReason = adsMatchReason,
            searchTerm = searchTerm,
            adsRequestedCount = adsRequestedCount,
            adsReturnedCount = adsReturnedCount
        )
        saveSearchImpressionEvents(sponsoredProducts)
        appContainer.scheduleSendEventsUseCase()
    }

    /**
     * Função para salvar o fill rate com dados identificados na pesquisa.
     * Como estamos tratando patrocinados, verifica se estes dados foram solicitados e retornados da api.
     * Assim é notificado a intenção e o retorno de quantos itens visuais.
     * */
    private fun saveFillRate(
        list: List<LorneRelProduct>,
        adsMatchReason: String,
        searchTerm: String,
        adsRequestedCount: Int,
        adsReturnedCount: Int,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val saveFillRateUseCase = appContainer.saveFillRateUseCase
            // Only sponsored items carrying an adDetail count toward the fill rate. For example,
            // 20 items with 3 LorneRelProduct, one without adDetail, report 2.
            val adsSponsoredProducts = list.filter { it.adDetail != null }
            saveFillRateUseCase.saveSearchFillRate(
                adsSponsoredProducts,
                searchTerm,
                adsMatchReason,
                zipCode?.normalizeZipCode()?.toString(),
                adsReturnedCount,
                adsRequestedCount,
                pageUri
            )
        }
    }

    /**
     * Função para salvar a impressão no retorno de busca de produto patrocinado.
     * */
    private fun saveSearchImpressionEvents(list: List<LorneRelProduct>) {
        list.forEach { item ->
            item.adDetail?.let { productItem ->
                if (!productItem.printed) {
                    // The flag is set on the adDetail before the save is launched, so the same
                    // product instance passed again records no second impression.
                    productItem.printed = true
                    saveEvent(productItem, EventType.IMPRESSION)
                }
            }
        }
    }

    /**
     * Função para limpar a lista de produtos salva no adapter.
     * */
    fun clearItems() {
        itemList.clear()
        notifyDataSetChanged()
    }

    /**
     * Função para limpar a animação do componente visual ao ser desanexado.
     * */
    override fun onViewDetachedFromWindow(holder: LorneRelViewWrapper<T, V>) {
        super.onViewDetachedFromWindow(holder)
        // Stops any running animation so a recycled view does not carry it into its next binding.
        holder.itemView.clearAnimation()
    }
}
