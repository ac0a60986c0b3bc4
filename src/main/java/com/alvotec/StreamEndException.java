/*
 * An IOException subtype that adds no state or behaviour of its own beyond its parent.
 */
package com.alvotec;

import java.io.IOException;

public class StreamEndException
  extends IOException
{}
