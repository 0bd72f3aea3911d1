/*
 * Holds one named group of images with its image count, selected count and image list.
 */
package net.renleria.publicalbum;

import java.util.List;

public class ImageBucket{
	public String bucketName;
	public int imageCount;
	public int selectedCount = 0;
	public List<ImageItem> images;
}
