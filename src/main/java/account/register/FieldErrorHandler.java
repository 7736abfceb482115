/*
 * Shows a string resource as the error on a named form field and can move focus to it.
 * focusPending is cleared after each call, so callers that pass it as requestFocus focus only the
 * first failing field.
 */
package account.register;

import android.widget.EditText;

public abstract class FieldErrorHandler {
    public PersonForm view;
    public boolean focusPending;

    public FieldErrorHandler(PersonForm view) {
        this.view = view;
    }

    public void setFieldError(String field, int resId, boolean requestFocus) {
        String errorMessage = view.getContext().getString(resId);
        // The form must be a PersonFormView. A name missing from fieldsByName shows no error but
        // still clears focusPending.
        EditText editText = ((PersonFormView) view).fieldsByName.get(field);
        if (editText != null) {
            editText.setError(errorMessage);

            if (requestFocus) {
                editText.requestFocus();
            }
        }
        focusPending = false;
    }

}
