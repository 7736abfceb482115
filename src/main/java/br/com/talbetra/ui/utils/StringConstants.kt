package br.com.talbetra.ui.utils

/** Constants */
internal const val PROPERTY_BACKGROUND = "background"
