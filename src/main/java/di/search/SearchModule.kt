/*
 * Koin module that returns a new FreeShippingRule from RepositoryFactory on each request.
 */
package di.search

import org.koin.dsl.module
import shipping2.FreeShippingRule

object SearchModule {
    val searchModule = module {

        factory<FreeShippingRule> {
            RepositoryFactory.invoke(this, it)
        }

    }
}
