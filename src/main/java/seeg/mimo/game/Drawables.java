/*
 * Exposes R.drawable.splash of the com.yr.nhldj.mi package as a constant in this package.
 */
package seeg.mimo.game;

import com.yr.nhldj.mi.R;

/**
 * Drawable resource ids that the game activity reads.
 */
public final class Drawables {
    public static final int splash = R.drawable.splash;
}
