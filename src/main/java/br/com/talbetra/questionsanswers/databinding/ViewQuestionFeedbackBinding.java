/*
 * Builds view_question_feedback into a caller's parent and binds its text view, button and image
 * view. inflate adds the layout's content straight into that parent and then binds the parent
 * itself, so getRoot returns the caller's view rather than a new one. bind looks the three
 * children up by id in order and throws naming the first missing one.
 */
package br.com.talbetra.questionsanswers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.questionsanswers.R;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import java.util.Objects;

public final class ViewQuestionFeedbackBinding implements ViewBinding {
    /**
     * Typed as View because bind keeps whatever view it is given as root, without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final NStyleTextView questionsAnswersDescriptionTextView;

    @NonNull
    public final NStyleButton questionsAnswersFeedbackButton;

    @NonNull
    public final ImageView questionsAnswersFeedbackImageView;

    private ViewQuestionFeedbackBinding(
            @NonNull View rootView,
            @NonNull NStyleTextView questionsAnswersDescriptionTextView,
            @NonNull NStyleButton questionsAnswersFeedbackButton,
            @NonNull ImageView questionsAnswersFeedbackImageView) {
        this.rootView = rootView;
        this.questionsAnswersDescriptionTextView = questionsAnswersDescriptionTextView;
        this.questionsAnswersFeedbackButton = questionsAnswersFeedbackButton;
        this.questionsAnswersFeedbackImageView = questionsAnswersFeedbackImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message parent, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, so the returned view
        // is dropped and the lookups run against parent.
        inflater.inflate(R.layout.view_question_feedback, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewQuestionFeedbackBinding bind(@NonNull View rootView) {
        // The id last looked up names the missing view in the exception.
        int id;
        // A failed lookup breaks out with id holding that lookup's id. A missing button leaves id
        // at R.id.questions_answers_feedback_button, and the image view lookup never runs.
        missingId: {
            id = R.id.questions_answers_description_textView;
            NStyleTextView questionsAnswersDescriptionTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.questions_answers_feedback_button;
            NStyleButton questionsAnswersFeedbackButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersFeedbackButton == null) {
                break missingId;
            }

            id = R.id.questions_answers_feedback_imageView;
            // A view of another class at this id throws ClassCastException here rather than
            // reaching the null check.
            ImageView questionsAnswersFeedbackImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersFeedbackImageView == null) {
                break missingId;
            }

            return new ViewQuestionFeedbackBinding(rootView, questionsAnswersDescriptionTextView,
                    questionsAnswersFeedbackButton, questionsAnswersFeedbackImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
