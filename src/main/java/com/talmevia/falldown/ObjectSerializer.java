package com.talmevia.falldown;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Turns a Serializable into a string that SharedPreferences can hold (Java serialization in
 * Base64) and back.
 */
public class ObjectSerializer {

	public static String serialize(final Serializable pObject) throws IOException {
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(pObject);
		out.close();
		return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * An empty or null string gives null. Text that is not Base64, or a class that is not found,
	 * throws IOException.
	 */
	public static Object deserialize(final String pString) throws IOException {
		if(pString == null || pString.length() == 0) {
			return null;
		}
		try {
			final ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(pString, Base64.NO_WRAP)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch(final IllegalArgumentException e) {
			throw new IOException("not a serialized object: " + e.getMessage(), e);
		} catch(final ClassNotFoundException e) {
			throw new IOException(e.getMessage(), e);
		}
	}
}
