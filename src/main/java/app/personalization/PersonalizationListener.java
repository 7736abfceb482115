/*
 * Buy-button callbacks for the personalization screen. A discount request shows the sheet. Add to
 * cart returns the personalization list, name and number to the caller as a RESULT_OK intent and
 * closes the screen.
 */
package app.personalization;

import android.app.Activity;
import android.content.Intent;

import addtocart.buybutton.closures.ProductBuyView;

import app.torderel.TordeRelSheets;

import br.com.talbetra.model.domain.torderel.ItemClosenessDomain;

import java.io.Serializable;

import talbetra.com.napps.pdp.domain.SkuDomain;

public class PersonalizationListener implements ProductBuyView.ButtonListener {

    public final PersonalizationActivity activity;

    public PersonalizationListener(PersonalizationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTordeRelDiscountRequested(ItemClosenessDomain itemClosenessDomain) {
        TordeRelSheets.show(activity.getSupportFragmentManager(), activity.getContext(), true, itemClosenessDomain);
    }

    @Override
    public void onAddToCartClicked() {
        Intent intent = new Intent();
        // The list is cast to Serializable so it can travel in the intent, and a list that is not
        // Serializable fails the cast.
        intent.putExtra("PERSONALIZATION", (Serializable) activity.personalizationComponent.getPersonalizationList());
        intent.putExtra("NOME_CAMISA", activity.personalizationComponent.getName());
        intent.putExtra("NUMERO_CAMISA", activity.personalizationComponent.getNumber());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onAddedToCart(SkuDomain skuDomain) {

    }
}
