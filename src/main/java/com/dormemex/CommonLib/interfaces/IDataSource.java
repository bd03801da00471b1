/*
 * Builds a Tomcat JDBC pool DataSource from a URL and driver class, then exposes it.
 */
package com.dormemex.CommonLib.interfaces;

import org.apache.tomcat.jdbc.pool.DataSource;

public interface IDataSource 
{
	void createDataSource(String sUrl, String sDriverClass);
	DataSource getDataSource();
}
