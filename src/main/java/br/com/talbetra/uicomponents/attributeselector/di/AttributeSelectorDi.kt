/*
 * Koin module that builds a new presenter on each request, wrapped around the view the caller
 * passes as an injection parameter.
 */
package br.com.talbetra.uicomponents.attributeselector.di

import br.com.talbetra.uicomponents.attributeselector.AttributeSelectorContract
import br.com.talbetra.uicomponents.attributeselector.AttributeSelectorPresenter
import org.koin.dsl.module

val attributeSelectorDi = module {
    factory<AttributeSelectorContract.Presenter> { (view: AttributeSelectorContract.View) ->
        AttributeSelectorPresenter(view)
    }
}
