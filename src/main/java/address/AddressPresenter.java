/*
 * Holds address-form state and reports field errors: showError turns a string resource id into
 * text through the view's Context, hands it to the view and clears the shared valid flag.
 */
package address;

import br.com.talbetra.postalcode.usecase.ValidatePostalCodeUseCase;

public class AddressPresenter {

    public AddressView view;
    public ValidatePostalCodeUseCase postalCodeUseCase;
    public String[] states;
    public String[] addressTypes;
    public String postalCode = "";
    public String street = "";
    public boolean valid = true;

    public AddressPresenter(AddressView view, ValidatePostalCodeUseCase postalCodeUseCase) {
        this.view = view;
        this.postalCodeUseCase = postalCodeUseCase;
    }

    /**
     * Nothing shown sets valid back to true once any call clears it.
     */
    public void showError(String field, int message, boolean resetFocus) {
        String messageText = view.getContext().getString(message);
        view.showFieldError(field, messageText, resetFocus);
        valid = false;
    }
}
