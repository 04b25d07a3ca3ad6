// Stands in for ijkplayer's IjkMediaPlayer, the player that PlayerConfig holds (ijkplayer is not served; PlayerConfig only names it).
package tv.danmaku.ijk.media.player;

/**
 * Empty in this stub, unlike the library's native player.
 */
public class IjkMediaPlayer {
}
