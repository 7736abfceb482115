/*
 * Reduces the stored zip code to digits and reports whether their count equals the configured
 * length, as one pair.
 */
package app.shipping2

import kotlin.Pair
import rx.Observable

class ZipCodeLookup : ZipCodeLookupUseCase {

	internal var zipCode: String = ""
	internal var zipLength: Int = 0

	override fun setZipCode(zipCode: String): ZipCodeLookupUseCase {
		this.zipCode = zipCode
		return this
	}

	override fun setZipLength(zipCodeLength: Int): ZipCodeLookupUseCase {
		this.zipLength  = zipCodeLength
		return this
	}

	/**
	 * The zip code is captured when execute is called, not on subscription; for example,
	 * "12.345-678" with length 8 gives ("12345678", true), and with the default length 0, only an
	 * empty zip code gives true.
	 */
	override fun execute(): Observable<Pair<String, Boolean>> {
		return Observable.just(zipCode)
				.map(String::onlyNumbers)
				.map { zip -> Pair(zip, zip.length == zipLength) }
	}
}

/** Keeps the digits only: "01310-100" gives "01310100". */
private fun String.onlyNumbers(): String = replace(Regex("[^0-9]"), "")
