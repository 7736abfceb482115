package utils;

import com.shoestock.R;

/**
 * The kinds of request an RmaOrder stands for (its type) and the screen title of each.
 */
public final class RmaTypeTitles {

    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_RETURN = 2;

    private RmaTypeTitles() {
    }

    public static int fromType(int type) {
        return type == TYPE_CANCEL ? R.string.rma_title_cancel : R.string.rma_title_return;
    }
}
