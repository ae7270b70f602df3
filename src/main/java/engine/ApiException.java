package engine;

/** The engine's binary messenger (not an error). */
public class ApiException {}
