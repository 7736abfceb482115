/*
 * Reacts to changed personalization inputs keyed NOME_CAMISA and NUMERO_CAMISA. It refreshes
 * prices and the buy button on the owner's activity, then stores both texts on the owner.
 */
package app.personalization;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class PersonalizationChangeHandler implements Function1 {

    public final PersonalizationEditWidget owner;

    public PersonalizationChangeHandler(PersonalizationEditWidget owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1) {
        Map<String, Pair<String, Integer>> inputValues = (Map<String, Pair<String, Integer>>) p1;
        PersonalizationView view = owner.callback;
        if(view != null) {
            ((PersonalizationActivity)view).priceView.handlerPrices(inputValues);
            // The button is enabled unless both texts are empty: name "" with number "10" gives
            // true, and both "" gives false. A missing key throws.
            final Boolean activated = inputValues.get("NOME_CAMISA").getFirst().isEmpty() && inputValues.get("NUMERO_CAMISA").getFirst().isEmpty() ? false : true;
            ((PersonalizationActivity) owner.callback).updateBuyButton(activated);
        }
        owner.name = inputValues.get("NOME_CAMISA").getFirst();
        owner.number = inputValues.get("NUMERO_CAMISA").getFirst();
        return null;
    }
}
