package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;

public final class ScaleFactor {

  public static final ScaleFactor DEFAULT = new ScaleFactor(1f);

  public final float scaleX;
  public final float scaleY;
  public final boolean flipped;

  public final int thousandths;

  public ScaleFactor(float scaleX) {
    this(scaleX, 1.0f);
  }

  public ScaleFactor(float scaleX, float scaleY) {
    this(scaleX, scaleY, false);
  }

  public ScaleFactor(float scaleX, float scaleY, boolean vflip) {
    Assertions.checkArgument(scaleX > 0);
    Assertions.checkArgument(scaleY > 0);

    this.scaleX = scaleX;
    this.scaleY = scaleY;
    this.flipped = vflip;

    this.thousandths = Math.round(1000 * scaleX);
  }

  public long scale(long what) {
    return what * thousandths;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || getClass() != other.getClass()) {
      return false;
    }

    ScaleFactor that = (ScaleFactor) other;
    return this.scaleX == that.scaleX
        && this.scaleY == that.scaleY
        && this.flipped == that.flipped;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(scaleX);
    result = 31 * result + Float.floatToRawIntBits(scaleY);
    result = 31 * result + (flipped ? 1 : 0);
    return result;
  }
}
