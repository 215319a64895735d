/*
 * Copies bundled streams either into memory as UTF-8 text or into a file, both through one shared
 * copy loop that closes the streams when it ends. It also picks where the database file lives,
 * preferring external storage.
 */
package net.solrolor.learncooking.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads the bundled raw resources: the About text, and the database copied into place.
 */
public final class RawTextReader {

	/**
	 * The whole stream as UTF-8 text; the stream is closed. A read error ends the text where it
	 * happened.
	 */
	public static String read(final InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			copy(in, out);
		} catch (IOException e) {
			System.err.println(e);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	public static void copyToFile(final InputStream in, final File file) throws IOException {
		// The private database directory doesn't exist before the first database is opened.
		file.getParentFile().mkdirs();
		// copy closes the new FileOutputStream as well as in, and opening it truncates an existing
		// file, so an older copy is overwritten rather than appended to.
		copy(in, new FileOutputStream(file));
	}

	/**
	 * The database file in the app's external files folder, which getExternalFilesDir makes if
	 * missing. Null when there is no external storage, and callers then use the private database
	 * directory.
	 */
	public static File getDatabaseFile(final Context context, final String name) {
		File folder = context.getExternalFilesDir(null);
		if (folder == null) {
			return null;
		}
		return new File(folder, name);
	}

	private static void copy(final InputStream in, final OutputStream out) throws IOException {
		// Try-with-resources closes both streams even when read or write throws, output first,
		// then input.
		try (InputStream input = in; OutputStream output = out) {
			byte[] buffer = new byte[8192];
			int count;
			// read returns -1 only at end of stream, and each pass writes only the bytes it
			// filled: a 17384-byte stream goes out as 8192, 8192, then 1000.
			while ((count = input.read(buffer)) != -1) {
				output.write(buffer, 0, count);
			}
		}
	}

}
