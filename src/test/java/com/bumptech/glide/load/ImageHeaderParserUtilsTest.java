/*
 * Checks that ImageHeaderParserUtils, which asks a list of parsers in turn, still gives each
 * parser the image from its start after an earlier parser has read into it. The first parser
 * consumes data and answers unknown. The second, Glide's default parser, must still find the type
 * and orientation. The stream cannot mark or reset, so any rewinding between parsers has to come
 * from the utilities. The test also checks that null input gets the unknown answers.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ImageHeaderParserUtils, joined with Glide's real parser and array pool (Glide logs through android.util.Log). */
@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {

    /** A JPEG start with an EXIF APP1 segment whose orientation tag is 6 (rotate 90). */
    private static final byte[] JPEG = {
        (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34,
        'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
        0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
        (byte) 0xFF, (byte) 0xD9};

    /** A parser that reads into the stream or buffer and finds nothing, so the next one must start again. */
    private static final ImageHeaderParser READS_AND_GIVES_UP = new ImageHeaderParser() {
        @Override
        public ImageType getType(InputStream is) throws IOException {
            // Skipping moves the shared stream past its start. Without a rewind, the next parser
            // would miss the header.
            is.skip(8);
            return ImageType.UNKNOWN;
        }

        @Override
        public ImageType getType(ByteBuffer byteBuffer) {
            // Moving the position does the same to the ByteBuffer path.
            byteBuffer.position(8);
            return ImageType.UNKNOWN;
        }

        @Override
        public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
            is.skip(8);
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        @Override
        public int getOrientation(ByteBuffer byteBuffer, ArrayPool byteArrayPool) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
    };

    /** A stream whose mark and reset are InputStream's own: unsupported. */
    private static InputStream withoutMark() {
        return new InputStream() {
            // next counts the bytes handed out so far. Once all are read, read returns -1 for end
            // of stream.
            private int next;

            @Override
            public int read() {
                // The & 0xff turns the signed byte into the range 0 to 255. For example, 0xFF
                // comes back as 255 rather than -1, which would read as end of stream.
                return next < JPEG.length ? JPEG[next++] & 0xff : -1;
            }
        };
    }

    @Test
    public void streamWithoutMarkSupportGetsTheParsersAnswerAndNullGetsNone() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(READS_AND_GIVES_UP, new DefaultImageHeaderParser());
        ArrayPool pool = new LruArrayPool();
        // Each call gets a fresh stream, because one pass through the parsers leaves a stream
        // consumed.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, withoutMark(), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, withoutMark(), pool));
        assertEquals(ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(JPEG)));

        // For a null stream the test expects -1 for orientation and UNKNOWN for type.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, (InputStream) null, pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (InputStream) null, pool));
    }
}
