package app.callback2

import app.webview2.WebViewMessageBus
import com.example.feature_webview.services.model.UpdateHeaderModel
import io.reactivex.Observable

/**
 * Header changes (title, back button) asked for by the web view through "updateHeaderAccessory". A
 * message the mapper can't read ends the stream with an error, after the mapper has logged it.
 */
class UpdateHeaderUseCase {
    fun handleUpdateHeader(): Observable<UpdateHeaderModel> =
        WebViewMessageBus.messageSubject
            .filter(UpdateHeaderAccessoryFilter)
            .map(UpdateHeaderMapper(this))
            .cast(UpdateHeaderModel::class.java)
}
