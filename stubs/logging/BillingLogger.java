// Stand-in for Google Play Billing internals (not served): only what the app's code calls.
package logging;

public interface BillingLogger extends billinglog.BillingLogger {}
