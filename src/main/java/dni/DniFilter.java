package dni;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;

import cpf.DocumentFilter;

/**
 * Input filters of a DNI (Argentine document): up to 8 digits.
 */
public class DniFilter implements DocumentFilter {

    @Override
    public InputFilter[] getFilter() {
        return new InputFilter[]{DigitsKeyListener.getInstance("0123456789"), new InputFilter.LengthFilter(8)};
    }
}
