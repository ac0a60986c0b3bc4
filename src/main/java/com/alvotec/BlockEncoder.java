package com.alvotec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

public abstract class BlockEncoder
{
  protected void encodeBufferPrefix(PushbackInputStream input, OutputStream output) {}
  
  protected void encodeBufferSuffix(PushbackInputStream input, OutputStream output) {}
  
  protected int getLineBytes(PushbackInputStream input, OutputStream output)
  {
    return bytesPerLine();
  }
  
  protected void encodeLineSuffix(PushbackInputStream input, OutputStream output) {}
  
  protected abstract int bytesPerLine();
  
  protected void encodeAtom(PushbackInputStream input, OutputStream output, int length)
    throws IOException
  {
    throw new StreamEndException();
  }
  
  protected abstract int bytesPerAtom();
  
  protected int readBytes(InputStream input, byte[] buffer, int offset, int length)
    throws IOException
  {
    for (int i = 0; i < length; i++)
    {
      int value = input.read();
      if (value == -1) {
        return i == 0 ? -1 : i;
      }
      buffer[(i + offset)] = ((byte)value);
    }
    return length;
  }
  
  // Runs until encodeAtom signals the end of the stream with StreamEndException.
  public void encode(InputStream input, OutputStream output)
    throws IOException
  {
    int total = 0;
    PushbackInputStream pushbackInput = new PushbackInputStream(input);
    encodeBufferPrefix(pushbackInput, output);
    try
    {
      while (true)
      {
        int lineBytes = getLineBytes(pushbackInput, output);
        int offset;
        for (offset = 0; offset + bytesPerAtom() < lineBytes; offset += bytesPerAtom())
        {
          encodeAtom(pushbackInput, output, bytesPerAtom());
          total += bytesPerAtom();
        }
        if (offset + bytesPerAtom() == lineBytes)
        {
          encodeAtom(pushbackInput, output, bytesPerAtom());
          total += bytesPerAtom();
        }
        else
        {
          encodeAtom(pushbackInput, output, lineBytes - offset);
          total += lineBytes - offset;
        }
        encodeLineSuffix(pushbackInput, output);
      }
    }
    catch (StreamEndException e)
    {
      encodeBufferSuffix(pushbackInput, output);
    }
  }
  
  public byte[] encodeStringToBytes(String text)
    throws IOException
  {
    byte[] bytes = new byte[text.length()];
    text.getBytes(0, text.length(), bytes, 0);
    InputStream input = new ByteArrayInputStream(bytes);
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    encode(input, output);
    return output.toByteArray();
  }
  
  public byte[] encodeStreamToBytes(InputStream input)
    throws IOException
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    encode(input, output);
    return output.toByteArray();
  }
  
  public ByteBuffer encodeStringToBuffer(String text)
    throws IOException
  {
    return ByteBuffer.wrap(encodeStringToBytes(text));
  }
  
  public ByteBuffer encodeStreamToBuffer(InputStream input)
    throws IOException
  {
    return ByteBuffer.wrap(encodeStreamToBytes(input));
  }
}
