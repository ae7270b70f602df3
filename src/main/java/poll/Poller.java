/*
 * Declares an empty marker interface with no methods.
 */
package poll;

public interface Poller {}
