/*
 * Seller data that SellerInfoView.bind displays and whose name sellerName returns.
 */
package br.com.talbetra.uicomponents.sellerinfo.model

data class SellerInfo(val name: String,
                      val description: String,
                      val numberDocument: String,
                      val companyName: String)
