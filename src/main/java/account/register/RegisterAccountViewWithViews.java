/*
 * Adds view binding to RegisterAccountView through the AndroidAnnotations notifier. The
 * constructor registers this view as a listener and fetches the RestClient. The first
 * onFinishInflate inflates account_info_module into the view and fires the notifier. The notifier
 * then calls onViewChanged, which looks up the fields, creates the presenter and attaches the
 * email and password-icon listeners.
 */
package account.register;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleImageView;

import com.shoestock.R;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class RegisterAccountViewWithViews extends RegisterAccountView implements HasViews, ViewChangedListener {
    /**
     * Guards onFinishInflate so the layout is inflated and bound only once.
     */
    public boolean viewsReady;
    public final OnViewChangedNotifier viewChangedNotifier;

    public RegisterAccountViewWithViews(Context context) {
        super(context);
        this.viewsReady = false;
        this.viewChangedNotifier = new OnViewChangedNotifier();
        init_();
    }

    private void init_() {
        // This view's notifier is made current only while registering, so the listener is added to
        // it. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // restClient must be ready before onViewChanged, which passes it to the presenter.
        this.restClient = RestClient_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets the notifier resolve the IDs looked up in onViewChanged against this view.
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!this.viewsReady) {
            this.viewsReady = true;
            LinearLayout.inflate(getContext(), R.layout.account_info_module, this);
            this.viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        this.emailEdit = (EditText) hasViews.internalFindViewById(R.id.register_email_edit);
        this.passwordEdit = (EditText) hasViews.internalFindViewById(R.id.register_password_edit);
        this.passwordIcon = (NStyleImageView) hasViews.internalFindViewById(R.id.register_password_ic);

        this.context = getContext();
        // The presenter is created before the listeners are attached, because both email
        // listeners read it when they fire.
        this.presenter = new RegisterPresenter(this.restClient, this);

        this.emailEdit.setOnFocusChangeListener(new EmailFocusListener(this));
        this.emailEdit.addTextChangedListener(new EmailTextWatcher(this));
        this.passwordIcon.setOnClickListener(this);

    }

}
