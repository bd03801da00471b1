package com.dormemex.CXPostgresImpl;

import com.dormemex.CommonLib.interfaces.IDataSource;

import org.apache.tomcat.jdbc.pool.DataSource;
import org.apache.tomcat.jdbc.pool.PoolProperties;

public class PostgresTomcatJdbcDataSource implements IDataSource {

	/**
	 * The caller hands in the user and password of the custom constants. No connection is made
	 * until the first getConnection; credentials given to getConnection(user, password) are used.
	 */
	@Override
	public void createDataSource(String sUser, String sPassword) {
		PoolProperties tProperties = new PoolProperties();
		tProperties.setUrl(sConnectionUrl);
		tProperties.setDriverClassName("org.postgresql.Driver");
		tProperties.setUsername(sUser);
		tProperties.setPassword(sPassword);
		tProperties.setAlternateUsernameAllowed(true);
		// Each call replaces the pool held here; a pool made by an earlier call is not closed.
		m_tDataSource = new DataSource(tProperties);
	}

	@Override
	public DataSource getDataSource() {
		return m_tDataSource;
	}

	/**
	 * Every pool made by this class points at the postgres database of a server on this machine,
	 * on the default port.
	 */
	final static String sConnectionUrl = "jdbc:postgresql://localhost:5432/postgres";
	private DataSource m_tDataSource;
}
