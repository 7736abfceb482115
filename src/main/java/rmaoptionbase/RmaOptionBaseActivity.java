/*
 * Offers the customer the ways a returned amount can come back and sends the chosen one on. init
 * binds the header and inflates one row per code that options gives for the RMA rule. A tap on the
 * account refund first opens the bank data screen for a result, and the returned BankData then
 * goes to the confirmation screen; the voucher and card choices go there at once. When the
 * confirmation ends with RESULT_OK, this screen also finishes with RESULT_OK. The last overrides
 * give fixed analytics values.
 */
package rmaoptionbase;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shoestock.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import rmaheaderview.RmaHeader;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.fbrma.rmaaccount.RmaAccountActivity_;
import talbetra.com.napps.fbrma.rmaaccount.model.BankData;
import talbetra.com.napps.fbrma.rmaconfirmation.RmaConfirmationActivity_;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.model.rma.RmaRule;

import utils.RmaTypeTitles;

/**
 * Lets the customer choose how the amount comes back: a voucher always, and the card reversal when
 * the order was paid by card, else a deposit in a bank account (whose data the account screen
 * asks for). The choice goes on to the confirmation screen.
 */
public abstract class RmaOptionBaseActivity extends BaseActivity {

    /**
     * Option codes go through the row click, the label, the confirmation type and refundOption;
     * REQUEST_BANK_DATA lets onActivityResult tell the bank data screen's answer from the
     * confirmation's, which uses 9998.
     */
    public static final int OPTION_VOUCHER = 1;
    public static final int OPTION_CARD_REFUND = 2;
    public static final int OPTION_ACCOUNT_REFUND = 3;
    public static final int REQUEST_BANK_DATA = 9997;

    /**
     * A string resource id; 0 means the caller gave none.
     */
    public int activityTitle;
    public RmaOrder rmaOrder;
    public RmaRule rmaRule;
    public ArrayList<OrderProduct> selectedProducts;
    public LinearLayout itemList;
    public RmaHeader rmaHeader;

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        // Only a title of 0 falls back to the one for the order's type, so rmaOrder must already
        // be set here and in the header bind below.
        if (activityTitle == 0) {
            activityTitle = RmaTypeTitles.fromType(rmaOrder.getType());
        }
        setTitle(activityTitle);
        setupToolbarTitle(true);
        // The header cuts the product name to 22 characters: a 30-character name shows its first
        // 21 and "…".
        rmaHeader.bind(22, rmaOrder);
        // Clearing first keeps a second init call from showing each option twice.
        itemList.removeAllViews();
        for (final int option : options(rmaRule)) {
            // itemList supplies the layout params while attach is false, because the row is added
            // below; the layout's root must be a TextView or the cast throws.
            TextView item = (TextView) LayoutInflater.from(this).inflate(R.layout.view_rma_item, itemList, false);
            item.setText(optionLabel(option));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // option is final per loop pass, so each row's listener reports its own code.
                    onOptionClick(option);
                }
            });
            itemList.addView(item);
        }
    }

    /**
     * Always two codes, voucher first. A payment type that contains "CARD" in any case (for
     * example "credit_card") yields the card refund; otherwise, including a null rule, a null list
     * or null entries, it yields the account refund.
     */
    public static List<Integer> options(RmaRule rule) {
        boolean paidByCard = false;
        if (rule != null && rule.getPaymentsType() != null) {
            for (String type : rule.getPaymentsType()) {
                if (type != null && type.toUpperCase().contains("CARD")) {
                    paidByCard = true;
                }
            }
        }
        return CollectionsKt.listOf(OPTION_VOUCHER, paidByCard ? OPTION_CARD_REFUND : OPTION_ACCOUNT_REFUND);
    }

    /**
     * The default case covers the account refund and any unknown code.
     */
    public static int optionLabel(int option) {
        switch (option) {
            case OPTION_VOUCHER:
                return R.string.label_voucher_exchange;
            case OPTION_CARD_REFUND:
                return R.string.label_card_exchange;
            default:
                return R.string.account_refund;
        }
    }

    /**
     * The refund option code the back end takes for a confirmation type.
     */
    public static String refundOption(int option) {
        // As in optionLabel, any code other than voucher or card maps to the account refund.
        switch (option) {
            case OPTION_VOUCHER:
                return "VOUCHER";
            case OPTION_CARD_REFUND:
                return "CARD_REFUND";
            default:
                return "ACCOUNT_REFUND";
        }
    }

    /**
     * The account refund cannot be confirmed without bank data, so it detours through the account
     * screen. The other options open the confirmation with null bank data.
     */
    public void onOptionClick(int option) {
        if (option == OPTION_ACCOUNT_REFUND) {
            startActivityForResult(new Intent(this, RmaAccountActivity_.class), REQUEST_BANK_DATA);
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_the_left);
        } else {
            openConfirmation(option, null);
        }
    }

    /**
     * The 9998 request code is the one onActivityResult waits for before closing this screen.
     */
    public void openConfirmation(int option, BankData bankData) {
        new RmaConfirmationActivity_.RmaConfirmationActivityBuilder(this)
                .rmaOrder(rmaOrder)
                .bankData(bankData)
                .selectedProducts(selectedProducts)
                .activityTitle(activityTitle)
                .confirmationType(option)
                .startForResult(9998)
                .withAnimation(R.anim.slide_in_from_right, R.anim.slide_out_to_the_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen leaves this screen open as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        // An OK result without an intent is ignored. A missing "bankData" extra reaches the
        // confirmation as null.
        if (requestCode == REQUEST_BANK_DATA && data != null) {
            openConfirmation(OPTION_ACCOUNT_REFUND, (BankData) data.getSerializableExtra("bankData"));
        } else if (requestCode == 9998) {
            // Passing RESULT_OK up lets the screen that opened this one learn that the request was
            // confirmed.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
        // Uses the runtime class, so each subclass reports its own name.
        return getClass().getSimpleName();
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
    public String screenName() {
        return "minha-conta/pedidos/devolucao/opcao";
    }
}
