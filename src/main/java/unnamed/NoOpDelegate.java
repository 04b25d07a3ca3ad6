/*
 * Final BaseDelegate subclass that declares nothing and inherits all of its behaviour unchanged.
 */
package unnamed;

public final class NoOpDelegate extends BaseDelegate {

}
