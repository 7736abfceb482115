package cpf;

import android.text.InputFilter;

/**
 * The input filters of a document number field (CPF or DNI, by the store's locale).
 */
public interface DocumentFilter {

    InputFilter[] getFilter();
}
