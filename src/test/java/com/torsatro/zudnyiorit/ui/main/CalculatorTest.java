/*
 * Opens the calculator from the Life tab of the main screen and presses its keys by view id. It
 * checks the expression line l1lllLlLlLl1l111 and the result line oOOOoOOoOoOooOoOOOO. press
 * accepts a mix of digit strings and key ids, so one call can type a whole expression. It idles
 * the main looper once afterwards, so posted updates have run before the text is read.
 */
package com.torsatro.zudnyiorit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.veltelio.WebViewActivity;

// The calculator in its host screen (Life tab, slot 0).
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    private static final int PLUS = R.id.llLlL1llL1llLlLl1, TIMES = R.id.mnmmmMmmMmMmMmmn, DIVIDE = R.id.llL11lL11llllLl;
    private static final int EQUALS = R.id.i1iiiii11iI11, CLEAR = R.id.l1l1lLlllLl1, BACK = R.id.nnNnmmmnNnnNnnm;
    /**
     * Position i holds the key for digit i, which press relies on when it turns "7" into
     * DIGITS[7].
     */
    private static final int[] DIGITS = {R.id.oOOooOoOoOoooOOOoOOo, R.id.oOOoOoOoOoOooOOOOoO, R.id.nnNnNnmnNmnNnmm,
            R.id.i1iI11ii11iIiI, R.id.mnnnmMmmMnnmnn, R.id.i1i1iiIi1iIiIiI1, R.id.mnnmmnnnnmnmM,
            R.id.oOOOoOOoooOoOOooOoo, R.id.mnmmmMmmnnnnnn, R.id.llLlLllLllllL1ll};

    private Activity activity;

    @Before
    public void start() {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        AppLaunch.tab(main, main.lifeTabView).findViewById(R.id.mnmmMmMmMmmmmnm).performClick();
        activity = AppLaunch.next(main);
    }

    private void press(Object... keys) {
        for (Object key : keys) {
            // A String is parsed to its digit and mapped through DIGITS; an Integer is used as a
            // view id directly; any other type fails the cast.
            int id = key instanceof String ? DIGITS[Integer.parseInt((String) key)] : (Integer) key;
            activity.findViewById(id).performClick();
        }
        AppLaunch.idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void multiplicationGoesBeforeAddition() {
        press("1", "2", PLUS, "3", TIMES, "4");
        // The expression line puts a space before each operator and none after it.
        assertEquals("12 +3 ×4", text(R.id.l1lllLlLlLl1l111));
        press(EQUALS);
        // 3 × 4 = 12 is taken first, then 12 + 12 = 24, and the expression line is replaced by the
        // result.
        assertEquals("24", text(R.id.oOOOoOOoOoOooOoOOOO));
        assertEquals("24", text(R.id.l1lllLlLlLl1l111));
        // the result is the first operand of the next sum
        press(DIVIDE, "6", EQUALS);
        // The previous result 24 divided by 6 gives 4.
        assertEquals("4", text(R.id.oOOOoOOoOoOooOoOOOO));
    }

    @Test
    public void equalsKeepsWholeNumbersPastTheIntRange() {
        press("9", "9", "9", "9", "9", TIMES, "9", "9", "9", "9", "9", EQUALS);
        // 99999 × 99999 = 9999800001 exceeds the int maximum 2147483647, yet it is shown whole,
        // with no decimal point or exponent.
        assertEquals("9999800001", text(R.id.oOOOoOOoOoOooOoOOOO));
    }

    @Test
    public void divisionByZeroToastsAndKeepsTheDividend() {
        press("8", DIVIDE, "0", EQUALS);
        assertNotNull(ShadowToast.getLatestToast());
        // After the toast the result line shows the dividend 8.
        assertEquals("8", text(R.id.oOOOoOOoOoOooOoOOOO));
    }

    @Test
    public void backspaceRemovesTheLastTokenAndClearEmptiesAll() {
        press("1", "2", PLUS, "3", BACK);
        // The first BACK removes the operand "3" but leaves the operator and its leading space.
        assertEquals("12 +", text(R.id.l1lllLlLlLl1l111));
        press(BACK);
        assertEquals("12", text(R.id.l1lllLlLlLl1l111));
        // the last operand is edited again
        press("5", EQUALS);
        // The 5 joins the restored 12, so the sum is the single number 125.
        assertEquals("125", text(R.id.oOOOoOOoOoOooOoOOOO));
        press(CLEAR);
        assertEquals("", text(R.id.l1lllLlLlLl1l111));
        assertEquals("", text(R.id.oOOOoOOoOoOooOoOOOO));
        // an operator deleted before any number: the next digit starts the first operand
        press(PLUS, BACK, "7");
        // Deleting the lone operator leaves nothing, so the expression line shows just 7.
        assertEquals("7", text(R.id.l1lllLlLlLl1l111));
    }
}
