/*
 * Two layout orientations a QualityStampView can be bound to.
 */
package br.com.talbetra.uicomponents.qualitystamp

sealed class QualityStampType {
    object HORIZONTAL : QualityStampType()
    object VERTICAL : QualityStampType()
}
