/*
 * Wraps the questions_answers_last_question_view layout, a ConstraintLayout holding three text
 * views and an icon, and exposes each child as a field. inflate builds the view tree and hands it
 * to bind. bind looks the children up by id in a fixed order and builds the binding only when all
 * four are found; otherwise it throws, naming the first id that was missing.
 */
package br.com.talbetra.questionsanswers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.questionsanswers.R;
import br.com.talbetra.ui.custom.customview.NStyleIconView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class QuestionsAnswersLastQuestionViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NStyleTextView viewQuestionsAnswersAnswers;

    @NonNull
    public final NStyleIconView viewQuestionsAnswersArrow;

    @NonNull
    public final NStyleTextView viewQuestionsAnswersDate;

    @NonNull
    public final NStyleTextView viewQuestionsAnswersQuestion;

    /**
     * Private, so every instance comes from bind with all four children already found non-null.
     */
    private QuestionsAnswersLastQuestionViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NStyleTextView viewQuestionsAnswersAnswers,
            @NonNull NStyleIconView viewQuestionsAnswersArrow,
            @NonNull NStyleTextView viewQuestionsAnswersDate,
            @NonNull NStyleTextView viewQuestionsAnswersQuestion) {
        this.rootView = rootView;
        this.viewQuestionsAnswersAnswers = viewQuestionsAnswersAnswers;
        this.viewQuestionsAnswersArrow = viewQuestionsAnswersArrow;
        this.viewQuestionsAnswersDate = viewQuestionsAnswersDate;
        this.viewQuestionsAnswersQuestion = viewQuestionsAnswersQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionsAnswersLastQuestionViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout params are not applied and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionsAnswersLastQuestionViewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater itself never attaches the view; addView below does it, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.questions_answers_last_question_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionsAnswersLastQuestionViewBinding bind(@NonNull View rootView) {
        // The id last looked up names the missing view in the exception.
        int id;
        // Each failed lookup breaks out of this block with id still set to the id that failed, and
        // the lookups after it never run. For example, a missing arrow leaves id at
        // R.id.view_questions_answers_arrow and skips the date and question lookups.
        missingId: {
            id = R.id.view_questions_answers_answers;
            // findChildViewById returns null when no descendant of the root has the id. A view of
            // another class at the id fails the cast with ClassCastException instead.
            NStyleTextView viewQuestionsAnswersAnswers = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewQuestionsAnswersAnswers == null) {
                break missingId;
            }

            id = R.id.view_questions_answers_arrow;
            NStyleIconView viewQuestionsAnswersArrow = (NStyleIconView) ViewBindings.findChildViewById(rootView, id);
            if (viewQuestionsAnswersArrow == null) {
                break missingId;
            }

            id = R.id.view_questions_answers_date;
            NStyleTextView viewQuestionsAnswersDate = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewQuestionsAnswersDate == null) {
                break missingId;
            }

            id = R.id.view_questions_answers_question;
            NStyleTextView viewQuestionsAnswersQuestion = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (viewQuestionsAnswersQuestion == null) {
                break missingId;
            }

            return new QuestionsAnswersLastQuestionViewBinding((ConstraintLayout) rootView, viewQuestionsAnswersAnswers,
                    viewQuestionsAnswersArrow, viewQuestionsAnswersDate, viewQuestionsAnswersQuestion);
        }
        // Reached only from a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
