/*
 * Lets a caller supply its own tag views; returning null makes NSTagLayout use its default view.
 */
package br.com.talbetra.ui.tag;

public interface NSTagLayoutListener {

    NSTagView buildTagView(String text, int count);
    NSTagView buildTagView(String text);
}
