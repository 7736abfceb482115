/*
 * Builds the department-menu intent by appending departmentId directly to
 * navigation_department_menu, with no separator or encoding, and sets flags that clear the
 * existing task first.
 */
package app.deeplink2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.shoestock.R

class DepartmentMenuLink(private val context: Context, private val departmentId: String): (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.apply {
            data =
                    Uri.parse(context.getString(R.string.navigation_department_menu) + departmentId)
            flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }
}
