/*
 * Declares a class with no constructor parameters and no members.
 */
package br.com.talbetra.analytics.appsflyer

class AppsFlyerLogger
(
)
