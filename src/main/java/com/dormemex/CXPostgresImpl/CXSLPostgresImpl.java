/*
 * Console implementation whose constructor fills a shared static CustomConsts with a default user,
 * root directory, the environment variable naming it, and the prompt text. enterDBCredentials
 * reads a user entry and, when it is empty, falls back on those defaults before asking the data
 * source for a connection. enterServerName returns a fixed server identity. The other IConsole
 * hooks do nothing, or return null or false.
 */
package com.dormemex.CXPostgresImpl;

import com.dormemex.CommonLib.Console.CommonConsoleFunctions;
import com.dormemex.CommonLib.interfaces.CException;
import com.dormemex.CommonLib.interfaces.CommandParser;
import com.dormemex.CommonLib.interfaces.CustomConsts;
import com.dormemex.CommonLib.interfaces.IConsole;
import com.dormemex.CommonLib.interfaces.IDataSource;
import com.dormemex.CommonLib.interfaces.IProcessCmnCmnds;
import com.dormemex.CommonLib.interfaces.Result;
import com.dormemex.CommonLib.interfaces.ServerID;
import com.dormemex.CommonLib.interfaces.SessionInfo;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CXSLPostgresImpl implements IConsole {

	public final static String sCmdLineCXImplOptionValue = "/postgres";
	/**
	 * Static, so each construction replaces the object that getCustomConsts and enterDBCredentials
	 * read for every instance.
	 */
	public static CustomConsts tCConsts;

	public CXSLPostgresImpl() {
		// The field must exist before set runs, because set writes into the object it is given.
		tCConsts = new CustomConsts();

		set(tCConsts);
	}

	@Override
	public void set(CustomConsts tCConsts) {

		tCConsts.sUser = "dormemex";
		tCConsts.sPassword = "<password>";
		tCConsts.sDefaultRootDir = "\\cellaxa_home";
		tCConsts.sDefaultRootDirEnv = "CXA_ROOT_DIR";
		tCConsts.sPrompt = "\ncxa> ";
	}

	@Override
	public CustomConsts getCustomConsts() {
		return tCConsts;
	}

	@Override
	public void displayBanner() {
		Calendar currentDate = Calendar.getInstance();
		SimpleDateFormat formatter = new SimpleDateFormat("E MMM dd yyyy HH:mm:ss");
		String dateNow = formatter.format(currentDate.getTime());
		System.out.println("**********************************************");
		System.out.println("Dormemex Console (CC)");
		System.out.println("Version 1.0.0.A " + dateNow);
		System.out.println("Copyright (c) 2015, 2016 Dormemex Corporation.");
		System.out.println("All Rights reserved");
		System.out.println("**********************************************");
		System.out.println();
	}

	@Override
	public Connection enterDBCredentials(IDataSource tDS) throws SQLException, IOException, CException {
		CommonConsoleFunctions tCCFunc = new CommonConsoleFunctions();
		// These defaults are what gets used when the user entry comes back null or empty.
		String sUserCur = tCConsts.sUser;
		String sPasswordCur = tCConsts.sPassword;
		
		// Example: the entry "admin/pw1" gives user "admin" and password "pw1" with no second
		// prompt. The entry "admin" gives user "admin" and asks for the password separately. An
		// entry such as "/pw1" leaves the user empty.
		String userTmp = tCCFunc.readEntry("user: ");
		
		// An empty answer keeps the default credentials.
		if (userTmp == null || userTmp.isEmpty()) {
		} else {
			sUserCur = userTmp;
			
			// "user/password" form carries the password after the slash
			int slash_index = sUserCur.indexOf('/');
			if (slash_index != -1) {
				sPasswordCur = sUserCur.substring(slash_index+1);
				sUserCur = sUserCur.substring(0, slash_index);
			}
			else {
				sPasswordCur = tCCFunc.readEntry("password: ");
			}	
		}
		
		// The connection comes from the DataSource held by tDS, and SQL failures from it reach the
		// caller unchanged.
		Connection tConn = tDS.getDataSource().getConnection(sUserCur, sPasswordCur);
		
		return tConn;
	}

	@Override
	public void processConnect(Result res, Connection tConn, Integer nServerID) throws SQLException, CException {
	}

	@Override
	public void processStartScript(Result res, IProcessCmnCmnds.StartScriptResult tStartScriptResult) {
	}

	@Override
	public String processTestScript(Result res) {
		// Callers receive null here, so they must not rely on a script name from this
		// implementation.
		return null;
		
	}

	@Override
	public boolean processSet(Result res, IProcessCmnCmnds.MutableBoolean bOn) {
		return false;
	}

	@Override
	public String processSpool(Result res) {
		return null;
	}

	@Override
	public SessionInfo connectToOurDB(String sUserName, String sPassword, Connection tConn, Integer nServerID)
			throws SQLException, CException {
		// No SessionInfo is built; callers get null whatever credentials they pass.
		return null;
	}

	@Override
	public ServerID enterServerName(Connection tConn) throws CException, SQLException {
		// The name and ID 1 are the same on every call, and tConn is not consulted.
		ServerID tServerID = new ServerID();
		tServerID.sServerName = "TEMP_SERVER_NAME";
		tServerID.nServerID = 1;
		return tServerID;
	}

	@Override
	public void loadBasicMaps(Connection tConn) throws SQLException {
	}

	@Override
	public CommandParser createCommandParser() {
		// No parser is created, so a caller using the result must handle null.
		return null;
	}

}
