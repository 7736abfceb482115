package bankselection;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import talbetra.com.napps.model.checkout.DepositData;

/**
 * One deposit bank of the bank list, shown by its name.
 */
public class BankOption extends AppCompatRadioButton {

    private final DepositData bank;

    public BankOption(Context context, DepositData bank) {
        super(context);
        this.bank = bank;
        setId(View.generateViewId());
        setText(bank.getName());
    }

    public DepositData getBank() {
        return bank;
    }
}
