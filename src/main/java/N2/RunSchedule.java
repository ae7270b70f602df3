package N2;

public class RunSchedule {
    static final long MAX_BACKOFF = 5 * 60 * 60 * 1000L;

    // policy 1 is linear backoff, any other exponential. A periodic row runs at the start of the flex
    // window at the end of its period; the first period starts after the initial delay. Never before notBefore.
    public static long nextRunTime(boolean backedOff, int attempts, int policy, long backoffDelay, long lastEnqueue,
                         int periodCount, boolean periodic, long initialDelay, long flex, long interval, long notBefore) {
        long time;
        if (backedOff) {
            long delay = policy == 1 ? backoffDelay * attempts : backoffDelay << Math.min(attempts - 1, 30);
            time = lastEnqueue + Math.min(delay, MAX_BACKOFF);
        } else if (periodic) {
            long periodStart = lastEnqueue + (periodCount == 0 ? initialDelay : interval);
            time = periodStart + Math.max(0, interval - flex);
        } else {
            time = lastEnqueue + initialDelay;
        }
        return Math.max(time, notBefore);
    }
}
