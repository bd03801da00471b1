/*
 * Tests the PostgreSQL console pieces against a server on localhost: the greeting, the banner, the
 * user the pool logs in as, and how typed credentials choose the connecting role. JUnit makes a
 * new instance for each test, so the constructor builds a fresh pool from the configured user and
 * password, and closePool closes it after each test.
 */
package com.dormemex.CXPostgresImpl;

import static com.dormemex.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.dormemex.CommonLib.interfaces.CustomConsts;

import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CXPostgresImplTest
{
	CustomConsts m_tConsts = new CXSLPostgresImpl().getCustomConsts();
	PostgresTomcatJdbcDataSource m_tDataSource = new PostgresTomcatJdbcDataSource();
	
	CXPostgresImplTest()
	{
		m_tDataSource.createDataSource(m_tConsts.sUser, m_tConsts.sPassword);
	}
	
	@AfterEach
	void closePool()
	{
		m_tDataSource.getDataSource().close();
	}
	
	static String currentUser(Connection tConn) throws Exception
	{
		// The try closes the connection passed in once the user is read, so callers hand over
		// ownership of it.
		try (tConn)
		{
			ResultSet tResult = tConn.createStatement().executeQuery("select current_user");
			tResult.next();
			return tResult.getString(1);
		}
	}
	
	@Test
	void appGreets() throws Throwable
	{
		assertEquals("Hello World!\n", capture(() -> App.main(new String[0])));
	}
	
	@Test
	void tomcatDataSourceConnectsAsTheConfiguredUser() throws Exception
	{
		assertEquals(m_tConsts.sUser, currentUser(m_tDataSource.getDataSource().getConnection()));
	}
	
	@Test
	void bannerShowsTheDate() throws Throwable
	{
		String sOut = capture(() -> new CXSLPostgresImpl().displayBanner());
		assertTrue(sOut.contains("Dormemex Console (CC)\nVersion 1.0.0.A " + new SimpleDateFormat("E MMM dd yyyy").format(new Date())));
	}
	
	String connectAs(String sInput) throws Exception
	{
		input(sInput);
		return currentUser(new CXSLPostgresImpl().enterDBCredentials(m_tDataSource));
	}
	
	@Test
	void credentialsAnsweredEmptyOrWithOtherRole() throws Exception
	{
		query("create role cxa_test_role login password 'cxa_test_pw'");
		try
		{
			// An empty answer keeps the configured user, and a role name with its password is
			// accepted either joined by a slash on one line or on two lines.
			assertEquals(m_tConsts.sUser, connectAs("\n"));
			assertEquals("cxa_test_role", connectAs("cxa_test_role/cxa_test_pw\n"));
			assertEquals("cxa_test_role", connectAs("cxa_test_role\ncxa_test_pw\n"));
		}
		finally
		{
			// The pool's connections made as the test role are released before the role is
			// dropped.
			m_tDataSource.getDataSource().close();
			query("drop role cxa_test_role");
		}
	}
}
