/*
 * Adds layout inflation and view binding to the personalization edit widget. After the first
 * onFinishInflate inflates the module layout and fires the notifier, onViewChanged binds the edit,
 * input, label and summary views and sends clicks on the add, save and remove controls to
 * handleClick. It then creates the presenter and fills three maps that key the name and number
 * views by personalization type. Last, it calls setupViews, styles the delivery label and hides
 * the widget.
 */
package talbetra.com.napps.pdp.personalization;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.talbetra.ui.custom.customview.NStyleEditText;
import br.com.talbetra.ui.custom.customview.NStyleImageView;
import br.com.talbetra.ui.custom.customview.NStyleRelativeLayout;
import br.com.talbetra.ui.custom.customview.NStyleTextView;
import br.com.talbetra.ui.utils.StyleUtils;
import br.com.talbetra.uicomponents.personalizationinput.PersonalizationInputView;

import com.google.android.material.textfield.TextInputLayout;
import com.shoestock.R;

import java.util.HashMap;

import app.personalization.PersonalizationRowLayout;
import app.personalization.PersonalizationEditWidget;
import app.personalization.PersonalizationPresenter;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.binding2.ViewChangedListener;

public final class PersonalizationViewModule_ extends PersonalizationEditWidget
        implements HasViews, ViewChangedListener {

    /**
     * Set on the first onFinishInflate so the layout is inflated only once.
     */
    public boolean inflated = false;

    public final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public PersonalizationViewModule_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Registration is made while this widget's notifier is current, then the previous notifier
        // is restored.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            LinearLayout.inflate(getContext(), R.layout.personalization_view_module, this);
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup casts to the field's type, so an id bound to a different view class throws
        // ClassCastException, and a missing id yields null.
        editButtonView = ((PersonalizationEditButtonView) hasViews.internalFindViewById(R.id.personalization_container_edit_button));
        editorView = ((PersonalizationRowLayout) hasViews.internalFindViewById(R.id.personalization_container_edit_view));
        imageButton = ((ImageView) hasViews.internalFindViewById(R.id.personalization_remove_button));
        NStyleImageView imageCloseButton = (NStyleImageView) hasViews.internalFindViewById(R.id.imageButton);
        saveButton = ((Button) hasViews.internalFindViewById(R.id.button_personalization_edit));
        numberInput = ((NStyleEditText) hasViews.internalFindViewById(R.id.personalization_number_text));
        nameInput = ((NStyleEditText) hasViews.internalFindViewById(R.id.personalization_name_text));
        nameLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.personalization_name_label));
        numberLayout = ((TextInputLayout) hasViews.internalFindViewById(R.id.personalization_number_label));
        LinearLayout containerInputs = (LinearLayout) hasViews.internalFindViewById(R.id.container_inputs);
        emptyView = hasViews.internalFindViewById(R.id.line_center);
        summaryLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.peronalization_ncard_container));
        priceLabel = ((NStyleTextView) hasViews.internalFindViewById(R.id.nCard_description));
        nameLabel = ((NStyleTextView) hasViews.internalFindViewById(R.id.personalization_name_max));
        numberLabel = ((NStyleTextView) hasViews.internalFindViewById(R.id.personalization_number_max));
        NStyleTextView buttonDescription = (NStyleTextView) hasViews.internalFindViewById(R.id.button_description);
        addButton = ((NStyleRelativeLayout) hasViews.internalFindViewById(R.id.personalization_add_button));
        inputView = ((PersonalizationInputView) hasViews.internalFindViewById(R.id.personalization_inputs));
        // All three controls share handleClick, which receives the tapped view; a control absent
        // from the layout gets no listener.
        if (addButton != null) {
            addButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalizationViewModule_.this.handleClick(view);
                }
            });
        }
        if (saveButton != null) {
            saveButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalizationViewModule_.this.handleClick(view);
                }
            });
        }
        if (imageButton != null) {
            imageButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalizationViewModule_.this.handleClick(view);
                }
            });
        }
        // The presenter is created only after all views are bound, with this widget passed in.
        presenter = new PersonalizationPresenter(this);
        // views keyed by personalization type
        setInputs(new HashMap<>(2));
        // The input, label and layout maps use the same two keys, so a type found in one map is
        // found in all three.
        getInputs().put("NOME_CAMISA", nameInput);
        getInputs().put("NUMERO_CAMISA", numberInput);
        setLabels(new HashMap<>(2));
        getLabels().put("NOME_CAMISA", nameLabel);
        getLabels().put("NUMERO_CAMISA", numberLabel);
        setLayouts(new HashMap<>(2));
        getLayouts().put("NOME_CAMISA", nameLayout);
        getLayouts().put("NUMERO_CAMISA", numberLayout);
        // setupViews runs only after the three maps are filled, so they are complete when it is
        // called.
        setupViews();
        // The delivery string receives freeText as its format argument.
        String freeText = getContext().getString(R.string.ncard_free);
        String deliveryText = getContext().getString(R.string.ncard_free_delivery, freeText);
        SpannableStringBuilder builder = new SpannableStringBuilder(deliveryText);
        // start is where freeText sits inside the formatted text. For example, if freeText has 6
        // characters and begins at index 12, the span covers 12 to 18. If the formatted string
        // lacks freeText, indexOf gives -1 and setSpan throws, so the two string resources must
        // stay consistent.
        int start = builder.toString().indexOf(freeText);
        Context context = getContext();
        Context colorContext = getContext();
        // bold span over the "free" part of the delivery text
        builder.setSpan(StyleUtils.getBoldStyleSpan(context, colorContext.getColor(R.color.gray60Color)),
                start, freeText.length() + start, 0);
        // priceLabel is used without a null check, so the layout must contain
        // nCard_description.
        priceLabel.setText(builder);
        // The widget ends binding hidden and stays GONE until other code makes it visible.
        setVisibility(View.GONE);
    }

}
