/*
 * Builds the sub-home navigation arguments: a new Bundle holding the category's url under
 * mPathSubHome and its title under mTitle.
 */
package torranix.ui

import android.os.Bundle
import br.com.talbetra.model.response.torranix.TorraNix

class CategoryBundleFactory constructor(private val category: TorraNix) :
    () -> Bundle {

    override fun invoke(): Bundle {
        val bundle = Bundle()
        bundle.putString("mPathSubHome", category.url)
        bundle.putString("mTitle", category.title)
        return bundle
    }
}
