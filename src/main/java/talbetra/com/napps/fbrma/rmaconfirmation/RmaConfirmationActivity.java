/*
 * Confirms a return or cancel request from public fields that are filled before init. rmaOrder has
 * to be set by then, because init reads its type when no title was given and binds the header with
 * it. init also creates the presenter that onConfirmClick uses. A click passes the order, selected
 * products, confirmation type and bank data to the presenter, which disables the confirm button
 * while the post runs and enables it again when it ends. Success opens the completed screen with
 * the answer and closes this one with RESULT_OK; failure hides the form and shows the empty view,
 * whose retry button posts again.
 */
package talbetra.com.napps.fbrma.rmaconfirmation;

import android.view.View;
import android.widget.RelativeLayout;

import br.com.talbetra.ui.custom.customview.NStyleButton;

import com.shoestock.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import rmaheaderview.RmaHeader;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.fbrma.rmaaccount.model.BankData;
import talbetra.com.napps.fbrma.rmacompleted.RmaCompletedActivity_;
import talbetra.com.napps.model.myorders.OrderProduct;
import talbetra.com.napps.model.rma.Rma;
import talbetra.com.napps.model.rma.RmaOrder;
import talbetra.com.napps.view.BaseEmptyView;

import utils.RmaTypeTitles;

/**
 * Shows the request once more; confirming sends it and opens the completed screen.
 */
public abstract class RmaConfirmationActivity extends BaseActivity implements RmaConfirmationView {

    public RmaOrder rmaOrder;
    public BankData bankData;
    public ArrayList<OrderProduct> selectedProducts;
    public int activityTitle;
    public int confirmationType;
    public RelativeLayout confirmationLayout;
    public RmaHeader rmaHeader;
    public NStyleButton confirmButton;
    public BaseEmptyView emptyView;
    public RmaConfirmationPresenter presenter;

    @Override
    public void init() {
        super.init();
        showOptionMenu(false);
        // 0 means no title was passed in, so the title follows the order's type.
        if (activityTitle == 0) {
            activityTitle = RmaTypeTitles.fromType(rmaOrder.getType());
        }
        setTitle(activityTitle);
        setupToolbarTitle(true);
        rmaHeader.bind(22, rmaOrder);
        presenter = new RmaConfirmationPresenter(mApi, this);
    }

    public void onConfirmClick() {
        // Clears the error view from an earlier failure before the same data is sent again.
        emptyView.setVisibility(View.GONE);
        presenter.confirm(rmaOrder, selectedProducts, confirmationType, bankData);
    }

    @Override
    public void showCompleted(Rma response) {
        new RmaCompletedActivity_.RmaCompletedActivityBuilder(this)
                .type(rmaOrder.getType())
                .confirmationType(confirmationType)
                .activityTitle(activityTitle)
                .response(response)
                .start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError() {
        confirmationLayout.setVisibility(View.GONE);
        emptyView.configNetworkError();
        // Retry resends the unchanged fields; the callback is a Kotlin function type, hence the
        // Unit.INSTANCE return.
        emptyView.setButton(R.string.try_again, 0, () -> {
            onConfirmClick();
            return Unit.INSTANCE;
        });
        emptyView.messageText.setText(R.string.rma_error_message);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError(int messageCode) {
        // messageCode is ignored: a network failure re-enables the button and shows the same retry
        // view as a rejected request.
        hideLoading();
        showError();
    }

    @Override
    public void showLoading() {
        // Loading only disables the button, so repeated taps can't post the request twice while
        // one is running.
        confirmButton.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        confirmButton.setEnabled(true);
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
        return "minha-conta/pedidos/devolucao/confirmacao";
    }
}
