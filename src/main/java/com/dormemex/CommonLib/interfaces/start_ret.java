/*
 * A mutable return bundle: a success flag that starts true, an optional Connection and a step
 * counter that starts at 0.
 */
package com.dormemex.CommonLib.interfaces;

import java.sql.Connection;

public class start_ret
{
	public boolean bSuccess = true;
	public Connection tConn = null;
	public int nStep = 0;
}
