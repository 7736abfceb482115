/*
 * Shared state linking the login screen with its web callbacks.
 */
@file:JvmName("AppleLoginActivityKt")

package br.com.talbetra.login.apple

import androidx.appcompat.app.AppCompatActivity

lateinit var activity: AppCompatActivity

var clientId = ""
