/*
 * A plain AppCompatEditText with the constructor layout inflation needs, adding no behaviour of
 * its own.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The one-digit box of a verification code row (verifation_code_item).
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
