/*
 * Field error handler that adds a phone check: the field is required and needs at least ten
 * digits.
 */
package app.register;

import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import account.register.FieldErrorHandler;
import account.register.PersonForm;

public class PhoneFieldValidator extends FieldErrorHandler {

	public PhoneFieldValidator(PersonForm form) {
		super(form);
	}

	public final void validatePhone(String fieldValue, String fieldName) {
		if (TextUtils.isNullOrEmpty(fieldValue)) {
			setFieldError(fieldName, R.string.register_required_field_error, this.focusPending);
		} else if (fieldValue.replaceAll("[^0-9*]", "").length() < 10) {
			setFieldError(fieldName, R.string.register_message_phone_error, this.focusPending);
		}
	}
}
