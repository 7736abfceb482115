package app.di.providers

/**
 * Called once per product request, loaded or failed. When every offer has answered, the products
 * that loaded are shown; with none loaded the module is removed.
 */
class TelvoVioProductListener(private val adapter: TelvoVioAdapter) : () -> Unit {
    override fun invoke() {
        adapter.responseCount++
        if (!adapter.finished && adapter.responseCount >= adapter.products.size) {
            adapter.finished = true
            val loaded = adapter.products.values.filter { it.sku.isNotEmpty() }
            if (loaded.isEmpty()) {
                adapter.view.notifyRemoveTelvoVioModuleView()
            } else {
                adapter.view.showProducts(loaded)
            }
        }
    }
}
