/*
 * A function-typed callback that posts a promo notification once a Bitmap arrives, passing along
 * the context and payload it holds.
 */
package app.notification3

import android.content.Context
import android.graphics.Bitmap

internal class PromoBitmapCallback(
    private val context: Context,
    private val payload: Map<String, String>,
) : Function1<Bitmap, Unit> {
    override fun invoke(resource: Bitmap) {
        PromoNotifier.showPromoNotification(context, payload, resource)
    }
}
