/*
 * Shows installment details for a card payment and keeps a stored PaymentMethodTemp in step with
 * the installment the user picks. The constructor inflates view_payment_info and builds
 * ViewPaymentInfoBinding by hand, failing fast if any required child is missing. setInstallments
 * fills the spinner with one formatted line per installment, optionally behind a disabled hint
 * row. It then writes paymentType, and a default installment when there is no hint, to the
 * PaymentMethodTemp loaded and saved through StoresSuccessConsumer with Prefs_. Later selections
 * update selectedInstallment, save the temp again and call the caller's callback.
 */
package talbetra.com.napps.checkout.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import databinding.ViewPaymentInfoBinding;

import com.shoestock.R;

import com.google.android.gms.common.util.CollectionUtils;

import common.CurrencyFormatter;

import util.StoresSuccessConsumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import talbetra.com.napps.model.checkout.Installment;
import talbetra.com.napps.model.checkout.schedule.PaymentMethodTemp;
import talbetra.com.napps.model.database.Prefs_;

import org.koin.java.KoinJavaComponent;

public class PaymentInfoView extends RelativeLayout {

    /**
     * Both Koin dependencies are resolved lazily, on their first getValue().
     */
    public final Lazy<Prefs_> prefs = KoinJavaComponent.inject(Prefs_.class);

    public ViewPaymentInfoBinding binding;

    /**
     * Written into the stored PaymentMethodTemp each time setInstallments runs, so setmPaymentType
     * only affects later calls.
     */
    public String paymentType = "METHOD_SAVED_CARD";

    /**
     * Null until an installment is picked, and set back to null when the hint row is chosen.
     */
    public Installment selectedInstallment;
    public final Lazy<StoresSuccessConsumer> paymentRepository =
            KoinJavaComponent.inject(StoresSuccessConsumer.class);

    public PaymentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false, so the view is only added to this layout once every
        // child has been found.
        final View root = LayoutInflater.from(context).inflate(R.layout.view_payment_info, this, false);
        final RelativeLayout rootLayout = (RelativeLayout) root;
        // id always holds the id just looked up, so the exception names the first missing view.
        int id = R.id.data_installment;
        final NStyleTextView dataInstallment = ViewBindings.findChildViewById(root, id);

        if (dataInstallment != null) {
            id = R.id.ic_credit_card;
            final NStyleImageView icCreditCard = ViewBindings.findChildViewById(root, id);
            if (icCreditCard != null) {

                id = R.id.input_installments;
                final Spinner inputInstallments = ViewBindings.findChildViewById(root, id);
                if (inputInstallments != null) {

                    id = R.id.installments_spinner_layout;
                    final RelativeLayout installmentsSpinnerLayout = ViewBindings.findChildViewById(root, id);

                    if (installmentsSpinnerLayout != null) {
                        id = R.id.payment_obs;
                        final NStyleTextView paymentObs = ViewBindings.findChildViewById(root, id);

                        if (paymentObs != null) {
                            id = R.id.spinner_installments_drop_down_arrow;
                            final ImageView spinnerInstallmentsDropDownArrow = ViewBindings.findChildViewById(root, id);


                            if (spinnerInstallmentsDropDownArrow != null) {

                                binding = new ViewPaymentInfoBinding(rootLayout, rootLayout, dataInstallment, icCreditCard,
                                        inputInstallments,installmentsSpinnerLayout,
                                        paymentObs, spinnerInstallmentsDropDownArrow);
                                addView(rootLayout);
                                return;
                            }
                        }
                    }

                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id, so the message
        // names it.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    /**
     * Builds the view in code with no XML attributes.
     */
    public static PaymentInfoView create(Context c) {
        return new PaymentInfoView(c, null);
    }

    /**
     * Hides and clears the installment text, note and card icon; the spinner and its layout are
     * left as they are.
     */
    public void reset() {
        binding.dataInstallment.setVisibility(GONE);
        binding.paymentObs.setVisibility(GONE);
        binding.icCreditCard.setVisibility(GONE);
        binding.icCreditCard.setImageDrawable(null);
        binding.paymentObs.setText(null);
        binding.dataInstallment.setText(null);
    }

    /**
     * installments both picks the plural form of payment_amount and fills the first format slot,
     * with amount in the second; a missing resource yields an empty string.
     */
    public final String formatPaymentAmount(int installments, String amount) {
        Resources res = getContext().getResources();
        try {
            return res.getQuantityString(R.plurals.payment_amount, installments, installments, amount);
        } catch (Resources.NotFoundException exception) {
            return "";
        }
    }

    public PaymentInfoView setInstallments(final List<Installment> installments,
                                           int selectedIndex,
                                            final Function0<Unit> onSelected,
                                           final boolean hasHint) {
        // A null or empty list skips the adapter and visibility setup, but the temp is still saved
        // and the listener still attached below.
        boolean isEmpty = CollectionUtils.isEmpty(installments);
        if (!isEmpty) {
            List<String> strings = new ArrayList<>();
            Resources resources = getContext().getResources();

             for (Installment installment : installments) {
                String value =
                         CurrencyFormatter.format(installment.getValueInCents());
                // Each row uses the installment's number as the plural count and first argument,
                // and its cents value formatted as currency as the second.
                strings.add(resources.getQuantityString(R.plurals.payment_amount,
                        installment.getNumber(),
                        installment.getNumber(),
                        value));
            }

            if (hasHint) {
                // The hint goes in at index 0, shifting every installment row one position down.
                strings.add(0, getContext().getString(R.string.hint_installment_payment));
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getContext(),
                    R.layout.custom_simple_spinner_item,
                    strings) {

                @Override
                public View getDropDownView(int position,
                                            View convertView,
                                            ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);

                    TextView value = (TextView) view;
                    // The hint row is drawn gray in the drop-down, all real rows black.
                    if (hasHint && position == 0) {
                        value.setTextColor(Color.GRAY);
                    } else {
                        value.setTextColor(Color.BLACK);
                    }

                    return view;
                }

                @Override
                public boolean isEnabled(int position) {
                    // Disabling position 0 keeps the hint from being chosen in the drop-down.
                    if (hasHint && position == 0) {
                        return false;
                    }
                    return super.isEnabled(position);
                }
            };
            binding.inputInstallments.setAdapter(adapter);
            binding.installmentsSpinnerLayout.setVisibility(VISIBLE);

            // selectedIndex counts adapter rows, so with a hint 0 means the hint and 1 the first
            // installment.
            binding.inputInstallments.setSelection(selectedIndex);
            // The arrow icon opens the spinner as if the spinner itself had been tapped.
            binding.spinnerInstallmentsDropDownArrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick (View v){
                    binding.inputInstallments.performClick();
                }
            });

        }

        // Starts from the stored temp, or a new one when none is stored.
        PaymentMethodTemp paymentMethodTemp = paymentRepository.getValue().getPaymentMethodTemp(prefs.getValue());
        if (paymentMethodTemp == null) {
            paymentMethodTemp = new PaymentMethodTemp();
        }

        paymentMethodTemp.setType(paymentType);
        // Without a hint the first installment, when there is one, becomes the stored default.
        if (!hasHint && !isEmpty) {
            paymentMethodTemp.setInstallment(installments.get(0));
        }
        paymentRepository.getValue().savePaymentMethodTemp(paymentMethodTemp, prefs.getValue());

        binding.inputInstallments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(
                    AdapterView<?> parent,
                    View view,
                    int position,
                    long id) {
                // Maps adapter position to list index: with a hint, row 0 clears the selection and
                // returns without saving or calling back, and row 3 becomes installments.get(2).
                if (hasHint) {
                    if (position == 0) {
                        selectedInstallment = null;
                        return;
                    } else {
                        position -= 1;
                    }
                }
                // The temp is reloaded rather than reusing the one saved above, so it reflects
                // whatever was last stored.
                PaymentMethodTemp paymentMethodTemp =
                        paymentRepository.getValue().getPaymentMethodTemp(prefs.getValue());
                Installment installment =
                        installments.get(position);

                paymentMethodTemp.setInstallment(installment);

                selectedInstallment = installment;


                paymentRepository.getValue().savePaymentMethodTemp(paymentMethodTemp, prefs.getValue());
                // The callback runs only after the choice has been saved.
                onSelected.invoke();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return this;
    }


    public String getmPaymentType() {
        return paymentType;
    }

    public Installment getmSelectedInstallment() {
        return selectedInstallment;
    }

    public void setmPaymentType(final String paymentType) {
        this.paymentType = paymentType;
    }


}
