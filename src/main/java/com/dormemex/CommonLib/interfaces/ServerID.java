/*
 * Pairs a server name with its numeric id. Both start as null.
 */
package com.dormemex.CommonLib.interfaces;

public class ServerID
{
	public ServerID()
	{
		;
	}
	
	public String sServerName = null;
	public Integer nServerID = null;
}
