package app.wishlist

import androidx.activity.p_2
import br.com.talbetra.model.Error
import talbetra.com.napps.wishlist.WishListFragment

/**
 * Maps an Error to display text using the fragment's current context.
 */
internal class ErrorMessageMapper(private val fragment: WishListFragment) : (Error) -> String {
    override fun invoke(error: Error): String = p_2.B(fragment.context, error)
}
