/*
 * Callback that compares the affiliate passed in with the one captured at construction. It saves
 * the captured one through the handler only when it differs and is not empty. It then validates
 * the captured affiliate code in every case, and returns Unit.
 */
package app.launch;

import br.com.talbetra.model.domain.affiliate.AffiliateDomain;
import br.com.talbetra.uicomponents.text.TextUtils;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AffiliateCheckFunction implements Function1<AffiliateDomain, Unit> {
	public final DeepLinkHandler viewModel;
	public final AffiliateDomain affiliate;
	public final String affiliateCode;

	@Override
	public final Unit invoke(AffiliateDomain p1) {
		DeepLinkHandler handler = this.viewModel;
		AffiliateDomain affiliate = this.affiliate;
		String affiliateCode = this.affiliateCode;
		AffiliateDomain domain = (AffiliateDomain)p1;
		// A null handler fails here, before anything is saved or validated.
		Objects.requireNonNull(handler);
		// Example: argument "A" and captured "B" saves "B". A captured "" or a captured "A" saves
		// nothing.
		if (!java.util.Objects.equals(domain.getAffiliate(), affiliate.getAffiliate()) &&
				!TextUtils.isNullOrEmpty(affiliate.getAffiliate())) {
			handler.saveAffiliateUseCase.execute(affiliate);
		}

		handler.tryValidateNetProRule(affiliateCode);
		return Unit.INSTANCE;
	}

	public AffiliateCheckFunction(DeepLinkHandler viewModel, AffiliateDomain affiliate, String affiliateCode) {
		this.viewModel = viewModel;
		this.affiliate = affiliate;
		this.affiliateCode = affiliateCode;
	}
}
