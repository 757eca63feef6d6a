/*
 * Plays a one-off horizontal shake on a view. A single static method builds a keyframed
 * TRANSLATION_X animation whose swings shrink from side to side, then starts it at once.
 */
package com.obtario.xbullcommunity.utils;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimationUtil {

  public static void shakeAnimation(View view){
    // Keyframes fall every tenth of the 300 ms run, so each swing lasts 30 ms. Offsets are in
    // pixels and go ±30, ±20, ±10, ±5 before settling at 1.
    final PropertyValuesHolder shakeTransLate = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
        Keyframe.ofFloat(0f, 1.00f),
        Keyframe.ofFloat(0.10f, 30.00f),
        Keyframe.ofFloat(0.20f, -30.00f),
        Keyframe.ofFloat(0.30f, 20.00f),
        Keyframe.ofFloat(0.40f, -20.00f),
        Keyframe.ofFloat(0.50f, 10.00f),
        Keyframe.ofFloat(0.60f,- 10.00f),
        Keyframe.ofFloat(0.70f, 5.00f),
        Keyframe.ofFloat(0.80f,- 5.00f),
        Keyframe.ofFloat(0.90f, 1.00f),
        Keyframe.ofFloat(1.00f, 1.00f)
    );
    ObjectAnimator.ofPropertyValuesHolder(view,shakeTransLate).setDuration(300).start();
  }




}
