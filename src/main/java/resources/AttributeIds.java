/*
 * Holds four static int arrays of attribute ids, grouped by field, with nine, one, two and two
 * entries.
 */
package resources;

public class AttributeIds {
    public static final int[] styleAttributes = new int[]{
            2130968913,
            2130968915,
            2130968917,
            2130968919,
            2130968922,
            2130968923,
            2130968926,
            2130968928,
            2130968930
    };
    public static final int[] iconAttributes = new int[]{
            2130969491
    };
    public static final int[] frameAttributes = new int[]{
            16842753,
            16842960
    };
    public static final int[] labelAttributes = new int[]{
            2130969284,
            2130969289
    };
}
