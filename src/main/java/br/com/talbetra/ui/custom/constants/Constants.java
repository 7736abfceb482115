/*
 * Integer codes that tell solid and dotted border types apart.
 */
package br.com.talbetra.ui.custom.constants;

public class Constants {
    public final static int BORDER_TYPE_SOLID = 121;
    public final static int BORDER_TYPE_DOTTED = 122;
}
