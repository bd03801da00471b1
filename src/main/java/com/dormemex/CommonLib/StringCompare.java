package com.dormemex.CommonLib;

class StringCompare extends Compare<String> {
	@Override
	boolean compare(String l, String r)
	{
		// Compares references, not contents; equal strings from different objects give false.
		if (l == r)
			return true;
		else
			return false;
	}
	
	
}
