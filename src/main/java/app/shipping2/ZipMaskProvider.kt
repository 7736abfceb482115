/*
 * Returns the zip_mask string resource from the given context on each call.
 */
package app.shipping2

import android.content.Context
import com.shoestock.R

class ZipMaskProvider(val context: Context) : () -> String{
	override fun invoke(): String {
		return context.getString(R.string.zip_mask)
	}
}
