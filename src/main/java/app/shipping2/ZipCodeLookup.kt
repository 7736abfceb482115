package app.shipping2

import kotlin.Pair

class ZipCodeLookup : ZipCodeLookupUseCase {

	private var zipCode: String = ""
	/**
	 * With the default 0, only an empty digit string counts as complete.
	 */
	private var zipLength: Int = 0

	override fun setZipCode(zipCode: String): ZipCodeLookupUseCase {
		this.zipCode = zipCode
		return this
	}

	override fun setZipLength(zipCodeLength: Int): ZipCodeLookupUseCase {
		this.zipLength  = zipCodeLength
		return this
	}

	/**
	 * For example, with zipLength 8, an eight-digit result pairs as (digits, true).
	 */
	override fun execute(): cs.a_2<Pair<String, Boolean>> {
		return ks.g_2(zipCode)
				.h(String::onlyNumbers)
				.h { zip -> Pair(zip, zip.length == zipLength) }
	}
}
