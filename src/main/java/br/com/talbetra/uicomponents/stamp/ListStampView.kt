/*
 * Declares ListStampView as an empty class with no members.
 */
package br.com.talbetra.uicomponents.stamp

class ListStampView
