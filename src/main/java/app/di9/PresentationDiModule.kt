package app.di9

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import webview.presenter.WebViewPresenter
import webview.presenter.WebViewPresenterImpl
import webview.presenter.WebViewView

val presentationModule = module {
    // The view is handed in as a parameter when the presenter is requested
    factory<WebViewPresenter> { (view: WebViewView) ->
        WebViewPresenterImpl(androidContext(), view, get(), get(), get())
    }
}
