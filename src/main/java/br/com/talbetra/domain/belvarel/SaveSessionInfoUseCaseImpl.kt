/*
 * Saves session info for the given page location on a background dispatcher and returns at once.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.repository.belvarel.BelvaRelRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveSessionInfoUseCaseImpl(private val repository: BelvaRelRepository,
                                 private val dispatcher: CoroutineDispatcher = Dispatchers.IO): SaveSessionInfoUseCase{
    override fun invoke(pageLocation: String){
        // Each call launches in a fresh, unheld scope. With the default IO dispatcher, two quick
        // calls may finish in either order.
        CoroutineScope(dispatcher).launch{
            repository.saveSessionInfo(pageLocation)
        }
    }
}
