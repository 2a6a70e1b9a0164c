package com.solnonia.shivajimaharajphoto.crop;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Parcelable;

import java.io.IOException;
import java.util.HashMap;

/**
 * Image list read through a ContentResolver; as a Parcelable it can be placed in an Intent or
 * Bundle.
 */
public interface IImageList extends Parcelable {

   void open(ContentResolver cr);

   int getCount();

   IImage getImageAt(int i);

   IImage getImageForUri(Uri uri);

   void deactivate();

   boolean isEmpty();

   /*
    * Check and create a thumbnail if it is not in the image list.
    */
   void checkThumbnail(int i) throws IOException;

   int getImageIndex(IImage img);

   boolean removeImage(IImage image);

   boolean removeImageAt(int i);

   HashMap<String, String> getBucketIds();

   void close();
}
