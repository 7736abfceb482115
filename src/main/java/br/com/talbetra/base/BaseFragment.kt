/*
 * A base fragment that records session info for its page each time onCreate runs. It uses a
 * SaveSessionInfoUseCase injected through Koin.
 */
package br.com.talbetra.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.talbetra.domain.belvarel.SaveSessionInfoUseCase
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment() {

    private val saveSessionUseCase: SaveSessionInfoUseCase by inject()

    /**
     * This is called from within onCreate, so implementations cannot rely on views or on state
     * that is set up later.
     */
    abstract fun pageLocation() : String

    private fun saveSessionInfo() {
        saveSessionUseCase(pageLocation())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saveSessionInfo()
    }
}
