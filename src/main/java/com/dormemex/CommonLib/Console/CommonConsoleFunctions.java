package com.dormemex.CommonLib.Console;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class CommonConsoleFunctions
{
	/**
	 * One reader for the instance, so consecutive calls read consecutive lines.
	 */
	public CommonConsoleFunctions()
	{
		// System.in is decoded in the platform's default charset.
		m_tReader = new BufferedReader(new InputStreamReader(System.in));
	}
	
	/**
	 * Prints the prompt and returns the line typed, or null at the end of the input.
	 */
	public String readEntry(String sPrompt) throws IOException
	{
		System.out.print(sPrompt);
		// The prompt has no line end, so it is flushed to show before readLine blocks.
		System.out.flush();
		return m_tReader.readLine();
	}
	
	private BufferedReader m_tReader;
}
