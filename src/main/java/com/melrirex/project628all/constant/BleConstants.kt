package com.melrirex.project628all.constant

/**
 * The chair's GATT UUIDs, in the order BleHelper indexes them: [0] the service, [1] the
 * characteristic commands are written to, [2] the characteristic the chair indicates its replies
 * on.
 */
@JvmField
val ZXUUIDS = arrayOf(
    "0000ffe0-0000-1000-8000-00805f9b34fb",
    "0000ffe1-0000-1000-8000-00805f9b34fb",
    "0000ffe2-0000-1000-8000-00805f9b34fb"
)
