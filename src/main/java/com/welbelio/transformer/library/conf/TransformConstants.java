/*
 * Integer constants that the Builder and AnimationTransformer compare against. Mode values choose
 * the translation pattern for pages to the right, effect values go into the builder's set, and
 * orientation is checked on each frame. The three annotation types declare no members or retention
 * and only mark setter parameters.
 */
package com.welbelio.transformer.library.conf;

/**
 * 过度动画显示变量常量
 */

public class TransformConstants {

    /**
     * 动画的方式
     */
    public static final int MODE_UP_LEFT_DOWN_RIGHT = 1;
    public static final int MODE_LEFT_RIGHT_TWO = 2;
    public static final int MODE_LEFT_RIGHT_THREE = 3;
    public static final int MODE_LEFT_RIGHT_FOUR = 4;
    public static final int MODE_UP_RIGHT_DOWN_LEFT = 11;
    public static final int MODE_UP_RIGHT_DOWN_LEFT_ALT = 12;
    public static final int MODE_DIAGONAL_UP_RIGHT = 21;
    public static final int MODE_DIAGONAL_DOWN_LEFT = 22;

    /**
     * 特效
     */
    public static final int EFFECT_ALPHA = 97;
    public static final int EFFECT_ROTATE = 98;
    public static final int EFFECT_NONE = 99;

    /**
     * 动画的方向: 水平， 上下（暂时不支持）
     */
    public static final int ORIENTATION_HORIZONTAL = -1;
    public static final int ORIENTATION_VERTICAL = -2;

    public @interface Orientation {
    }

    public @interface AnimationMode {
    }

    public @interface EffectType {
    }

}
