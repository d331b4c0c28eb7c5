// Stand-in for XEditText (com.xw.repo), which is not served: a plain AppCompatEditText with the
// standard constructors (the app uses nothing beyond EditText).
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A plain AppCompatEditText, without XEditText's clear button or separators.
 */
public class XEditText extends AppCompatEditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
