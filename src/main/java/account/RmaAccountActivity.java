package account;

import android.content.Intent;
import android.view.View;

import com.shoestock.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.fbrma.rmaaccount.bankdata.BankDataModule;
import talbetra.com.napps.fbrma.rmaaccount.model.BankData;

/**
 * Asks for the bank account a refund is deposited in and hands it back to the option screen
 * under "bankData" once the form is valid.
 */
public abstract class RmaAccountActivity extends BaseActivity {

    public BankDataModule bankDataModule;

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        setTitle(R.string.account_refund);
        setupToolbarTitle(true);
        bankDataModule = findViewById(R.id.rma_account_bank_data);
        findViewById(R.id.rma_account_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueClick();
            }
        });
    }

    public void onContinueClick() {
        BankData bankData = bankDataModule.getBankData();
        // The form answers the empty BankData() while a field is wrong; its errors are on screen.
        if (!bankData.equals(new BankData())) {
            setResult(RESULT_OK, new Intent().putExtra("bankData", bankData));
            finish();
        }
    }

    @Override
    public ArrayList<String> screenOtherDimensions() {
        return CollectionsKt.arrayListOf("", "", "", "");
    }

    @Override
    public String pageLocation() {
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
        return "minha-conta/pedidos/devolucao/conta";
    }
}
