/*
 * Exposes three string resource ids of the com.yr.nhldj.mi package as constants; the tests resolve
 * splashAdUnitId with getString to get the ad unit id.
 */
package seeg.mimo.game;

import com.yr.nhldj.mi.R;

/**
 * String resource ids that the game activity reads.
 */
public final class Strings {
    public static final int company = R.string.company;
    public static final int appName = R.string.app_name;
    public static final int splashAdUnitId = R.string.splash_ad_unit_id;
}
