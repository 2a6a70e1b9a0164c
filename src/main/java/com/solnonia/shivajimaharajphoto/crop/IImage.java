package com.solnonia.shivajimaharajphoto.crop;

/**
 * One image of an IImageList.
 */
public interface IImage {
}
