/*
 * A Consumer that files each Stamp it receives into one of the lists given to its constructor. It
 * stores the stamp's normalized name, not the stamp itself, and picks the list by type and
 * visibility. The lists are filled in place and stay shared with the caller, who reads the results
 * from them after passing the stamps through. Each list must therefore accept add.
 */
package pellenia;

import br.com.talbetra.core.extensions.StringExtensionFunctionsKt;
import br.com.talbetra.productlist.model.Stamp;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class StampSorter implements Consumer {
    public final List productStamps;
    public final List hiddenStamps;
    public final List clientSegmentationStamps;
    public final List promotionalStamps;
    public final List logisticStamps;
    public final List productHighlightStamps;

    /**
     * All six lists are kept by reference. Passing an unmodifiable list makes the first add to it
     * throw UnsupportedOperationException.
     */
    public StampSorter(List productStamps, List hiddenStamps, List clientSegmentationStamps, List promotionalStamps, List logisticStamps, List productHighlightStamps) {
        this.productStamps = productStamps;
        this.hiddenStamps = hiddenStamps;
        this.clientSegmentationStamps = clientSegmentationStamps;
        this.promotionalStamps = promotionalStamps;
        this.logisticStamps = logisticStamps;
        this.productHighlightStamps = productHighlightStamps;
    }


    @Override
    public final void accept(Object object) {
        // Anything other than a Stamp fails this cast with ClassCastException.
        Stamp stamp = (Stamp) object;
        // The name is normalized before the type is checked, so stamps of unknown types are still
        // normalized before being dropped.
        String normalize = StringExtensionFunctionsKt.normalize(stamp.getName());
        String type = stamp.getType();
        // A null type throws NullPointerException here, before the switch is reached.
        Objects.requireNonNull(type);
        // Visible stamps go to the list of their type, hidden ones to hiddenStamps
        switch (type) {
            // Visible stamps go to clientSegmentationStamps for CLIENT_SEGMENTATION, logisticStamps
            // for LOGISTIC, promotionalStamps for PROMOTIONAL, productStamps for PRODUCT and
            // productHighlightStamps for PRODUCT_HIGHLIGHT.
            case "CLIENT_SEGMENTATION": {
                // Duplicates are not filtered. Two visible stamps with the same normalized name
                // add that name twice.
                if (stamp.getVisible()) {
                    clientSegmentationStamps.add(normalize);
                } else {
                    hiddenStamps.add(normalize);
                }
                break;
            }
            case "LOGISTIC": {
                if (stamp.getVisible()) {
                    logisticStamps.add(normalize);
                } else {
                    hiddenStamps.add(normalize);
                }
                break;
            }
            case "PROMOTIONAL": {
                if (stamp.getVisible()) {
                    promotionalStamps.add(normalize);
                } else {
                    hiddenStamps.add(normalize);
                }
                break;
            }
            case "PRODUCT": {
                if (stamp.getVisible()) {
                    productStamps.add(normalize);
                } else {
                    hiddenStamps.add(normalize);
                }
                break;
            }
            case "PRODUCT_HIGHLIGHT": {
                if (stamp.getVisible()) {
                    productHighlightStamps.add(normalize);
                } else {
                    hiddenStamps.add(normalize);
                }
                break;
            }
            // Unknown types are dropped even when hidden, so hiddenStamps only receives hidden stamps of
            // the five known types.
            default:
                break;
        }
    }
}
