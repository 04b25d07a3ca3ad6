package unnamed;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Character source with token-level reads: numbers, strings, keys, enums, etc.
 */
public interface CharSource {
    /**
     * NOT_MATCH and NOT_MATCH_NAME are negative, so neither can equal any token kind, which all lie
     * in 0 through 5.
     */
    int NOT_MATCH = -1;

    int NOT_MATCH_NAME = -2;

    /**
     * The token kinds are declared out of numeric order; together they take each value from 0
     * to 5 once.
     */
    int VALUE = 3;

    int OBJECT = 1;

    int ARRAY = 2;

    /**
     * A char marker is needed because next() and peekChar() return char, which is unsigned in Java
     * and cannot hold -1.
     */
    char EOI = 26;

    int VALUE_NULL = 5;

    int UNKNOWN = 0;

    int END = 4;

    void close();

    String scanTo(char stop);

    void skipBy(int n);

    boolean hasMore();

    Enum<?> parseEnum(Class<?> enumClass, Key key, char delimiter);

    Locale locale();

    void rewind();

    void collectUntil(Collection<String> results, char stop);

    String readLine();

    void mark();

    int position();

    boolean matches(Token token);

    boolean isEnabled(int feature);

    void setFlag(int flag);

    void pushBack(int c);

    int size();

    void setToken(Token token, boolean needFirstCurlyBrace);

    char peekChar();

    String readName(Key key);

    Number numberValue();

    String describe();

    void flush();

    int count();

    long offset(char stop);

    void reset();

    int indexOf(char needle);

    String readValue(Key key);

    char next();

    String readKey(Key key);

    BigDecimal bigDecimal();

    String tail();

    float ratio();

    float ratioOf(char needle);

    String readSpan(Key key, char delimiter);

    void clear();

    int length();

    String readSegment(Key key, char stop);

    void setZone(TimeZone zone);

    TimeZone zone();

    boolean isNext(char check);

    byte[] toBytes();

    String summary();

    Number numberFor(boolean checkNaN);

    long totalBytes();

    void discard();

    BigDecimal decimalAt(char delimiter);

    double doubleAt(char delimiter);

    boolean isEmpty();

    void setLocale(Locale locale);
}
