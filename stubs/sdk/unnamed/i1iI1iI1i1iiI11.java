/*
 * Stand-in for the RangeSeekBar library's OnRangeChangedListener, under the obfuscated name and member
 * names that ChatListActivity$onCreate$1 implements.
 */
package unnamed;

import com.jaygoo.widget.RangeSeekBar;

public interface i1iI1iI1i1iiI11 {
    // a drag starts
    void iiI1iii1iIiI1(RangeSeekBar view, boolean isLeft);

    // the value changed, by a drag or not
    void llLlllLlLl111lL1(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    // a drag ends
    void oOOOoOoOOooOoOooOoOo(RangeSeekBar view, boolean isLeft);
}
