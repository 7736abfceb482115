/*
 * Integer constants holding the resource IDs of three string resources, looked up by field name.
 */
package com.google.android.gms.tagmanager.impl;

public final class R$string {
    public static final int tagmanager_preview_dialog_button = 2131953416;
    public static final int tagmanager_preview_dialog_message = 2131953417;
    public static final int tagmanager_preview_dialog_title = 2131953418;
}
