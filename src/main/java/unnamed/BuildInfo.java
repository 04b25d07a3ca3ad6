package unnamed;

/**
 * 构建信息配置类
 */
public final class BuildInfo {

    public static final String VERSION_SUFFIX = "";

    public static final int DEFAULT_CODE = -1;

    /** 构建类型：release/debug */
    public static final String BUILD_TYPE = "release";

    public static final String DEFAULT_NAME = "";

    /** 包名 */
    public static final String HLS_PACKAGE = "com.google.android.exoplayer2.source.hls";

    /** 是否为调试模式 */
    public static final boolean DEBUG_ENABLED = false;
}
