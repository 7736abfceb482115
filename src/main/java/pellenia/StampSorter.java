package pellenia;

import br.com.talbetra.core.extensions.StringExtensionFunctionsKt;
import br.com.talbetra.productlist.model.Stamp;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Consumer that splits stamps by type into the six lists passed in.
 */
public final class StampSorter implements Consumer {
    public final List list;
    public final List list2;
    public final List list3;
    public final List list4;
    public final List list5;
    public final List list6;

    /**
     * The lists are held, not copied, so entries land in the caller's lists.
     */
    public StampSorter(List list, List list2, List list3, List list4, List list5, List list6) {
        this.list = list;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;
        this.list5 = list5;
        this.list6 = list6;
    }


    @Override
    public final void accept(Object object) {
        Stamp stamp = (Stamp) object;
        // Names are normalized before storing, so every list holds normalized text, not raw names.
        String normalize = StringExtensionFunctionsKt.normalize(stamp.getName());
        String type = stamp.getType();
        // A null type fails fast with NullPointerException.
        Objects.requireNonNull(type);
        // Visible stamps go to the list of their type, hidden ones to list2
        switch (type) {
            // Visible stamps go to list3 for CLIENT_SEGMENTATION, list5 for LOGISTIC, list4 for
            // PROMOTIONAL, list for PRODUCT and list6 for PRODUCT_HIGHLIGHT.
            case "CLIENT_SEGMENTATION": {
                if (stamp.getVisible()) {
                    list3.add(normalize);
                } else {
                    list2.add(normalize);
                }
                break;
            }
            case "LOGISTIC": {
                if (stamp.getVisible()) {
                    list5.add(normalize);
                } else {
                    list2.add(normalize);
                }
                break;
            }
            case "PROMOTIONAL": {
                if (stamp.getVisible()) {
                    list4.add(normalize);
                } else {
                    list2.add(normalize);
                }
                break;
            }
            case "PRODUCT": {
                if (stamp.getVisible()) {
                    list.add(normalize);
                } else {
                    list2.add(normalize);
                }
                break;
            }
            case "PRODUCT_HIGHLIGHT": {
                if (stamp.getVisible()) {
                    list6.add(normalize);
                } else {
                    list2.add(normalize);
                }
                break;
            }
            // Unknown types are dropped even when hidden, so list2 only receives hidden stamps of
            // the five known types.
            default:
                break;
        }
    }
}
