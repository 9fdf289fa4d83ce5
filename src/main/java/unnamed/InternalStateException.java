/*
 * Checked exception type with no members of its own.
 */
package unnamed;

public final class InternalStateException extends Exception {}
