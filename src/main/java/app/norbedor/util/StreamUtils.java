package app.norbedor.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.io.ByteStreamsKt;

/**
 * Copies a stream to its end. Neither stream is closed here.
 */
public final class StreamUtils {

    public static long copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        return ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
    }
}
