/*
 * A text view that reveals its text one character at a time. Each step is posted on the main
 * looper after the set delay.
 */
package com.zenvetor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that types its text one character per delay step.
 */
public class TypeWriter extends AppCompatTextView {

    private CharSequence text = "";
    private int index;
    private long delay = 150;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // Shows the first index characters, then advances. For "Hi" the runs show "", "H" and
            // "Hi", and after the third run the index is 3, so no more are posted.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(characterAdder, delay);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatedText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Cancels any typing still in progress, so two calls never interleave characters.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, delay);
    }

    public void setCharacterDelay(long millis) {
        delay = millis;
    }
}
