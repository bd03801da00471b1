/*
 * The contract for an interactive console. It keeps a CustomConsts, reads database credentials
 * through an IDataSource, picks a server and signs in to get a SessionInfo. It also loads lookup
 * maps and creates the CommandParser.
 */
package com.dormemex.CommonLib.interfaces;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

public interface IConsole extends IProcessCmnCmnds
{
	  void set(CustomConsts tCConsts);
	  CustomConsts getCustomConsts();
	  /**
	   * The SessionInfo it returns bundles the connection, the ids and the user details for later
	   * commands.
	   */
	  SessionInfo connectToOurDB(String sUserName, String sUserPassword, Connection tSrvConn, Integer nServerID) throws SQLException, CException;
	  void displayBanner();
	  Connection enterDBCredentials(IDataSource tDataSource) throws  SQLException, IOException, CException;
	  ServerID enterServerName(Connection tConn) throws CException, SQLException;
	  void loadBasicMaps(Connection tConn) throws SQLException;
	  CommandParser createCommandParser();
}
