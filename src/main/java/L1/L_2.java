package L1;

public enum L_2 { ENQUEUED, RUNNING }
