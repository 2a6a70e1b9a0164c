/*
 * Holds the stream helper used when the crop screen and the editor write their JPEGs.
 */
package com.solnonia.shivajimaharajphoto.crop;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;

public class IOUtilities {
   private static final String TAG = "IOUtilities";

   /**
    * Closes a non-null stream; a failure to close is only logged.
    */
   public static void closeStream(Closeable stream) {
      // A null stream is accepted, so callers can close in finally even when opening the stream
      // failed.
      if (stream != null) {
         try {
            stream.close();
         } catch (IOException e) {
            Log.e(TAG, "Could not close stream", e);
         }
      }
   }
}
