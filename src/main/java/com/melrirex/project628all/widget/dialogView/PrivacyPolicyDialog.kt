/*
 * Shows the privacy layout in a dialog with no title, a transparent background and no way to
 * cancel it. Link clicks in the content text open web view pages. The caller must attach the agree
 * and exit handlers with the two setters after construction, because the views exist only once
 * init has set the content.
 */
package com.melrirex.project628all.widget.dialogView

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import com.melrirex.project628all.R
import com.melrirex.project628all.util.AppUtil
import com.melrirex.project628all.widget.AutoLinkStyleTextView

class PrivacyPolicyDialog(context: Context) : Dialog(context) {

    init {
        // requestFeature has to run before setContentView below, or Android throws.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The back key and outside touches will not close it, so only the two buttons' handlers
        // can.
        setCancelable(false)
        setContentView(R.layout.dialog_privacy_pokicy)
        val atv = findViewById<AutoLinkStyleTextView>(R.id.tv_content)
        atv.setOnClickCallBack {
            // Link index 0 opens the license page with code 1, and index 1 opens the privacy page
            // with code 2. Any other index is ignored.
            when (it) {
                0 -> AppUtil.toWebViewActivity(context, R.string.title_license_service, 1)
                1 -> AppUtil.toWebViewActivity(context, R.string.title_privacy_guidelines, 2)
            }
        }
    }

    fun setOnAgreeClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_select_sure).setOnClickListener(listener)
    }

    fun setOnExitClickListener(listener: View.OnClickListener) {
        findViewById<TextView>(R.id.tv_select_cancel).setOnClickListener(listener)
    }

}
