/*
 * Builds view_question_form into a caller's parent and binds its seven controls: a close button, a
 * question field and an email field each with its input layout, a label and a ProgressButton.
 * inflate attaches the layout's content to the parent and binds the parent itself, so getRoot
 * returns the caller's view. bind checks each child by id in declaration order and throws naming
 * the first missing id.
 */
package br.com.talbetra.questionsanswers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import br.com.talbetra.questionsanswers.R;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewQuestionFormBinding implements ViewBinding {
    /**
     * Not cast to a layout class, so any view passed to bind can serve as root.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageButton askAQuestionCloseButton;

    @NonNull
    public final NStyleEditText askAQuestionEditText;

    @NonNull
    public final NStyleEditText askAQuestionEmailEditText;

    /**
     * Declared as the Material TextInputLayout, so the email layout may be that class or a
     * subclass. The question layout at ask_a_question_textInputLayout must be an
     * NStyleTextInputLayout.
     */
    @NonNull
    public final TextInputLayout askAQuestionEmailTextInputLayout;

    @NonNull
    public final TextView askAQuestionLabelTextView;

    @NonNull
    public final NStyleTextInputLayout askAQuestionTextInputLayout;

    @NonNull
    public final ProgressButton sendQuestionButton;

    /**
     * Private, so every instance comes from bind with all seven views found.
     */
    private ViewQuestionFormBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageButton askAQuestionCloseButton,
            @NonNull NStyleEditText askAQuestionEditText,
            @NonNull NStyleEditText askAQuestionEmailEditText,
            @NonNull TextInputLayout askAQuestionEmailTextInputLayout,
            @NonNull TextView askAQuestionLabelTextView,
            @NonNull NStyleTextInputLayout askAQuestionTextInputLayout,
            @NonNull ProgressButton sendQuestionButton) {
        this.rootView = rootView;
        this.askAQuestionCloseButton = askAQuestionCloseButton;
        this.askAQuestionEditText = askAQuestionEditText;
        this.askAQuestionEmailEditText = askAQuestionEmailEditText;
        this.askAQuestionEmailTextInputLayout = askAQuestionEmailTextInputLayout;
        this.askAQuestionLabelTextView = askAQuestionLabelTextView;
        this.askAQuestionTextInputLayout = askAQuestionTextInputLayout;
        this.sendQuestionButton = sendQuestionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the message parent before inflating.
        Objects.requireNonNull(parent, "parent");
        // With a parent and no attach flag, inflate adds the content to parent, so its return
        // value is not needed.
        inflater.inflate(R.layout.view_question_form, parent);
        // The lookups run against parent, which becomes the binding's root.
        return bind(parent);
    }

    @NonNull
    public static ViewQuestionFormBinding bind(@NonNull View rootView) {
        // The id last looked up names the missing view in the exception.
        int id;
        // A failed lookup breaks out with id set to that lookup's id. If
        // ask_a_question_email_editText is absent, the close button and question field are found
        // and id stays at that email id. The last four lookups never run.
        missingId: {
            id = R.id.ask_a_question_close_button;
            // findChildViewById returns null when no descendant has the id; a view of another
            // class throws ClassCastException at the cast.
            AppCompatImageButton askAQuestionCloseButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionCloseButton == null) {
                break missingId;
            }

            id = R.id.ask_a_question_editText;
            NStyleEditText askAQuestionEditText = (NStyleEditText) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionEditText == null) {
                break missingId;
            }

            id = R.id.ask_a_question_email_editText;
            NStyleEditText askAQuestionEmailEditText = (NStyleEditText) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionEmailEditText == null) {
                break missingId;
            }

            id = R.id.ask_a_question_email_textInputLayout;
            TextInputLayout askAQuestionEmailTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionEmailTextInputLayout == null) {
                break missingId;
            }

            id = R.id.ask_a_question_label_textView;
            TextView askAQuestionLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionLabelTextView == null) {
                break missingId;
            }

            id = R.id.ask_a_question_textInputLayout;
            NStyleTextInputLayout askAQuestionTextInputLayout = (NStyleTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (askAQuestionTextInputLayout == null) {
                break missingId;
            }

            id = R.id.send_question_button;
            ProgressButton sendQuestionButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (sendQuestionButton == null) {
                break missingId;
            }

            return new ViewQuestionFormBinding(rootView, askAQuestionCloseButton, askAQuestionEditText,
                    askAQuestionEmailEditText, askAQuestionEmailTextInputLayout,
                    askAQuestionLabelTextView, askAQuestionTextInputLayout, sendQuestionButton);
        }
        // Runs only after a break; getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
