/*
 * Plays a three-step loading sequence: a frame animation on the first image, a timed pop-in of a
 * check icon for each of the first two steps, a second frame animation, and selection of the
 * step-two and step-three icons. The constructor inflates the layout, loads seven loading frames
 * and builds the scale animators. setPageType picks the repeat count and starts the run, and
 * againAnimation resets the views and runs it again. All timing is derived from count: an
 * AnimatorSet schedules the check icons, while three background threads sleep and then post
 * messages 1, 2 and 3 to a handler that changes the views on the handler's thread.
 */
package com.melrirex.project628all.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrirex.project628all.R;

import java.lang.ref.WeakReference;

public class ProgressAnimator extends ConstraintLayout {
    private static final String TAG = ProgressAnimator.class.getSimpleName();
    /**
     * Created with the constructing thread's looper, so messages sent from the sleeping worker
     * threads are handled on that thread, where the views are changed.
     */
    private MyHandler myHandler;
    private Drawable drawable1, drawable2, drawable3, drawable4, drawable5, drawable6, drawable7;
    private AnimationDrawable animationDrawable1, animationDrawable2;
    /**
     * Number of six-frame cycles in the first frame animation; it also scales every delay in
     * startAnimation. It stays 0 until setPageType sets it.
     */
    private int count = 0;
    private ImageView ivAnimator1, ivAnimator2, ivStepOneOk, ivStepTwo, ivStepTwoOk, ivStepThreeOK;
    private ObjectAnimator oneScaleX, oneScaleY, twoScaleX, twoScaleY;
    private ObjectAnimator oneScaleX0, oneScaleY0, twoScaleX0, twoScaleY0;

    public ProgressAnimator(Context context) {
        this(context, null);
    }

    public ProgressAnimator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressAnimator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_progress_animator, this);
        myHandler = new MyHandler(this);
        Resources resources = context.getResources();
        drawable1 = resources.getDrawable(R.mipmap.ic_loading_1);
        drawable2 = resources.getDrawable(R.mipmap.ic_loading_2);
        drawable3 = resources.getDrawable(R.mipmap.ic_loading_3);
        drawable4 = resources.getDrawable(R.mipmap.ic_loading_4);
        drawable5 = resources.getDrawable(R.mipmap.ic_loading_5);
        drawable6 = resources.getDrawable(R.mipmap.ic_loading_6);
        drawable7 = resources.getDrawable(R.mipmap.ic_loading_7);

        ivAnimator1 = findViewById(R.id.iv_animation1);
        ivAnimator2 = findViewById(R.id.iv_animation2);

        ImageView ivStepOne = findViewById(R.id.iv_step_one);
        ivStepOne.setSelected(true);
        ivStepOneOk = findViewById(R.id.iv_step_one_ok);
        oneScaleX = ObjectAnimator.ofFloat(ivStepOneOk, "scaleX", 0f, 1f);
        oneScaleY = ObjectAnimator.ofFloat(ivStepOneOk, "scaleY", 0f, 1f);
        // Holds the scale at 0 from start to end. It is played at the start of the set so that the
        // check icon, which is made visible right away, stays invisible until its scale-up starts.
        oneScaleX0 = ObjectAnimator.ofFloat(ivStepOneOk, "scaleX", 0f, 0f);
        oneScaleY0 = ObjectAnimator.ofFloat(ivStepOneOk, "scaleY", 0f, 0f);

        ivStepTwo = findViewById(R.id.iv_step_two);
        ivStepTwoOk = findViewById(R.id.iv_step_two_ok);
        twoScaleX = ObjectAnimator.ofFloat(ivStepTwoOk, "scaleX", 0f, 1f);
        twoScaleY = ObjectAnimator.ofFloat(ivStepTwoOk, "scaleY", 0f, 1f);
        twoScaleX0 = ObjectAnimator.ofFloat(ivStepTwoOk, "scaleX", 0f, 0f);
        twoScaleY0 = ObjectAnimator.ofFloat(ivStepTwoOk, "scaleY", 0f, 0f);
        ivStepThreeOK = findViewById(R.id.iv_step_three_ok);
    }

    public void setPageType(int pageType) {
        switch (pageType) {
            // Page type 1 gives 15 cycles and type 2 gives 2. Any other value keeps the previous
            // count, which is 0 on a fresh view.
            case 1:
                count = 15;
                break;
            case 2:
                count = 2;
                break;
        }
        startAnimation();
    }

    private void startAnimation() {
        Log.i(TAG, "startAnimation --- count = " + count);
        // The frame drawable is built only on the first call, so a count changed later by
        // setPageType does not change its length. With count 2 it holds 2 × 6 + 1 = 13 frames of
        // 200 ms, or 2600 ms.
        if (null == animationDrawable1) {
            Log.i(TAG, "startAnimation --- null === animationDrawable1 --- ");
            animationDrawable1 = new AnimationDrawable();
            for (int i = 0; i < count; i++) {
                animationDrawable1.addFrame(drawable1, 200);
                animationDrawable1.addFrame(drawable2, 200);
                animationDrawable1.addFrame(drawable3, 200);
                animationDrawable1.addFrame(drawable4, 200);
                animationDrawable1.addFrame(drawable5, 200);
                animationDrawable1.addFrame(drawable6, 200);
            }
            animationDrawable1.addFrame(drawable7, 200);
        } else {
            Log.i(TAG, "startAnimation --- null != animationDrawable1 --- ");
        }
        ivAnimator1.setImageDrawable(animationDrawable1);
        animationDrawable1.start();
        ivStepOneOk.setVisibility(VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(oneScaleX0).with(oneScaleY0);
        // The delay equals the first frame animation's length, 200 × (1 + 6 × count) ms, so the
        // check pops in as that animation ends; count 2 gives 2600 ms.
        animatorSet.play(oneScaleX).with(oneScaleY).after(200 * (1 + 6 * count));
        new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeps 1200 × (1 + count) ms, which is 3600 ms for count 2, then posts
                    // message 1 to select the step-two icon.
                    Thread.sleep((1 + count) * 200 * 6);
                    myHandler.obtainMessage(1).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        ivStepTwoOk.setVisibility(VISIBLE);
        animatorSet.play(twoScaleX0).with(twoScaleY0);
        // The second check's delay is 200 × (11 + 6 × count) ms; count 2 gives 200 × 23 = 4600 ms.
        animatorSet.play(twoScaleX).with(twoScaleY).after(200 * (11 + 6 * count));
        new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeps 400 × (8 + 3 × count) ms, which is 5600 ms for count 2, before
                    // message 2 starts the second frame animation.
                    Thread.sleep(400 * (8 + 3 * count));
                    myHandler.obtainMessage(2).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        new Thread() {
            @Override
            public void run() {
                try {
                    // Sleeps 200 × (17 + 12 × count) ms, which equals message 2's delay plus the
                    // first animation's length. Count 2 gives 8200 ms before message 3 selects the
                    // step-three icon.
                    Thread.sleep(200 * (17 + 12 * count));
                    myHandler.obtainMessage(3).sendToTarget();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        animatorSet.start();

    }

    /**
     * Restores the idle frame on both images, hides both check icons and clears the step-two and
     * step-three selection before replaying, so the run begins from the same look as a fresh view.
     */
    public void againAnimation() {
        ivAnimator1.setImageResource(R.mipmap.ic_loading_0);
        ivAnimator2.setImageResource(R.mipmap.ic_loading_0);
        ivStepOneOk.setVisibility(GONE);
        ivStepTwoOk.setVisibility(GONE);
        ivStepTwo.setSelected(false);
        ivStepThreeOK.setSelected(false);
        startAnimation();
    }

    private static class MyHandler extends Handler {
        /**
         * Held weakly; if the view has been collected by the time a message arrives, the message
         * is ignored.
         */
        private WeakReference<ProgressAnimator> progressAnimator;

        private MyHandler(ProgressAnimator progressAnimator) {
            this.progressAnimator = new WeakReference<>(progressAnimator);
        }

        @Override
        public void handleMessage(Message msg) {
            ProgressAnimator animator = progressAnimator.get();
            if (null == animator) return;
            switch (msg.what) {
                case 1:
                    animator.ivStepTwo.setSelected(true);
                    break;
                case 2:
                    AnimationDrawable animationDrawable = animator.animationDrawable2;
                    if (null == animationDrawable) {
                        animationDrawable = new AnimationDrawable();
                        // When the field is null this builds a drawable of 14 × 6 + 1 = 85 frames,
                        // or 17000 ms at 200 ms per frame, independent of count.
                        for (int i = 0; i < 14; i++) {
                            animationDrawable.addFrame(animator.drawable1, 200);
                            animationDrawable.addFrame(animator.drawable2, 200);
                            animationDrawable.addFrame(animator.drawable3, 200);
                            animationDrawable.addFrame(animator.drawable4, 200);
                            animationDrawable.addFrame(animator.drawable5, 200);
                            animationDrawable.addFrame(animator.drawable6, 200);
                        }
                        animationDrawable.addFrame(animator.drawable7, 200);
                    }
                    animator.ivAnimator2.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                    break;
                case 3:
                    animator.ivStepThreeOK.setSelected(true);
                    break;
            }
        }
    }
}
