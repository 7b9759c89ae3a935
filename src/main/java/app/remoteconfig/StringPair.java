/*
 * Mutable holder for two strings, both null until assigned.
 */
package app.remoteconfig;

public final class StringPair {
   public String first;
   public String second;

   public StringPair() {
      this.first = null;
      this.second = null;
   }
}
