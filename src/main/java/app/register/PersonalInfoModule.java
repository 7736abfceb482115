/*
 * Concrete personal info form: it inflates personal_info_module into itself once, binds every
 * field from that layout, then runs setupFields. Both constructors register with a private
 * notifier and install a PhoneFieldValidator as the error handler. The notification after
 * inflation drives the field binding.
 */
package app.register;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRadioButton;

import com.shoestock.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class PersonalInfoModule extends PersonalDataFormBase implements HasViews, ViewChangedListener {

	/**
	 * Stops the layout from being inflated and bound twice.
	 */
	public boolean alreadyInflated = false;
	public final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

	public PersonalInfoModule(Context context) {
		super(context);
		// Register this view with its own notifier while the dependencies are set up
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Replaces the error handler with PhoneFieldValidator, which adds validatePhone.
		this.errorHandler = new PhoneFieldValidator(this);
		// Puts back the previous notifier so other views keep theirs.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return findViewById(id);
	}

	@Override
	public void onFinishInflate() {
		// Only the first call inflates; super.onFinishInflate runs every time.
		if (!alreadyInflated) {
			alreadyInflated = true;
			LinearLayout.inflate(getContext(), R.layout.personal_info_module, this);
			// Runs onViewChanged; the fields are null until this point.
			onViewChangedNotifier.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public void onViewChanged(HasViews views) {
		TextView titleView = (TextView) views.internalFindViewById(R.id.register_personal_data_title);
		this.firstNameEdit = (EditText) views.internalFindViewById(R.id.register_firstname_edit);
		this.lastNameEdit = (EditText) views.internalFindViewById(R.id.register_lastname_edit);
		this.birthDateEdit = (EditText) views.internalFindViewById(R.id.register_birthdate_edit);
		this.homePhoneEdit = (EditText) views.internalFindViewById(R.id.register_phone_edit);
		this.extraLayout = (RelativeLayout) views.internalFindViewById(R.id.register_phone_another_input);
		this.mobilePhoneEdit = (EditText) views.internalFindViewById(R.id.register_phone_another_edit);
		this.maleRadio = (NStyleRadioButton) views.internalFindViewById(R.id.register_male_radio);
		this.femaleRadio = (NStyleRadioButton) views.internalFindViewById(R.id.register_female_radio);
		this.cpfEdit = (EditText) views.internalFindViewById(R.id.register_cpf_or_email_edit);
		this.pencilButton = (NStyleImageView) views.internalFindViewById(R.id.register_edit_pencil_button);
		this.anotherPencilButton = (NStyleImageView) views.internalFindViewById(R.id.register_another_edit_pencil_button);
		// Must follow all the lookups above, because setupFields dereferences every field, and
		// also the pencil buttons when editable is false.
		this.setupFields();
	}

	public PersonalInfoModule(Context context, boolean editable) {
		// The superclass constructor sets editable before inflation, so setupFields sees the right
		// value when onViewChanged runs.
		super(context, editable);
		// Register this view with its own notifier while the dependencies are set up
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.errorHandler = new PhoneFieldValidator(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}
}
