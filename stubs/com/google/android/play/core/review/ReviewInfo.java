/*
 * Stand-in for Google Play's in-app review com.google.android.play.core.review.ReviewInfo
 * (com.google.android.play:review, which no registry here serves): the token of one review flow.
 */
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
