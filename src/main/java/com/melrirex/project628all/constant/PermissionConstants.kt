package com.melrirex.project628all.constant

import android.Manifest
import android.os.Build

/** Permissions needed to take or pick an avatar photo. */
@JvmField
val PERMISSION_LIST_AVATAR = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE
)

/** Android 6.0 and above: runtime permissions. */
@JvmField
val isM = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

/** Android 7.0 and above: file URIs go through the FileProvider. */
@JvmField
val isN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
