/*
 * Stand-in for the RangeSeekBar library's SeekBar (one thumb and the indicator drawn above it), under the
 * obfuscated names that the first-commit copy com.jaygoo.widget.oOOOoOoOOooOoOooOoOo extends and uses.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;

public class iiI1iii1iIiI1 {
    // the bar, its current value (0..1), the thumb's width and height, and the gap above the thumb
    public final RangeSeekBar nmnNmnmnNnnNnN;
    public float mnnnmMnmmnnn;
    public int nnNmmnNnnnNnnNnn;
    public int oOoooooOoOoOooooO;
    public int mmMnmmMmmMmMnm;
    // the indicator: its text bounds, frame, arrow and an optional picture (none here)
    public final Rect llLllLllLlL111 = new Rect();
    public final Rect nmnNnNnmnNnNnmnnN = new Rect();
    public final Path i1ii1i111i1iiI = new Path();
    public Bitmap i1i1iiIi1iIiIiI1;
    private final int unit;

    public iiI1iii1iIiI1(RangeSeekBar seekBarHolder, AttributeSet attrs, boolean isLeft) {
        this.nmnNmnmnNnnNnN = seekBarHolder;
        this.unit = Utils.dp2px(seekBarHolder.getContext(), 1.0F);
        this.nnNmmnNnnnNnnNnn = 24 * unit;
        this.oOoooooOoOoOooooO = 24 * unit;
    }

    public Context mmMmMmmMmmMmmnmMn() {
        return nmnNmnmnNnnNnN.getContext();
    }

    // text size, background colour, text colour, corner radius
    public int i1iii11iii1iI1() {
        return 14 * unit;
    }

    public int mmMmMmMmMmMnmmMmMmM() {
        return Color.DKGRAY;
    }

    public int nmmnnNnmnnnNnn() {
        return Color.WHITE;
    }

    public float oOOooOoOoOoooOOOoOOo() {
        return 0.0F;
    }

    // paddings left, right, top, bottom; least width and height; margin above the thumb; arrow size
    public int iiIiIiI111iIiI11iI() {
        return 4 * unit;
    }

    public int mmMmMmMnmmnmMnnn() {
        return 4 * unit;
    }

    public int nmnmnnnnNmnNnNnNm() {
        return 2 * unit;
    }

    public int i1iiii1i1i1iIi() {
        return 2 * unit;
    }

    public int l11l1lLlLll1l1() {
        return 0;
    }

    public int l11lL1ll11l1() {
        return 0;
    }

    public int nmnnnNnnnnNnNnNnN() {
        return 0;
    }

    public int llL11lllllLlLlLl() {
        return 4 * unit;
    }

    // draws the indicator text level, in a box centred above the thumb
    public void llLllLllLlL111(Canvas canvas, Paint paint, String text) {
        paint.setTextSize(i1iii11iii1iI1());
        paint.getTextBounds(text, 0, text.length(), llLllLllLlL111);
        int width = iiIiIiI111iIiI11iI() + llLllLllLlL111.width() + mmMmMmMnmmnmMnnn();
        int height = nmnmnnnnNmnNnNnNm() + llLllLllLlL111.height() + i1iiii1i1i1iIi();
        nmnNnNnmnNnNnmnnN.set(nnNmmnNnnnNnnNnn / 2 - width / 2, -height, nnNmmnNnnnNnnNnn / 2 + width / 2, 0);
        paint.setColor(mmMmMmMmMmMnmmMmMmM());
        canvas.drawRect(nmnNnNnmnNnNnmnnN, paint);
        paint.setColor(nmmnnNnmnnnNnn());
        canvas.drawText(text, nmnNnNnmnNnNnmnnN.left + iiIiIiI111iIiI11iI(), -i1iiii1i1i1iIi(), paint);
    }
}
