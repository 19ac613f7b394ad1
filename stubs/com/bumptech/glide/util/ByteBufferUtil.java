// Stand-in for the image-loading library's byte-buffer utility: writes a buffer's remaining bytes to a file.
package com.bumptech.glide.util;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

public final class ByteBufferUtil {
    public static void toFile(ByteBuffer buffer, File file) throws IOException {
        try (FileChannel channel = FileChannel.open(file.toPath(), StandardOpenOption.WRITE, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING)) {
            // Writes from the buffer's current position; the library first resets it to 0.
            while (buffer.hasRemaining()) {
                channel.write(buffer);
            }
        }
    }
}
