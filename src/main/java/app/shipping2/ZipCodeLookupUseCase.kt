package app.shipping2

import kotlin.Pair
import talbetra.com.napps.core.BaseUserCase

/**
 * Builder-style use case: call both setters before execute, since each returns this.
 */
interface ZipCodeLookupUseCase : BaseUserCase<cs.a_2<Pair<String, Boolean>>> {
	fun setZipCode(zipCode: String): ZipCodeLookupUseCase
	fun setZipLength(zipCodeLength: Int): ZipCodeLookupUseCase
}
