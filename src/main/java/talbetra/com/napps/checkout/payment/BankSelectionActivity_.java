/*
 * Builds the bank selection screen and returns the chosen bank to its caller. onCreate sets the
 * app, analytics and REST client fields and then inflates the layout. Each setContentView variant
 * fires onViewChanged, which binds the inherited view fields, attaches the continue handler and
 * then calls init(). The continue handler finishes with the bank under the "selectedBank" extra,
 * or shows an error dialog when no usable bank is chosen. IntentBuilder starts the screen, asking
 * for a result only when launched from an Activity.
 */
package talbetra.com.napps.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.uicomponents.progressbutton.ProgressButton;
import br.com.talbetra.uicomponents.text.TextUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.shoestock.R;

import bankselection.BankOption;
import bankselection.BankSelectionActivity;

import java.util.HashMap;
import java.util.Objects;

import presentation.BankSelectionPresenter;

import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.checkout.DepositData;
import talbetra.com.napps.onboarding.OnBoardingModule;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.OnViewChangedListener;

public final class BankSelectionActivity_ extends BankSelectionActivity implements HasViews, OnViewChangedListener {
	public static final int DEFAULT_VALUE;
	public final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	static {
		DEFAULT_VALUE = 0;
	}

	public BankSelectionActivity_() {
        new HashMap();
    }

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This activity's notifier is active while super.onCreate runs, so listeners registered in
		// that time, this activity included, attach to it. The previous notifier is restored
		// afterwards so other components keep their own.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These fields are set before super.onCreate, so they already hold values while it runs.
        app = CustomApplication_.getInstance();
		mAnalytics = BaseAnalytics_.getInstance_(this);
		mApi = RestClient_.getInstance_(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Inflating here goes through the override below, which runs onViewChanged and init().
		// View fields stay null until this line.
		setContentView(R.layout.activity_checkout_payment_bank);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after inflation guarantees that lookups in onViewChanged find the new views.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup yields null when the id is absent from the layout. Only the continue button
		// is null-checked before use.
		mAppBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.app_bar_layout);
		mBottomNavigationStub = (ViewStub) hasViews.internalFindViewById(R.id.bottom_navigation_stub);
		mSearchView = (RelativeLayout) hasViews.internalFindViewById(R.id.search_view);
		mSearchViewEditText = (EditText) hasViews.internalFindViewById(R.id.search_text);
		mSearchClear = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_clear);
		mSearchMic = (NStyleImageView) hasViews.internalFindViewById(R.id.toolbar_search_mic);
		mCircularReview = hasViews.internalFindViewById(R.id.circular_review);
		mOnBoardingModule = (OnBoardingModule) hasViews.internalFindViewById(R.id.onBoardingModule);
		searchBtn = (ImageButton) hasViews.internalFindViewById(R.id.search_imageButton);
		bankRadioGroup = (RadioGroup) hasViews.internalFindViewById(R.id.container_checkout_payment_bank);
		ProgressButton button = (ProgressButton) hasViews.internalFindViewById(R.id.checkout_payment_continue);
		continueButton = button;

		// Without a continue button no click handler is attached and the screen cannot return a
		// bank.
		if (button != null) {
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BankSelectionActivity_ activity = BankSelectionActivity_.this;
                    BankOption selectedBankOption = activity.selectedBankOption;

					// With no bank selected, an error dialog opens. Its OK button has a null
					// listener, so it only dismisses the dialog.
					if (selectedBankOption == null) {
						String message = activity.getString(R.string.selecting_bank_message_error);
						AlertDialog.Builder builder = activity.createDialog(activity.getString(R.string.ops_title),
								message);
						builder.setPositiveButton(R.string.dialog_ok_agree, null);
						builder.show();
					} else {
						BankSelectionPresenter bridge = activity.presenter;
						DepositData bank = selectedBankOption.getBank();
						Objects.requireNonNull(bridge);

						// A bank counts only when it is non-null and has a non-empty code. A
						// selection whose bank has an empty code gets the same error message as no
						// selection.
						if (bank != null && !TextUtils.isNullOrEmpty(bank.getCode())) {
							BankSelectionActivity bankView = (BankSelectionActivity) bridge.view;
							Objects.requireNonNull(bankView);
							Intent intent = new Intent();
							intent.putExtra("selectedBank", bank);
							// -1 is Activity.RESULT_OK. The caller receives the bank under the
							// "selectedBank" key.
							bankView.setResult(-1, intent);
							bankView.finish();
						} else {
							String message = bridge.view.getContext()
									.getString(R.string.selecting_bank_message_error);
							BankSelectionActivity bankView = (BankSelectionActivity) bridge.view;
							AlertDialog.Builder builder = bankView.createDialog(bankView.getString(R.string.ops_title),
									message);
							builder.setPositiveButton(R.string.dialog_ok_agree, null);
							builder.show();
						}
					}
				}
			});
		}
		// This cast requires the search_text view to be an NStyleEditText. init() runs last so
		// that it sees every bound field.
		mSearchText = (NStyleEditText) mSearchViewEditText;
		init();
	}

	public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

		public IntentBuilder(Context context) {
			super(context, BankSelectionActivity_.class);
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			Context context = this.context;
			// A result can only be requested from an Activity context. Any other context starts
			// the screen with startActivity, ignoring requestCode, so no result comes back.
			if (context instanceof Activity) {
                Activity activity = (Activity) context;
				Intent intent = this.intent;
				Bundle lastOptions = this.lastOptions;
				activity.startActivityForResult(intent, requestCode, lastOptions);
			} else  {
                context.startActivity(this.intent, this.lastOptions);
			}
			return new PostActivityStarter(this.context);
		}
	}
}
