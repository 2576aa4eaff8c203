/*
 * Stand-in for AndEngine's StreamUtils.
 */
package org.andengine.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

public class StreamUtils {

    /** Null allowed; an IOException is ignored. */
    public static void close(final Closeable pCloseable) {
        if (pCloseable != null) {
            try {
                pCloseable.close();
            } catch (final IOException e) {
                // ignored
            }
        }
    }

    /** Null allowed; an IOException is ignored. */
    public static void flushCloseStream(final OutputStream pOutputStream) {
        if (pOutputStream != null) {
            try {
                pOutputStream.flush();
            } catch (final IOException e) {
                // ignored
            }
            close(pOutputStream);
        }
    }
}
