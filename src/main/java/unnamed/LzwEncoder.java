package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class LzwEncoder {
    public static final int EOF = -1;

    /**
     * This is the size of hashTable and codeTable and the wrap-around modulus for probing in
     * encode.
     */
    public static final int HSIZE = 5003;

    /**
     * Codes never grow past 12 bits, so at most 1 << 12 = 4096 dictionary entries exist.
     */
    public static final int BITS_MAX = 12;

    // Image dimensions and source data
    public int width;

    public int height;

    public byte[] pixels;

    public int initCodeSize;

    // LZW state
    public int initBits;

    public int maxCode;

    public int clearCode;

    public int endCode;

    public int[] hashTable;

    public int[] codeTable;

    public int nBits;

    public int maxBits = BITS_MAX;

    public int maxCodes = 1 << maxBits;

    public int hashSize = HSIZE;

    public int freeEnt = 0;

    public boolean clearFlag = false;

    // Bit output state
    public int curAccum = 0;

    public int bitCount = 0;

    /**
     * masks[n] keeps the low n bits; output indexes it with bitCount, which is always 0 to 7 on
     * entry.
     */
    public int[] masks = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F,
            0x007F, 0x00FF, 0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF,
            0xFFFF};

    // Block output buffer
    public byte[] packet = new byte[256];

    public int bufCount;

    // Pixel read position
    public int srcPos;

    public int remaining;

    /**
     * The code size is raised to at least 2, as the GIF format requires. pixels must hold width *
     * height bytes, each below 1 << initCodeSize, or pixel values overlap clearCode and later
     * codes.
     */
    public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
        hashTable = new int[HSIZE];
        codeTable = new int[HSIZE];
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        initCodeSize = Math.max(2, colorDepth);
    }

    public final int maxValue(int length) {
        return (1 << length) - 1;
    }

    /**
     * For colorDepth 8, the code size is 8, codes start at 9 bits, clearCode is 256, endCode is
     * 257 and the first free entry is 258.
     */
    public void encodeData(OutputStream os) throws IOException {
        // encode compression parms
        os.write(initCodeSize);
        // image size for encoding
        remaining = width * height;
        srcPos = 0;
        // compress and write the pixel data
        encode(initCodeSize + 1, os);
        // block terminator
        os.write(0);
    }

    public void encode(int initBits, OutputStream os) throws IOException {
        this.initBits = initBits;
        clearFlag = false;
        nBits = this.initBits;
        maxCode = maxValue(nBits);
        clearCode = 1 << (initBits - 1);
        endCode = clearCode + 1;
        freeEnt = clearCode + 2;
        // clear packet
        bufCount = 0;
        int shift;
        int slot;
        int prefix = readPixel();
        int code;
        int key;
        int disp;
        // hash shift derived from the table size
        shift = 0;
        for (key = hashSize; key < 65536; key *= 2) {
            ++shift;
        }
        shift = 8 - shift;
        clearHash(hashSize);// clear hash table
        output(clearCode, os);
        outer_loop:
        while ((code = readPixel()) != EOF) {
            // The key is unique because prefix < 4096 fits below the pixel shifted by maxBits.
            key = (code << maxBits) + prefix;
            slot = (code << shift) ^ prefix;
            if (hashTable[slot] == key) {
                prefix = codeTable[slot];
                continue;
            } else if (hashTable[slot] >= 0)// non-empty slot
            {
                // The probe steps back by hashSize - slot and wraps. Slot 0 uses a step of 1,
                // because a step of hashSize would never move.
                disp = hashSize - slot;
                if (slot == 0)
                    disp = 1;
                do {
                    if ((slot -= disp) < 0)
                        slot += hashSize;
                    if (hashTable[slot] == key) {
                        prefix = codeTable[slot];
                        continue outer_loop;
                    }
                } while (hashTable[slot] >= 0);
            }
            output(prefix, os);
            prefix = code;
            // Once the table is full, it is reset instead of growing past 12 bits.
            if (freeEnt < maxCodes) {
                codeTable[slot] = freeEnt++;
                hashTable[slot] = key;
            } else {
                clearBlock(os);
            }
        }
        // Put out the final code.
        output(prefix, os);
        output(endCode, os);
    }

    public void output(int code, OutputStream os) throws IOException {
        curAccum &= masks[bitCount];
        if (bitCount > 0)
            curAccum |= (code << bitCount);
        else
            curAccum = code;
        bitCount += nBits;
        while (bitCount >= 8) {
            writeByte((byte) (curAccum & 0xff), os);
            curAccum >>= 8;
            bitCount -= 8;
        }
        // If the next entry is going to be too big for the code size,
        // then increase it, if possible.
        if (freeEnt > maxCode || clearFlag) {
            if (clearFlag) {
                nBits = initBits;
                maxCode = maxValue(nBits);
                clearFlag = false;
            } else {
                ++nBits;
                maxCode = (nBits == maxBits) ? maxCodes : maxValue(nBits);
            }
        }
        if (code == endCode) {
            // At end of data, write the rest of the buffer.
            while (bitCount > 0) {
                writeByte((byte) (curAccum & 0xff), os);
                curAccum >>= 8;
                bitCount -= 8;
            }
            flushBuffer(os);
        }
    }

    public void writeByte(byte value, OutputStream os) throws IOException {
        packet[bufCount++] = value;
        if (bufCount >= 254)
            flushBuffer(os);
    }

    public void flushBuffer(OutputStream os) throws IOException {
        if (bufCount > 0) {
            os.write(bufCount);
            os.write(packet, 0, bufCount);
            bufCount = 0;
        }
    }

    /**
     * clearFlag makes output write clearCode at the current width and only then drop back to
     * initBits.
     */
    public void clearBlock(OutputStream os) throws IOException {
        clearHash(hashSize);
        freeEnt = clearCode + 2;
        clearFlag = true;
        output(clearCode, os);
    }

    /**
     * -1 marks a slot as empty; stored keys are never negative, so >= 0 means occupied.
     */
    public void clearHash(int hsize) {
        for (int i = 0; i < hsize; ++i)
            hashTable[i] = -1;
    }

    public final int readPixel() {
        int pixel;
        if (remaining == 0)
            return EOF;
        --remaining;
        // & 0xff maps a signed byte to 0 through 255.
        pixel = pixels[srcPos++] & 0xff;
        return pixel;
    }
}
