/*
 * Declares an empty marker interface for credential callbacks.
 */
package credentials;

public interface CredentialCallback {}
