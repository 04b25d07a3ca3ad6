/*
 * Groups public mutable string settings with an IjkMediaPlayer reference, without any behavior.
 */
package unnamed;

public class PlayerConfig {
    public String url;
    public String name;
    public String path;
    public String cookie;
    public String token;

    public tv.danmaku.ijk.media.player.IjkMediaPlayer player;
}
