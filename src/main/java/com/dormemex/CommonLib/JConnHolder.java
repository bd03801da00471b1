/*
 * Lazily created, process-wide holder for the current native connection, session ID, user name,
 * run mode and default-user mode. getInstance builds the single object on its first call and
 * returns that object afterwards. getConnection throws CException until setConnection has stored a
 * non-null connection. CCommon.debugPrintImmediateChildren reads the run mode, which starts as
 * eNoDebug.
 */
package com.dormemex.CommonLib;

import com.dormemex.CommonLib.interfaces.CException;

import java.sql.Connection;

public class JConnHolder {

	public enum DefaultUserMode
	{
		eDefaultUser,
		eNoDefaultUser
	}
	
	public enum RunMode
	{
		eDebug,
		eNoDebug
	}
	
    private static JConnHolder instance = null;

    private Connection m_tNDbConn;
    
    private Integer m_nSessionID;
    private String m_sUserName;
    private RunMode m_enRunMode;
    
    /**
     * Defaults: no connection, session -1, no user, no debug output, and no default user.
     */
    private JConnHolder()
    {
    	m_tNDbConn = null;
    	m_nSessionID = -1;
    	m_sUserName = null;
    	m_enRunMode = RunMode.eNoDebug;
    	m_enDefaultUserMode = DefaultUserMode.eNoDefaultUser;
    }

    public static JConnHolder getInstance() {
	    if (instance == null) {
	    	instance = new JConnHolder();
	    }
	    return instance;
    }
    
    public void setConnection(Connection tConn)
    {
        m_tNDbConn = tConn;
    }
    
    public Connection getConnection() throws CException
    {
    	// A null connection, whether never set or set explicitly, fails here instead of being
    	// returned.
    	if (m_tNDbConn == null)
    		throw new CException("No Native DB Connection Has Been Set Yet.");
		return m_tNDbConn;
	}
    
    public void setSessionID(Integer nSessionID)
    {
    	// Expects the session ID to be set before any connection. The assert is checked only when
    	// assertions are enabled with -ea.
    	assert(m_tNDbConn == null);
    	m_nSessionID = nSessionID;
    }
    
    public Integer getSessionID()
    {
    	return m_nSessionID;
    }
    
    public void setUserName(String sUserName)
    {
    	m_sUserName = sUserName;
    }
    
    public String getUserName()
    {
    	return m_sUserName;
    }
    
    public void setRunMode(RunMode enRunMode)
    {
    	m_enRunMode = enRunMode;
    }
    
    public RunMode getRunMode()
    {
    	return m_enRunMode;
    }
    
    public void setDefaultUserMode(DefaultUserMode enDefaultUserMode)
    {
    	m_enDefaultUserMode = enDefaultUserMode;
    }
    
    public DefaultUserMode getDefaultUserMode()
    {
    	return m_enDefaultUserMode;
    }
    
	private DefaultUserMode m_enDefaultUserMode;
	
}
