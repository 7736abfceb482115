/*
 * Stand-in for Google Play's in-app review com.google.android.play.core.review.ReviewManager
 * (com.google.android.play:review, which no registry here serves). Only the members the app calls.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
