package unnamed;

import java.util.Arrays;

public final class SparseIntFlags {
  public static final int SLOT_7 = 7;
  public static final int SLOT_4 = 4;
  public static final int SLOT_5 = 5;
  public static final int SLOT_2 = 2;
  public static final int SLOT_1 = 1;
  public static final int SLOT_10 = 10;
  public static final int SLOT_MAX = 0xFFFF;
  public static final int SLOT_6 = 6;
  public int mask;
  public final int[] slots = new int[SLOT_10];

  public SparseIntFlags put(int slot, int value) {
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

  public boolean hasSlot(int slot) {
    return (mask & (1 << slot)) != 0;
  }

  public int getSlot4OrDefault(int defaultValue) {
    return (mask & (1 << SLOT_4)) != 0 ? slots[SLOT_4] : defaultValue;
  }

  public int getSlot(int slot) {
    return slots[slot];
  }

  public int getSlot5OrDefault(int defaultValue) {
    return (mask & (1 << SLOT_5)) != 0 ? slots[SLOT_5] : defaultValue;
  }

  public int getSlot7OrDefault() {
    return (mask & (1 << SLOT_7)) != 0 ? slots[SLOT_7] : SLOT_MAX;
  }

  public int getSlot1OrDefault() {
    return (mask & (1 << SLOT_1)) != 0 ? slots[SLOT_1] : -1;
  }

  public void putAll(SparseIntFlags flags) {
    for (int i = 0; i < SLOT_10; i++) {
      if (flags.hasSlot(i)) {
        put(i, flags.getSlot(i));
      }
    }
  }

  public boolean getSlot2OrDefault(boolean defaultValue) {
    return ((mask & (1 << SLOT_2)) != 0 ? slots[SLOT_2] : (defaultValue ? 1 : 0)) == 1;
  }

  public int getSlot6OrDefault(int defaultValue) {
    return (mask & (1 << SLOT_6)) != 0 ? slots[SLOT_6] : defaultValue;
  }
}
