/*
 * One listener class serves two views. The constructor used sets kind, and onClick casts owner and
 * payload back to the types that constructor took. Kind 0 forwards the position, the department
 * name and the string payload to the department view's clickListener. Kind 1 passes the product
 * model and position to the vertical product view's trackSelection, together with that view's own
 * fields and the current time in milliseconds.
 */
package departments

import android.view.View
import app.product.longpress.ProductItemVerticalView
import br.com.talbetra.productlist.model.ProductItemViewModel
import java.util.Date

internal class ProductClickListener : View.OnClickListener {
    // 0: department item click, otherwise product selection tracking
    private val kind: Int
    private val owner: Any
    private val position: Int
    private val payload: Any?

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val owner = owner as DepartmentItemView
                val index = position
                val payload = payload as String
                owner.clickListener?.onItemClick(index, owner.department.name, payload)
            }
            else -> {
                val productItemView = owner as ProductItemVerticalView
                val payload = payload as ProductItemViewModel
                val index = position
                // onProductSelected is force-unwrapped, so it must be set on the view before any
                // click, or this throws.
                productItemView.trackSelection(
                    payload,
                    index,
                    productItemView.source,
                    productItemView.position,
                    productItemView.onProductSelected!!,
                    productItemView.listName.orEmpty(),
                    productItemView.sourceTag,
                    Date().time
                )
            }
        }
    }

    constructor(owner: DepartmentItemView, position: Int, payload: String) {
        kind = 0
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    constructor(owner: ProductItemVerticalView, payload: ProductItemViewModel, position: Int) {
        kind = 1
        this.owner = owner
        this.payload = payload
        this.position = position
    }
}
