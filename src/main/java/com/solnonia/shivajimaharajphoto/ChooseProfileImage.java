/*
 * Drives a pick-then-crop flow for a profile image on behalf of a host Activity. onClickCatureBtn
 * or onClickGallaryBtn launch a camera or gallery activity, and the host must pass each result's
 * request code and data Uri to onActivityResult. onActivityResult starts CropImage, and when the
 * crop result is passed back it decodes a fixed temp file on external storage, stores that path
 * with PreferencesManager and returns the Bitmap. The camera capture and both crop results share
 * that one temp path, while resulPath and galleryImageFilePath keep the last paths between calls.
 */
package com.solnonia.shivajimaharajphoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.solnonia.shivajimaharajphoto.crop.CropImage;
import com.solnonia.shivajimaharajphoto.crop.IOUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ChooseProfileImage
{

    /**
     * Request codes given to startActivityForResult; the host Activity must route results carrying
     * these same codes back into onActivityResult.
     */
    public static final int REQUEST_SCAN_FROM_CAMERA = 1;
    private static final int CROP_REQUEST_GALLERY_IMG = 4;
    public static final int CROP_REQUEST = 3;
    public static final int REQUEST_SELECT_SINGLE_IMAGE = 2;
    /**
     * Used to start the camera, gallery and crop activities, and as the context for FileProvider
     * and the content resolver.
     */
    private Activity mContext;
    public String galleryImageFilePath = null;
    public String resulPath;

    public ChooseProfileImage(Activity context)
    {
        this.mContext = context;
    }

    public void onClickCatureBtn()
    {
        Intent photoPickerIntent = new Intent();
        photoPickerIntent
                .setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        photoPickerIntent.putExtra("outputX", 1024);
        photoPickerIntent.putExtra("outputY", 768);
        Uri mImageCaptureUri;
        Log.d("HomeScreen", "scanFromCamera");
        // Joining with an empty string turns the returned File into its path string.
        String camPath = "" + Environment.getExternalStorageDirectory();
        camPath = camPath + File.separator + "temp_tribal_img.jpg";
        File dest = new File(camPath);
        // The file is created ahead of time so FileProvider can map it to a content Uri; a failure
        // is only printed and the camera is still launched.
        try {
            if(!dest.exists()){
                dest.createNewFile();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The authority string must match a provider declared for this package, or getUriForFile
        // throws IllegalArgumentException.
        mImageCaptureUri = FileProvider.getUriForFile(mContext, "com.solnonia.shivajimaharajphoto.provider", dest);
        photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        // Grants the receiving camera app read access to the content Uri passed as EXTRA_OUTPUT.
        photoPickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivityForResult(photoPickerIntent, REQUEST_SCAN_FROM_CAMERA);
    }

    public void onClickGallaryBtn()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        mContext.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_SELECT_SINGLE_IMAGE);
    }

    /**
     * Routes by request code: camera results and gallery picks start a crop and return null, crop
     * results return the decoded image, and any other code returns null. For camera results the
     * passed Uri is ignored and the image is read back from the fixed temp file.
     */
    public Bitmap onActivityResult(int requestCode, Uri currImageURI)
    {
        switch (requestCode)
        {
            case REQUEST_SCAN_FROM_CAMERA:

                String camPath = "" + Environment.getExternalStorageDirectory();
                camPath = camPath + File.separator + "temp_tribal_img.jpg";
                File dest = new File(camPath);
                try
                {
                    currImageURI = Uri.fromFile(dest);
                    if (currImageURI != null)
                    {
                        startCropImageActivity(currImageURI.getPath(), CROP_REQUEST);
                    }
                }
                catch (Exception e)
                {
                    startCropImageActivity(currImageURI.getPath(), CROP_REQUEST);
                }

                break;


            case REQUEST_SELECT_SINGLE_IMAGE:
                // A null Uri, for example when nothing was picked, skips the crop and returns
                // null.
                if (currImageURI != null)
                {
                    Cursor cursor = null;
                    try
                    {
                        // The MediaStore DATA column maps the picked content Uri to a file path;
                        // if the query returns null or no row, the exception is caught and
                        // printed, and no crop starts.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};

                        cursor = mContext.getContentResolver().query(currImageURI,
                                filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        galleryImageFilePath = cursor.getString(columnIndex);

                        startCropImageActivity(galleryImageFilePath,CROP_REQUEST_GALLERY_IMG);

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    finally
                    {
                        if (cursor != null)
                        {
                            cursor.close();
                        }
                    }
                }
                break;

            case CROP_REQUEST_GALLERY_IMG:
            // Both crop codes read the same temp file, for example <external
            // storage>/temp_tribal_img.jpg, whichever source started the crop; resulPath is never
            // null at this point, so the decode always runs.
            case CROP_REQUEST:
                String imgPath = "" + Environment.getExternalStorageDirectory();
                imgPath = imgPath + File.separator + "temp_tribal_img.jpg";
                resulPath = imgPath;
                if (resulPath != null)
                {
                    return getBitmapFromPath();
                }
                break;
        }
        return null;
    }

    /**
     * Passes the source path under "image-path" with scaling on; the given request code comes back
     * to onActivityResult when cropping ends.
     */
    public void startCropImageActivity(String path, int fromRequest)
    {
        Intent myintent = new Intent(mContext, CropImage.class);
        Log.d("MailActivity", path);
        myintent.putExtra("image-path", path);
        myintent.putExtra("scale", true);
        mContext.startActivityForResult(myintent, fromRequest);
    }

    /**
     * Decodes resulPath in two passes. The first reads only the bounds; a fresh stream then
     * decodes the pixels, halving each side when width or height exceeds 1000, so 1600x1200
     * becomes 800x600 while 1000x800 stays full size. A new stream is needed because the bounds
     * pass consumed the first one. On success the path is saved as the profile image URL; a
     * missing file returns null.
     */
    private Bitmap getBitmapFromPath()
    {

        String fileName = resulPath;
        InputStream istream = null;
        try
        {
            istream = new FileInputStream(fileName);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(istream, null, o);
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (o.outHeight > 1000 || o.outWidth > 1000)
            {
                options.inSampleSize = 2;
            }
            IOUtilities.closeStream(istream);
            istream = new FileInputStream(fileName);
            Bitmap bitmap1 = BitmapFactory.decodeStream(istream, null, options);
            PreferencesManager.setProfileImageUrl(mContext, fileName);
            return bitmap1;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            IOUtilities.closeStream(istream);
        }
        return null;

    }

    /**
     * Decodes at full size with no sampling; an empty or null path, a missing file, or an image
     * that cannot be decoded gives null.
     */
    public Bitmap getImageFromPath(String image_path)
    {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(image_path))
        {
            File imageFile = new File(image_path);
            if (imageFile.exists())
            {
                InputStream istream = null;
                try
                {
                    istream = new FileInputStream(imageFile);
                    bitmap = BitmapFactory.decodeStream(istream, null, null);
                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    IOUtilities.closeStream(istream);
                }
            }
        }
        return bitmap;
    }

}
