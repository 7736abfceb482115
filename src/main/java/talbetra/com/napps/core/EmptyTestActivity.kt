/*
 * A bare activity that shows only activity_empty_test and gives BaseActivity blank analytics
 * values.
 */
package talbetra.com.napps.core

import android.os.Bundle
import com.shoestock.R

class EmptyTestActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_test)
    }

    override fun pageLocation(): String {
        return EmptyTestActivity::class.simpleName ?: ""
    }

    /**
     * Returns four empty strings; pageLocation is the only non-blank value, and it is the class's
     * simple name.
     */
    override fun screenOtherDimensions(): ArrayList<String> {
        return arrayListOf("", "", "", "")
    }

    override fun pageType(): String {
        return ""
    }

    override fun screenClass(): String {
        return ""
    }

    override fun screenName(): String {
        return ""
    }
}
