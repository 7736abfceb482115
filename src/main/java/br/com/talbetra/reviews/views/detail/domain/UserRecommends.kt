/*
 * Lists the three recommendation states a review can carry.
 */
package br.com.talbetra.reviews.views.detail.domain

enum class UserRecommends {
    RECOMMENDED, NO_RECOMMEND, WITHOUT_RECOMMENTION
}
