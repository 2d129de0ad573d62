// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.report;

public class Report {}
