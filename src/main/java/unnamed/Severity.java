/*
 * Lists three severity levels; getAll returns a new array in declaration order.
 */
package unnamed;

public enum Severity {
   WARNING,
   ERROR,
   HIDDEN;

   public static final Severity[] getAll() {
      return new Severity[]{WARNING, ERROR, HIDDEN};
   }

}
