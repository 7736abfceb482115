/*
 * Binds the receiver entry layout: a ScrollView holding a mandatory-fields disclaimer, a switch,
 * and two text inputs for name and document, each with its container. inflate builds the tree from
 * R.layout.view_choose_receiver, and bind resolves all six children by id, building the binding
 * only when none is missing. Any missing id ends the lookups and is reported by resource name in a
 * NullPointerException.
 */
package br.com.talbetra.feature_pickup_store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.feature_pickup_store.R;
import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

public final class ViewChooseReceiverBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the given view to ScrollView, so a different root type
     * throws ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final NStyleTextView disclaimerMandatoryFieldsTextView;

    /**
     * Container and edit text of the document field are looked up separately, so both ids must
     * exist in the layout, even when one sits inside the other.
     */
    @NonNull
    public final NStyleTextInputLayout receiverDocumentContainer;

    @NonNull
    public final NStyleEditText receiverDocumentEditText;

    @NonNull
    public final NStyleTextInputLayout receiverNameContainer;

    @NonNull
    public final NStyleEditText receiverNameEditText;

    @NonNull
    public final NStyleSwitch receiverSwitch;

    /**
     * Private; only bind constructs it, after all six lookups succeed.
     */
    private ViewChooseReceiverBinding(@NonNull ScrollView rootView,
            @NonNull NStyleTextView disclaimerMandatoryFieldsTextView,
            @NonNull NStyleTextInputLayout receiverDocumentContainer,
            @NonNull NStyleEditText receiverDocumentEditText,
            @NonNull NStyleTextInputLayout receiverNameContainer,
            @NonNull NStyleEditText receiverNameEditText, @NonNull NStyleSwitch receiverSwitch) {
        this.rootView = rootView;
        this.disclaimerMandatoryFieldsTextView = disclaimerMandatoryFieldsTextView;
        this.receiverDocumentContainer = receiverDocumentContainer;
        this.receiverDocumentEditText = receiverDocumentEditText;
        this.receiverNameContainer = receiverNameContainer;
        this.receiverNameEditText = receiverNameEditText;
        this.receiverSwitch = receiverSwitch;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChooseReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChooseReceiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach stays false, so the explicit addView below decides attaching and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_choose_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChooseReceiverBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Order of checks: disclaimer, document container, document edit text, name container,
        // name edit text, switch. For a layout missing both edit texts, the message names
        // receiver_document_editText.
        missingId: {
            id = R.id.disclaimer_mandatory_fields_textView;
            NStyleTextView disclaimerMandatoryFieldsTextView = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerMandatoryFieldsTextView == null) {
                break missingId;
            }

            id = R.id.receiver_document_container;
            NStyleTextInputLayout receiverDocumentContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiverDocumentContainer == null) {
                break missingId;
            }

            id = R.id.receiver_document_editText;
            NStyleEditText receiverDocumentEditText = ViewBindings.findChildViewById(rootView, id);
            if (receiverDocumentEditText == null) {
                break missingId;
            }

            id = R.id.receiver_name_container;
            NStyleTextInputLayout receiverNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (receiverNameContainer == null) {
                break missingId;
            }

            id = R.id.receiver_name_editText;
            NStyleEditText receiverNameEditText = ViewBindings.findChildViewById(rootView, id);
            if (receiverNameEditText == null) {
                break missingId;
            }

            // Last lookup: if the switch is the only missing view, the five earlier lookups still
            // run before the block breaks here.
            id = R.id.receiver_switch;
            NStyleSwitch receiverSwitch = ViewBindings.findChildViewById(rootView, id);
            if (receiverSwitch == null) {
                break missingId;
            }

            return new ViewChooseReceiverBinding((ScrollView) rootView,
                    disclaimerMandatoryFieldsTextView, receiverDocumentContainer,
                    receiverDocumentEditText, receiverNameContainer, receiverNameEditText,
                    receiverSwitch);
        }
        // Turns the failing id into its resource name for the exception text, instead of showing
        // the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
