/*
 * Inflates the view_shipping_query layout, resolves eleven required children by id and builds a
 * holder of final, typed fields around the RelativeLayout root. inflate runs in a set order. It
 * inflates unattached, optionally adds the root to the parent, then looks up each child inside a
 * labelled block. If every lookup succeeds, the views go to the constructor by position. The first
 * lookup that returns null breaks out of the block, and the method throws a NullPointerException
 * carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleLinearLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.shoestock.R;

public final class FormBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NStyleImageView logoWebview;

    @NonNull
    public final TextInputLayout textInputEndereco;

    @NonNull
    public final NStyleImageView clearEdittext;

    @NonNull
    public final NStyleEditText editTextQuery;

    @NonNull
    public final RelativeLayout fieldContainer;

    @NonNull
    public final NStyleTextView editTextLabel;

    @NonNull
    public final LinearLayout verticalLayout;

    @NonNull
    public final NStyleTextView createAccountLink;

    @NonNull
    public final NStyleLinearLayout visitorRegistration;

    /**
     * Fields are filled purely by position. Several parameters share a type, four NStyleTextView,
     * two NStyleImageView and two RelativeLayout counting the root, so the compiler cannot catch
     * arguments passed in a different order.
     */
    public FormBinding(@NonNull RelativeLayout rootView, @NonNull NStyleImageView logoWebview,
            @NonNull TextInputLayout textInputEndereco, @NonNull NStyleImageView clearEdittext,
            @NonNull NStyleEditText editTextQuery, @NonNull RelativeLayout fieldContainer,
            @NonNull NStyleTextView cancelLink, @NonNull NStyleTextView editTextLabel,
            @NonNull LinearLayout verticalLayout, @NonNull NStyleTextView createAccountLink,
            @NonNull NStyleLinearLayout visitorRegistration,
            @NonNull NStyleTextView editTextErrorMsg) {
        this.rootView = rootView;
        this.logoWebview = logoWebview;
        this.textInputEndereco = textInputEndereco;
        this.clearEdittext = clearEdittext;
        this.editTextQuery = editTextQuery;
        this.fieldContainer = fieldContainer;
        this.editTextLabel = editTextLabel;
        this.verticalLayout = verticalLayout;
        this.createAccountLink = createAccountLink;
        this.visitorRegistration = visitorRegistration;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates view_shipping_query, whose root must be a RelativeLayout.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, not the parent;
        // the parent only supplies layout params. With attachToParent true, parent must be
        // non-null, and the root is added before any lookup, so it stays attached even if a lookup
        // then throws.
        View rootView = inflater.inflate(R.layout.view_shipping_query, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Declared outside the block so its last value survives a break and can be turned into the
        // error message.
        int id;
        // Every failed check breaks to the same exit. The lookup order therefore decides which id
        // is reported when several are absent: with both query_shipping_zip_code and text1
        // missing, zip_code is named because it is checked first.
        missingId: {
            id = R.id.query_shipping_clear_button;
            // findChildViewById returns null when no descendant carries the id. Its generic result
            // is cast to the declared type on assignment, so a view of the wrong class throws
            // ClassCastException here rather than breaking to the missing-id path.
            NStyleImageView queryShippingClearButton = ViewBindings.findChildViewById(rootView, id);
            if (queryShippingClearButton == null) {
                break missingId;
            }

            id = R.id.query_shipping_layout_input;
            TextInputLayout queryShippingLayoutInput = ViewBindings.findChildViewById(rootView, id);
            if (queryShippingLayoutInput == null) {
                break missingId;
            }

            id = R.id.query_shipping_loading_image;
            NStyleImageView queryShippingLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (queryShippingLoadingImage == null) {
                break missingId;
            }

            id = R.id.query_shipping_zip_code;
            NStyleEditText queryShippingZipCode = ViewBindings.findChildViewById(rootView, id);
            if (queryShippingZipCode == null) {
                break missingId;
            }

            id = R.id.query_shipping_zip_code_container;
            RelativeLayout queryShippingZipCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (queryShippingZipCodeContainer == null) {
                break missingId;
            }

            id = R.id.shipping_notice_free;
            NStyleTextView shippingNoticeFree = ViewBindings.findChildViewById(rootView, id);
            if (shippingNoticeFree == null) {
                break missingId;
            }

            id = R.id.shipping_notice_zipcode;
            NStyleTextView shippingNoticeZipcode = ViewBindings.findChildViewById(rootView, id);
            if (shippingNoticeZipcode == null) {
                break missingId;
            }

            id = R.id.shipping_result_container;
            LinearLayout shippingResultContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingResultContainer == null) {
                break missingId;
            }

            id = R.id.shipping_revisits_button;
            NStyleTextView shippingRevisitsButton = ViewBindings.findChildViewById(rootView, id);
            if (shippingRevisitsButton == null) {
                break missingId;
            }

            id = R.id.shipping_value_container;
            NStyleLinearLayout shippingValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (shippingValueContainer == null) {
                break missingId;
            }

            // This is the last check; reaching the return below means all eleven lookups found a
            // view.
            id = R.id.text1;
            NStyleTextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // Arguments map to constructor parameters purely by position, in the same order the
            // lookups ran. The root cast throws ClassCastException if the layout's root is another
            // type.
            return new FormBinding((RelativeLayout) rootView, queryShippingClearButton,
                    queryShippingLayoutInput, queryShippingLoadingImage, queryShippingZipCode,
                    queryShippingZipCodeContainer, shippingNoticeFree, shippingNoticeZipcode,
                    shippingResultContainer, shippingRevisitsButton, shippingValueContainer, text1);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a missing
        // shipping_notice_free gives a message ending in id/shipping_notice_free. The exception
        // propagates to whoever called inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
