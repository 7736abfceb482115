/*
 * Wraps a mutable HashMap of shipping label strings keyed by strings.
 */
package br.com.talbetra.remoteconfig.model

import java.util.HashMap

data class ShippingConfig(val label: HashMap<String, String>)
