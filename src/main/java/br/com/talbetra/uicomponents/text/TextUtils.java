/*
 * Static helpers for matching, formatting and validating text. normalize strips accents and other
 * non-ASCII characters and feeds accent-insensitive matching (boldSubstring, hasDigits, the search
 * URLs); isNullOrEmpty treats blank as empty and guards most other helpers. Span builders bold,
 * underline or color parts of text, URL helpers encode terms and append query parameters, and the
 * validators check e-mail syntax and the two check digits of CPF and CNPJ numbers.
 */
package br.com.talbetra.uicomponents.text;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.InputMismatchException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /**
     * TEXT_PATTERN accepts only ASCII letters and spaces, including the empty string; the other
     * two need at least one Unicode letter or whitespace, the last also digits.
     */
    public static final String TEXT_PATTERN = "[a-zA-Z ]*";
    public static final String ONLY_TEXT_PATTERN = "[\\p{L}\\s]+";
    public static final String ONLY_ALPHANUMERIC_PATTERN = "[\\p{L}0-9\\s]+";

    public static SpannableString boldSubstring(String textOriginal, String subString) {
        if (isNullOrEmpty(textOriginal) || isNullOrEmpty(subString))
            return new SpannableString(textOriginal == null ? "" : textOriginal);

        // Matching ignores accents and case, so "sao" finds "São"; the offsets come from the
        // normalized text but are applied to the original, which lines up when each accented
        // letter normalizes to one character.
        int startIndex = normalize(textOriginal).toLowerCase().indexOf(normalize(subString).toLowerCase());
        int stopIndex = startIndex + subString.length();
        if (startIndex != -1) {
            SpannableString boldSpanTxt = new SpannableString(textOriginal);
            boldSpanTxt.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), startIndex, stopIndex, 0);
            return boldSpanTxt;
        }
        return new SpannableString(textOriginal);
    }

    public static String executeSubstring(String string, int startIndex) {
        // Blank input gives ""; a start index not below the trimmed length returns the string
        // unchanged, e.g. ("abc", 1) gives "bc" and ("abc", 5) gives "abc".
        if ((string == null) || (string.trim().length() <= 0))
            return "";
        if ((string != null) && (string.trim().length() > startIndex))
            return string.substring(startIndex);
        return string;
    }

    public static String executeSubstring(String string, int startIndex, int endIndex) {
        if ( (string == null) || (string.trim().length() <= 0))
            return "";
        // The range is checked against the trimmed length but cut from the untrimmed string; a
        // range that does not fit returns the whole string.
        if ( (string != null) && (string.trim().length() >= endIndex) && string.trim().length() >= startIndex && startIndex <= endIndex )
            return string.substring(startIndex, endIndex);
        return string;
    }

    public static TextWatcher generateTextChangedListenerByPattern(final String pattern){
        return new TextWatcher(){
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }
            public void afterTextChanged(Editable s) {
                if(!isNullOrEmpty(pattern)){
                    int length = s.length();
                    // Like MaskUtil.insertPattern, but a blank pattern accepts everything.
                    if (length > 0 && !Pattern.matches(pattern, s)) {
                        s.delete(length -1 , length);
                    }
                }
            }
        };
    }

    public static String firstUppercaseString(String stringWithoutUppercase){
        // Example: "hELLO" gives "H" + "ello" = "Hello"; null or blank input gives "".
        return TextUtils.executeSubstring(stringWithoutUppercase, 0, 1).toUpperCase()
                + (isNullOrEmpty(stringWithoutUppercase) ? "" : stringWithoutUppercase.substring(1).toLowerCase());
    }

    public static String getEncodedString(String urlString) {
        try {
            // URLEncoder writes spaces as '+', so "sao paulo" becomes "sao+paulo"; on the checked
            // exception the input is returned unencoded.
            return URLEncoder.encode(urlString, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            return urlString;
        }
    }

    public static String getDecodedString(String urlString) {
        try {
            return URLDecoder.decode(urlString, "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            return urlString;
        }
    }

    public static String getSearchUrl(String pSearchTerm) {
        // Normalizing before encoding keeps the query ASCII: "São Paulo" becomes q=sao+paulo. A
        // null term throws from Normalizer.
        String searchTerm = normalize(pSearchTerm).toLowerCase();
        return "/ts/v2/search?q=" + getEncodedString(searchTerm);
    }

    public static String getSearchUrl(String pSearchTerm, final int sellerCode) {
        return getSearchUrl(pSearchTerm) + "&sellers=" + sellerCode;
    }

    public static String getConfirmationHashFromPath(String path) {
        String confirmationToken = "";
        if (path != null) {
            // When several '?' segments contain the key, the last one is split on '&'; when none
            // does, the pieces stay the '?' split and the key must open one of them.
            String[] splitLinks = path.split("\\?");
            for (String links : splitLinks) {
                if (links.contains("confirmChange=")) {
                    splitLinks = links.split("&");
                }
            }
            for (String link : splitLinks) {
                if (link.startsWith("confirmChange=")) {
                    // 14 is the length of "confirmChange=", so "/a?x=1&confirmChange=abc" yields
                    // "abc"; a missing key or null path yields "".
                    confirmationToken = link.substring(14);
                    break;
                }
            }
        }
        return confirmationToken;
    }

    public static Boolean isNotNullOrEmpty(String text) {
        return !isNullOrEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        // Whitespace-only text counts as empty.
        return text == null || text.isEmpty() || text.trim().length() == 0;
    }

    public static boolean hasDigits(String text) {
        if (text == null)
            return false;

        String normalizedText = normalize(text);
        // True whenever the normalized text has any character besides ASCII letters and spaces, so
        // "a-b" is true as well as "a1", while "São" is false.
        return normalizedText.length() > 0 && !Pattern.matches(TEXT_PATTERN, normalizedText);
    }

    public static char letterForIndex(int column) {
        try {
            // 0 gives 'a' and 25 gives 'z'; any other index, negative included, gives a space.
            return "abcdefghijklmnopqrstuvwxyz".toCharArray()[column];
        } catch (ArrayIndexOutOfBoundsException exception) {
            return ' ';
        }
    }

    /**
     * Method to normalize sequence of characters, removing accents and other non-ASCII characters
     *
     * @param text examples:<br/>
     *             São Caetano &rarr; Sao Caetano<br/>
     *             Fabricação própria &rarr; Fabricacao propria
     * @return String normalized
     */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
    }

    public static String normalizeIssuer(String issuer) {
        // Also drops all whitespace and lowercases, e.g. "Ação Nova" gives "acaonova".
        return normalize(issuer).replaceAll("\\s","").toLowerCase();
    }

    public static String trim(String value){
        if(TextUtils.isNullOrEmpty(value)){
            return  "";
        }else{
            return value.trim();
        }
    }

    public static boolean isValidEmailAddress(String email) {
        String regex = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern pattern = Pattern.compile(regex);
        // The address is trimmed before matching; the domain is either an IPv4-style literal in
        // brackets or dot-separated labels ending in at least two letters. Null input throws.
        Matcher matcher = pattern.matcher(email.trim());
        return matcher.matches();
    }

    public static void underlineTextView(TextView textView) {
        if(textView != null){
            // Rebuilt from the plain string, so earlier spans on the text are dropped before the
            // whole text is underlined.
            SpannableString content = new SpannableString(textView.getText().toString());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            textView.setText(content);
        }
    }

    public static String getPagedUrl(String url, int page) {
        // "/list" gives "/list?page=2", "/list?a=1" gives "/list?a=1&page=2", and null stays null.
        if ((url != null) && (!url.contains("?")))
            return url + "?page=" + page;
        if (url != null) {
            return url + "&page=" + page;
        }
        return url;
    }

    public static boolean isValidCpf(String cpf) {
        if (cpf == null)
            return false;

        // considera-se erro CPF's formados por uma sequencia de numeros iguais
        cpf = cpf.replaceAll("[^\\d]", "");
        // Non-digits were stripped just above, so "111.444.777-35" arrives here as its 11 digits;
        // repeated-digit strings and other lengths fail.
        if (cpf.equals("00000000000") ||
                cpf.equals("11111111111") ||
                cpf.equals("22222222222") || cpf.equals("33333333333") ||
                cpf.equals("44444444444") || cpf.equals("55555555555") ||
                cpf.equals("66666666666") || cpf.equals("77777777777") ||
                cpf.equals("88888888888") || cpf.equals("99999999999") ||
                (cpf.length() != 11)) {
            return false;
        }

        try {
            // Calculo do 1 Digito Verificador
            int soma = 0;
            int num = 10;
            for (int i = 0; i < 9; i++) {
                // First check digit: weights 10 down to 2 on the first nine digits; for 111444777
                // the sum is 162, 162 % 11 = 8 and 11 - 8 = 3, so the tenth digit must be '3'.
                // Results of 10 or 11 map to '0', and adding 48 turns 0-9 into '0'-'9'.
                soma = soma + (cpf.charAt(i) - '0') * num--;
            }

            int resto = 11 - (soma % 11);

            char dig10 = (resto == 10) || (resto == 11) ? '0' : (char) (resto + 48);

            // Calculo do 2 Digito Verificador
            soma = 0;
            num = 11;
            for (int i = 0; i < 10; i++) {
                // The second check digit uses weights 11 down to 2 over the first ten digits, the
                // first check digit included; 1114447773 sums to 204, 204 % 11 = 6, giving '5'.
                soma = soma + (cpf.charAt(i) - '0') * num--;
            }

            resto = 11 - (soma % 11);
            char dig11 = (resto == 10) || (resto == 11) ? '0' : (char) (resto + 48);

            // Verifica se os digitos calculados conferem com os digitos informados.
            return (dig10 == cpf.charAt(9)) && (dig11 == cpf.charAt(10));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isValidCNPJ(String cnpj) {
        // The checks below compare the raw string, so unlike isValidCpf formatting is not stripped
        // and only 14 plain digits can pass.
        if (cnpj == null)
            return false;

        // considera-se erro CNPJ's formados por uma sequencia de numeros iguais
        if (cnpj.equals("00000000000000") ||
                cnpj.equals("11111111111111") ||
                cnpj.equals("22222222222222") ||
                cnpj.equals("33333333333333") ||
                cnpj.equals("44444444444444") ||
                cnpj.equals("55555555555555") ||
                cnpj.equals("66666666666666") ||
                cnpj.equals("77777777777777") ||
                cnpj.equals("88888888888888") ||
                cnpj.equals("99999999999999") ||
                (cnpj.length() != 14)) {
            return false;
        }

        try {
            int sm = 0, r, num, peso;
            char dig13, dig14;

            // Calculo do 1 Digito Verificador
            num = 11;
            peso = 2;
            for (int i = 0; i < 12; i++) {
                // Walks the first twelve digits right to left with weights 2 to 9 that wrap back
                // to 2; a remainder of 0 or 1 gives '0', otherwise the digit is 11 minus the
                // remainder.
                sm = sm + (cnpj.charAt(num--) - '0') * peso++;
                if (peso == 10)
                    peso = 2;
            }
            r = sm % 11;
            dig13 = ((r == 0) || (r == 1)) ? '0' : (char) (11 - r + 48);

            // Calculo do 2 Digito Verificador
            sm = 0;
            num = 12;
            peso = 2;
            // The second pass starts one position further right so the first check digit is
            // weighted too.
            for (int i = 0; i < 13; i++) {
                sm = sm + (cnpj.charAt(num--) - '0') * peso++;
                if (peso == 10)
                    peso = 2;
            }
            r = sm % 11;
            dig14 = ((r == 0) || (r == 1)) ? '0' : (char) (11 - r + 48);

            // Verifica se os digitos calculados conferem com os digitos informados.
            return (dig13 == cnpj.charAt(12)) && (dig14 == cnpj.charAt(13));
        } catch (InputMismatchException e) {
            return false;
        }
    }

    public static CharSequence highlight(String highlightedString, String substring, int highlightColor, boolean bold) {
        // Case-sensitive and first occurrence only, unlike boldSubstring; when the substring is
        // absent the plain string is returned without spans.
        int substringPosition = highlightedString.indexOf(substring);

        if (substringPosition < 0) {
            return highlightedString;
        }

        SpannableString spannableString = new SpannableString(highlightedString);
        spannableString.setSpan(new ForegroundColorSpan(highlightColor), substringPosition, substringPosition + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), substringPosition, substringPosition + substring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
