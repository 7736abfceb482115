/*
 * Koin module that binds CipherRSAWrapper to one shared Impl instance.
 */
package br.com.talbetra.security.di

import br.com.talbetra.security.CipherRSAWrapper
import org.koin.dsl.module

var securityModule = module {

    single<CipherRSAWrapper> {
        CipherRSAWrapper.Impl()
    }

}
