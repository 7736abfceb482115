/*
 * Fits text into masks where each '#' takes the next character of the unmasked input and any other
 * mask character is copied as is, stopping at the first '#' with no input left. Every formatter
 * runs unmask first, so already masked input is reformatted rather than doubled. insert reformats
 * an EditText while the user types, and insertPattern trims input that breaks a regex.
 */
package br.com.talbetra.uicomponents.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

public class MaskUtil {
    public static String CPF_MASK = "###.###.###-##";
    public static String RG_MASK_FORMAT = "##.###.###-##";
    public static String PHONE_MASK = "(##) #####-####";
    public static String POSTAL_CODE_MASK = "#####-###";

    public static void applyMask(EditText editField, String text, String mask) {
        String str = unmask(text);
        String mascara = "";
        int i = 0;
        // Example: "12345" with POSTAL_CODE_MASK gives "12345-": five digits fill the '#'s, the
        // literal '-' is appended, and the next '#' finds no sixth character, so the exception
        // ends the loop.
        for (char m : mask.toCharArray()) {
            if (m != '#') {
                mascara += m;
                continue;
            }
            try {
                mascara += str.charAt(i);
            } catch (Exception e) {
                break;
            }
            i++;
        }
        editField.setText(mascara);
        editField.setSelection(editField.getText().toString().length());
    }

    public static String getStringFormatted(String text, String mask) {
        String str = unmask(text);
        String mascara = "";
        int i = 0;
        // A null or blank mask returns the text as given, without unmasking.
        if (!TextUtils.isNullOrEmpty(mask)) {
            for (char m : mask.toCharArray()) {
                if (m != '#') {
                    mascara += m;
                    continue;
                }
                try {
                    mascara += str.charAt(i);
                } catch (Exception e) {
                    break;
                }
                i++;
            }
        } else {
            mascara = text;
        }
        return mascara;
    }

    public static TextWatcher insert(final String mask, final EditText editText) {
        return new TextWatcher() {
            // Unmasked text last written by this watcher; an equal value means the change came
            // from the watcher's own setText and is ignored.
            public String old = "";

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = unmask(s.toString());
                String mascara = "";
                if (str.isEmpty()) {
                    editText.removeTextChangedListener(this);
                    editText.setText(str);
                    editText.addTextChangedListener(this);
                }
                if (old.equals(str)) {
                    return;
                }
                int i = 0;
                for (char m : mask.toCharArray()) {
                    // When the input got shorter than old, as on a delete, literals are not
                    // inserted and every mask position takes a raw character, e.g. deleting to
                    // "1234567" under "#####-###" shows "1234567".
                    if (m != '#' && str.length() >= old.length()) {
                        mascara += m;
                        continue;
                    }
                    try {
                        mascara += str.charAt(i);
                    } catch (Exception e) {
                        break;
                    }
                    i++;
                }
                // old is updated before setText because setText calls onTextChanged again, and
                // that nested call must find the same unmasked text and return.
                old = unmask(mascara);
                editText.setText(mascara);
                editText.setSelection(editText.getText().toString().length());
            }

            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
            }
        };
    }

    public static String unmask(String s) {
        if (s == null)
            return null;
        // Only dots, hyphens, slashes, parentheses and spaces are removed; letters and other
        // symbols stay.
        return s.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "").replaceAll("[(]", "").replaceAll("[)]", "").replaceAll("[ ]", "");
    }

    public static TextWatcher insertPattern(final String pattern) {
        return new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int length = str.length();
                if (length > 0 && !Pattern.matches(pattern, str)) {
                    // Deleting from the Editable calls afterTextChanged again, so characters keep
                    // coming off the end until the text matches or is empty.
                    s.delete(length -1 , length);
                }
            }
        };
    }

    /**
     * Same loop as getStringFormatted without the blank-mask shortcut, so the mask must not be
     * null.
     */
    public static String transformTypeZipCode(String text, String mask) {
        String str = unmask(text);
        String mascara = "";
        int i = 0;
        for (char m : mask.toCharArray()) {
            if (m != '#') {
                mascara += m;
                continue;
            }
            try {
                mascara += str.charAt(i);
            } catch (Exception e) {
                break;
            }
            i++;
        }
        return mascara;
    }
}
