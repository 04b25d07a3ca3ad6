// Stands in for the ijkplayer media player class that PlayerConfig holds (ijkplayer is not served; PlayerConfig only names it).
package tv.danmaku.ijk.media.player;

public class iiI1iii1iIiI1 {
}
