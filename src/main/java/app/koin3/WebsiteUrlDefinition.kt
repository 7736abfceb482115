/*
 * Provides the SKU path resolver, built from the url_website string resource. invoke returns the
 * concrete StorePathResolver, but the module binds it only as SkuPathResolver.
 */
package app.koin3

import com.shoestock.R
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.resolve.SkuPathResolver
import product.resolve.StorePathResolver

class WebsiteUrlDefinition : Function2<Scope, ParametersHolder, SkuPathResolver>, Lambda<SkuPathResolver>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): StorePathResolver =
            StorePathResolver(scope.androidContext().getString(R.string.url_website))

    companion object {

        @JvmField
        val INSTANCE = WebsiteUrlDefinition()
    }
}
