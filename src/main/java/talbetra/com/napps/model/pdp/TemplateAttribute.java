package talbetra.com.napps.model.pdp;

import java.io.Serializable;

/**
 * One template attribute of a product; callers only count them.
 */
public class TemplateAttribute implements Serializable {
}
