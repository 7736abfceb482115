package cpf;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;

/**
 * Input filters of a CPF (Brazilian document): its 11 digits only.
 */
public class CpfFilter implements DocumentFilter {

    @Override
    public InputFilter[] getFilter() {
        return new InputFilter[]{DigitsKeyListener.getInstance("0123456789"), new InputFilter.LengthFilter(11)};
    }
}
