/*
 * Subclass of AdminFragment that binds its resources, arguments and views. onCreate installs a
 * private notifier while init_ reads the servers array, the fragment arguments, the application
 * instance and the REST client. onCreateView inflates fragment_admin when the parent returns no
 * view. onViewCreated fires the notifier, which calls onViewChanged to look up the three views,
 * set the title and run init. onDestroyView clears the view fields. FragmentBuilder_ packs
 * arguments into a Bundle under the *_ARG keys that injectFragmentArguments_ reads back.
 */
package talbetra.com.napps.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shoestock.R;

import java.util.HashMap;
import java.util.Map;

import talbetra.com.napps.model.api.RestClient_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdminFragment_
    extends AdminFragment
    implements HasViews, OnViewChangedListener
{


    /**
     * Collects the listener registered during init_ and is fired once the view exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    public final static String M_SHORTCUT_DATA_ARG = "mShortcutData";
    public final static String M_TITLE_ARG = "mTitle";
    public final static String M_FROM_DEEP_LINK_ARG = "mFromDeepLink";
    /**
     * Per-instance beans keyed by class: getBean returns null for an unregistered class, and
     * putBean replaces any earlier entry for the same class.
     */
    private final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

    public<T > T getBean(Class<T> beanClass) {
        return((T) beans_.get(beanClass));
    }

    public<T > void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is swapped in around init_ and super.onCreate, so
        // registerOnViewChangedListener attaches to it; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
   }

    private void init_(Bundle savedInstanceState) {
        // Needs an attached activity, since getActivity supplies both the resources and the REST
        // client.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mServers = resources_.getStringArray(R.array.servers);
        injectFragmentArguments_();
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; fragment_admin is inflated only when it
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_admin, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mContainer = null;
        mCustomUrl = null;
        mApply = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged, so init runs each time a view is created, after the fields are
        // bound.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.admin_container));
        mCustomUrl = ((EditText) hasViews.internalFindViewById(R.id.admin_custom_url));
        mApply = ((TextView) hasViews.internalFindViewById(R.id.admin_custom_url_apply));
        // The views are bound before setTitle and init because init uses all three.
        setTitle();
        init();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, matching the cleared view
        // fields.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or with a key absent, the matching field keeps its existing value.
        if (args_!= null) {
            if (args_.containsKey(M_TITLE_ARG)) {
                mTitle = args_.getString(M_TITLE_ARG);
            }
            if (args_.containsKey(M_FROM_DEEP_LINK_ARG)) {
                mFromDeepLink = args_.getBoolean(M_FROM_DEEP_LINK_ARG);
            }
            if (args_.containsKey(M_SHORTCUT_DATA_ARG)) {
                mShortcutData = args_.getString(M_SHORTCUT_DATA_ARG);
            }
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AdminFragment>
    {
        public FragmentBuilder_ mFromDeepLink(boolean mFromDeepLink) {
            args.putBoolean(M_FROM_DEEP_LINK_ARG, mFromDeepLink);
            return this;
        }

        public FragmentBuilder_ mShortcutData(String mShortcutData) {
            args.putString(M_SHORTCUT_DATA_ARG, mShortcutData);
            return this;
        }

        public FragmentBuilder_ mTitle(String mTitle) {
            args.putString(M_TITLE_ARG, mTitle);
            return this;
        }

        @Override
        public AdminFragment build() {
            // The builder creates this subclass, so fragments made through it get the same
            // binding.
            AdminFragment_ fragment_ = new AdminFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
