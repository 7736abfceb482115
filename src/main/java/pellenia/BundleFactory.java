/*
 * Builds the argument Bundle for a product list screen in one of two ways, chosen by the
 * constructor that ran. The fragment constructor (id 0) derives the list URL from the title and
 * the fragment's page number and adds seller entries. The two-string constructor (id 1) stores the
 * given URL unchanged. owner holds either the fragment or the URL string, to match switchId.
 */
package pellenia;

import android.os.Bundle;

import br.com.talbetra.uicomponents.text.TextUtils;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

@SuppressWarnings("javadoc")
public final class BundleFactory implements Function0 {
    public final int switchId;
    public final Object owner;
    public final String text;

    public BundleFactory(ProductListFragment productListFragment, String title) {
        switchId = 0;
        owner = productListFragment;
        text = title;
    }

    public BundleFactory(String title, String url) {
        switchId = 1;
        text = title;
        owner = url;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0: {
                ProductListFragment fragment = (ProductListFragment) owner;
                String title = text;
                Objects.requireNonNull(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("mTitle", title);
                // A page number of 0 gives the plain search URL for the title. Any other number is
                // passed along, so 3 gives getSearchUrl(title, 3).
                if (fragment.getPageNumber() == 0) {
                    bundle.putString("mProductListUrl", TextUtils.getSearchUrl(title));
                } else {
                    bundle.putString("mProductListUrl", TextUtils.getSearchUrl(title, fragment.getPageNumber()));
                }
                // mSellerId receives the same getPageNumber value that was used for the URL.
                bundle.putInt("mSellerId", fragment.getPageNumber());
                String sellerName = fragment.getSellerName();
                // A null seller name is stored as an empty string, so this branch never puts null
                // under mSellerName.
                if (sellerName == null) {
                    sellerName = "";
                }
                bundle.putString("mSellerName", sellerName);
                return bundle;
            }
            default: {
                String title = text;
                String url = (String) owner;
                Bundle bundle = new Bundle();
                bundle.putString("mTitle", title);
                bundle.putString("mProductListUrl", url);
                return bundle;
            }
        }
    }
}
