/*
 * Invoking this callback adds the module view to the owner's container layout, as Android's
 * addView does.
 */
package home.viewholders

import talbetra.com.napps.home.v2.telvovio.TelvoVioModule

class AddTelvoVioModule(
    private val owner: TelvoVioViewHolder, private val module: TelvoVioModule
) : Function0<Unit> {
    override fun invoke() {
        owner.container.addView(module)
    }
}
