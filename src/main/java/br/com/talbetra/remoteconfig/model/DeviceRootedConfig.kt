/*
 * Holds the screen name, title and URL for a rooted device.
 */
package br.com.talbetra.remoteconfig.model

data class DeviceRootedConfig(
    val screenName: String,
    val screenTitle: String,
    val url: String
)
