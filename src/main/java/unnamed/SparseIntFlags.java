/*
 * Stores up to ten int settings by slot number, with a bitmask recording which slots have been
 * written, so that an explicit zero can be told apart from an unset slot. The named getters return
 * the stored value only when its bit is set and otherwise return a default, either passed in or
 * fixed. putAll merges another instance, overwriting only the slots that instance has set.
 */
package unnamed;

import java.util.Arrays;

public final class SparseIntFlags {
  public static final int INITIAL_WINDOW_SIZE = 7;
  public static final int MAX_CONCURRENT_STREAMS = 4;
  public static final int MAX_FRAME_SIZE = 5;
  public static final int ENABLE_PUSH = 2;
  public static final int HEADER_TABLE_SIZE = 1;
  public static final int COUNT = 10;
  public static final int DEFAULT_INITIAL_WINDOW_SIZE = 0xFFFF;
  public static final int MAX_HEADER_LIST_SIZE = 6;
  /**
   * Bit n is set once slot n has been written by put. clear resets every bit.
   */
  public int mask;
  public final int[] slots = new int[COUNT];

  public SparseIntFlags put(int slot, int value) {
    // Out-of-range slots are silently ignored, and the method still returns this for chaining.
    if (slot >= 0 && slot < slots.length) {
      mask = (1 << slot) | mask;
      slots[slot] = value;
    }
    return this;
  }

  public void clear() {
    mask = 0;
    Arrays.fill(slots, 0);
  }

  public int size() {
    return Integer.bitCount(mask);
  }

  /**
   * There is no bounds check, and Java masks the shift count, so 1 << 33 equals 1 << 1.
   */
  public boolean hasSlot(int slot) {
    return (mask & (1 << slot)) != 0;
  }

  public int getMaxConcurrentStreams(int defaultValue) {
    return (mask & (1 << MAX_CONCURRENT_STREAMS)) != 0 ? slots[MAX_CONCURRENT_STREAMS] : defaultValue;
  }

  /**
   * Returns the raw array value, which is 0 for an unset slot. A slot outside 0..9 throws
   * ArrayIndexOutOfBoundsException.
   */
  public int getSlot(int slot) {
    return slots[slot];
  }

  public int getMaxFrameSize(int defaultValue) {
    return (mask & (1 << MAX_FRAME_SIZE)) != 0 ? slots[MAX_FRAME_SIZE] : defaultValue;
  }

  public int getInitialWindowSize() {
    // Falls back to 65535 when the slot is not set.
    return (mask & (1 << INITIAL_WINDOW_SIZE)) != 0 ? slots[INITIAL_WINDOW_SIZE] : DEFAULT_INITIAL_WINDOW_SIZE;
  }

  public int getHeaderTableSize() {
    // Returns -1 to signal that the slot is unset.
    return (mask & (1 << HEADER_TABLE_SIZE)) != 0 ? slots[HEADER_TABLE_SIZE] : -1;
  }

  public void putAll(SparseIntFlags flags) {
    for (int i = 0; i < COUNT; i++) {
      if (flags.hasSlot(i)) {
        put(i, flags.getSlot(i));
      }
    }
  }

  public boolean getEnablePush(boolean defaultValue) {
    // True only when the resolved value is exactly 1, so a stored 2 reads as false.
    return ((mask & (1 << ENABLE_PUSH)) != 0 ? slots[ENABLE_PUSH] : (defaultValue ? 1 : 0)) == 1;
  }

  public int getMaxHeaderListSize(int defaultValue) {
    return (mask & (1 << MAX_HEADER_LIST_SIZE)) != 0 ? slots[MAX_HEADER_LIST_SIZE] : defaultValue;
  }
}
