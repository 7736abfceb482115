package br.com.talbetra.domain.search

class CreateUrlToNetsGoUseCaseImpl : CreateUrlToNetsGoUseCase {


    /**
     * Example: "/s?q=bola" gives "/s?q=bola&promocoes=netsgo-app", "/s" gives
     * "/s?promocoes=netsgo-app", and netsGo false returns url unchanged.
     */
    override operator fun invoke(url: String, netsGo: Boolean): String {
        // Appends the filter with "&" when the url already has a query string, otherwise with "?"
        return if (netsGo) "$url${if (url.contains(SEPARATOR_URL)) SEPARATOR_QUERY_STRING else SEPARATOR_URL}$NETSGO_FILTER" else url
    }
}

private const val SEPARATOR_QUERY_STRING = "&"

private const val SEPARATOR_URL = "?"

private const val NETSGO_FILTER = "promocoes=netsgo-app"
