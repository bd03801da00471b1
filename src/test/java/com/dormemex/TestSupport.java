package com.dormemex;

import com.dormemex.CXPostgresImpl.CXSLPostgresImpl;
import com.dormemex.CommonLib.interfaces.CustomConsts;
import com.dormemex.pgInit.Prompts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.function.Executable;

public class TestSupport
{
	/**
	 * Prompts puts its console stream back after each printed line, so it is loaded before the
	 * capture starts.
	 */
	public static String capture(Executable tAction) throws Throwable
	{
		PrintStream tConsole = Prompts.console;
		ByteArrayOutputStream tOut = new ByteArrayOutputStream();
		// Autoflush, so the buffer holds the output even if the action never flushes.
		System.setOut(new PrintStream(tOut, true));
		try
		{
			tAction.execute();
		}
		finally
		{
			// Put back to the console Prompts holds, not to whatever System.out was before the
			// call.
			System.setOut(tConsole);
		}
		return tOut.toString();
	}
	
	public static void input(String sInput)
	{
		// Readers made after this call see the text; readers made earlier keep the old stream.
		System.setIn(new ByteArrayInputStream(sInput.getBytes()));
	}
	
	/**
	 * Runs the statement as the configured user; a query gives the first column of its first row.
	 */
	public static String query(String sSql) throws SQLException
	{
		CustomConsts tConsts = new CXSLPostgresImpl().getCustomConsts();
		// Its own connection, outside any pool a test holds.
		try (Connection tConn = DriverManager.getConnection("jdbc:postgresql://localhost:5432/postgres", tConsts.sUser, tConsts.sPassword);
			Statement tStmt = tConn.createStatement())
		{
			// execute gives false for statements with no result set, such as DDL.
			if (!tStmt.execute(sSql))
				return null;
			ResultSet tResult = tStmt.getResultSet();
			// Null for an empty result as well as for a SQL NULL in the first column.
			return tResult.next() ? tResult.getString(1) : null;
		}
	}
}
