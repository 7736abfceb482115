/*
 * Sets up a department menu fragment in lifecycle order. onCreate makes the fragment's own
 * notifier current, copies arguments into fields and creates the app, REST client and adapter
 * references. onCreateView stores the root view, and onViewCreated fires the notifier, which runs
 * onViewChanged to bind child views, attach the adapter and presenter and start loading
 * departments. internalFindViewById needs rootView_, so views can only be found between
 * onCreateView and onDestroyView. onDestroyView clears the root and every bound view.
 */
package talbetra.com.napps.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.talbetra.banner.presentation.ui.carousel.CarouselHelper;
import br.com.talbetra.ui.ExtensionFunctionKt;

import com.shoestock.R;

import departments.menu.ContextMenuAdapter;
import departments.menu.DepartmentMenuClickListener;
import departments.menu.DepartmentMenuFragment;
import departments.menu.DepartmentMenuPresenter;
import departments.menu.MenuBackPressCallback;

import java.util.ArrayList;
import java.util.HashMap;

import talbetra.com.napps.core.BaseActivity;
import talbetra.com.napps.core.CustomApplication_;
import talbetra.com.napps.model.api.RestClient_;
import talbetra.com.napps.model.departments.Department;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class MenuFragment_ extends DepartmentMenuFragment implements HasViews, ViewChangedListener {

    public View rootView_;
    public final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public MenuFragment_() {
        new HashMap<>();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup returns
        // null.
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while it is being set up, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments and dependencies are assigned before super.onCreate, so they are already set
        // when the superclass's onCreate runs.
        injectArguments();
        mApp = CustomApplication_.getInstance();
        mApi = RestClient_.getInstance_(getActivity());
        adapter = new ContextMenuAdapter(getActivity(), this);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so that views set up later do not register on this
        // fragment's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; fragment_menu is inflated only as a
        // fallback and is not attached to the container, because the fragment manager attaches it.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_menu, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references after the view is destroyed keeps the fragment from holding on
        // to the old view tree.
        rootView_ = null;
        styleLayout = null;
        recyclerView = null;
        progressBar = null;
        emptyView = null;
        container = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        styleLayout = hasViews.internalFindViewById(R.id.menu_container);
        recyclerView = hasViews.internalFindViewById(R.id.menu_list);
        progressBar = hasViews.internalFindViewById(R.id.menu_loading);
        emptyView = hasViews.internalFindViewById(R.id.empty_view);
        container = hasViews.internalFindViewById(R.id.ncard_department_layout);
        setTitle();
        
        // Registered with the fragment's view lifecycle owner, so the callback is removed when the
        // view is destroyed.
        if(isActive) {
            // isActive comes from the listenerFlag argument, so the back-press callback is only
            // added when the caller asked for it.
            MenuBackPressCallback callback = new MenuBackPressCallback(this, true);
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        }

        // The adapter was created in onCreate; its click listener is set here before the adapter
        // is attached to the list.
        adapter.menuClickListener = new DepartmentMenuClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new DepartmentMenuPresenter(mApi, this);
        // Passes the list from the mMenuItems argument, which keeps its earlier value when that
        // key is absent.
        presenter.loadDepartments(departments);
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideSearchButton();
        }

        // The department card container is shown only when this store feature check passes and is
        // hidden otherwise.
        if (CarouselHelper.isStoreFeatureEnabled(87)) {
            ExtensionFunctionKt.show(container);
        } else {
            ExtensionFunctionKt.hide(container);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calling the notifier after the superclass has run means rootView_ is already set when
        // onViewChanged does its lookups.
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Copies each argument only when its key is present, so a missing key leaves the field's
     * earlier value alone.
     */
    private void injectArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("mTitle")) {
                mTitle = args.getString("mTitle");
            }
            if (args.containsKey("mFromDeepLink")) {
                mFromDeepLink = args.getBoolean("mFromDeepLink");
            }
            if (args.containsKey("mShortcutData")) {
                mShortcutData = args.getString("mShortcutData");
            }
            if (args.containsKey("mMenuItems")) {
                departments = (ArrayList<Department>) args.getSerializable("mMenuItems");
            }
            if (args.containsKey("parentDepartment")) {
                parentDepartment = (Department) args.getSerializable("parentDepartment");
            }
            if (args.containsKey("target")) {
                // The argument key "target" fills searchTerm; the key and the field name differ.
                searchTerm = args.getString("target");
            }
            if (args.containsKey("listenerFlag")) {
                // The flag is read as a Serializable and cast to Boolean before it is stored in
                // isActive.
                isActive = (Boolean) args.getSerializable("listenerFlag");
            }
        }
    }
}
