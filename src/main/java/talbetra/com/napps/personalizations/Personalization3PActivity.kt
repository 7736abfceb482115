/*
 * Hosts a PersonalizationFragment in a toolbar screen. It reads EAN, price, provider and seller id
 * from the launching intent and copies them into the fragment's arguments under the same keys. It
 * adds the fragment only on a fresh start, because after recreation the fragment manager restores
 * it. Back press returns a cancel result to the caller.
 */
package talbetra.com.napps.personalizations

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.postalcode.update.ClickDispatchListener
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import com.shoestock.R
import app.personalization.PersonalizationFragment

class Personalization3PActivity : AppCompatActivity() {

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val RESULT_CANCELED = 0
    }

    override fun onBackPressed() {
        // The result must be set before finish() for the caller to receive it.
        setResult(RESULT_CANCELED)
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personalization_3p_activity)

        // A missing string extra becomes the text "null", not null, because toString() on a null
        // String? returns "null".
        val ean = intent.getStringExtra("EAN_EXTRA").toString()
        // An absent price defaults to 0.
        val price = intent.getIntExtra("PRICE_EXTRA", 0)
        val provider = intent.getStringExtra("PROVIDER_EXTRA").toString()
        val sellerId = intent.getStringExtra("SELLER_ID_EXTRA").toString()

        val toolbarPerson = findViewById<NStyleToolbar>(R.id.person_3p_toolbar)

        setSupportActionBar(toolbarPerson)
        toolbarPerson.setNavigationIcon(R.drawable.ic_arrow_back)
        supportActionBar?.run {
            this.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeButtonEnabled(true)
            this.title = getString(R.string.personalization_cart_label)
        }

        val fragmentPersonWebviews = supportFragmentManager.beginTransaction()

        val args = Bundle()
        args.putString("EAN_EXTRA", ean)
        args.putString("PROVIDER_EXTRA", provider)
        args.putInt("PRICE_EXTRA", price)
        args.putString("SELLER_ID_EXTRA", sellerId)

        val fragmentPersonalization = PersonalizationFragment()
        fragmentPersonalization.arguments = args

        // On recreation the saved fragment is restored automatically, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            fragmentPersonWebviews.add(
                R.id.personalization_webview_container,
                fragmentPersonalization,
                hashCode().toString()
            )
            fragmentPersonWebviews.commitAllowingStateLoss()
        }

        val personToolbar = findViewById<NStyleToolbar>(R.id.person_3p_toolbar)
        personToolbar.setNavigationOnClickListener(ClickDispatchListener(this, 16))
    }
}
