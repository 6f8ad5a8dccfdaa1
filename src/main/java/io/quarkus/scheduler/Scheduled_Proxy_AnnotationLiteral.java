/*
 * The Scheduled annotation as a literal, the way a Quarkus build writes it for the scheduler task.
 * The constructor takes the members in alphabetical order.
 */
package io.quarkus.scheduler;

public class Scheduled_Proxy_AnnotationLiteral extends javax.enterprise.util.AnnotationLiteral<Scheduled> implements Scheduled {

    private final Scheduled.ConcurrentExecution concurrentExecution;
    private final String cron;
    private final long delay;
    private final java.util.concurrent.TimeUnit delayUnit;
    private final String delayed;
    private final String every;
    private final String identity;
    private final String overdueGracePeriod;
    private final Class<? extends Scheduled.SkipPredicate> skipExecutionIf;

    /**
     * Every member must be passed, and none falls back to the annotation's declared defaults;
     * values are stored exactly as given, nulls included, and skipExecutionIf is taken as a raw
     * Class.
     */
    public Scheduled_Proxy_AnnotationLiteral(Scheduled.ConcurrentExecution concurrentExecution, String cron, long delay,
            java.util.concurrent.TimeUnit delayUnit, String delayed, String every, String identity, String overdueGracePeriod,
            Class skipExecutionIf) {
        this.concurrentExecution = concurrentExecution;
        this.cron = cron;
        this.delay = delay;
        this.delayUnit = delayUnit;
        this.delayed = delayed;
        this.every = every;
        this.identity = identity;
        this.overdueGracePeriod = overdueGracePeriod;
        this.skipExecutionIf = skipExecutionIf;
    }

    public Scheduled.ConcurrentExecution concurrentExecution() {
        return concurrentExecution;
    }

    public String cron() {
        return cron;
    }

    /**
     * Counted in the unit that delayUnit gives; the test expects 2 with MINUTES for one scheduled
     * method and 0 for the others.
     */
    public long delay() {
        return delay;
    }

    public java.util.concurrent.TimeUnit delayUnit() {
        return delayUnit;
    }

    /**
     * Returned as passed, so a configuration expression in braces stays unresolved here.
     */
    public String delayed() {
        return delayed;
    }

    public String every() {
        return every;
    }

    public String identity() {
        return identity;
    }

    public String overdueGracePeriod() {
        return overdueGracePeriod;
    }

    public Class<? extends Scheduled.SkipPredicate> skipExecutionIf() {
        return skipExecutionIf;
    }
}
