/*
 * Looks up an Android color int for a filter name by matching it against the color configurations
 * read from Prefs. The collator is set to primary strength, so case and accent differences do not
 * block a match. The first entry whose name matches and whose code passes validation is parsed and
 * returned. Black is returned when the list is empty or no entry qualifies.
 */
package ui

import android.graphics.Color
import app.util.CustomerPreferences
import br.com.talbetra.ui.custom.utils.NStyleUtils
import com.google.gson.Gson
import java.text.Collator
import java.util.Locale
import talbetra.com.napps.model.database.Prefs_

/**
 * Resolves a filter color name against the color configurations stored in Prefs.
 */
class PrefsColorLookup(
    private val prefs: Prefs_,
    private val gson: Gson
) : ColorLookup {

    override fun colorForName(filterColorName: String): Int {
        val collator = Collator.getInstance()
        // Really not case sensitive.
        collator.strength = Collator.PRIMARY

        val colorsConfig = CustomerPreferences.getColorsConfig(prefs, gson)
        if (CustomerPreferences.isListEmpty(colorsConfig)) {
            return Color.BLACK
        }

        for (configColor in colorsConfig) {
            val configColorName = configColor.name.lowercase(Locale.getDefault())
            val stringColorFromConfig = configColor.code

            // Both tests must pass: an entry whose name matches but whose code fails validation is
            // skipped, and the loop moves on to later entries.
            if (collator.compare(filterColorName, configColorName) == 0 &&
                NStyleUtils.validateColor(stringColorFromConfig)
            ) {
                return Color.parseColor(stringColorFromConfig)
            }
        }
        return Color.BLACK
    }
}
