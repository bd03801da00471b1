/*
 * Handlers for the shared console commands. Each one takes the parsed Result.
 */
package com.dormemex.CommonLib.interfaces;

import java.sql.Connection;
import java.sql.SQLException;

public interface IProcessCmnCmnds 
{
	  void processConnect(Result tResult, Connection tSessionConn, Integer nServerID) throws SQLException, CException;
	  void  processStartScript(Result tResult, StartScriptResult tReturnStruct);
	  String processTestScript(Result tResult);
	  boolean processSet(Result tResult, MutableBoolean tisTraceOn);
	  String processSpool(Result tResult);
	  
	  /**
	   * processStartScript fills this holder with its input and output file names, because the
	   * method itself returns nothing.
	   */
	  class StartScriptResult
	  {
		 public String sFileIn;
		 public String sFileOut;
	  }
	  
	  /**
	   * Lets processSet hand back an on/off flag through its argument, since a boxed Boolean
	   * parameter cannot be reassigned for the caller.
	   */
	  class MutableBoolean
	  {
		  public Boolean bOn;
	  }
}
