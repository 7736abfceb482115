package voucherview;

import rx.Observer;
import timber.log.Timber;

/**
 * Takes the voucher switch's (debounced) changes and hands each to the presenter on the view's
 * thread.
 */
public class VoucherObserver implements Observer<Boolean> {

    private final BaseVoucherView view;

    public VoucherObserver(BaseVoucherView view) {
        this.view = view;
    }

    @Override
    public void onNext(final Boolean checked) {
        view.post(() -> view.presenter.onVoucherSwitched(checked));
    }

    @Override
    public void onError(Throwable error) {
        Timber.e(error);
    }

    @Override
    public void onCompleted() {
    }
}
