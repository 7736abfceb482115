package app.buybox

import e2.c_2

/**
 * A single shared instance that declares no members of its own.
 */
object NoOpStyleHolder : c_2()
