/*
 * Carries a mutable title and back-button text, both empty by default, and is Serializable so it
 * can go into a Bundle.
 */
package com.example.feature_webview.services.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateHeaderModel (
    var title: String = "",
    var backButton: String = ""
): Serializable
