package builder

import android.os.Bundle

/**
 * Builder of a fragment's arguments: the caller fills args and hands them to the fragment F.
 */
open class BundleBuilder<I : BundleBuilder<I, F>, F> {

    @JvmField
    val args: Bundle = Bundle()
}
