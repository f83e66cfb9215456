/*
 * Inflates zlib data 1 KB at a time, stopping when the stream ends or when inflate stalls for lack
 * of input or a dictionary. On an exception, the bytes inflated so far are returned.
 */
package com.dalvibex.voyage;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

/**
 * zlib inflate for the gateway's answers.
 */
public class CompressUtils {

	public static byte[] decompress(byte[] data) {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
		try {
			byte[] buf = new byte[1024];
			while (!inflater.finished()) {
				int count = inflater.inflate(buf);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buf, 0, count);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		inflater.end();
		return out.toByteArray();
	}
}
