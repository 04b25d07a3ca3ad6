/*
 * Holds fixed build settings as static constants, marking the build as release with debugging
 * turned off.
 */
package unnamed;

/**
 * 构建信息配置类
 */
public final class BuildInfo {

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = -1;

    /** 构建类型：release/debug */
    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "";

    /** 包名 */
    public static final String APPLICATION_ID = "com.google.android.exoplayer2.source.hls";

    /** 是否为调试模式 */
    public static final boolean DEBUG = false;
}
