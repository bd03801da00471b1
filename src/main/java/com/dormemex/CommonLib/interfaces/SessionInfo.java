/*
 * Records one signed-in session: the database connection, the server, user and session ids, the
 * privilege, the user name and the password.
 */
package com.dormemex.CommonLib.interfaces;

import java.sql.Connection;

public class SessionInfo 
{
	/**
	 * Every argument is stored exactly as given, with no checks, so null values pass through to
	 * the getters.
	 */
	public SessionInfo(Connection tConn, Integer nServerID, Integer nUserID, String sUserPrivilege, Integer nSessionID, String sUserName, String sPassword)
	{
		m_tConn = tConn;
		m_nServerID = nServerID;
		m_nUserID = nUserID;
		m_sUserPrivilege = sUserPrivilege;
		m_nSessionID = nSessionID;
		m_sUserName = sUserName;
		m_sPassword = sPassword;
	}

	/**
	 * Returns the same Connection reference it was given, so closing it here closes it for every
	 * holder of this SessionInfo.
	 */
	public Connection getDBConnection()
	{
		return m_tConn;
	}
	
	public Integer getServerID()
	{
		return m_nServerID;
	}
	
	public Integer getUserID()
	{
		return m_nUserID;
	}
	
	public String getUserPrivilege()
	{
		return m_sUserPrivilege;
	}
	
	public Integer getSessionID()
	{
		return m_nSessionID;
	}
	
	public String getUserName()
	{
		return m_sUserName;
	}
	
	public String getPassword()
	{
		return m_sPassword;
	}
	
	/**
	 * All fields are private and only read through getters, so nothing in this class changes them
	 * after construction.
	 */
	private Connection m_tConn = null;
	private Integer m_nServerID = null;
	private Integer m_nUserID = null;
	private String m_sUserPrivilege = null;
	private Integer m_nSessionID = null;
	private String m_sUserName = null;
	private String m_sPassword = null;
	
}
