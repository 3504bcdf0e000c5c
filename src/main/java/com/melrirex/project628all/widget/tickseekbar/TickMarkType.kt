/*
 * Holds int codes for tick mark shapes: none, oval, square or divider.
 */
package com.melrirex.project628all.widget.tickseekbar

interface TickMarkType {

    companion object {
        const val NONE = 0
        const val OVAL = 1
        const val SQUARE = 2
        const val DIVIDER = 3
    }

}
