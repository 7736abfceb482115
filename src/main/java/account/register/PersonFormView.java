/*
 * Shows a form for a person's first and last name, gender, birth date and home and mobile phones
 * in a LinearLayout. bindPerson fills the fields from a Person, locks a known birth date and
 * normalises phone numbers, then clears the edited flag that the text watcher and radio listener
 * set on user changes. validate copies the fields back into person and reports each failing field
 * through the error handler, which must be a PhoneFieldValidator. On success it converts the birth
 * date to yyyy-MM-dd. The field views and errorHandler are assigned from outside and must be set
 * before either method runs.
 */
package account.register;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.register.PhoneFieldValidator;
import app.util.CustomerPreferences;
import app.util.DateUtils2;

import br.com.talbetra.ui.custom.customview.NStyleRadioButton;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.checkout.Phone;

public abstract class PersonFormView extends LinearLayout implements PersonForm {

    /**
     * True once the user has changed a watched field or a radio.
     */
    public boolean edited;
    /**
     * Filled from the fields by validate, which creates it when null. getPersonToSave returns it
     * unless a subclass overrides that method.
     */
    public Person person;

    public EditText firstNameEdit;

    public EditText lastNameEdit;

    public EditText birthDateEdit;

    public EditText homePhoneEdit;

    public EditText mobilePhoneEdit;

    public RelativeLayout extraLayout;

    public NStyleRadioButton maleRadio;

    public NStyleRadioButton femaleRadio;

    /**
     * Must be a PhoneFieldValidator whose view is a PersonFormView, because validate and
     * bindPerson cast both.
     */
    public FieldErrorHandler errorHandler;

    /**
     * Maps the names used in validation, such as "firstName", "cpf" or "HOME", to their EditText.
     * setFieldError looks fields up here.
     */
    public HashMap<String, EditText> fieldsByName = new HashMap<>();

    /**
     * Marks the form edited. A checked radio gets the selected style and clears the gender error
     * from both radios; an unchecked one goes back to the plain style.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            edited = true;
            if (isChecked) {
                ((NStyleRadioButton) compoundButton).setStyle(getContext().getString(R.string.style_shipping_radio_selected));
                maleRadio.setError(null);
                femaleRadio.setError(null);
            } else {
                ((NStyleRadioButton) compoundButton).setStyle(getContext().getString(R.string.style_shipping_radio));
            }
        }
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            edited = true;
        }
    };

    public PersonFormView(Context context) {
        super(context);
        this.edited = false;
    }

    @Override
    public void showExtraFields() {
        extraLayout.setVisibility(View.VISIBLE);
        // The watcher is attached only here, so mobile phone edits count toward edited only after
        // the extra fields are shown.
        this.mobilePhoneEdit.addTextChangedListener(this.textWatcher);
    }

    @Override
    public PersonFormView bindPerson(Person person, boolean isLoggedUser) {
        femaleRadio.setChecked(femaleRadio.isChecked());
        maleRadio.setChecked(maleRadio.isChecked());

        if (person != null) {
            // All fields are written on the form that errorHandler.view refers to, not necessarily
            // on this instance.
            PersonFormView form = (PersonFormView) errorHandler.view;
            form.firstNameEdit.setText(person.getName());
            form.lastNameEdit.setText(person.getLastName());

            // A gender other than "M" or "F" leaves the radios as they were.
            if ("M".equals(person.getGender())) {
                form.femaleRadio.setChecked(false);
                form.maleRadio.setChecked(true);
            } else if ("F".equals(person.getGender())) {
                form.femaleRadio.setChecked(true);
                form.maleRadio.setChecked(false);
            }

            // Without a birth date the field stays editable at full opacity.
            if (TextUtils.isNullOrEmpty(person.getDateOfBirth())) {
                form.birthDateEdit.setEnabled(true);
                form.birthDateEdit.setAlpha(1.0F);
            } else {
                // A known birth date is shown as dd/MM/yyyy and can't be changed
                Date date;
                try {
                    date = DateUtils2.apiDateFormat.parse(person.getDateOfBirth());
                } catch (Exception e) {
                    // An unparsable date leaves the field empty, yet still disabled.
                    date = null;
                }
                String birthDate = date != null ? DateUtils2.format("dd/MM/yyyy", date) : "";
                form.birthDateEdit.setText(birthDate);
                form.birthDateEdit.setEnabled(false);
                form.birthDateEdit.setAlpha(0.5F);
            }

            if (!CustomerPreferences.isListEmpty(person.getPhones())) {
                for (int i = 0; i < person.getPhones().size(); i++) {
                    Phone phone = (Phone) person.getPhones().get(i);
                    if (phone != null) {
                        // Keeps only digits and '*', so "(12) 3456-7890" becomes "1234567890". The
                        // Phone objects in the person's list are changed in place.
                        phone.setNumber(phone.getNumber().replaceAll("[^0-9*]", ""));
                        // Phones of any other type are skipped. When several phones share a type,
                        // the last one fills the field.
                        if ("HOME".equals(phone.getType())) {
                            form.homePhoneEdit.setText(phone.getNumber());
                        } else if ("MOBILE".equals(phone.getType())) {
                            phone.setNumber(phone.getNumber());
                            form.mobilePhoneEdit.setText(phone.getNumber());
                        }
                    }
                }
            }
        }
        // Reset last so that the setText and setChecked calls above do not leave the form marked
        // as edited.
        edited = false;
        return this;
    }

    /**
     * Copies the fields into person, checks each one through the error handler and returns true
     * only if no check failed. On success the birth date in person is rewritten as yyyy-MM-dd.
     */
    public boolean validate() {

        if (person == null) {
            person = new Person();
        }

        // Names are trimmed before the length check, so "  Al " counts as two characters and
        // fails.
        person.setName(TextUtils.trim(firstNameEdit.getText().toString()));
        person.setLastName(TextUtils.trim(lastNameEdit.getText().toString()));

        // With neither radio checked the gender is null, which fails the required check below.
        person.setGender(
                maleRadio.isChecked() ? "M" :
                        (femaleRadio.isChecked() ? "F" : null)
        );

        person.setDateOfBirth(birthDateEdit.getText().toString());

        person.setPhones(getPhones());

        // Checks run on getPersonToSave(), so a subclass can supply fields such as the CPF that
        // this class never sets.
        Person personToSave = getPersonToSave();
        PhoneFieldValidator validator = (PhoneFieldValidator) errorHandler;
        // setFieldError clears focusPending, so only the first failing field requests focus and
        // later ones only show their error. validate returns whatever focusPending holds at the
        // end.
        validator.focusPending = true;

        if (TextUtils.isNullOrEmpty(personToSave.getName())) {
            validator.setFieldError("firstName", R.string.register_required_field_error, validator.focusPending);
        } else if (personToSave.getName().length() < 3) {
            validator.setFieldError("firstName", R.string.register_first_name_error, validator.focusPending);
        } else if (TextUtils.hasDigits(personToSave.getName())) {
            validator.setFieldError("firstName", R.string.register_first_name_alphabetic_error, validator.focusPending);
        }

        if (TextUtils.isNullOrEmpty(personToSave.getLastName())) {
            validator.setFieldError("lastName", R.string.register_required_field_error, validator.focusPending);
        } else if (personToSave.getLastName().length() < 3) {
            validator.setFieldError("lastName", R.string.register_last_name_error, validator.focusPending);
        } else if (TextUtils.hasDigits(personToSave.getLastName())) {
            validator.setFieldError("lastName", R.string.register_last_name_alphabetic_error, validator.focusPending);
        }

        if (TextUtils.isNullOrEmpty(personToSave.getCpf())) {
            validator.setFieldError("cpf", R.string.register_required_field_error, validator.focusPending);
        } else if (!TextUtils.isValidCpf(personToSave.getCpf())) {
            validator.setFieldError("cpf", R.string.register_message_identity_error, validator.focusPending);
        }

        // An empty date gets its own message. A non-empty one must match one of the two patterns
        // below and pass the year range.
        if (TextUtils.isNullOrEmpty(personToSave.getDateOfBirth())) {
            validator.setFieldError("birthDate", R.string.register_birth_date_error, validator.focusPending);
        } else {
            String dateOfBirth = personToSave.getDateOfBirth();
            boolean validBirthDate;
            // Accepts dd/MM/yyyy or yyyy-MM-dd dates
            if (!TextUtils.isNullOrEmpty(dateOfBirth)
                    && (Pattern.matches("^(((0[1-9]|1\\d|2[0-8])\\/(0[1-9]|1[012])|(29|30)\\/(0[13456789]|1[012])|31\\/(0[13578]|1[02]))\\/(19|[2-9]\\d)\\d{2}|29\\/02\\/((19|[2-9]\\d)(0[48]|[2468][048]|[13579][26])|(([2468][048]|[3579][26])00)))$",
                    dateOfBirth)
                    || Pattern.matches("(^(((\\d\\d)(([02468][048])|([13579][26]))-02-29)|((\\d\\d)(\\d\\d))-((((0\\d)|(1[0-2]))-((0\\d)|(1\\d)|(2[0-8])))|((((0[13578])|(1[02]))-31)|(((0[1,3-9])|(1[0-2]))-(29|30)))))$)",
                    dateOfBirth))) {
                // For dd/MM/yyyy the year is the third '/'-separated part; for yyyy-MM-dd it is
                // the first four characters.
                int year = Integer.valueOf(dateOfBirth.contains("/") ? dateOfBirth.split("/")[2] : dateOfBirth.substring(0, 4));
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // With current year Y, accepted birth years run from 1903 to Y - 2. A year of Y -
                // 1 or later fails.
                validBirthDate = year >= 1903 && year < currentYear - 1;
            } else {
                validBirthDate = false;
            }
            if (!validBirthDate) {
                validator.setFieldError("birthDate", R.string.register_message_birth_error, validator.focusPending);
            }
        }

        if (CustomerPreferences.isListEmpty(personToSave.getPhones())) {
            validator.setFieldError("HOME", R.string.register_required_field_error, validator.focusPending);
        } else {
            // Each phone is handed to validatePhone under its own type. Phones of other types are
            // not checked.
            for (Phone phone : personToSave.getPhones()) {
                if ("HOME".equals(phone.getType())) {
                    validator.validatePhone(phone.getNumber(), "HOME");
                    continue;
                }
                if ("MOBILE".equals(phone.getType())) {
                    validator.validatePhone(phone.getNumber(), "MOBILE");
                }
            }
        }

        if (TextUtils.isNullOrEmpty(personToSave.getGender())) {
            // Gender has no EditText in fieldsByName, so its error is set on both radios by hand,
            // following setFieldError, including the clearing of focusPending.
            PersonForm form = validator.view;
            String errorMessage = form.getContext().getString(R.string.register_required_field_error);
            boolean requestFocus = validator.focusPending;
            PersonFormView formView = (PersonFormView) form;
            formView.maleRadio.setError(errorMessage);
            formView.femaleRadio.setError(errorMessage);
            if (requestFocus) {
                // The radio is made focusable in touch mode first; otherwise requestFocus would
                // not move focus to it while the screen is in touch mode.
                formView.maleRadio.clearFocus();
                formView.maleRadio.setFocusable(true);
                formView.maleRadio.setFocusableInTouchMode(true);
                formView.maleRadio.requestFocus();
            }
            validator.focusPending = false;
        } else {
            PersonFormView formView = (PersonFormView) validator.view;
            // A chosen gender removes any earlier error from both radios.
            formView.maleRadio.setError(null);
            formView.femaleRadio.setError(null);
        }

        boolean valid = validator.focusPending;
        if (valid) {
            // The typed date is stored in the API format
            Date date;
            try {
                // If inputDateFormat cannot parse the typed text, the stored birth date becomes
                // null.
                date = DateUtils2.inputDateFormat.parse(person.getDateOfBirth());
            } catch (Exception e) {
                date = null;
            }
            person.setDateOfBirth(date != null ? DateUtils2.format("yyyy-MM-dd", date) : null);
        }
        return valid;
    }

    @Override
    public Person getPersonToSave() {
        return person;
    }

    /**
     * Always returns the home phone, even when its text is empty, plus the mobile phone only when
     * its text is non-empty, so the list holds one or two entries.
     */
    public ArrayList<Phone> getPhones() {
        ArrayList<Phone> validPhones = new ArrayList<>();

        Phone homePhone = new Phone();
        homePhone.setType("HOME");
        homePhone.setNumber(homePhoneEdit.getText().toString());
        validPhones.add(homePhone);

        Phone mobilePhone = new Phone();
        mobilePhone.setNumber(mobilePhoneEdit.getText().toString());
        if (!TextUtils.isNullOrEmpty(mobilePhone.getNumber())) {
            mobilePhone.setType("MOBILE");
            validPhones.add(mobilePhone);
        }

        return validPhones;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

}
