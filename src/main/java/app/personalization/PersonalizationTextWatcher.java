/*
 * Sends one analytics tap for the first edit of a personalization field and then detaches itself
 * from that field.
 */
package app.personalization;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import talbetra.com.napps.core.BaseAnalytics_;

public class PersonalizationTextWatcher implements TextWatcher{

    public final PersonalizationEditWidget owner;
    public final String key;
    public final EditText editText;

    public PersonalizationTextWatcher(PersonalizationEditWidget owner, String key, EditText editText) {
        this.owner = owner;
        this.key = key;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String category = "Personalizacao";
        String item = null;
        // Only NOME_CAMISA and NUMERO_CAMISA map to labels, and any other key sends nothing.
        switch (key) {
            case "NOME_CAMISA":
                item = "Nome";
                break;
            case "NUMERO_CAMISA":
                item = "Numero";
                break;
        }
        if (item != null) {
            BaseAnalytics_.getInstance_(owner.getContext()).sendTap(category, item);
        }
        // Because the watcher removes itself whatever the key, later keystrokes are not tracked
        // until a new watcher is attached.
        editText.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
