/*
 * Invoking this callback removes the module view from the owner's container. It undoes
 * AddTelvoVioModule.
 */
package home.viewholders

import talbetra.com.napps.home.v2.telvovio.TelvoVioModule

class RemoveTelvoVioModule(
    private val owner: TelvoVioViewHolder, private val module: TelvoVioModule
) : Function0<Unit> {
    override fun invoke() {
        owner.container.removeView(module)
    }
}
