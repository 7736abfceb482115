/*
 * Personal data form for a natural person that adds a CPF field, input masks and edit buttons to
 * PersonFormView. setupFields registers each input by name, masks and watches the inputs, and
 * locks the phone fields when the form is not editable. bindPerson fills and locks CPF for a
 * person not yet edited. getPersonToSave unmasks CPF and the phone numbers before returning the
 * person.
 */
package app.register;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.text.MaskUtil;

import account.register.PersonFormView;

import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.checkout.Phone;

public class PersonalDataFormBase extends PersonFormView {

	public EditText cpfEdit;

	public NStyleImageView pencilButton;

	public NStyleImageView anotherPencilButton;

	/**
	 * False when the form is built with the one-argument constructor, which leaves the phone
	 * fields locked and the pencil buttons shown.
	 */
	public boolean editable;
	public static final int DEFAULT_FLAG = 0;

	public PersonalDataFormBase(Context context) {
		super(context);
	}

	public PersonalDataFormBase(Context context, boolean editable) {
		super(context);
		this.editable = editable;
	}

	@Override
	public void showExtraFields() {
		this.extraLayout.setVisibility(View.VISIBLE);
		this.mobilePhoneEdit.addTextChangedListener(textWatcher);
		// The mobile phone watcher and mask are attached only here, when the extra field is shown.
		this.mobilePhoneEdit.addTextChangedListener(MaskUtil.insert("(##) #####-####", this.mobilePhoneEdit));
	}

	@Override
	public PersonFormView bindPerson(Person person, boolean edited) {
		super.bindPerson(person, edited);
		// For an unedited person, CPF is shown greyed out and cannot be changed.
		if (!edited) {
			cpfEdit.setText(person.getCpf());
            cpfEdit.setEnabled(false);
            cpfEdit.setAlpha(0.5f);
		}
		this.edited = edited;
		return this;
	}

	public void setupFields() {
		this.extraLayout.setVisibility(GONE);
		// The keys let errors be set by field name, as PhoneFieldValidator does with its fieldName
		// argument.
		this.fieldsByName.put("firstName",firstNameEdit);
		this.fieldsByName.put("lastName", lastNameEdit);
		this.fieldsByName.put("birthDate", birthDateEdit);
		this.fieldsByName.put("HOME", homePhoneEdit);
		this.fieldsByName.put("MOBILE", mobilePhoneEdit);
		this.birthDateEdit.addTextChangedListener(MaskUtil.insert("##/##/####", this.birthDateEdit));
		this.firstNameEdit.addTextChangedListener(textWatcher);
		this.lastNameEdit.addTextChangedListener(textWatcher);
		this.birthDateEdit.addTextChangedListener(textWatcher);
		this.homePhoneEdit.addTextChangedListener(textWatcher);
		this.maleRadio.setOnCheckedChangeListener(checkedChangeListener);
		this.femaleRadio.setOnCheckedChangeListener(checkedChangeListener);
		this.fieldsByName.put("cpf", this.cpfEdit);
		this.cpfEdit.addTextChangedListener(MaskUtil.insert("###.###.###-##", this.cpfEdit));
		this.homePhoneEdit.addTextChangedListener(MaskUtil.insert("(##) #####-####", this.homePhoneEdit));
		// 14 matches the mask: 11 digits plus two dots and a dash.
		this.cpfEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
		this.cpfEdit.addTextChangedListener(textWatcher);
		if(!editable){
			this.homePhoneEdit.setFocusable(false);
			this.mobilePhoneEdit.setFocusable(false);
			this.pencilButton.setVisibility(View.VISIBLE);
			this.anotherPencilButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Person getPersonToSave() {
		Person person = super.getPersonToSave();
		// The type is fixed to NATURAL. CPF and each phone number go through MaskUtil.unmask
		// instead of keeping the typed mask.
		person.setType("NATURAL");
		person.setCpf(MaskUtil.unmask(this.cpfEdit.getText().toString()));
		for (Phone phone : person.getPhones())
			phone.setNumber(MaskUtil.unmask(phone.getNumber()));
		return person;
	}
}
