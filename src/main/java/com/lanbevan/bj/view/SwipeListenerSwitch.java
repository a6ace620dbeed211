/*
 * Redirects click-listener registration so that the listener runs whenever the switch plays a
 * sound effect, not through the normal click path.
 */
package com.lanbevan.bj.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SwipeListenerSwitch extends SwitchMaterial {

    OnClickListener stateChangedByUserGestureListener;

    public SwipeListenerSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The listener runs before the default sound handling, then the superclass plays the sound as
     * usual.
     */
    @Override
    public void playSoundEffect(int soundConstant) {
        if (stateChangedByUserGestureListener != null)
            stateChangedByUserGestureListener.onClick(this);
        super.playSoundEffect(soundConstant);
    }

    /**
     * The listener is kept here and never handed to the superclass, so ordinary click dispatch
     * does not call it; only playSoundEffect does.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        stateChangedByUserGestureListener = listener;
    }
}
