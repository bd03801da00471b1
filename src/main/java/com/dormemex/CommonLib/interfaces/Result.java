/*
 * Nullable outcome fields for one command: success, error text, command and output.
 */
package com.dormemex.CommonLib.interfaces;

public class Result
{	
	public Boolean bSuccess = null;
	public String sErrMessage = null;
	public String sCommand = null;
	public String sMessageOut = null;
}
