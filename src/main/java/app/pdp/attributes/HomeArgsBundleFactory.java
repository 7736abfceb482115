package app.pdp.attributes;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

/**
 * Arguments of the (sub) home screen opened for a department: the title under mTitle and the path
 * under mPathSubHome, the keys SubHomeFragment reads. Builds a new Bundle on each call.
 */
public final class HomeArgsBundleFactory implements Function0 {

    public final String title;
    public final String path;

    public HomeArgsBundleFactory(String mTitle, String mPathSubHome) {
        this.title = mTitle;
        this.path = mPathSubHome;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putString("mTitle", title);
        bundle.putString("mPathSubHome", path);
        return bundle;
    }
}
