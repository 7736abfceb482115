/*
 * Names two modes, background and foreground; declaration order fixes their ordinals.
 */
package br.com.talbetra.model.request.belvarel

enum class RunningMode {
    BACKGROUND,
    FOREGROUND
}
