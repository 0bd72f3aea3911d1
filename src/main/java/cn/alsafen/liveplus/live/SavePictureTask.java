package cn.alsafen.liveplus.live;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * AsyncTask that writes the first bitmap to file as a quality-100 JPEG on a background thread.
 * Back on the main thread it calls the onSaved hook, then the listener, with the file path or with
 * null on failure.
 */
public class SavePictureTask extends AsyncTask<Bitmap, String, String> {

	public File file;
	public OnPictureSaveListener listener;
	
	public interface OnPictureSaveListener {
		void onPictureSaved(String path);
	}
	
	public SavePictureTask(File file, OnPictureSaveListener listener) {
		this.listener = listener;
		this.file = file;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public String doInBackground(Bitmap... params) {
		return saveBitmaps(params);
	}

	@Override
	public void onPostExecute(String result) {
		onSaved(result);
		if(listener != null) {
			listener.onPictureSaved(result);
		}
	}

	/**
	 * A null file gives a null result; only the first bitmap is written.
	 */
	public String saveBitmaps(Bitmap... params) {
		if(file == null) {
			return null;
		}
		
		String result = writeBitmap(params[0]);
		
		return result;
	}
	
	/**
	 * Empty hook for subclasses, called before the listener with the same path or null.
	 */
	public void onSaved(String path) {
	}

	private String writeBitmap(Bitmap bitmap) {
		// Any existing file is deleted first so the JPEG fully replaces it.
		if(file.exists()) {
			file.delete();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				out.close();
			}
			// The bitmap is recycled only after a successful write, so callers must not use it
			// afterwards.
			bitmap.recycle();
			return file.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null signals that opening or writing the file failed.
		return null;
	}
}
