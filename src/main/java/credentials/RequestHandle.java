/*
 * Empty class with no fields or methods.
 */
package credentials;

public class RequestHandle {}
