/*
 * Shared view contract for showing a toast from a resource id or from text.
 */
package com.melrirex.project628all.ui.base

interface IBaseView {

    fun showToast(contentId: Int)

    fun showToast(content: String?)
}
