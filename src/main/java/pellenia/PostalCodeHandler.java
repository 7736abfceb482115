/*
 * A Function1 whose switchId picks one of three reactions on the product list fragment. Case 0
 * relays a PostalCodeStatus to the presenter's view. Case 1 starts EvvoFenActivity with a quiz
 * path. Any other id records the smart search flag and tells the view whether a postal code is
 * present. Branch 0 returns null and the others return Unit.INSTANCE. The argument must match its
 * branch's type, or the cast throws.
 */
package pellenia;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import br.com.talbetra.postalcode.model.PostalCodeStatus;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import talbetra.com.napps.evvofen.EvvoFenActivity;
import talbetra.com.napps.lst.ProductListPresenter;

public final class PostalCodeHandler implements Function1 {
    public final int switchId;
    public final ProductListFragment owner;

    public PostalCodeHandler(ProductListFragment productListFragment, int switchId) {
        owner = productListFragment;
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object object) {
        switch (switchId) {
            case 0: {
                ProductListFragment productListFragment = owner;
                PostalCodeStatus postalCodeStatus = (PostalCodeStatus) object;
                ProductListPresenter productListPresenter = productListFragment.getPresenter();
                Objects.requireNonNull(productListPresenter);
                // Each of the four handled statuses maps to one view callback, and any other
                // status does nothing. A null status throws NullPointerException at the switch.
                switch (postalCodeStatus) {
                    case FIRST_CHANGED: {
                        productListPresenter.view.onPostalCodeFirstChanged();
                        break;
                    }
                    case CHANGED: {
                        productListPresenter.view.onPostalCodeChanged();
                        break;
                    }
                    case ILLEGIBLE: {
                        productListPresenter.view.onPostalCodeIllegible();
                        break;
                    }
                    case ROLL_BACK: {
                        productListPresenter.view.onPostalCodeRollBack();
                        break;
                    }
                    default:
                        break;
                }
                return null;
            }
            case 1: {
                Fragment fragment = owner;
                String pathQuiz = (String) object;
                Objects.requireNonNull(fragment);
                // requireActivity throws IllegalStateException when the fragment has no activity.
                Intent intent = new Intent(fragment.requireActivity(), EvvoFenActivity.class);
                // The quiz path reaches EvvoFenActivity under the pathQuiz extra.
                intent.putExtra("pathQuiz", pathQuiz);
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            }
            default: {
                ProductListFragment productListFragment = owner;
                Boolean personalized = (Boolean) object;
                // The flag is stored first because the checks below read isSmartSearch back from
                // the presenter.
                productListFragment.getPresenter().isSmartSearch = personalized;
                ProductListPresenter productListPresenter = productListFragment.getPresenter();
                // An empty code with smart search on asks for a postal code, while an empty code
                // with it off triggers neither call. Any non-empty code calls onPostalCodeSet
                // whatever the flag is.
                if (productListPresenter.customerRepository.getCurrentPostalCode().isEmpty() && productListPresenter.isSmartSearch) {
                    productListPresenter.view.onPostalCodeEmpty();
                }
                if (!productListPresenter.customerRepository.getCurrentPostalCode().isEmpty()) {
                    productListPresenter.view.onPostalCodeSet();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
