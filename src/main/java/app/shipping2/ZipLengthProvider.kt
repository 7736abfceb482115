package app.shipping2

import com.shoestock.R

/**
 * Reads the integer resource each call; the view must have a context.
 */
class ZipLengthProvider(val view: ZipCodeInputView) : () -> Int{
	override fun invoke(): Int {
		return view.context.resources.getInteger(R.integer.zip_length)
	}
}
