/*
 * Equality comparison of two strings, where two nulls compare equal.
 */
package com.dormemex.CommonLib;

import java.util.Objects;

class StringCompare extends Compare<String> {
	@Override
	boolean compare(String l, String r)
	{
		if (Objects.equals(l, r))
			return true;
		else
			return false;
	}
	
	
}
