/*
 * Wraps the questions_answers_module_view layout, a ConstraintLayout whose seven children are
 * exposed as fields: a title icon and title text, a button, a plain view, a tags view, a text view
 * and a LastQuestionView. inflate builds the tree and hands it to bind. bind checks the seven
 * children in declaration order and builds the binding only if every one is present; otherwise it
 * throws with the first missing id's name. getRoot returns the root ConstraintLayout.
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
import br.com.talbetra.questionsanswers.lastquestion.presentation.ui.view.LastQuestionView;
import br.com.talbetra.ui.custom.customview.NStyleButton;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.tagsuggestions.TagSuggestionsView;

public final class QuestionsAnswersModuleViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NStyleButton askAQuestionButton;

    /**
     * Typed as plain View, so bind accepts any view class under main_questions_line.
     */
    @NonNull
    public final View mainQuestionsLine;

    @NonNull
    public final TagSuggestionsView mainQuestionsTags;

    @NonNull
    public final NStyleTextView mainQuestionsTextView;

    /**
     * bind requires the view under this id to be a LastQuestionView or one of its subclasses.
     */
    @NonNull
    public final LastQuestionView questionsAnswersLastQuestion;

    @NonNull
    public final NStyleImageView questionsAnswersTitleIcon;

    @NonNull
    public final NStyleTextView questionsAnswersTitleTextView;

    /**
     * Private, so instances come only from bind after all seven lookups succeed.
     */
    private QuestionsAnswersModuleViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull NStyleButton askAQuestionButton,
            @NonNull View mainQuestionsLine,
            @NonNull TagSuggestionsView mainQuestionsTags,
            @NonNull NStyleTextView mainQuestionsTextView,
            @NonNull LastQuestionView questionsAnswersLastQuestion,
            @NonNull NStyleImageView questionsAnswersTitleIcon,
            @NonNull NStyleTextView questionsAnswersTitleTextView) {
        this.rootView = rootView;
        this.askAQuestionButton = askAQuestionButton;
        this.mainQuestionsLine = mainQuestionsLine;
        this.mainQuestionsTags = mainQuestionsTags;
        this.mainQuestionsTextView = mainQuestionsTextView;
        this.questionsAnswersLastQuestion = questionsAnswersLastQuestion;
        this.questionsAnswersTitleIcon = questionsAnswersTitleIcon;
        this.questionsAnswersTitleTextView = questionsAnswersTitleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionsAnswersModuleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's XML layout params are not applied and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionsAnswersModuleViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attaching is left to addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.questions_answers_module_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionsAnswersModuleViewBinding bind(@NonNull View rootView) {
        // The id last looked up names the missing view in the exception.
        int id;
        // A failed lookup breaks out with id holding that lookup's id and skips the rest. If
        // main_questions_tags is absent, the button and line are found and id stays
        // R.id.main_questions_tags. The text view, last-question, icon and title lookups never
        // run.
        missingId: {
            id = R.id.ask_a_question_button;
            // findChildViewById returns null when no descendant has the id. A found view of the
            // wrong class throws ClassCastException at the cast instead of reaching the null
            // check.
            NStyleButton askAQuestionButton = (NStyleButton) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionButton == null) {
                break missingId;
            }

            id = R.id.main_questions_line;
            // No cast here, matching the plain View field.
            View mainQuestionsLine = ViewBindings.findChildViewById(rootView, id);
            if (mainQuestionsLine == null) {
                break missingId;
            }

            id = R.id.main_questions_tags;
            TagSuggestionsView mainQuestionsTags = (TagSuggestionsView) ViewBindings.findChildViewById(rootView, id);
            if (mainQuestionsTags == null) {
                break missingId;
            }

            id = R.id.main_questions_textView;
            NStyleTextView mainQuestionsTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainQuestionsTextView == null) {
                break missingId;
            }

            id = R.id.questions_answers_last_question;
            LastQuestionView questionsAnswersLastQuestion = (LastQuestionView) ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersLastQuestion == null) {
                break missingId;
            }

            id = R.id.questions_answers_title_icon;
            NStyleImageView questionsAnswersTitleIcon = (NStyleImageView) ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersTitleIcon == null) {
                break missingId;
            }

            id = R.id.questions_answers_title_textView;
            NStyleTextView questionsAnswersTitleTextView = (NStyleTextView) ViewBindings.findChildViewById(rootView, id);
            if (questionsAnswersTitleTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the view given to bind is a
            // ConstraintLayout.
            return new QuestionsAnswersModuleViewBinding((ConstraintLayout) rootView, askAQuestionButton,
                    mainQuestionsLine, mainQuestionsTags, mainQuestionsTextView,
                    questionsAnswersLastQuestion, questionsAnswersTitleIcon,
                    questionsAnswersTitleTextView);
        }
        // Runs only after a break; getResourceName gives the id's full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
