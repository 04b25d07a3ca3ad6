/*
 * Stand-in for AndroidAutoSize's configuration (screen-size adaptation is not rebuilt here): the one
 * switch the app sets is kept.
 */
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // Only stored; nothing here adapts fragments to it.
        this.customFragment = customFragment;
        return this;
    }
}
