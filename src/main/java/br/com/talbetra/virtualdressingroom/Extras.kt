/*
 * Intent extra keys that carry the page URL and the toolbar title into
 * VirtualDressingRoomActivity.
 */
package br.com.talbetra.virtualdressingroom

const val EXTRA_VIRTUAL_DRESSING_ROOM_URL = "EXTRA_VIRTUAL_DRESSING_ROOM_URL"
const val EXTRA_WEB_VIEW_TITLE = "EXTRA_WEB_VIEW_TITLE"
