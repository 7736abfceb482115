/*
 * Shows and edits the signed-in customer's personal data and six contact-preference switches, and
 * asks before discarding edits on exit. init builds a PersonForm in code and creates a
 * MyDataPresenter. It then confirms a phone update from a path passed in the intent, loads the
 * data when an access token is stored, or launches login and reloads on its result. The presenter
 * calls back into showCustomer and writes each switch's loaded value into the *Checked fields.
 * onBackPressed compares the switches and form against those fields to set hasChanges, which
 * finish reads. Screenshots are blocked from init until onDestroy.
 */
package mydata;

import android.app.Activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;

import br.com.talbetra.banner.presentation.ui.carousel.CarouselActionClickListener;
import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.feature_report_review.presentation.ViewClickDispatcher;
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase;
import br.com.talbetra.postalcode.update.ClickDispatchListener;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.notification.NSNotification;
import br.com.talbetra.uicomponents.switchview.SwitchView;
import br.com.talbetra.uicomponents.text.TextUtils;

import app.checkout.SchedulerTransformer;
import app.menu2.LoadingDialog;
import app.menu2.LoadingDialogFragment;
import app.register.PersonalDataFormBase;
import app.register.PersonalInfoModule;
import app.updatedata.UpdateDataApi;
import account.register.PersonFormView;
import account.register.PersonForm;
import br.com.talbetra.uicomponents.feedback.FeedbackStatus;
import retrofit2.HttpException;
import java.io.IOException;
import app.di.service.ServiceLocator;
import androidx.activity.result.contract.ActivityResultContracts;
import talbetra.com.napps.network.api.model.request.updateData.UpdateDataHashResponse;

import app.util.CustomerPreferences;

import com.google.gson.Gson;
import com.shoestock.R;

import io.reactivex.Single;

import java.util.ArrayList;

import kotlin.Lazy;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.login.ChooseLoginActivity_;
import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.checkout.Phone;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.register.CustomerResponse;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.ViewById;

public class MyDataActivity extends BaseActivity implements MyDataView {

	@ViewById public ScrollView scrollView;
	@ViewById public LinearLayout container;
	@ViewById public SwitchView emailNewsSwitch;
	@ViewById public SwitchView smsOrderSwitch;
	@ViewById public SwitchView whatsappOrderSwitch;
	@ViewById public SwitchView whatsappNewsSwitch;
	@ViewById public SwitchView pushSwitch;
	@ViewById public SwitchView pushOrderSwitch;
	@ViewById public NStyleTextView subtitleView;

	/**
	 * Dependencies come lazily from ServiceLocator, and getValue resolves each where it is first
	 * needed.
	 */
	public Lazy<Gson> gson = ServiceLocator.inject(Gson.class);
	public Lazy<Prefs_> prefs = ServiceLocator.inject(Prefs_.class);
	public Lazy<MakeLoginLorneRelUseCase> loginUseCase = ServiceLocator.inject(MakeLoginLorneRelUseCase.class);
	public final Lazy<SchedulerStrategies> schedulerStrategies = ServiceLocator.inject(SchedulerStrategies.class);
	public final Lazy<UpdateDataApi> userService = ServiceLocator.inject(UpdateDataApi.class);
	/**
	 * Registered in a field initializer because androidx requires registerForActivityResult before
	 * the activity is started. -1 is Activity.RESULT_OK, so any other result, such as a cancelled
	 * login, closes the screen.
	 */
	public final ActivityResultLauncher loginLauncher =
		registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
			if (result.getResultCode() != -1) {
				finish();
			} else {
				this.presenter.loadUserData();
			}
		});

	/**
	 * Created in init. The login callback and the dialog buttons use it, so none of them may run
	 * before init.
	 */
	public MyDataPresenter presenter;
	public LoadingDialog loadingDialog;
	public PersonForm form;

	/**
	 * Set by onBackPressed and cleared by saveAndFinish. finish shows the discard dialog while it
	 * is true.
	 */
	public boolean hasChanges = false;
	/**
	 * Values loaded from the server for each switch, written by the presenter's handleResponse.
	 * They are the baseline for change detection, not the live switch state.
	 */
	public boolean newsletterChecked;
	public boolean smsChecked;
	public boolean whatsappOrderChecked;
	public boolean whatsappNewsChecked;
	public boolean pushChecked;
	public boolean pushOrderChecked;
	public static final int DEFAULT_CODE = 0;

	@AfterViews
	@Override
	public void init() {
		super.init();
		FunctionExtensionKt.blockScreenshot(this);
		setTitle(R.string.title_my_data);

		setToolbarIconClose(this.getString(R.string.style_toolbar_default));
		showOptionMenu(false);
		PersonalInfoModule module = new PersonalInfoModule(this);
		// onFinishInflate is called by hand because the module is built in code rather than
		// inflated from XML. Index 0 puts the form above the views already in the container.
		module.onFinishInflate();
		form = module;
		container.addView((View) module, 0);

		presenter = new MyDataPresenter(mApi, this,
			loginUseCase.getValue(),
			schedulerStrategies.getValue(),
			userService.getValue());

		String ssoPathParam = getIntent().getStringExtra("mPathMyData");
		String hash = TextUtils.getConfirmationHashFromPath(ssoPathParam);

		// A path in the intent runs the update confirmation before the normal load. Without a
		// path, data loads only when a token is stored, and otherwise login is launched.
		if (TextUtils.isNotNullOrEmpty(ssoPathParam)) {
			// Loading is shown through the presenter's view, which is this activity.
			presenter.view.showLoading();
			Single single = presenter.userService.updateHash(hash);
			single.compose(new SchedulerTransformer(presenter.schedulerStrategies, 3))
				.doOnSuccess(response -> {
					UpdateDataHashResponse updateDataResponse = (UpdateDataHashResponse) response;
					// Feedback is cleared first, so an errorStatus other than null, EXPIRED or
					// ERROR leaves no banner. A null errorStatus means success and stores the new
					// number and type in the shared phone, which showCustomer later copies into
					// the loaded person.
					presenter.resetFeedback();

					String errorStatus = updateDataResponse.getErrorStatus();
					if (errorStatus == null) {
						presenter.phone.setNumber(updateDataResponse.getNewValue());
						presenter.phone.setType(updateDataResponse.getType());
						presenter.feedbackStatus = FeedbackStatus.SUCCESS;
						presenter.feedbackMessage = presenter.view.getContext().getString(R.string.feedback_update_phone_success);
					} else if (errorStatus.equals("EXPIRED")) {
						presenter.feedbackStatus = FeedbackStatus.EXPIRED;
						presenter.feedbackMessage = presenter.view.getContext().getString(R.string.feedback_update_data_expired);
					} else if (errorStatus.equals("ERROR")) {
						presenter.feedbackStatus = FeedbackStatus.ERROR;
						presenter.feedbackMessage = presenter.view.getContext().getString(R.string.feedback_update_phone_failed);
					}
				})
				.doOnError(error -> {
					// A failure counts as EXPIRED only when it is an HttpException whose error
					// body contains the EXPIRED status text. Any other exception type, a missing
					// body or a read error leaves isExpired false and falls back to ERROR.
					presenter.view.hideLoading();
					boolean isExpired = false;
					try {
						isExpired = ((HttpException) error).response().errorBody().string().contains(FeedbackStatus.EXPIRED.getStatus());
					} catch (IOException | NullPointerException | ClassCastException e) {
					}
					if (isExpired) {
						presenter.feedbackStatus = FeedbackStatus.EXPIRED;
						presenter.feedbackMessage = presenter.view.getContext().getString(R.string.feedback_update_data_expired);
					} else {
						presenter.feedbackStatus = FeedbackStatus.ERROR;
						presenter.feedbackMessage = presenter.view.getContext().getString(R.string.feedback_update_phone_failed);
					}
				})
				.doFinally(presenter::loadUserData)
				.subscribe(response -> {}, error -> {});
		} else {
			String accessToken = prefs.getValue().accessToken().getOr(null);
			if (TextUtils.isNotNullOrEmpty(accessToken)) {
				this.presenter.loadUserData();
			} else {
				loginLauncher.launch(new ChooseLoginActivity_.ChooseLoginActivityBuilder(this).get(), null);
			}
		}
		subtitleView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showCustomer(CustomerResponse response) {
		// The response is persisted to prefs before any binding.
		CustomerPreferences.saveCustomer(prefs.getValue(), response, gson.getValue());
		Person person = response.getPerson();

		// Person type LEGAL reveals the form's extra fields; any other type keeps the default
		// layout.
		if (person.getType().equals("LEGAL")) form.showExtraFields();

		// The email arrives on the response rather than on the person, so it is copied over before
		// binding.
		person.setEmail(response.getEmail());

		Phone phone = presenter.phone;
		// A pending phone from a confirmed update overrides the persisted phones. Matching uses
		// contains, so every persisted phone whose type is a substring of the pending type gets
		// the new number. Nothing changes when the pending number is empty.
		if (TextUtils.isNotNullOrEmpty(phone.getNumber())) {
			for (Phone persistedPhone : person.getPhones()) {
				if (phone.getType().contains(persistedPhone.getType())) {
					persistedPhone.setNumber(phone.getNumber());
				}
			}
		}

		form.bindPerson(person, false);
		// Keeps the keyboard closed after binding fills the fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		CarouselActionClickListener personClickListener = new CarouselActionClickListener(this, person, 5);
		PersonalDataFormBase formBase = (PersonalDataFormBase) form;
		// Listeners are attached only when the phones are not edited in place (the pencils show).
		// Both phone fields share one listener.
		if (!formBase.editable) {
			formBase.homePhoneEdit.setOnClickListener(personClickListener);
			formBase.pencilButton.setOnClickListener(new ClickDispatchListener(formBase, 17));
			formBase.mobilePhoneEdit.setOnClickListener(personClickListener);
			formBase.anotherPencilButton.setOnClickListener(new ViewClickDispatcher(formBase, 20));
		}
	}

	@Override
	public void onBackPressed() {
		// Computed before super.onBackPressed because finish reads hasChanges when back closes the
		// screen. An edited form, or any switch that differs from its loaded value, counts as a
		// change.
		hasChanges = ((PersonFormView) form).edited ||
			emailNewsSwitch.getSwitchStatus() != newsletterChecked ||
			smsOrderSwitch.getSwitchStatus() != smsChecked ||
			whatsappOrderSwitch.getSwitchStatus() != whatsappOrderChecked ||
			whatsappNewsSwitch.getSwitchStatus() != whatsappNewsChecked ||
			pushSwitch.getSwitchStatus() != pushChecked ||
			pushOrderSwitch.getSwitchStatus() != pushOrderChecked;

		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with blockScreenshot in init.
		FunctionExtensionKt.unblockScreenshot(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		NSNotification.remove(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar home/close button goes through the same change check as the back
				// key.
				onBackPressed();
				return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public ArrayList<String> screenOtherDimensions() {
		return CollectionsKt.arrayListOf("", "", "", "");
	}

	@Override
	public String screenName() {
		return "minha-conta";
	}

	@Override
	public String pageType() {
		return "minha-conta";
	}

	@Override
	public String screenClass() {
		return getClass().getSimpleName();
	}

	@Override
	public String pageLocation() {
		return getClass().getSimpleName();
	}

	public void saveAndFinish() {
		// Stores the saved person's name in prefs. It then clears hasChanges so finish closes
		// without the discard dialog, and RESULT_OK reports the save to the caller.
		prefs.getValue().userName().put(form.getPersonToSave().getName());
		hasChanges = false;
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public void showNetworkError(int requestId) {
		// Retry always reloads user data, whichever requestId failed. Showing is skipped while the
		// activity is finishing, and any exception from show is ignored.
		hideLoading();
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),
			R.style.DialogTheme);

		builder.setTitle(R.string.ops_title);
		builder.setCancelable(false);
		builder.setMessage(R.string.network_error);


		builder.setPositiveButton(R.string.try_again, (dialog, which) -> presenter.loadUserData());
		builder.setNegativeButton(R.string.cancel, null);

		try {
			if (!isFinishing()) {
				builder.show();
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public void showLoading() {
		// One dialog is created lazily and reused, and the isAdded check keeps a repeated
		// showLoading from adding it twice.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialogFragment.LoadingDialogFragmentBuilder().build();
			loadingDialog.setCancelable(false);
		}

		if (!loadingDialog.isAdded()) {
			loadingDialog.showDialog(this);
		}
	}

	@Override
	public void hideLoading() {
		// Does nothing when showLoading was never called.
		if (loadingDialog != null) {
			loadingDialog.dismissAllowingStateLoss();
		}
	}

	@Override
	public void finish() {
		if (hasChanges) {
			AlertDialog.Builder builder = new AlertDialog.Builder(MyDataActivity.this, R.style.DialogTheme);
			builder.setTitle(R.string.warning_title);
			builder.setCancelable(false);

			builder.setMessage(R.string.address_discard_changes);

			// The discard button clears the form's edited flag and calls super.finish directly,
			// bypassing this override so the dialog is not shown again. The negative button only
			// closes the dialog and keeps the screen open.
			builder.setPositiveButton(R.string.address_discard_positive_btn, (dialog, which) -> {
				((PersonFormView) form).setEdited(false);
				MyDataActivity.super.finish();
				((Activity) getContext()).overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
			});

			builder.setNegativeButton(R.string.address_discard_negative_btn, null);
			builder.show();

		} else {
			// Both exit paths use the same slide-down transition.
			super.finish();
			((Activity) getContext()).overridePendingTransition(R.anim.transition_none, R.anim.transition_out_down);
		}
	}
}
