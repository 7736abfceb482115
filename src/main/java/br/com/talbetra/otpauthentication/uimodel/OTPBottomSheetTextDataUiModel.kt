/*
 * Groups string resource IDs for default and success titles and subtitles.
 */
package br.com.talbetra.otpauthentication.uimodel

class OTPBottomSheetTextDataUiModel(
    val titleDefault: Int,
    val subtitleDefault: Int,
    val titleSuccess: Int,
    val subtitleSuccess: Int
)
