/*
 * Declares suspend operations that read and save quiz and search analytics parameters separately,
 * with each read possibly returning null. A further operation deletes stored parameters by a
 * domain key.
 */
package talbetra.com.napps.localdatasource.analyticsparameter

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain

interface AnalyticsParametersLocalDataSource {

    suspend fun getAnalyticsParametersQuiz(): AnalyticsParametersQuizDomain?

    suspend fun getAnalyticsParametersSearch(): AnalyticsParametersSearchDomain?

    suspend fun deleteAnalyticsParameters(domainKey: String)

    suspend fun saveAnalyticsParametersQuiz(analyticsParameter: AnalyticsParametersQuizDomain)
    suspend fun saveAnalyticsParametersSearch(analyticsParameter: AnalyticsParametersSearchDomain)
}
