/*
 * Turns bytes into lines of text by reading the input one line-sized chunk at a time and splitting
 * each chunk into atoms. Subclasses supply the atom and line sizes and how one atom is written.
 * encode and encodeBuffer share the same loop: readBytes, then encodeLinePrefix, then encodeAtom
 * for each atom, then encodeLineSuffix. encode leaves the suffix off a final short line, while
 * encodeBuffer always writes it. Both call setOutput first so that pStream-based hooks write to
 * the current stream, and every byte[] and ByteBuffer variant funnels into these two methods.
 */
package com.alvotec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;

public abstract class TextEncoder
{
  /**
   * Reassigned by setOutput on every encode call, so it always wraps the stream of the latest
   * call.
   */
  protected PrintStream pStream;
  
  protected void setOutput(OutputStream output)
  {
    this.pStream = new PrintStream(output);
  }
  
  protected abstract int bytesPerAtom();
  
  protected abstract int bytesPerLine();
  
  protected void encodeBufferSuffix(OutputStream output) {}
  
  protected void encodeLinePrefix(OutputStream output, int length) {}
  
  protected void encodeLineSuffix(OutputStream output)
  {
    this.pStream.println();
  }
  
  protected abstract void encodeAtom(OutputStream output, byte[] data, int offset, int length)
    throws IOException;
  
  /**
   * A count below buffer.length only happens at end of stream, and both encode loops rely on that
   * to stop.
   */
  protected int readBytes(InputStream input, byte[] buffer)
    throws IOException
  {
    for (int i = 0; i < buffer.length; i++)
    {
      int value = input.read();
      if (value == -1) {
        return i;
      }
      buffer[i] = ((byte)value);
    }
    return buffer.length;
  }
  
  public void encode(InputStream input, OutputStream output)
    throws IOException
  {
    byte[] buffer = new byte[bytesPerLine()];
    setOutput(output);
    for (;;)
    {
      int count = readBytes(input, buffer);
      // Zero means the input ended exactly on a line boundary, so no empty prefix or line is
      // written.
      if (count == 0) {
        break;
      }
      encodeLinePrefix(output, count);
      // Example: with 3-byte atoms and count 10, atoms start at 0, 3 and 6 with 3 bytes each, and
      // the atom at 9 gets only 1 byte.
      for (int i = 0; i < count; i += bytesPerAtom())
      {
        if (i + bytesPerAtom() <= count) {
          encodeAtom(output, buffer, i, bytesPerAtom());
        } else {
          encodeAtom(output, buffer, i, count - i);
        }
      }
      // A short chunk is always the last one, so the loop ends before the line suffix; a full
      // final chunk still gets its suffix, and the next read returns 0.
      if (count < bytesPerLine()) {
        break;
      }
      encodeLineSuffix(output);
    }
    encodeBufferSuffix(output);
  }
  
  public void encode(byte[] data, OutputStream output)
    throws IOException
  {
    encode(new ByteArrayInputStream(data), output);
  }
  
  public String encodeToString(byte[] data)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    ByteArrayInputStream input = new ByteArrayInputStream(data);
    try
    {
      encode(input, output);
      // ISO-8859-1 maps each output byte to exactly one char.
      return output.toString("8859_1");
    }
    catch (Exception e)
    {
      // Any IOException from the in-memory streams is rethrown as an unchecked Error.
      throw new Error("TextEncoder.encode internal error");
    }
  }
  
  // Uses the backing array directly when it covers exactly the remaining bytes.
  private byte[] toByteArray(ByteBuffer buffer)
  {
    byte[] result = null;
    if (buffer.hasArray())
    {
      byte[] backing = buffer.array();
      // Both checks together mean the whole array is exactly the remaining bytes. Example:
      // wrapping a new 8-byte array returns that array itself, but after position(2) only 6
      // remain, so 6 bytes are copied instead.
      if ((backing.length == buffer.capacity()) && (backing.length == buffer.remaining()))
      {
        result = backing;
        // Consumes the buffer as get would, so both paths leave its position at the limit.
        buffer.position(buffer.limit());
      }
    }
    if (result == null)
    {
      result = new byte[buffer.remaining()];
      buffer.get(result);
    }
    return result;
  }
  
  public void encode(ByteBuffer buffer, OutputStream output)
    throws IOException
  {
    byte[] bytes = toByteArray(buffer);
    encode(bytes, output);
  }
  
  public String encodeToString(ByteBuffer buffer)
  {
    byte[] bytes = toByteArray(buffer);
    return encodeToString(bytes);
  }
  
  public void encodeBuffer(InputStream input, OutputStream output)
    throws IOException
  {
    byte[] buffer = new byte[bytesPerLine()];
    setOutput(output);
    int count;
    // The line suffix is written after every line, including a short final one, and the loop stops
    // once a line comes back short.
    do
    {
      count = readBytes(input, buffer);
      if (count == 0) {
        break;
      }
      encodeLinePrefix(output, count);
      for (int i = 0; i < count; i += bytesPerAtom())
      {
        if (i + bytesPerAtom() <= count) {
          encodeAtom(output, buffer, i, bytesPerAtom());
        } else {
          encodeAtom(output, buffer, i, count - i);
        }
      }
      encodeLineSuffix(output);
    } while (count >= bytesPerLine());
    encodeBufferSuffix(output);
  }
  
  public void encodeBuffer(byte[] data, OutputStream output)
    throws IOException
  {
    encodeBuffer(new ByteArrayInputStream(data), output);
  }
  
  public String encodeBufferToString(byte[] data)
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    ByteArrayInputStream input = new ByteArrayInputStream(data);
    try
    {
      encodeBuffer(input, output);
    }
    catch (Exception e)
    {
      throw new Error("TextEncoder.encodeBuffer internal error");
    }
    // This uses the platform default charset, unlike the ISO-8859-1 used by encodeToString.
    return output.toString();
  }
  
  public void encodeBuffer(ByteBuffer buffer, OutputStream output)
    throws IOException
  {
    byte[] bytes = toByteArray(buffer);
    encodeBuffer(bytes, output);
  }
  
  public String encodeBufferToString(ByteBuffer buffer)
  {
    byte[] bytes = toByteArray(buffer);
    return encodeBufferToString(bytes);
  }
}
