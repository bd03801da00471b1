/*
 * A Result that also carries a CxResult, which stays null until it is assigned.
 */
package com.dormemex.CommonLib.interfaces;

public class ExtResult extends Result
{
	public CxResult tCxResult = null;
}
