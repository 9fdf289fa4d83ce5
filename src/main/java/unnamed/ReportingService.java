/*
 * Names three reporting services as enum constants, in declared order.
 */
package unnamed;

public enum ReportingService {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}
