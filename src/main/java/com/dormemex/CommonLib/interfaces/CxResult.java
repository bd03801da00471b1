/*
 * Holds a nullable return code and an output message.
 */
package com.dormemex.CommonLib.interfaces;

public class CxResult
{
	public Integer nReturnCode = null;
	public String sMessageOut = null;
}
