/*
 * Contract for turning a nullable survey list into rating rows with a fixed option count.
 */
package telneto

import talbetra.com.napps.pdp.telneto.model.TelneTo
import talbetra.com.napps.pdp.domain.SurveyDomain

interface TelneToMapperContract {

    fun buildAttributeRatings(
        surveys: List<SurveyDomain>?,
        optionsNumber: Int
    ): List<TelneTo>

}
