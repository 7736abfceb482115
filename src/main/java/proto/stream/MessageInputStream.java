/*
 * Exposes one protobuf message as an InputStream. It holds either the message itself or, once
 * reading has started, a byte stream of its serialized form. Every method checks the message first
 * and the byte stream second. Reading or draining clears the message so that its bytes are
 * produced only once. drainTo and a large enough read serialize straight to the target, while
 * smaller reads buffer the whole encoding first.
 */
package proto.stream;

import com.google.common.base.Preconditions;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.grpc.Drainable;
import io.grpc.KnownLength;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class MessageInputStream extends InputStream implements Drainable, KnownLength {
  public MessageLite message;
  public final Parser<?> schema;
  public ByteArrayInputStream byteStream;

  public MessageInputStream(MessageLite message, Parser<?> schema) {
    this.message = message;
    this.schema = schema;
  }

  @Override
  public int drainTo(OutputStream out) throws IOException {
    int written = 0;
    if (message != null) {
      written = message.getSerializedSize();
      message.writeTo(out);
      // Clearing the message makes later reads and available() report the stream as exhausted.
      message = null;
    } else if (byteStream != null) {
      ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
      Preconditions.checkNotNull(byteStream, "inputStream cannot be null!");
      Preconditions.checkNotNull(out, "outputStream cannot be null!");
      // Copy the buffered bytes to the target stream in 8 KiB chunks
      byte[] buffer = new byte[8192];
      long total = 0L;
      int read;
      while ((read = byteStream.read(buffer)) != -1) {
        out.write(buffer, 0, read);
        total += read;
      }
      written = (int) total;
      byteStream = null;
    }
    return written;
  }

  @Override
  public int available() {
    if (message != null) {
      return message.getSerializedSize();
    } else if (byteStream != null) {
      return byteStream.available();
    }
    // Both sources are gone, so nothing remains to read.
    return 0;
  }

  @Override
  public int read() {
    if (message != null) {
      // Buffering the full encoding lets single-byte reads continue from where they left off.
      byteStream = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }
    if (byteStream != null) {
      return byteStream.read();
    }

    return -1;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (message != null) {
      int size = message.getSerializedSize();
      // An empty message ends the stream at once (-1) rather than returning zero bytes read.
      if (size == 0) {
        message = null;
        byteStream = null;
        return -1;
      }

      // For example, with size 10 and len 16, ten bytes are written at b[off] and 10 is returned;
      // checkNoSpaceLeft confirms the region was filled exactly.
      if (len >= size) {
        CodedOutputStream codedOutput = CodedOutputStream.newInstance(b, off, size);
        message.writeTo(codedOutput);
        codedOutput.checkNoSpaceLeft();
        message = null;
        byteStream = null;
        return size;
      }

      // When len is smaller than size, the encoding is buffered so later calls return the rest.
      byteStream = new ByteArrayInputStream(message.toByteArray());
      message = null;
    }
    if (byteStream != null) {
      return byteStream.read(b, off, len);
    }
    return -1;
  }
}
