/*
 * Exposes the internal byte array and write count of a ByteArrayOutputStream so callers can reuse
 * or truncate it without copying.
 */
package b;

import java.io.ByteArrayOutputStream;

public final class BufferStream extends ByteArrayOutputStream {
  public final byte[] getBuffer() { return buf; }
  public BufferStream(int size) { super(size); }
  public BufferStream() { super(); }
  public final void setCount(int count) { this.count = count; }
}
