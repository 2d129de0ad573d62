// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.encoding;

import java.io.IOException;
import java.io.OutputStream;

public interface Encoder {
    void encode(Object value, OutputStream out) throws IOException;
}
