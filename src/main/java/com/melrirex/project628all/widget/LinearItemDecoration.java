/*
 * RecyclerView decoration that draws a drawable as a 4 px line under every visible child, in the
 * pass that runs before the children are drawn.
 */
package com.melrirex.project628all.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private int mDividerHeight = 4;
    private Drawable mDividerDrawable;

    public LinearItemDecoration(@NonNull Context context, int drawableResId) {
        // The drawable is loaded once and reused; its bounds are reset for each child.
        this.mDividerDrawable = context.getResources().getDrawable(drawableResId);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        drawHorizontalDivider(c, parent);
    }

    private void drawHorizontalDivider(Canvas canvas, RecyclerView parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The divider starts mDividerHeight to the left of the child's left margin and ends at
            // its right margin. With a child bottom of 100 and a bottom margin of 8, it spans y
            // 108 to 112.
            int left = view.getLeft() - params.leftMargin - mDividerHeight;
            int right = view.getRight() + params.rightMargin;
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            mDividerDrawable.setBounds(left, top, right, bottom);
            mDividerDrawable.draw(canvas);
        }
    }
}
