package com.jaygoo.widget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 添加右侧显示竖排文字功能
 */
public class oOOOoOoOOooOoOooOoOo extends iiI1iii1iIiI1 {
    public int nnNmnmnNnmmnNmm;
    public llLlllLlLl111lL1 nmnnNnNmnnnNn;

    public oOOOoOoOOooOoOooOoOo(RangeSeekBar seekBarHolder, AttributeSet attrs, boolean isLeft) {
        super(seekBarHolder, attrs, isLeft);
        mnmmMmMnmmMmMnnn_2(attrs);
        this.nmnnNnNmnnnNn = (llLlllLlLl111lL1) seekBarHolder;
    }

    private void mnmmMmMnmmMmMnnn_2(AttributeSet attrs) {
        try {
            TypedArray ta = mmMmMmmMmmMmmnmMn().obtainStyledAttributes(attrs, R.styleable.oOOOooOoooOoOooOOO);
            nnNmnmnNnmmnNmm = ta.getInt(R.styleable.llL11lL11llllLl, 1);
            ta.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void llLllLllLlL111(Canvas canvas, Paint paint, String text) {
        if (text == null) {
            return;
        }
        if (this.nnNmnmnNnmmnNmm == 1) {
            mnmmMmnmMmMmmMmmM(canvas, paint, text);
        } else {
            super.llLllLllLlL111(canvas, paint, text);
        }
    }

    public void mmMmMnmMnmMmM(int mode) {
        this.nnNmnmnNnmmnNmm = mode;
    }

    public void mnmmMmnmMmMmmMmmM(Canvas canvas, Paint paint, String text) {
        paint.setTextSize(i1iii11iii1iI1());
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mmMmMmMmMmMnmmMmMmM());
        paint.getTextBounds(text, 0, text.length(), llLllLllLlL111);
        int width = iiIiIiI111iIiI11iI() + llLllLllLlL111.height() + mmMmMmMnmmnmMnnn();
        if (l11l1lLlLll1l1() > width) {
            width = l11l1lLlLll1l1();
        }
        int height = nmnmnnnnNmnNnNnNm() + llLllLllLlL111.width() + i1iiii1i1i1iIi();
        if (l11lL1ll11l1() > height) {
            height = l11lL1ll11l1();
        }
        nmnNnNnmnNnNnmnnN.left = (nnNmmnNnnnNnnNnn / 2) - (width / 2);
        nmnNnNnmnNnNnmnnN.top = oOoooooOoOoOooooO - height - mmMnmmMmmMmMnm - nmnnnNnnnnNnNnNnN();
        nmnNnNnmnNnNnmnnN.right = nmnNnNnmnNnNnmnnN.left + width;
        nmnNnNnmnNnNnmnnN.bottom = nmnNnNnmnNnNnmnnN.top + height;
        if (i1i1iiIi1iIiIiI1 == null) {
            int xMiddle = nnNmmnNnnnNnnNnn / 2;
            int xLeft = xMiddle - llL11lllllLlLlLl();
            int yTop = nmnNnNnmnNnNnmnnN.bottom - llL11lllllLlLlLl();
            int xRight = xMiddle + llL11lllllLlLlLl();
            i1ii1i111i1iiI.reset();
            i1ii1i111i1iiI.moveTo(xMiddle, nmnNnNnmnNnNnmnnN.bottom);
            i1ii1i111i1iiI.lineTo(xLeft, yTop);
            i1ii1i111i1iiI.lineTo(xRight, yTop);
            i1ii1i111i1iiI.close();
            canvas.drawPath(i1ii1i111i1iiI, paint);
            nmnNnNnmnNnNnmnnN.bottom -= llL11lllllLlLlLl();
            nmnNnNnmnNnNnmnnN.top -= llL11lllllLlLlLl();
        }
        //防止超出最大最小值后箭头在边缘看不出来
        int maxEdge = (Utils.dp2px(mmMmMmmMmmMmmnmMn(), 1.0F)) + nmnNnNnmnNnNnmnnN.width() / 2 - (int)(nmnNmnmnNnnNnN.getProgressWidth() * mnnnmMnmmnnn) - nmnNmnmnNnnNnN.getProgressLeft();
        int minEdge = (Utils.dp2px(mmMmMmmMmmMmmnmMn(), 1.0F)) + nmnNnNnmnNnNnmnnN.width() / 2 - (int)(nmnNmnmnNnnNnN.getProgressWidth() * (1 - mnnnmMnmmnnn)) - nmnNmnmnNnnNnN.getProgressPaddingRight();
        if (maxEdge > 0) {
            nmnNnNnmnNnNnmnnN.left = nmnNnNnmnNnNnmnnN.left + maxEdge;
            nmnNnNnmnNnNnmnnN.right = nmnNnNnmnNnNnmnnN.right + maxEdge;
        } else if (minEdge > 0) {
            nmnNnNnmnNnNnmnnN.left = nmnNnNnmnNnNnmnnN.left - minEdge;
            nmnNnNnmnNnNnmnnN.right = nmnNnNnmnNnNnmnnN.right - minEdge;
        }
        if (i1i1iiIi1iIiIiI1 != null) {
            Utils.drawBitmap(canvas, paint, i1i1iiIi1iIiIiI1, nmnNnNnmnNnNnmnnN);
        } else if (oOOooOoOoOoooOOOoOOo() > 0) {
            canvas.drawRoundRect(new RectF(nmnNnNnmnNnNnmnnN), oOOooOoOoOoooOOOoOOo(), oOOooOoOoOoooOOOoOOo(), paint);
        } else {
            canvas.drawRect(nmnNnNnmnNnNnmnnN, paint);
        }
        //绘制文字
        int textX = nmnNnNnmnNnNnmnnN.left + (nmnNnNnmnNnNnmnnN.width() - llLllLllLlL111.width()) / 2 + iiIiIiI111iIiI11iI() - mmMmMmMnmmnmMnnn();
        int textY = nmnNnNnmnNnNnmnnN.bottom - (nmnNnNnmnNnNnmnnN.height() - llLllLllLlL111.height()) / 2 + nmnmnnnnNmnNnNnNm() - i1iiii1i1i1iIi();
        paint.setColor(nmmnnNnmnnnNnn());
        // 按方向绕文字中心旋转
        float px = textX + llLllLllLlL111.width()/2f;
        float py = textY - llLllLllLlL111.height()/2f;
        int angle = 0;
        if (nnNmnmnNnmmnNmm == 1) {
            if (nmnnNnNmnnnNn.getOrientation() == 1) {
                angle = 90;
            } else if (nmnnNnNmnnnNn.getOrientation() == 2) {
                angle = -90;
            }
        }
        if (angle != 0) {
            canvas.rotate(angle, px, py);
        }
        canvas.drawText(text, textX, textY, paint);
        if (angle != 0) {
            canvas.rotate(-angle, px, py);
        }
    }

    public int mnmmMnmmnmMmMmn() {
        return nnNmnmnNnmmnNmm;
    }
}
