/*
 * Declares oe2, an empty interface with no members.
 */
package app.component;

public interface oe2 {}
