/*
 * Declares an empty class with no fields or methods.
 */
package pigeonapi;

public class ChannelOwner {}
