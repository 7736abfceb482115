/*
 * Binds the view_score_distribution layout: a title plus one rating bar and one percentage text
 * for each star level from one to five. The inflate overloads build the layout and delegate to
 * bind. bind looks up all eleven children by id and throws as soon as one is missing. The
 * resulting object keeps the root and each child in final fields for the caller to fill in.
 */
package br.com.talbetra.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleRatingBar;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.R;

public final class ViewScoreDistributionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NStyleRatingBar fiveStarsBar;

  @NonNull
  public final NStyleTextView fiveStarsPercentage;

  @NonNull
  public final NStyleRatingBar fourStarsBar;

  @NonNull
  public final NStyleTextView fourStarsPercentage;

  @NonNull
  public final NStyleRatingBar oneStarBar;

  @NonNull
  public final NStyleTextView oneStarPercentage;

  @NonNull
  public final NStyleTextView scoreDistributionTitle;

  @NonNull
  public final NStyleRatingBar threeStarsBar;

  @NonNull
  public final NStyleTextView threeStarsPercentage;

  @NonNull
  public final NStyleRatingBar twoStarsBar;

  @NonNull
  public final NStyleTextView twoStarsPercentage;

  private ViewScoreDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NStyleRatingBar fiveStarsBar, @NonNull NStyleTextView fiveStarsPercentage,
      @NonNull NStyleRatingBar fourStarsBar, @NonNull NStyleTextView fourStarsPercentage,
      @NonNull NStyleRatingBar oneStarBar, @NonNull NStyleTextView oneStarPercentage,
      @NonNull NStyleTextView scoreDistributionTitle, @NonNull NStyleRatingBar threeStarsBar,
      @NonNull NStyleTextView threeStarsPercentage, @NonNull NStyleRatingBar twoStarsBar,
      @NonNull NStyleTextView twoStarsPercentage) {
    this.rootView = rootView;
    this.fiveStarsBar = fiveStarsBar;
    this.fiveStarsPercentage = fiveStarsPercentage;
    this.fourStarsBar = fourStarsBar;
    this.fourStarsPercentage = fourStarsPercentage;
    this.oneStarBar = oneStarBar;
    this.oneStarPercentage = oneStarPercentage;
    this.scoreDistributionTitle = scoreDistributionTitle;
    this.threeStarsBar = threeStarsBar;
    this.threeStarsPercentage = threeStarsPercentage;
    this.twoStarsBar = twoStarsBar;
    this.twoStarsPercentage = twoStarsPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreDistributionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it even though
    // attachment waits for the check below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_score_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreDistributionBinding bind(@NonNull View rootView) {
    // id always holds the id most recently searched for. When the labeled block is left early, it
    // names the view that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first missing view is reported. For example,
      // if both four_stars_bar and two_stars_bar are absent, the exception names four_stars_bar,
      // and no later lookup is tried.
      id = R.id.five_stars_bar;
      NStyleRatingBar fiveStarsBar = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarsBar == null) {
        break missingId;
      }

      id = R.id.five_stars_percentage;
      NStyleTextView fiveStarsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarsPercentage == null) {
        break missingId;
      }

      id = R.id.four_stars_bar;
      NStyleRatingBar fourStarsBar = ViewBindings.findChildViewById(rootView, id);
      if (fourStarsBar == null) {
        break missingId;
      }

      id = R.id.four_stars_percentage;
      NStyleTextView fourStarsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (fourStarsPercentage == null) {
        break missingId;
      }

      id = R.id.one_star_bar;
      NStyleRatingBar oneStarBar = ViewBindings.findChildViewById(rootView, id);
      if (oneStarBar == null) {
        break missingId;
      }

      id = R.id.one_star_percentage;
      NStyleTextView oneStarPercentage = ViewBindings.findChildViewById(rootView, id);
      if (oneStarPercentage == null) {
        break missingId;
      }

      // The title is checked in the middle of the sequence, so a missing title is reported before
      // any missing three- or two-star view.
      id = R.id.score_distribution_title;
      NStyleTextView scoreDistributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreDistributionTitle == null) {
        break missingId;
      }

      id = R.id.three_stars_bar;
      NStyleRatingBar threeStarsBar = ViewBindings.findChildViewById(rootView, id);
      if (threeStarsBar == null) {
        break missingId;
      }

      id = R.id.three_stars_percentage;
      NStyleTextView threeStarsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (threeStarsPercentage == null) {
        break missingId;
      }

      id = R.id.two_stars_bar;
      NStyleRatingBar twoStarsBar = ViewBindings.findChildViewById(rootView, id);
      if (twoStarsBar == null) {
        break missingId;
      }

      id = R.id.two_stars_percentage;
      NStyleTextView twoStarsPercentage = ViewBindings.findChildViewById(rootView, id);
      if (twoStarsPercentage == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new ViewScoreDistributionBinding((ConstraintLayout) rootView, fiveStarsBar,
          fiveStarsPercentage, fourStarsBar, fourStarsPercentage, oneStarBar, oneStarPercentage,
          scoreDistributionTitle, threeStarsBar, threeStarsPercentage, twoStarsBar,
          twoStarsPercentage);
    }
    // Only a break reaches this point. getResourceName turns the stored id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
