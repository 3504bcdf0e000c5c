package com.melrirex.project628all.cache

/** Whether the home grid has programs (set when they are loaded). */
@JvmField
var HOME_HAS_DATA = false
