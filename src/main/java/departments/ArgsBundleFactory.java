/*
 * Builds a new argument Bundle on each invoke, with the first constructor value under "mTitle" and
 * the second under "mProductListUrl", for DepartmentsFragment's product-list navigation.
 */
package departments;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

public final class ArgsBundleFactory implements Function0 {

    public final String title;
    public final String url;

    @Override
    public final Object invoke() {
        String mTitle = this.title;
        String mUrl = this.url;
        int noId = DepartmentsFragment.NO_ID;
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", mTitle);
        bundle.putString("mProductListUrl", mUrl);
        return bundle;
    }

    public ArgsBundleFactory(String mTitle, String mUrl) {
        this.title = mTitle;
        this.url = mUrl;
    }
}
