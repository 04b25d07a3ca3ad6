/*
 * Holds an immutable playback speed, pitch and skip-silence flag and rejects a speed or pitch that
 * is not positive. It also works out the microseconds of media time per millisecond of playout
 * once, so getMediaTimeUsForPlayoutTimeMs is a single multiplication.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.google.android.exoplayer2.util.Assertions;

public final class ScaleFactor {

  /**
   * Speed and pitch are 1 and silence is kept, so scaledUsPerMs is 1000.
   */
  public static final ScaleFactor DEFAULT = new ScaleFactor(1f);

  public final float speed;
  public final float pitch;
  public final boolean skipSilence;

  public final int scaledUsPerMs;

  public ScaleFactor(float speed) {
    this(speed, 1.0f);
  }

  public ScaleFactor(float speed, float pitch) {
    this(speed, pitch, false);
  }

  public ScaleFactor(float speed, float pitch, boolean skipSilence) {
    Assertions.checkArgument(speed > 0);
    Assertions.checkArgument(pitch > 0);

    this.speed = speed;
    this.pitch = pitch;
    this.skipSilence = skipSilence;

    // Rounded once at construction. For example, speed 1.5 gives 1500, so 10 ms of playout maps to
    // 15000 µs.
    this.scaledUsPerMs = Math.round(1000 * speed);
  }

  public long getMediaTimeUsForPlayoutTimeMs(long timeMs) {
    return timeMs * scaledUsPerMs;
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
    // scaledUsPerMs is left out because it is derived from speed.
    return this.speed == that.speed
        && this.pitch == that.pitch
        && this.skipSilence == that.skipSilence;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    result = 31 * result + (skipSilence ? 1 : 0);
    return result;
  }
}
