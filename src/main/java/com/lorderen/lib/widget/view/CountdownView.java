/*
 * Counts down on a text view, for example a verification-code button. start disables the view and
 * posts itself, and each run shows the seconds left and reposts after 1 second. The run that sees
 * 0 restores the saved text and enables the view again.
 */
package com.lorderen.lib.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时：start() 后不可点击，每秒显示剩余秒数，结束后恢复原文字
 */
public class CountdownView extends AppCompatTextView implements Runnable {

    // 倒计时秒数
    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // The current label is saved so stop can put it back.
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
    }

    private void stop() {
        mCurrentSecond = 0;
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending ticks are dropped when the view leaves its window, so the runnable stops
        // reposting itself.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            stop();
        } else {
            // Post-decrement shows the value before lowering it: "60 S" first, "1 S" last, then
            // the next run sees 0 and restores, about 60 seconds after start.
            setText(mCurrentSecond-- + " S");
            postDelayed(this, 1000);
        }
    }
}
