/*
 * A use case whose setters return it for chaining, and whose result is an Observable of a string
 * and flag pair.
 */
package app.shipping2

import kotlin.Pair
import rx.Observable
import talbetra.com.napps.core.BaseUserCase

interface ZipCodeLookupUseCase : BaseUserCase<Observable<Pair<String, Boolean>>> {
	fun setZipCode(zipCode: String): ZipCodeLookupUseCase
	fun setZipLength(zipCodeLength: Int): ZipCodeLookupUseCase
}
