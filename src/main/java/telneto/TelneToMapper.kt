/*
 * Turns survey domain objects into TelneTo rating rows. Only surveys whose option count equals
 * optionsNumber are kept. Each option becomes a Rate that is marked selected when its weight
 * matches the truncated average, and first or last by its position. A null survey list gives an
 * empty result.
 */
package telneto

import talbetra.com.napps.pdp.telneto.model.TelneTo
import talbetra.com.napps.pdp.telneto.model.Rate
import talbetra.com.napps.pdp.domain.SurveyDomain

class TelneToMapper : TelneToMapperContract {

    override fun buildAttributeRatings(
        surveys: List<SurveyDomain>?,
        optionsNumber: Int
    ): List<TelneTo> {
        // A null input list returns an empty result right away.
        val attributes = surveys ?: return emptyList()
        // A survey whose options are null fails the size comparison, so options!! below only
        // receives lists that passed it.
        return attributes.filterNotNull()
            .filter { it.options?.size == optionsNumber }
            .map { rating ->
                val (average, description, _, options) = rating
                TelneTo(
                    title = description.orEmpty(),
                    rates = options!!.mapIndexed { index, option ->
                        Rate(
                            title = option.description,
                            selected = (average != 0.0)
                                    && (option.weight != 0)
                                    && average!!.toInt() == option.weight,
                            first = index == 0,
                            last = index == options.size.minus(1)
                        )
                    }
                )
            }
    }
}
