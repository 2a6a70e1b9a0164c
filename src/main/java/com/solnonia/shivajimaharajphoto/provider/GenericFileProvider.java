/*
 * Reuses FileProvider unchanged under an app-specific class for sharing files.
 */
package com.solnonia.shivajimaharajphoto.provider;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
