/*
 * Provides the image URL resolver, built from the static_url string resource read through the
 * container's Android context. As a single, it reads the resource only once.
 */
package app.koin3

import com.shoestock.R
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import product.resolve.ImageUrlResolver
import product.resolve.StaticImageUrlResolver

class StaticUrlDefinition : Function2<Scope, ParametersHolder, ImageUrlResolver>, Lambda<ImageUrlResolver>(2) {

    override fun invoke(scope: Scope, params: ParametersHolder): StaticImageUrlResolver =
            StaticImageUrlResolver(scope.androidContext().getString(R.string.static_url))

    companion object {

        @JvmField
        val INSTANCE = StaticUrlDefinition()
    }
}
