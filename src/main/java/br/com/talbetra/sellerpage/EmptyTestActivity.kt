/*
 * Activity that only shows the activity_empty_test layout and has no behavior of its own.
 */
package br.com.talbetra.sellerpage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class EmptyTestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty_test)
    }
}
