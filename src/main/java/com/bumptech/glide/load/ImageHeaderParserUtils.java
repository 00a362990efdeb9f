package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Internal methods that validate input and loop over {@link ImageHeaderParser} to extract data.
 */
public abstract class ImageHeaderParserUtils {

  private interface OrientationReader {
    int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
  }

  private interface TypeReader {
    ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Returns the first orientation any parser reports, or -1 if the stream is null or no parser
   * finds one.
   */
  public static int getOrientation(List parsers, final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    final InputStream toRestore;
    // Parsers rely on mark and reset, so streams without them are wrapped in a pooled buffer. This
    // lets each parser start again from the same point.
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the stream so that it can be reset after each parser has read from it.
    toRestore.mark(5 * 1024 * 1024);

    return getOrientationInternal(parsers, new OrientationReader() {
      @Override
      public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
        // The reset is in a finally block, so a parser that throws still leaves the stream back at
        // the mark.
        try {
          return parser.getOrientation(toRestore, byteArrayPool);
        } finally {
          // Reset the stream so the next parser starts at the beginning of the data.
          toRestore.reset();
        }
      }
    });
  }

  /**
   * Reads image orientation information from the image in the file.
   *
   * @param parsers List of parsers that will be iterated through to find one that can determine
   *             the image orientation from the given data.
   * @param file A rewinder wrapping a parcelable file descriptor that can be used to obtain
   *             an input stream for the image data.
   * @param byteArrayPool A byte array pool used when reading input streams.
   * @return The orientation, if one was found, otherwise -1.
   * @throws IOException if anything goes wrong while parsing the orientation.
   */
  public static int getOrientation(List parsers, final ParcelFileDescriptorRewinder file,
      final ArrayPool byteArrayPool) throws IOException {
    // Each parser gets its own stream over the rewound descriptor, so no parser inherits another's
    // read position.
    return getOrientationInternal(parsers, new OrientationReader() {
      @Override
      public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(
              file.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              // Close errors are swallowed so they can't replace the parser's result or exception.
              is.close();
            } catch (IOException e) {
              // ignored.
            }
          }
          // Rewinding after close leaves the descriptor at the start for the next parser or the
          // caller.
          file.rewindAndGet();
        }
      }
    });
  }

  // Returns the first result that is not -1 (no orientation found).
  private static int getOrientationInternal(List parsers, OrientationReader reader)
      throws IOException {
    // Parsers are tried in list order and the first one that isn't -1 wins. An empty list yields
    // -1, and a parser exception stops the loop and propagates.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);

      int result = reader.getOrientationAndRewind(parser);
      if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return result;
      }
    }
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  /**
   * Same scheme as getOrientation: a null stream gives UNKNOWN, and the stream is reset after
   * every parser.
   */
  public static ImageHeaderParser.ImageType getType(List parsers, final InputStream is,
      final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream toRestore;
    if (!is.markSupported()) {
      toRestore = new RecyclableBufferedInputStream(is, byteArrayPool);
    } else {
      toRestore = is;
    }
    // Mark the stream so that it can be reset after each parser has read from it.
    toRestore.mark(5 * 1024 * 1024);

    return getTypeInternal(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(toRestore);
        } finally {
          // Reset the stream so the next parser starts at the beginning of the data.
          toRestore.reset();

        }
      }
    });
  }

  /**
   * Returns the type of image data in the buffer.
   *
   * @param parsers List of parsers that will be iterated through to find one that can determine the
   *             image type from the given data.
   * @param byteBuffer A ByteBuffer containing the image data.
   * @return The type of the image in the ByteBuffer.
   * @throws IOException if anything goes wrong while parsing the type.
   */
  public static ImageHeaderParser.ImageType getType(List parsers,
      final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    // As with the stream overloads, the buffer is rewound after every parser.
    return getTypeInternal(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(byteBuffer);
        } finally {
          byteBuffer.rewind();
        }
      }
    });
  }

  /**
   * Returns the type of image data at the start of the file.
   *
   * @param parsers List of parsers that will be iterated through to find one that can determine the
   *             image type from the given data.
   * @param file A rewinder wrapping a parcelable file descriptor that can be used to obtain
   *             an input stream for the image data.
   * @param byteArrayPool A byte array pool used when reading input streams.
   * @return The type of the image in the file.
   * @throws IOException if anything goes wrong while parsing the type.
   */
  public static ImageHeaderParser.ImageType getType(List parsers, final ParcelFileDescriptorRewinder file,
      final ArrayPool byteArrayPool)
      throws IOException {
    return getTypeInternal(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(new FileInputStream(
              file.rewindAndGet().getFileDescriptor()), byteArrayPool);
          return parser.getType(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Ignored
            }
          }
          file.rewindAndGet();
        }
      }
    });
  }

  /**
   * Same first-match loop as getOrientationInternal, with UNKNOWN as the no-result value; an empty list returns
   * UNKNOWN.
   */
  private static ImageHeaderParser.ImageType getTypeInternal(List parsers,
      TypeReader reader) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);

      ImageHeaderParser.ImageType type = reader.getTypeAndRewind(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
