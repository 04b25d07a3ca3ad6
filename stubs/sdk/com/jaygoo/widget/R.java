/*
 * Stand-in for the RangeSeekBar library's generated R: the one styleable that the first-commit copy
 * com.jaygoo.widget.VerticalSeekBar reads; its attribute is declared in res/values/tools.xml.
 */
package com.jaygoo.widget;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] oOOOooOoooOoOooOOO = {com.torsatro.zudnyiorit.R.attr.llL11lL11llllLl};
        public static final int llL11lL11llllLl = 0;

        private styleable() {
        }
    }
}
