package com.alvotec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;

public abstract class TextDecoder
{
  protected void decodeBufferPrefix(PushbackInputStream input, OutputStream output) {}
  
  protected void decodeBufferSuffix(PushbackInputStream input, OutputStream output) {}
  
  protected int getLineBytes(PushbackInputStream input, OutputStream output)
  {
    return bytesPerLine();
  }
  
  protected void decodeLineSuffix(PushbackInputStream input, OutputStream output) {}
  
  protected abstract int bytesPerLine();
  
  protected void decodeAtom(PushbackInputStream input, OutputStream output, int length)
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
  
  // Runs until decodeAtom signals the end of the stream with StreamEndException.
  public void decode(InputStream input, OutputStream output)
    throws IOException
  {
    int total = 0;
    PushbackInputStream pushbackInput = new PushbackInputStream(input);
    decodeBufferPrefix(pushbackInput, output);
    try
    {
      while (true)
      {
        int lineBytes = getLineBytes(pushbackInput, output);
        int offset;
        for (offset = 0; offset + bytesPerAtom() < lineBytes; offset += bytesPerAtom())
        {
          decodeAtom(pushbackInput, output, bytesPerAtom());
          total += bytesPerAtom();
        }
        if (offset + bytesPerAtom() == lineBytes)
        {
          decodeAtom(pushbackInput, output, bytesPerAtom());
          total += bytesPerAtom();
        }
        else
        {
          decodeAtom(pushbackInput, output, lineBytes - offset);
          total += lineBytes - offset;
        }
        decodeLineSuffix(pushbackInput, output);
      }
    }
    catch (StreamEndException e)
    {
      decodeBufferSuffix(pushbackInput, output);
    }
  }
  
  public byte[] decodeStringToBytes(String text)
    throws IOException
  {
    byte[] bytes = new byte[text.length()];
    text.getBytes(0, text.length(), bytes, 0);
    InputStream input = new ByteArrayInputStream(bytes);
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    decode(input, output);
    return output.toByteArray();
  }
  
  public byte[] decodeStreamToBytes(InputStream input)
    throws IOException
  {
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    decode(input, output);
    return output.toByteArray();
  }
  
  public ByteBuffer decodeStringToBuffer(String text)
    throws IOException
  {
    return ByteBuffer.wrap(decodeStringToBytes(text));
  }
  
  public ByteBuffer decodeStreamToBuffer(InputStream input)
    throws IOException
  {
    return ByteBuffer.wrap(decodeStreamToBytes(input));
  }
}
