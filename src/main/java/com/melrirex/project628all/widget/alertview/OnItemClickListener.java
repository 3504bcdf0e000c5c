/*
 * Single-method callback that reports which object was clicked and at which position.
 */
package com.melrirex.project628all.widget.alertview;

/** 描述：AlertView各item的点击时间的监听器 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
