/*
 * Modes of the virtual dressing room, each carrying the id that urlForMode puts into the page URL.
 */
package br.com.talbetra.virtualdressingroom

enum class VirtualDressingRoomMode(val modeId: String) {
    TABLE_SIZE("chart"),
    VIRTUAL_DRESSING_ROOM("vfr")
}
