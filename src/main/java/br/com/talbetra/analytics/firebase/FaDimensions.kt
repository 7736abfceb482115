/*
 * Key strings for custom item dimensions, stamps and value fields attached to product items.
 * FirebaseLogger.mapItems writes the same dimension keys as literal strings. Inside
 * FirebaseLogger, the stamp names resolve to its private values of the same names rather than to
 * these constants. Editing a constant here therefore leaves that class's output unchanged.
 * HIDDEN_STAMP is "hidden_stamp" here, but the FirebaseLogger value of that name is
 * "hidden_stamps".
 */
package br.com.talbetra.analytics.firebase

const val DIMENSION14 = "dimension14"

const val DIMENSION64 = "dimension64"

const val DIMENSION72 = "dimension72"

const val DIMENSION22 = "dimension22"

const val DIMENSION21 = "dimension21"

const val DIMENSION122 = "dimension122"

const val DIMENSION23 = "dimension23"

const val HIDDEN_STAMP = "hidden_stamp"

const val DIMENSION9 = "dimension9"

const val SEASON_STAMP = "season_stamp"

const val PRODUCT_STAMP = "product_stamp"

const val HIGHLIGHT_STAMP = "highlight_stamp"

const val DIMENSION32 = "dimension32"

const val DIMENSION155 = "dimension155"

const val PROMO_STAMP = "promo_stamp"

const val LOGISTICS_STAMP = "logistics_stamp"

const val DIMENSION15 = "dimension15"

const val DIMENSION27 = "dimension27"

const val DIMENSION119 = "dimension119"

const val DIMENSION134 = "dimension134"

const val DIMENSION121 = "dimension121"

const val DIMENSION133 = "dimension133"

const val DIMENSION135 = "dimension135"

const val DIMENSION26 = "dimension26"

const val DIMENSION34 = "dimension34"

const val DIMENSION30 = "dimension30"

const val DIMENSION20 = "dimension20"

const val DIMENSION2 = "dimension2"

const val DIMENSION19 = "dimension19"

/**
 * valores and valoresCartao match the keys mapItems writes for an item's value fields.
 */
const val VALORES = "valores"

const val DIMENSION118 = "dimension118"

const val DIMENSION123 = "dimension123"

const val DIMENSION94 = "dimension94"

const val DIMENSION31 = "dimension31"

const val VALORES_CARTAO = "valoresCartao"

const val DIMENSION117 = "dimension117"

const val DIMENSION111 = "dimension111"

const val DIMENSION110 = "dimension110"

const val DIMENSION80 = "dimension80"

const val DIMENSION116 = "dimension116"

const val DIMENSION115 = "dimension115"

const val DIMENSION113 = "dimension113"

const val DIMENSION114 = "dimension114"
