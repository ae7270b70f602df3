/*
 * Declares an empty marker interface for credential handlers.
 */
package credentials;

public interface CredentialHandler {}
