/*
 * Holds int codes for where text is placed: none, below or above.
 */
package com.melrirex.project628all.widget.tickseekbar

interface TextPosition {

    companion object {
        const val NONE = 0
        const val BELOW = 1
        const val ABOVE = 2
    }
}
