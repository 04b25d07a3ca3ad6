/*
 * Reaches the BMI/body-fat screen CeLiangActivity, the BMR screen ReLiangActivity and the
 * explanation page ParseActivity through the Life tab's hub. The calculator tests fill height,
 * weight, age and sex, then read the single result text. calculate is shared by both calculator
 * screens, so they must use the same field, radio and button ids. The empty-field and explanation
 * tests build the screens directly with Robolectric instead of walking through the hub.
 */
package com.torsatro.zudnyiorit.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torsatro.zudnyiorit.AppLaunch;
import com.torsatro.zudnyiorit.R;
import com.torsatro.zudnyiorit.ui.main.activity.CeLiangActivity;
import com.torsatro.zudnyiorit.ui.main.activity.ParseActivity;
import com.torsatro.zudnyiorit.ui.main.activity.ReLiangActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.veltelio.WebViewActivity;

// The health calculators, reached from their hub's host screen (Life tab, slot 4).
@RunWith(RobolectricTestRunner.class)
public class HealthCalculatorsTest {

    /** From the launcher: the Life tab's hub slot, then a tile; returns the screen the tile opens. */
    private static Activity openFromHub(int tile, Class<? extends Activity> expected) {
        WebViewActivity main = (WebViewActivity) AppLaunch.start();
        // Clicks the hub's slot nnNmmmnNmnNnNnNnNm on the Life tab, then AppLaunch.next picks up
        // the hub screen it starts.
        AppLaunch.tab(main, main.lifeTabView).findViewById(R.id.nnNmmmnNmnNnNnNnNm).performClick();
        Activity hub = AppLaunch.next(main);
        hub.findViewById(tile).performClick();
        Activity screen = AppLaunch.next(hub);
        // The class is compared exactly, so a subclass of the expected screen would fail.
        assertEquals(expected, screen.getClass());
        return screen;
    }

    private static String calculate(Activity activity, String height, String weight, String age, boolean male) {
        ((EditText) activity.findViewById(R.id.oOoOOoOoooOOoOooOoO)).setText(height);
        ((EditText) activity.findViewById(R.id.i1iiiI111iI1iiIiI)).setText(weight);
        ((EditText) activity.findViewById(R.id.l1ll1l1llll1l)).setText(age);
        RadioButton maleButton = activity.findViewById(R.id.oOOoOoOOooOOoOoOoOoo);
        // The sex group is found through the male button's parent; child 0 is taken as male and
        // child 1 as female.
        RadioGroup sex = (RadioGroup) maleButton.getParent();
        sex.getChildAt(male ? 0 : 1).performClick();
        activity.findViewById(R.id.nmnnNnNmnnnNn).performClick();
        // Returns whatever the screen wrote, which stays empty when nothing was computed.
        return ((TextView) activity.findViewById(R.id.oOooOooOOoOoOOooOO)).getText().toString();
    }

    @Test
    public void bmiAndBodyFatForHeightWeightAgeAndSex() {
        Activity activity = openFromHub(R.id.oOOOoOoOOOOoOoOoOOoo, CeLiangActivity.class);
        // BMI 80 / 2.0² = 20; body fat 1.2·20 + 0.23·20 − 5.4, less 10.8 for a man
        String male = calculate(activity, "200", "80", "20", true);
        // Body fat for a woman is 24 + 4.6 − 5.4 = 23.2, and 12.4 for a man. The result text puts
        // it right after the BMI "20.0", and the text is the failure message.
        assertTrue(male, male.startsWith("20.012.4"));
        String female = calculate(activity, "200", "80", "20", false);
        assertTrue(female, female.startsWith("20.023.2"));
        String decimal = calculate(activity, "200.0", "80.0", "20", true);
        // Decimal inputs give the same result as whole ones.
        assertTrue(decimal, decimal.startsWith("20.012.4"));
    }

    @Test
    public void bmrForHeightWeightAgeAndSex() {
        Activity activity = openFromHub(R.id.iiIiI1iI111i11iI, ReLiangActivity.class);
        // 66 + 1035 + 900 − 204 = 1797 for a man of 180 cm, 75 kg and 30 years.
        assertEquals(66 + 13.8 * 75 + 5.0 * 180 - 6.8 * 30, Double.parseDouble(calculate(activity, "180", "75", "30", true)), 1e-9);
        // The woman's result for the same inputs is checked only as the fixed number 1558.
        assertEquals(1558, Double.parseDouble(calculate(activity, "180", "75", "30", false)), 1e-9);
        // A fractional weight is used as is: 13.8 × 75.5 = 1041.9 gives 1803.9.
        assertEquals(66 + 13.8 * 75.5 + 5.0 * 180 - 6.8 * 30, Double.parseDouble(calculate(activity, "180", "75.5", "30", true)), 1e-9);
    }

    @Test
    public void anEmptyFieldToastsAndComputesNothing() {
        Activity bmi = Robolectric.buildActivity(CeLiangActivity.class).setup().get();
        assertEquals("", calculate(bmi, "", "80", "20", true));
        assertNotNull(ShadowToast.getLatestToast());
        // Resetting makes the second check see only a toast raised by the BMR screen.
        ShadowToast.reset();
        Activity bmr = Robolectric.buildActivity(ReLiangActivity.class).setup().get();
        assertEquals("", calculate(bmr, "180", "75", "", true));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void explanationPageOpensFromTheHubAndFromTheBmiScreenAndBackFinishes() {
        Activity parse = openFromHub(R.id.i1iIiI1iIiIiIii, ParseActivity.class);
        parse.findViewById(R.id.i11iI1iI1i1iIiIi).performClick();
        // View i11iI1iI1i1iIiIi closes the explanation page.
        assertTrue(parse.isFinishing());
        Activity bmi = Robolectric.buildActivity(CeLiangActivity.class).setup().get();
        bmi.findViewById(R.id.i1iiI1iIiIiIiI1iiI).performClick();
        // On the BMI screen, view i1iiI1iIiIiIiI1iiI starts ParseActivity.
        assertEquals(ParseActivity.class.getName(), shadowOf(bmi).getNextStartedActivity().getComponent().getClassName());
    }
}
