/*
 * An abstract base for objects that read a command from a byte stream and run it within a
 * session's context, producing a Result.
 */
package com.dormemex.CommonLib.interfaces;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.SQLException;

import org.antlr.v4.runtime.RecognitionException;

public abstract class CommandParser 
{
	public CommandParser() 
	{
		;
	}

	/**
	 * Subclasses report parse, I/O, database and CException failures by throwing, not through the
	 * returned Result.
	 */
	abstract public Result exec(ByteArrayInputStream bais, SessionInfo tSessionInfo) throws IOException, RecognitionException, CException, SQLException;
}
