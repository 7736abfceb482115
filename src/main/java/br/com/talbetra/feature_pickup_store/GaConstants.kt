/*
 * String keys for analytics events; the nearest-stores fragment sends DELIVERY_OPTIONS as the
 * category and STORES_ON_MAP as the label when its map button is clicked.
 */
package br.com.talbetra.feature_pickup_store

const val DELIVERY_OPTIONS = "Opcoes_Entrega"
const val NEAR_STORES = "lojas_proximas"
const val OTHER_STORES = "demais_localidades"
const val COLLECT_MY_OWN = "continuar_retirada_propria"
const val COLLECT_RECEIVER = "continuar_retirada_outros"
const val STORES_ON_MAP = "exibir_lojas_mapa"
const val CONFIRM_MAP_COLLECT = "confirma_retirada_lojamapa"
const val DELIVERY_ON_ZENMERO = "RetireZenmero"
const val COLLECT_ON_ZENMERO = "COLLECT_ON_ZENMERO"
