/*
 * Hands back the given context, cast to BaseActivity, on each call.
 */
package addtocart.buybutton.closures

import android.content.Context
import kotlin.jvm.functions.Function0
import talbetra.com.napps.core.BaseActivity
import kotlin.jvm.internal.Lambda

internal class BaseActivityProvider(
  private val context: Context
) : Function0<BaseActivity>, Lambda<BaseActivity>(0) {
  /**
   * The cast throws ClassCastException when the context is not a BaseActivity.
   */
  public override fun invoke(): BaseActivity = context as BaseActivity
}
