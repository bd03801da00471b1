package com.dormemex.CommonLib;

import javax.sql.DataSource;

import org.apache.commons.dbcp2.ConnectionFactory;
import org.apache.commons.dbcp2.DriverManagerConnectionFactory;
import org.apache.commons.dbcp2.PoolableConnection;
import org.apache.commons.dbcp2.PoolableConnectionFactory;
import org.apache.commons.dbcp2.PoolingDataSource;
import org.apache.commons.pool2.ObjectPool;
import org.apache.commons.pool2.impl.GenericObjectPool;

public class MyPoolingDataSource {

	MyPoolingDataSource(String sUser, String sPassword)
	{
		m_sPassword = sPassword;
		m_sUser = sUser;
	}
	
	/**
	 * Loads the PostgreSQL driver before building the pool; a missing driver is thrown as an
	 * IllegalStateException.
	 */
	void init() {
		try {
			Class.forName("org.postgresql.Driver");
			m_tDataSource = setupDataSource(connectionUrl);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private DataSource setupDataSource(String connectURI) {
		//
		// First, we'll create a ConnectionFactory that the
		// pool will use to create Connections.
		// We'll use the DriverManagerConnectionFactory,
		// using the connect string passed in.
		//
		ConnectionFactory connectionFactory = new DriverManagerConnectionFactory(connectURI, m_sUser, m_sPassword);

		//
		// Now we'll create the PoolableConnectionFactory, which wraps
		// the "real" Connections created by the ConnectionFactory with
		// the classes that implement the pooling functionality.
		//
		PoolableConnectionFactory poolableConnectionFactory = new PoolableConnectionFactory(connectionFactory, null);

		//
		// Now we'll need a ObjectPool that serves as the
		// actual pool of connections.
		//
		// We'll use a GenericObjectPool instance, although
		// any ObjectPool implementation will suffice.
		//
		ObjectPool<PoolableConnection> connectionPool = new GenericObjectPool<>(poolableConnectionFactory);

		// Set the factory's pool property to the owning pool
		poolableConnectionFactory.setPool(connectionPool);

		//
		// Finally, we create the PoolingDataSource itself,
		// passing in the object pool we created.
		//
		PoolingDataSource<PoolableConnection> dataSource = new PoolingDataSource<PoolableConnection>(connectionPool);
		
		return dataSource;
	}
	
	public DataSource getDataSource()
	{
		return m_tDataSource;
	}
	
	
	/**
	 * Fixed local server on port 5432, database "postgres".
	 */
	final String connectionUrl = "jdbc:postgresql://localhost:5432/postgres";
	private DataSource m_tDataSource;
	
	private String m_sUser;
	private String m_sPassword;
	
}
