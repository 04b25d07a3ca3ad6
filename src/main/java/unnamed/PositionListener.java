/*
 * Receives the position of an item when it is selected.
 */
package unnamed;

public interface PositionListener {

  void onSelected(int position);
}
