/*
 * Provides the credit card entry form of checkout and acts as the view that CardInputPresenter
 * drives. Koin builds the presenter with this view as its parameter. Each edit of the card number
 * goes through cardNumberWatcher to the presenter, which calls back into showInstallments,
 * showBanks, showCardFlag, insertSpace and the error setters. bind must run after construction and
 * before input, because it loads the saved checkout state, fills fieldsByKey and attaches the
 * number watcher last. On submit the presenter validates, then processPayment builds a CreditCard
 * and PaymentMethodTemp. It then either asks the Decidir SDK for a payment token asynchronously or
 * saves the method and closes the host activity with a result.
 */
package talbetra.com.napps.checkout.payment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import br.com.talbetra.core.extensions.ContextExtensionsKt;
import br.com.talbetra.model.config.Installments;
import br.com.talbetra.model.config.StoreConfig;
import br.com.talbetra.remoteconfig.RemoteConfig;
import br.com.talbetra.remoteconfig.model.RangeBin;
import br.com.talbetra.ui.custom.customview.NStyleSwitch;
import br.com.talbetra.ui.custom.customview.NStyleTextInputLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.uicomponents.edittext.UtilsKt;
import br.com.talbetra.uicomponents.text.MaskUtil;
import br.com.talbetra.uicomponents.text.TextUtils;

import cardbrand.CardBrandUtils;

import cardpayment.BankSpinnerListener;
import cardpayment.CardInputPresenter;
import cardpayment.CardPaymentView;
import cardpayment.CreditCardBuilder;
import cardpayment.ResultCallback;

import checkout.CheckoutPaymentMethodActivity;

import com.android.decidir.sdk.DecidirPaymentToken;
import com.android.decidir.sdk.dto.CardHolderIdentification;
import com.android.decidir.sdk.dto.IdentificationType;
import com.android.decidir.sdk.dto.PaymentToken;
import com.shoestock.R;

import com.google.android.gms.common.util.CollectionUtils;

import common.CurrencyFormatter;

import cpf.CpfFilter;

import decidir.DecidirTokenCallback;
import decidir.DecidirTokenizer;
import decidir.TokenContract;

import dni.DniFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.menu2.LoadingDialog;
import app.menu2.LoadingDialogFragment;

import localization.LocaleProvider;

import timber.log.Timber;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.BaseAnalytics_;
import talbetra.com.napps.core.BasePresenter;
import talbetra.com.napps.core.CustomApplication;
import talbetra.com.napps.core.FunctionExtensionKt;
import talbetra.com.napps.model.checkout.CheckoutResponse;
import talbetra.com.napps.model.checkout.CreditCard;
import talbetra.com.napps.model.checkout.Installment;
import talbetra.com.napps.model.checkout.NCard;
import talbetra.com.napps.model.checkout.Payment;
import talbetra.com.napps.model.checkout.schedule.PaymentCheckout;
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp;
import talbetra.com.napps.model.database.Prefs_;
import talbetra.com.napps.model.simulateInstallment.Bank;

import org.androidannotations.api.view.OnViewChangedNotifier;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import repository.PaymentRepository;

import talbetra.com.napps.utils.AndroidVersionHelper;

import util.StoresSuccessConsumer;

/**
 * Implements the presenter's view contract, receives Decidir token results through TokenListener,
 * watches field focus for validation and analytics, and reports the last focused field when an
 * observed lifecycle pauses.
 */
public class CardInputView extends LinearLayout implements CardPaymentView, TokenContract.TokenListener, View.OnFocusChangeListener, LifecycleObserver {

    /**
     * Index at which showBanks and showInstallments insert the hint item, so every spinner
     * position is one ahead of its list index; callers subtract 1, and the hint maps to -1.
     */
    public static final int DEFAULT_POSITION = 0;

    public NStyleTextView promoLabel;

    public TextView labelToggle;

    public RelativeLayout installmentsLayout;

    public RelativeLayout bankLayout;

    public TextView numberMessageInfo;

    public NStyleTextInputLayout numberContainer;

    public NStyleSwitch optInSwitch;

    public RelativeLayout optInLayout;

    public TextView legalInfo;

    /**
     * Position 0 shows the hint text, so position n refers to installments.get(n - 1).
     */
    public Spinner installmentsSpinner;
    public Spinner banksSpinner;

    public EditText cvvInput;

    public EditText expiresInput;

    public EditText numberInput;

    public ImageView flagImage;

    public EditText documentInput;

    public EditText nameInput;

    /**
     * Koin lazies are resolved on the first getValue call, not at construction of the view.
     */
    public final Lazy<Prefs_> prefs = KoinJavaComponent.inject(Prefs_.class);

    public final Lazy<StoresSuccessConsumer> paymentService = KoinJavaComponent.inject(StoresSuccessConsumer.class);

    public Lazy<PaymentRepository> checkoutRepository = KoinJavaComponent.inject(PaymentRepository.class);

    /**
     * Cast to CheckoutPaymentMethodActivity in finishWithResult, so a host of any other type fails
     * there.
     */
    public ResultCallback paymentHost;
    /**
     * Installments from the last showInstallments call, indexed by spinner position minus one in
     * processPayment.
     */
    public List<Installment> installments;
    /**
     * Holds the repository's saved method after bind, and is replaced with a freshly built one in
     * processPayment before it is saved.
     */
    public PaymentMethodTemp paymentMethod;
    public Payment payment;
    /**
     * NCard carried over from the saved payment method; used for cards whose brand is not the
     * NCard brand, and may be null.
     */
    public NCard savedNCard;
    /**
     * Loaded once in the constructor from prefs and passed to each presenter call that checks or
     * loads by card number.
     */
    public List<String> bankNames;
    public List<Bank> banks;
    public LoadingDialog loadingDialog;
    /**
     * Maps the presenter's error keys to fields; empty until bind fills it, so showFieldError
     * ignores errors that arrive earlier.
     */
    public HashMap<String, EditText> fieldsByKey = new HashMap<>();
    /**
     * Decided once in the constructor; switches processPayment from finishing directly to
     * requesting a Decidir token.
     */
    public boolean decidirGateway = false;
    public CheckoutResponse checkoutResponse;
    /**
     * When set, a card number of 16 or more digits is handed to this callback instead of loading
     * installments.
     */
    public Function1<String, Unit> onCardNumberReady;
    public boolean optInSupported = false;

    public TextWatcher cardNumberWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke passes the raw text, spaces included, to the presenter, which may
            // answer with brand or space changes.
            getPresente().onNumberChanged(s.toString(), bankNames, remoteConfig.getValue().rangeBin());
        }

        @Override
        public void afterTextChanged(Editable s) {
            getPresente().setCardNumber(s.toString());
            // Spaces are stripped before counting, so "4111 1111 1111 1111" counts 16 digits and
            // goes to the callback, while 15 digits reload installments.
            if (onCardNumberReady != null && s.toString().replace(" ", "").length() >= 16) {
                String cardNumber = CardBrandUtils.formatCardNumber(s.toString(), remoteConfig.getValue().rangeBin());
                onCardNumberReady.invoke(cardNumber);
            } else {
                // Also taken whenever no callback is set, so installments are reloaded after every
                // edit.
                getPresente().loadInstallments(s.toString(), payment, bankNames, remoteConfig.getValue().rangeBin());
            }
        }
    };

    /**
     * Tag of the last field that gained focus, sent to analytics on pause; stays empty if no
     * listened field was focused.
     */
    public String lastFieldTag = "";

    public Lazy<RemoteConfig> remoteConfig = KoinJavaComponent.inject(RemoteConfig.class);
    /**
     * Koin builds the presenter with this view as its parameter; the lambda runs only on first
     * access, so the presenter's mView is this instance.
     */
    public Lazy<CardInputPresenter> presenterLazy = KoinJavaComponent.inject(CardInputPresenter.class,
            null,
            () -> ParametersHolderKt.parametersOf(this));

    private CardInputPresenter getPresente() {
        return presenterLazy.getValue();
    }

    /**
     * Inflates the layout, binds the widgets, sets up bank, legal message, document field and
     * opt-in from configuration, and registers focus listeners.
     */
    public CardInputView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflated without attaching and then added, so the layout root becomes a single child
        // inside this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_card_input, this, false);
        addView(view);
        promoLabel = (NStyleTextView) view.findViewById(R.id.card_input_payment_promo_label);
        labelToggle = (TextView) view.findViewById(R.id.card_label_toggle);
        installmentsLayout = (RelativeLayout) view.findViewById(R.id.card_installments_spinner_layout);
        bankLayout = (RelativeLayout) view.findViewById(R.id.card_bank_spinner_layout);
        numberMessageInfo = (TextView) view.findViewById(R.id.card_number_message_info);
        numberContainer = (NStyleTextInputLayout) view.findViewById(R.id.card_number_container);
        optInSwitch = (NStyleSwitch) view.findViewById(R.id.card_opt_in);
        optInLayout = (RelativeLayout) view.findViewById(R.id.card_optin_layout);
        legalInfo = (TextView) view.findViewById(R.id.card_legal_information);
        installmentsSpinner = (Spinner) view.findViewById(R.id.card_input_installments);
        banksSpinner = (Spinner) view.findViewById(R.id.card_input_banks);
        cvvInput = (EditText) view.findViewById(R.id.card_input_cvv);
        expiresInput = (EditText) view.findViewById(R.id.card_input_expires);
        numberInput = (EditText) view.findViewById(R.id.card_input_number);
        flagImage = (ImageView) view.findViewById(R.id.ic_credit_card_flag);
        documentInput = (EditText) view.findViewById(R.id.card_input_document);
        nameInput = (EditText) view.findViewById(R.id.card_input_name);

        // The bank selection is cleared only in builds whose resources enable the bank field.
        if (getContext().getResources().getBoolean(R.bool.has_bank_field)) {
            getPresente().setBank(null);
        }
        bankNames = paymentService.getValue().getBankNames(prefs.getValue());

        BasePresenter basePresenter = getPresente();
        // Reaches the activity through the presenter's view, which is this view; the context must
        // be a BaseActivity or this cast throws.
        Installments installmentsConfig = ((BaseActivity) ((CardPaymentView) basePresenter.mView).getContext())
                .getStoreConfig().getConfiguration().getInstallments();
        // The legal message is shown only when the installments config, its legal message and a
        // non-empty part1 all exist.
        if (installmentsConfig != null && installmentsConfig.getLegalMessage() != null
                && !TextUtils.isNullOrEmpty(installmentsConfig.getLegalMessage().getPart1())) {
            ((CardPaymentView) basePresenter.mView).showLegalMessage(installmentsConfig.getLegalMessage().getPart1());
        }

        // True only for the es-AR locale with a non-null configuration whose payment gateway
        // equals the decidir_gateway string, ignoring case.
        decidirGateway = "es-AR".equals(LocaleProvider.getLocale().toLanguageTag()) &&
                this.getStoreConfig().getConfiguration() != null && getContext().getString(R.string.decidir_gateway).equalsIgnoreCase
                (this.getStoreConfig().getConfiguration().getPaymentGateway());

        // The document field is shown only when the document hint resource is non-empty and the
        // Decidir gateway is active.
        if (!TextUtils.isNullOrEmpty(getContext().getString(R.string.document_credit_card_hint)) && decidirGateway) {
            documentInput.setVisibility(View.VISIBLE);
            Context documentContext = getContext();
            // Argentine locale takes a DNI, any other a CPF
            documentInput.setFilters(("es-AR".equals(LocaleProvider.getLocale().toLanguageTag())
                    ? new DniFilter() : new CpfFilter()).getFilter());
        }

        // The opt-in switch needs Android Oreo or later; when unsupported it is hidden and never
        // read for saved cards.
        optInSupported = KoinJavaComponent.<AndroidVersionHelper>get(AndroidVersionHelper.class).isAndroidOreoOrLater();
        if (!optInSupported) {
            optInLayout.setVisibility(GONE);
        }

        // documentInput gets no focus listener, so it never becomes lastFieldTag and skips the
        // focus validation.
        numberInput.setOnFocusChangeListener(this);
        nameInput.setOnFocusChangeListener(this);
        cvvInput.setOnFocusChangeListener(this);
        expiresInput.setOnFocusChangeListener(this);
    }

    @Override
    public void setupInstallmentSpinner() {
        List installments = new ArrayList();
        installments.add(getContext().getString(R.string.hint_installment_payment));
        ArrayAdapter adapter = new ArrayAdapter(getContext(), com.shoestock.R.layout.custom_simple_spinner_item, installments);
        installmentsSpinner.setAdapter(adapter);
        // Returning false lets the spinner still handle the touch and open its list after focus
        // moves and the keyboard hides.
        installmentsSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                installmentsSpinner.requestFocus();
                ContextExtensionsKt.hideKeyboard(getContext(), installmentsSpinner);
                return false;
            }
        });

        // A tap anywhere on the surrounding layout opens the spinner as if the spinner itself were
        // tapped.
        installmentsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                installmentsSpinner.requestFocus();
                ContextExtensionsKt.hideKeyboard(getContext(), installmentsSpinner);
                installmentsSpinner.performClick();
            }
        });
    }

    @Override
    public void setInstallmentError(String error) {
        // getSelectedView is null when nothing is laid out, and the cast relies on the item layout
        // being a TextView.
        TextView mediaInstallmentSpinner = (TextView) installmentsSpinner.getSelectedView();
        if (mediaInstallmentSpinner != null) {
            mediaInstallmentSpinner.setError(error);
        }
    }

    @Override
    public void setBankError(String error) {
        if (banksSpinner != null) {
            TextView mediaBankSpinner = (TextView) banksSpinner.getSelectedView();
            if (mediaBankSpinner != null) {
                mediaBankSpinner.setError(error);
            }
        }
    }

    /**
     * Runs the presenter's validation without submitting; spinner positions are shifted by one so
     * the hint becomes -1.
     */
    public boolean validateFields() {
        String number = numberInput.getText().toString();
        String holder = nameInput.getText().toString();
        if (decidirGateway) {
            String document = documentInput.getText().toString();
        }
        String secutiryCode = cvvInput.getText().toString();
        String expiration = expiresInput.getText().toString();
        // -99999 stands for a layout without the bank field
        int bankSelected = banksSpinner == null ? -99999 : banksSpinner.getSelectedItemPosition() - 1;
        // With the hint selected this is -1; the first real option at position 1 becomes 0.
        int selected = installmentsSpinner.getSelectedItemPosition() - 1;
        return getPresente().validate(number, holder, secutiryCode, expiration, selected, bankSelected, bankNames, remoteConfig.getValue().rangeBin());
    }

    /**
     * The screen's continue button: checks the card and goes on with the payment.
     */
    public void submitForm() {
        validateAndSubmit();
    }

    /**
     * Collects the field values, validates them through the presenter and, when valid, asks the
     * presenter's view, which is this view, to process the payment.
     */
    public void validateAndSubmit() {
        String number = numberInput.getText().toString();
        String holder = nameInput.getText().toString();
        if (decidirGateway) {
            String document = documentInput.getText().toString();
        }
        String secutiryCode = cvvInput.getText().toString();
        String expiration = expiresInput.getText().toString();
        // -99999 stands for a layout without the bank field
        int bankSelected = banksSpinner == null ? -99999 : banksSpinner.getSelectedItemPosition() - 1;
        int selected = installmentsSpinner.getSelectedItemPosition() - 1;
        CardInputPresenter presenter = getPresente();
        presenter.validate(number, holder, secutiryCode, expiration, selected, bankSelected, bankNames, remoteConfig.getValue().rangeBin());
        // The flag is read from the presenter after validate runs, rather than from the return
        // value of validate.
        if (presenter.fieldsValid) {
            presenter.mView.processPayment();
        }
    }

    @Override
    public Prefs_ getPrefs() {
        return prefs.getValue();
    }

    @Override
    public PaymentCheckout getVoucher() {
        return paymentService.getValue().getVoucher(prefs.getValue());
    }

    @Override
    public PaymentCheckout getGift() {
        return paymentService.getValue().getGift(prefs.getValue());
    }

    @Override
    public void showBanks(List<String> bankNames, List<Bank> banks, int lastPosSelected) {
        this.banks = banks;
        bankNames.add(DEFAULT_POSITION, getContext().getString(R.string.hint_bank_payment));

        ArrayAdapter adapter = new ArrayAdapter(getContext(), com.shoestock.R.layout.custom_simple_spinner_item, bankNames);
        banksSpinner.setAdapter(adapter);
        banksSpinner.setSelection(lastPosSelected);
        // The bank row stays hidden until the presenter supplies banks for the first time.
        bankLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLegalMessage(String message) {
        legalInfo.setText(message);
        legalInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public StoreConfig getStoreConfig() {
        return CustomApplication.getInstance().getStoreConfig();
    }

    @Override
    public void showInstallments(List<String> installments, List<Installment> list, int lastPosSelected) {
        this.installmentsLayout.setVisibility(View.VISIBLE);
        this.installments = list;
        installments.add(DEFAULT_POSITION, getContext().getString(R.string.hint_installment_payment));
        ArrayAdapter adapter = new ArrayAdapter(getContext(), com.shoestock.R.layout.custom_simple_spinner_item, installments);
        installmentsSpinner.setAdapter(adapter);
        installmentsSpinner.setSelection(lastPosSelected);
    }

    @Override
    public void showPromo(int total, int quantity) {
        promoLabel.setText(getContext().getString(R.string.label_promo_checkout_credit_card,
        CurrencyFormatter.format(total),
                quantity));
        // The label color comes from the store config entry named "promotionColor".
        UtilsKt.setColorStoreConfig(promoLabel, "promotionColor");
        promoLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromo() {
        promoLabel.setVisibility(View.GONE);
    }

    @Override
    public void showCardFlag(int res) {
        Drawable bandeira = ContextCompat.getDrawable(getContext(), res);
        flagImage.setImageDrawable(bandeira);
        flagImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardFlag() {
        flagImage.setVisibility(View.GONE);
    }

    /**
     * Formats the current text using the remote config BIN ranges, the same way processPayment
     * fills the card's formatted number.
     */
    public String getFormattedNumber() {
        return CardBrandUtils.formatCardNumber(numberInput.getText().toString(), remoteConfig.getValue().rangeBin());
    }

    @Override
    public void insertSpace(int pos) {
        numberInput.removeTextChangedListener(cardNumberWatcher);
        numberInput.getEditableText().insert(pos, " ");
        numberInput.addTextChangedListener(cardNumberWatcher);
    }

    @Override
    public void fillCardData(CreditCard card) {
        numberInput.setText(card.getNumber());
        nameInput.setText(card.getCardHolder());
        // Month and year are joined with a slash to match the "##/##" expiry mask set in bind.
        expiresInput.setText(String.format("%s/%s", card.getExpirationMonth(), card.getExpirationYear()));
        if (optInSupported) {
            optInSwitch.setChecked(card.isOptIn());
        }
        getPresente().setCardNumber(card.getNumber());
        getPresente().onNumberChanged(card.getNumber(), bankNames, remoteConfig.getValue().rangeBin());
    }

    @Override
    public void setCvv(String value) {
        cvvInput.setText(value);
    }

    @Override
    public void setDocumentNumber(String value) {
        documentInput.setText(value);
    }

    @Override
    public void showFieldError(String key, String value) {
        EditText editText = fieldsByKey.get(key);
        if (editText != null) {
            Context iContext = getContext();
            String fieldTag = editText.getTag() != null ? editText.getTag().toString() : "";
            String parentFieldTag = getTag() != null ? getTag().toString() : "";
            // The label joins "erro_campo_" with the field's tag and is normalized before sending,
            // while the view's own tag is the event category.
            String eventLabel = "erro_campo_" + fieldTag;
            if (TextUtils.isNullOrEmpty(parentFieldTag)) {
                Timber.e("Tag should be a String of analytics category");
            } else {
                BaseAnalytics_.getInstance_(iContext)
                        .pushEvent(parentFieldTag, "erro", FunctionExtensionKt.normalizeForAnalytics(eventLabel));
            }
            editText.setError(value);
        }
    }

    @Override
    public void showNetworkError(int errorPos) {
        hideLoading();
        getPresente().pendingCardNumber = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        builder.setTitle(R.string.ops_title);
        builder.setCancelable(false);
        builder.setMessage(R.string.network_error);
        builder.setPositiveButton(R.string.try_again, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String number = numberInput.getText().toString();
                getPresente().loadInstallments(number, payment, bankNames, remoteConfig.getValue().rangeBin());
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
        // Resets the spinner to the hint alone and empties installments, so an earlier choice
        // cannot be submitted after the failure.
        showInstallments(new ArrayList<String>(), new ArrayList<Installment>(), 0);
    }

    @Override
    public void processPayment() {
        paymentMethod = new PaymentMethodTemp();
        String number = numberInput.getText().toString();
        String holder = nameInput.getText().toString();
        String secutiryCode = cvvInput.getText().toString();
        String expiration = expiresInput.getText().toString();
        // The spinner position is shifted by the hint, so position 3 selects installments.get(2).
        int selectedSpinner = installmentsSpinner.getSelectedItemPosition() - 1;
        Installment installment = installments.get(selectedSpinner);

        CreditCardBuilder builder = new CreditCardBuilder(number, holder, secutiryCode);
        builder.formattedNumber = CardBrandUtils.formatCardNumber(numberInput.getText().toString(), remoteConfig.getValue().rangeBin());
        builder.expiration = expiration;
        builder.optIn = optInSwitch.isChecked();
        builder.optInSupported = optInSupported;
        builder.installmentNumber = installment.getNumber();

        CreditCard card = builder.build();

        // The document is attached only when the Decidir field is both enabled and visible.
        if (decidirGateway && documentInput.getVisibility() == View.VISIBLE) {
            card.setDni(documentInput.getText().toString());
        }

        // NCard brand cards take the NCard from the current checkout response, while other cards
        // keep the one carried over by bind.
        if (CardBrandUtils.isNCardBrand(card.getCardBrand())) {
            paymentMethod.setNCard(this.checkoutResponse.getNCard());
        } else {
            paymentMethod.setNCard(savedNCard);
        }

        // The bank code uses the same one-position shift as the installments; it is skipped when
        // the layout lacks the spinner or no banks were loaded.
        if (banksSpinner != null && !CollectionUtils.isEmpty(banks)) {
            card.setBankCode(banks.get(banksSpinner.getSelectedItemPosition() - 1).getCode());
        }

        // The card is stored both as the single credit card and as a one-element list, alongside
        // the chosen installment and the full installment list.
        ArrayList<CreditCard> cards = new ArrayList<>();
        cards.add(card);
        paymentMethod.setType(payment.getMethod());
        paymentMethod.setInstallment(installment);
        paymentMethod.setCreditCard(card);
        paymentMethod.setCreditCards(cards);
        paymentMethod.setInstallmentList(installments);

        // On the Decidir path the result arrives later through DecidirTokenCallback, with this
        // view as the token listener, so loading stays visible until then.
        if (decidirGateway) {
            showLoading();
            Context iContext = getContext();
            // One tokenizer is shared through a static field and built once with the application
            // context.
            if (DecidirTokenizer.instance == null) {
                // the shared tokenizer is built with no view notifier attached
                OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
                DecidirTokenizer.instance = new DecidirTokenizer(iContext.getApplicationContext());
                // The previous notifier is put back so later views built on this thread keep their
                // own notifier.
                OnViewChangedNotifier.replaceNotifier(previousNotifier);
            }
            DecidirTokenizer tokenizer = DecidirTokenizer.instance;
            Context tokenContext = getContext();
            String document = documentInput.getText().toString();
            String decidirUrl = tokenContext.getString(R.string.decidir_url);
            String decidirKey = tokenContext.getString(R.string.decidir_key);
            // With an empty URL or key no token is requested and only the loading dialog is
            // closed, so the payment does not proceed.
            if (!TextUtils.isNullOrEmpty(decidirUrl) && !TextUtils.isNullOrEmpty(decidirKey)) {
                PaymentToken paymentToken = new PaymentToken();
                paymentToken.setCard_number(card.getNumber());
                paymentToken.setSecurity_code(card.getSecurityCode());
                paymentToken.setCard_expiration_month(card.getExpirationMonth());
                paymentToken.setCard_expiration_year(card.getExpirationYear());
                paymentToken.setCard_holder_name(card.getCardHolder());
                // The holder identification is added only for a non-empty document and is always
                // typed as DNI.
                if (!TextUtils.isNullOrEmpty(document)) {
                    CardHolderIdentification identification = new CardHolderIdentification();
                    identification.setNumber(document);
                    identification.setType(IdentificationType.DNI);
                    paymentToken.setCard_holder_identification(identification);
                }
                new DecidirPaymentToken(decidirKey, decidirUrl, 2)
                        .createPaymentToken(paymentToken, tokenContext, Boolean.FALSE, 10, new DecidirTokenCallback(tokenizer, this));
            } else {
                hideLoading();
            }
        } else {
            finishWithResult();
        }
    }

    public CardInputView bind(Payment payment, ResultCallback addCardActivity) {
        // Returns this so creation and binding can be chained; the checkout response and saved
        // method come from the repository.
        checkoutResponse = checkoutRepository.getValue().getCheckoutTemp();

        // Applies the "##/##" mask so expiry digits are entered as month and year separated by a
        // slash.
        expiresInput.addTextChangedListener(MaskUtil.insert("##/##", expiresInput));

        this.paymentMethod = checkoutRepository.getValue().getPaymentMethodTemp();
        this.paymentHost = addCardActivity;
        this.payment = payment;
        // Cleared first so a previous bind cannot leak an NCard when the repository holds no
        // method.
        this.savedNCard = null;

        if (this.paymentMethod != null) {
            this.savedNCard = this.paymentMethod.getNCard();
        }

        // These keys must match the keys the presenter passes to showFieldError.
        fieldsByKey.put("cardNumber", numberInput);
        fieldsByKey.put("cardName", nameInput);
        fieldsByKey.put("cardDocument", documentInput);
        fieldsByKey.put("cardCVV", cvvInput);
        fieldsByKey.put("cardExpiration", expiresInput);

        // Saved state is restored only for methods other than METHOD_SAVED_CARD and ECARD;
        // otherwise the form starts empty.
        if (this.paymentMethod != null &&
                !"METHOD_SAVED_CARD".equals(this.paymentMethod.getType()) &&
                !"ECARD".equals(this.paymentMethod.getType())
                ) {
            CardInputPresenter presenter = getPresente();
            PaymentMethodTemp savedMethod = this.paymentMethod;
            List<String> names = bankNames;
            RangeBin rangeBin = remoteConfig.getValue().rangeBin();
            if (savedMethod != null && savedMethod.getCreditCard() != null) {
                presenter.mView.fillCardData(savedMethod.getCreditCard());
                // Defaults to the hint; the saved installment is reselected only when the saved
                // method type matches this payment's method.
                presenter.installmentPosition = 0;
                if (payment != null && savedMethod.getType() != null && savedMethod.getType().equals(payment.getMethod())) {
                    if (savedMethod.getInstallment() != null) {
                        // This first guess uses the installment number, and the loop below
                        // replaces it with the matching spinner position when the saved list
                        // contains it.
                        presenter.installmentPosition = savedMethod.getInstallment().getNumber();
                    }
                    if (savedMethod.getInstallmentList() != null && savedMethod.getInstallment() != null) {
                        for (int i = 0; i < savedMethod.getInstallmentList().size(); i++) {
                            Installment installment = savedMethod.getInstallmentList().get(i);
                            if (savedMethod.getInstallment().getNumber() == installment.getNumber()) {
                                // spinner position is shifted by the hint item
                                presenter.installmentPosition = i + 1;
                                break;
                            }
                        }
                    }
                    if (!TextUtils.isNullOrEmpty(savedMethod.getCreditCard().getSecurityCode())) {
                        presenter.mView.setCvv(savedMethod.getCreditCard().getSecurityCode());
                    }
                    if (!TextUtils.isNullOrEmpty(savedMethod.getCreditCard().getDni())) {
                        presenter.mView.setDocumentNumber(savedMethod.getCreditCard().getDni());
                    }
                }
                // Saved types BILLING_SLIP and PAGO_FACIL always fall back to the hint position.
                if ("BILLING_SLIP".equals(savedMethod.getType()) || "PAGO_FACIL".equals(savedMethod.getType())) {
                    presenter.installmentPosition = 0;
                }
                // With a saved bank, installments are loaded by bank and the number is kept
                // pending; otherwise they are loaded from the card number.
                if (!TextUtils.isNullOrEmpty(savedMethod.getCreditCard().getBankCode())) {
                    presenter.pendingCardNumber = savedMethod.getCreditCard().getNumber();
                    presenter.loadInstallmentsByBank(savedMethod.getCreditCard().getBankCode(), payment, rangeBin);
                } else {
                    presenter.loadInstallments(savedMethod.getCreditCard().getNumber(), payment, names, rangeBin);
                }
            } else {
                // No saved card data, so only the hint spinner is prepared and no installments are
                // requested.
                presenter.mView.setupInstallmentSpinner();
            }
        }

        // Attached after the restore above so the restored text does not fire the watcher.
        numberInput.addTextChangedListener(cardNumberWatcher);
        if (banksSpinner != null) {
            banksSpinner.setOnItemSelectedListener(new BankSpinnerListener(this));
        }
        return this;
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            int defaultStyle = LoadingDialogFragment.DEFAULT_VALUE;
            loadingDialog = new LoadingDialogFragment.LoadingDialogFragmentBuilder().build();
        }

        if (!loadingDialog.isAdded()) {
            loadingDialog.showDialog((BaseActivity) getContext());
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void setCheckoutResponse(CheckoutResponse checkoutResponse) {
        checkoutRepository.getValue().saveCheckoutResponse(checkoutResponse);
        this.checkoutResponse = checkoutResponse;
    }

    public final void finishWithResult() {
        // The method is saved before closing; without a host it is only saved, and the result
        // extra carries the checkout response, not the method.
        checkoutRepository.getValue().savePaymentMethod(paymentMethod);
        if (paymentHost != null) {
            CheckoutPaymentMethodActivity activity = (CheckoutPaymentMethodActivity) paymentHost;
            Intent intent = new Intent();
            intent.putExtra("selectedPayment", checkoutResponse);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view.getTag() != null && view.getTag().equals("numero_cartao_credito")
                && hasFocus) {
            CardInputPresenter presenter = getPresente();
            String number = numberInput.getText().toString();
            String digits = number.replaceAll("\\s", "");
            if (digits.length() > 0 && !presenter.isValidCardNumber(digits, bankNames, remoteConfig.getValue().rangeBin())) {
                presenter.showError("cardNumber", R.string.card_invalid_number);
            }
        }

        // Every listened field must carry a tag, since a focused view without one throws here.
        if (hasFocus) {
            lastFieldTag = view.getTag().toString();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void sendLastFieldSelected() {
        Context iContext = getContext();
        Object tag = getTag();
        String lastField = lastFieldTag;
        if (tag != null && lastField != null) {
            String category = tag.toString();
            if (category.length() != 0 && lastField.length() != 0) {
                BaseAnalytics_.getInstance_(iContext).pushEvent(category, "preencher", "ultimo_campo-" + lastField);
            }
        }
    }
}
