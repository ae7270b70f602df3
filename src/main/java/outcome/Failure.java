package outcome;

/** The "work failed" outcome. */
public class Failure {}
