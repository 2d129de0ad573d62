// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.serialization;

import app.encoding.Encoder;

public class ReportEncoding {
    public static final Encoder ENCODER = (value, out) -> out.write(String.valueOf(value).getBytes());
}
