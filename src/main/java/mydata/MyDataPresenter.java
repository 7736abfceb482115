/*
 * Drives the personal data screen: it loads the customer, saves the edited person, then saves the
 * six contact preferences, and it holds phone-update feedback for the next bind. Each save tags
 * its request with a code in requestState[0], and handleResponse branches on the code in mArgs[0]
 * to chain the steps. A user-data save finishes directly when no switch moved from its loaded
 * value; otherwise it triggers savePreferences, whose response calls saveAndFinish. The load
 * branch fills the activity's switches and baseline fields from the store's options, then calls
 * showCustomer and shows any pending feedback once. The presenter casts its view to
 * MyDataActivity, so it works only with that activity.
 */
package mydata;

import android.text.SpannableString;

import br.com.talbetra.core.rx.SchedulerStrategies;
import br.com.talbetra.login.auth.domain.MakeLoginLorneRelUseCase;
import br.com.talbetra.ui.notification.NSNotification;
import br.com.talbetra.ui.utils.StyleUtils;
import br.com.talbetra.uicomponents.feedback.FeedbackStatus;
import br.com.talbetra.uicomponents.feedback.FeedbackView;
import br.com.talbetra.uicomponents.text.TextUtils;
import br.com.talbetra.user.model.Preference;

import com.shoestock.R;

import analytics.AnalyticsTracker;
import app.customer.CustomerPresenter;
import app.updatedata.UpdateDataApi;
import app.util.CustomerPreferences;
import app.util.ProductFiltersKt;

import java.util.ArrayList;
import java.util.List;

import talbetra.com.napps.model.api.RestClient;
import talbetra.com.napps.model.checkout.Person;
import talbetra.com.napps.model.checkout.Phone;
import talbetra.com.napps.model.register.CustomerResponse;
import talbetra.com.napps.model.register.Option;

public class MyDataPresenter extends CustomerPresenter {

	public final SchedulerStrategies schedulerStrategies;
	public final UpdateDataApi userService;

	public Person person;
	/**
	 * Shared with the activity: a confirmed phone update writes its number and type here, and
	 * showCustomer copies them onto the loaded person. The object is never replaced, only mutated.
	 */
	public final Phone phone = new Phone();
	/**
	 * The last values sent by savePreferences.
	 */
	public boolean newsletterOptIn;
	public boolean smsOptIn;
	public boolean whatsappOrderOptIn;
	public boolean whatsappNewsOptIn;
	public boolean pushOptIn;
	public boolean pushOrderOptIn;

	public MyDataView view;

	/**
	 * Set together by the activity's confirmation flow and cleared together by resetFeedback or
	 * after the banner shows. A null message means no banner.
	 */
	public FeedbackStatus feedbackStatus = null;
	public String feedbackMessage = null;

	public MyDataPresenter(RestClient mApi, MyDataView view,
												 MakeLoginLorneRelUseCase loginUseCase,
												 SchedulerStrategies schedulerStrategies,
												 UpdateDataApi userService) {
		super(mApi, view, loginUseCase);

		this.schedulerStrategies = schedulerStrategies;
		this.userService = userService;
		this.view = view;
	}

	/**
	 * Clears any pending feedback before a new update result sets its own.
	 */
	public void resetFeedback() {
		feedbackStatus = null;
		feedbackMessage = null;
	}

	public void saveUserData(Person person) {
		this.person = person;
		view.showLoading();
		// Code 1 makes handleResponse run the switch comparison. The loading shown here stays up
		// through a chained preference save, which does not show it again.
		requestState[0] = 1;
		execute(mApi.getServices().updateUserData(person), requestState);
	}

	public void savePreferences(boolean newsletter,
			boolean smsOrder,
			boolean whatsappOrder,
			boolean whatsappNews,
			boolean pushNotification,
			boolean pushOrder) {
		this.newsletterOptIn = newsletter;
		this.smsOptIn = smsOrder;
		this.whatsappOrderOptIn = whatsappOrder;
		this.whatsappNewsOptIn = whatsappNews;
		this.pushOptIn = pushNotification;
		this.pushOrderOptIn = pushOrder;

		// Code 2 makes handleResponse finish the screen once the preferences are saved.
		requestState[0] = 2;

		// Six Preference entries are built, one per switch, each with the store id, a type name
		// and a single value of "true" or "false". For example, newsletter=true and smsOrder=false
		// give NEWSLETTER ["true"] and SMS_ORDER ["false"].
		ArrayList<Preference> list = new ArrayList<>();
		Preference item = new Preference();
		item.setStoreId(view.getContext().getString(R.string.storeId));
		item.setType("NEWSLETTER");
		ArrayList<String> values = new ArrayList<>();
		values.add(String.valueOf(newsletter).toLowerCase());
		item.setValues(values);
		list.add(item);

		Preference smsItem = new Preference();
		smsItem.setStoreId(view.getContext().getString(R.string.storeId));
		smsItem.setType("SMS_ORDER");
		ArrayList<String> smsValues =  new ArrayList<>();
		smsValues.add(String.valueOf(smsOrder).toLowerCase());
		smsItem.setValues(smsValues);
		list.add(smsItem);

		Preference whatsappOrderItem = new Preference();
		whatsappOrderItem.setStoreId(view.getContext().getString(R.string.storeId));
		whatsappOrderItem.setType("WHATSAPP_ORDER");
		ArrayList<String> whatsappOrderValues =  new ArrayList<>();
		whatsappOrderValues.add(String.valueOf(whatsappOrder).toLowerCase());
		whatsappOrderItem.setValues(whatsappOrderValues);
		list.add(whatsappOrderItem);

		Preference whatsappNewsItem = new Preference();
		whatsappNewsItem.setStoreId(view.getContext().getString(R.string.storeId));
		whatsappNewsItem.setType("WHATSAPP_NEWSLETTER");
		ArrayList<String> whatsappNewsValues =  new ArrayList<>();
		whatsappNewsValues.add(String.valueOf(whatsappNews).toLowerCase());
		whatsappNewsItem.setValues(whatsappNewsValues);
		list.add(whatsappNewsItem);

		Preference pushItem = new Preference();
		pushItem.setStoreId(view.getContext().getString(R.string.storeId));
		pushItem.setType("PUSH_NOTIFICATIONS");
		ArrayList<String> pushValues =  new ArrayList<>();
		pushValues.add(String.valueOf(pushNotification).toLowerCase());
		pushItem.setValues(pushValues);
		list.add(pushItem);

		Preference pushOrderItem = new Preference();
		pushOrderItem.setStoreId(view.getContext().getString(R.string.storeId));
		pushOrderItem.setType("PUSH_NOTIFICATIONS_ORDER");
		ArrayList<String> pushOrderValues =  new ArrayList<>();
		pushOrderValues.add(String.valueOf(pushOrder).toLowerCase());
		pushOrderItem.setValues(pushOrderValues);
		list.add(pushOrderItem);

		execute(mApi.getServices().updatePreferencesUser(list), requestState);
	}

	// Request codes: 1 saves the user data, 2 saves the preferences, anything else loads the customer.
	@Override
	public void handleResponse(CustomerResponse response) {
		// Every branch needs a person in the response; otherwise the final else reports a network
		// error.
		if (response != null && response.getPerson() != null) {
			if (mArgs[0] == 2) {
				// Preferences were saved last, so the chain ends here, and saveAndFinish closes
				// without the discard prompt.
				view.hideLoading();
				((MyDataActivity) view).saveAndFinish();
			} else if (mArgs[0] != 1) {

				String storeId = view.getContext().getString(R.string.storeId);
				// Only the options for this app's store id count, and an empty list leaves every
				// switch false.
				List<Option> optionsByStore = ProductFiltersKt.filterOptionsByStoreId(response.getOptions(), storeId);

				view.hideLoading();
				MyDataActivity activity = (MyDataActivity) view;

				// Each switch takes its value from the first non-null option of the store.
				boolean newsletter = false;
				// Example: options [null, A, B] use A, while [null] or an empty list leaves the
				// value false.
				for (Option option : optionsByStore) {
					if (option != null) {
						newsletter = option.isNewsletter();
						break;
					}
				}
				String newsletterTopic = activity.getContext().getString(R.string.register_switch_offers_and_news);
				String newsletterChannel = activity.getContext().getString(R.string.register_switch_email);
				// Topic and channel are formatted into the base message, and both are bolded in
				// the label.
				SpannableString newsletterLabel = new SpannableString(activity.getContext()
						.getString(R.string.register_switch_base_message, newsletterTopic, newsletterChannel));
				StyleUtils.setBoldForPath(newsletterLabel, new String[]{newsletterTopic, newsletterChannel});
				activity.emailNewsSwitch.setSwitchLabel(newsletterLabel);
				// The checked field keeps the loaded value as the baseline that onBackPressed and
				// the save comparison measure the switch against.
				activity.newsletterChecked = newsletter;
				activity.emailNewsSwitch.getSwitch().setChecked(activity.newsletterChecked);

				boolean smsOrder = false;
				for (Option option : optionsByStore) {
					if (option != null) {
						smsOrder = option.isSmsOrder();
						break;
					}
				}
				String smsTopic = activity.getContext().getString(R.string.register_switch_notifications_about_my_orders);
				String smsChannel = activity.getContext().getString(R.string.register_switch_sms);
				SpannableString smsLabel = new SpannableString(activity.getContext()
						.getString(R.string.register_switch_base_message, smsTopic, smsChannel));
				StyleUtils.setBoldForPath(smsLabel, new String[]{smsTopic, smsChannel});
				activity.smsOrderSwitch.setSwitchLabel(smsLabel);
				activity.smsChecked = smsOrder;
				activity.smsOrderSwitch.getSwitch().setChecked(activity.smsChecked);

				boolean whatsappOrder = false;
				for (Option option : optionsByStore) {
					if (option != null) {
						whatsappOrder = option.isWhatsappOrder();
						break;
					}
				}
				String whatsappOrderTopic = activity.getContext().getString(R.string.register_switch_notifications_about_my_orders);
				String whatsappOrderChannel = activity.getContext().getString(R.string.register_switch_whatsapp);
				SpannableString whatsappOrderLabel = new SpannableString(activity.getContext()
						.getString(R.string.register_switch_base_message, whatsappOrderTopic, whatsappOrderChannel));
				StyleUtils.setBoldForPath(whatsappOrderLabel, new String[]{whatsappOrderTopic, whatsappOrderChannel});
				activity.whatsappOrderSwitch.setSwitchLabel(whatsappOrderLabel);
				activity.whatsappOrderChecked = whatsappOrder;
				activity.whatsappOrderSwitch.getSwitch().setChecked(activity.whatsappOrderChecked);

				boolean whatsappNews = false;
				for (Option option : optionsByStore) {
					if (option != null) {
						whatsappNews = option.isWhatsappNewsletter();
						break;
					}
				}
				String whatsappNewsTopic = activity.getContext().getString(R.string.register_switch_offers_and_news);
				String whatsappNewsChannel = activity.getContext().getString(R.string.register_switch_whatsapp);
				SpannableString whatsappNewsLabel = new SpannableString(activity.getContext()
						.getString(R.string.register_switch_base_message, whatsappNewsTopic, whatsappNewsChannel));
				StyleUtils.setBoldForPath(whatsappNewsLabel, new String[]{whatsappNewsTopic, whatsappNewsChannel});
				activity.whatsappNewsSwitch.setSwitchLabel(whatsappNewsLabel);
				activity.whatsappNewsChecked = whatsappNews;
				activity.whatsappNewsSwitch.getSwitch().setChecked(activity.whatsappNewsChecked);

				boolean pushNotification = false;
				for (Option option : optionsByStore) {
					if (option != null) {
						pushNotification = option.isPushNotification();
						break;
					}
				}
				String pushChannel = activity.getContext().getString(R.string.register_switch_push_notifications);
				String pushTopic = activity.getContext().getString(R.string.register_switch_offers_and_news);
				// The push template takes the channel first, then the topic, unlike the other
				// labels.
				SpannableString pushLabel = new SpannableString(activity.getContext()
						.getString(R.string.register_switch_push_notification_base_message, pushChannel, pushTopic));
				StyleUtils.setBoldForPath(pushLabel, new String[]{pushChannel, pushTopic});
				activity.pushSwitch.setSwitchLabel(pushLabel);
				activity.pushChecked = pushNotification;
				activity.pushSwitch.getSwitch().setChecked(activity.pushChecked);

				boolean pushOrder = false;
				for (Option option : optionsByStore) {
					if (option != null) {
						pushOrder = option.isPushNotificationOrder();
						break;
					}
				}
				String pushOrderTopic = activity.getContext().getString(R.string.register_switch_notifications_about_my_orders);
				// The order-push template takes only the topic, so only the topic is bolded.
				SpannableString pushOrderLabel = new SpannableString(activity.getContext()
						.getString(R.string.register_switch_push_notification_order_base_message, pushOrderTopic));
				StyleUtils.setBoldForPath(pushOrderLabel, new String[]{pushOrderTopic});
				activity.pushOrderSwitch.setSwitchLabel(pushOrderLabel);
				activity.pushOrderChecked = pushOrder;
				activity.pushOrderSwitch.getSwitch().setChecked(activity.pushOrderChecked);

				// showCustomer runs after the switches are set, and the feedback banner runs after
				// that, over the bound data.
				view.showCustomer(response);
				String message = feedbackMessage;
				if (message != null) {
					FeedbackStatus status = feedbackStatus;
					// SUCCESS gets 4000 and any other status (EXPIRED or ERROR) gets 6000. Both
					// fields are then cleared, so the banner shows only on the first load after a
					// confirmation.
					int duration = status == FeedbackStatus.SUCCESS ? 4000 : 6000;
					new FeedbackView(activity.getContext()).bind(activity.scrollView, message, status, duration);
					feedbackStatus = null;
					feedbackMessage = null;
				}

			} else {
				MyDataActivity activity = (MyDataActivity) view;
				// User data is saved at this point. If every switch still matches its loaded value
				// there is nothing more to send and the screen finishes; otherwise the live switch
				// states go to savePreferences, whose code-2 response finishes it.
				if (activity.emailNewsSwitch.getSwitchStatus() == activity.newsletterChecked
						&& activity.smsOrderSwitch.getSwitchStatus() == activity.smsChecked
						&& activity.whatsappOrderSwitch.getSwitchStatus() == activity.whatsappOrderChecked
						&& activity.whatsappNewsSwitch.getSwitchStatus() == activity.whatsappNewsChecked
						&& activity.pushSwitch.getSwitchStatus() == activity.pushChecked
						&& activity.pushOrderSwitch.getSwitchStatus() == activity.pushOrderChecked) {
					activity.hideLoading();
					activity.saveAndFinish();
				} else {
					activity.presenter.savePreferences(
						activity.emailNewsSwitch.getSwitchStatus(),
						activity.smsOrderSwitch.getSwitchStatus(),
						activity.whatsappOrderSwitch.getSwitchStatus(),
						activity.whatsappNewsSwitch.getSwitchStatus(),
						activity.pushSwitch.getSwitchStatus(),
							   activity.pushOrderSwitch.getSwitchStatus());

				}
			}
		} else {
			// Loading is hidden before the error dialog, whose retry reloads the data.
			view.hideLoading();
			view.showNetworkError(mRequestId);
		}
	}

	@Override
	public void handleResponseError(CustomerResponse response) {
		view.hideLoading();
		// A null response or an empty errors list only hides loading.
		if (response != null) {
			List<br.com.talbetra.model.Error> errors = response.getErrors();
			if (!CustomerPreferences.isListEmpty(errors)) {
				StringBuilder sb = new StringBuilder();

				for (br.com.talbetra.model.Error error : errors) {

					// Errors without a message are skipped, and the rest are joined one per line
					// and trimmed, so messages A, null, B give A and B on two lines.
					String message = AnalyticsTracker.getErrorMessage(error, view.getContext());

					if (message != null) {
						sb.append(message).append("\n");
					}
				}
				String errorText = sb.toString().trim();

				// When no error yields a message, the generic network error dialog is shown
				// instead.
				if (!TextUtils.isNullOrEmpty(errorText)) {
					MyDataActivity activity = (MyDataActivity) view;
					NSNotification.builder(activity.getContext())
							.success(errorText, activity.getContext().getString(R.string.style_notification_error))
							.icon(2131230984)
							.show();

				} else {
					view.showNetworkError(mRequestId);
				}
			}
		}
	}
}
