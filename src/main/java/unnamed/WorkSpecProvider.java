/*
 * Single-method interface that hands out a Database from getWorkSpec.
 */
package unnamed;

public interface WorkSpecProvider {
  Database getWorkSpec();
}
