/*
 * Turns text into the lower-case hex form of its MD5 digest, and rethrows a missing-algorithm
 * failure as an unchecked exception.
 */
package com.dormemex.CommonLib;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class MD5
{
	/**
	 * The MD5 digest of the text as 32 lower-case hex digits.
	 */
	public static String crypt(String sText)
	{
		try
		{
			MessageDigest tDigest = MessageDigest.getInstance("MD5");
			// UTF-8 is fixed here, so the same text hashes alike whatever the platform's default
			// charset is.
			return HexFormat.of().formatHex(tDigest.digest(sText.getBytes(StandardCharsets.UTF_8)));
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
