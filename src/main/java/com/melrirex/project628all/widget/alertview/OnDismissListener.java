/*
 * Single-method callback that receives the dismissed object as a plain Object.
 */
package com.melrirex.project628all.widget.alertview;

/** 描述：点击半透模块消失的回调 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
