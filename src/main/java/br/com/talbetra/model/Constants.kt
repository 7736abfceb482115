package br.com.talbetra.model

/**
 * Empty Text
 * */
const val EMPTY_TEXT = ""

/**
 * Zero Int value
 * */
const val ZERO_INT = 0

/**
 * Freedom Analytics Device
 * */
const val FREEDOM_ANALYTICS_DEVICE = "APP_ANDROID"
