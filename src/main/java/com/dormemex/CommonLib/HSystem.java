/*
 * Value and path helpers bound to an IBasicTypes that supplies the type codes. validateValue
 * classifies literal text as a date, a quoted string or a number, and tags a DataValue with the
 * matching code. The quote helpers add or strip single quotes. getFilePath splits a path at its
 * last slash or backslash, and copy streams characters from one file to another. The static flags
 * switch AST and data debug output on or off together.
 */
package com.dormemex.CommonLib;

import com.dormemex.CommonLib.interfaces.IBasicTypes;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HSystem {
	public enum RunSuccessStatus {
		Failed, Success, NotSet
	}

	
	
	protected HSystem(IBasicTypes tIBasicTypes)
	{
		m_tIBasicTypes = tIBasicTypes;
	}

	/**
	 * Source of the DataType codes written by validateValue.
	 */
	IBasicTypes m_tIBasicTypes;
	
	public class HException extends Exception {

		public void setDetailedMessage(String sDetailedMessage) {
			m_sDetailedMessage = sDetailedMessage;
		}

		public HException(String sMsg) {
			super(sMsg);

			if (m_sDetailedMessage != null)
				if (m_sDetailedMessage.isEmpty())
					;

			if (sMsg.isEmpty())
				;

		}

		private static final long serialVersionUID = -9044066422407737340L;

		private String m_sDetailedMessage;

	}

	/**
	 * Strips the first and last characters without checking them. Example: "'ab'" becomes "ab".
	 * Input shorter than two characters throws StringIndexOutOfBoundsException.
	 */
	public static String unquote(String s) {
		return s.substring(1, s.length() - 1);
	}

	public static String quote(String s) {
		return "'" + s + "'";
	}

	/**
	 * Only the final character is checked, so "ab'" is returned unchanged with no opening quote
	 * added.
	 */
	public static String quoteIfNoQuote(String s) {
		if (s.endsWith("'"))
			return s;
		else
			return "'" + s + "'";
	}

	/**
	 * Needs a non-empty string. A lone "'" passes both tests and then throws inside unquote.
	 */
	public static String unquoteIfQuoted(String s) {
		if (s.charAt(0) == '\'' && s.endsWith("'"))
			return HSystem.unquote(s);
		else
			return s;
	}

	public class FilePath {
		public String sFileDir = null;
		public String sFileName = null;
	}

	/**
	 * Example: "a/b\c.txt" has '/' at 1 and '\' at 3, so the split uses 3: name "c.txt", directory
	 * "a/b". With no separator, or with one only at index 0, the directory keeps the whole input.
	 */
	public FilePath getFilePath(String sFilePath)
	{
		FilePath tFP = new FilePath();
		
        tFP.sFileDir = sFilePath;

        int nInd = tFP.sFileDir.lastIndexOf('/');
        int nIndBack = tFP.sFileDir.lastIndexOf('\\');
        if (nInd < nIndBack) nInd = nIndBack;
        tFP.sFileName = tFP.sFileDir.substring(nInd+1);
        if (nInd > 0)
            tFP.sFileDir = tFP.sFileDir.substring(0, nInd);
		
		return tFP;
	}
	
	public void copy(String sFrom, String sTo) throws IOException
	{
		File to = new File(sTo);
		File from = new File(sFrom);
		copy(to, from);
		
	}
	
	// Reads from the second argument and writes into the first
	public void copy(File to, File from) throws IOException
	{
		FileReader in = new FileReader(from);
		FileWriter out = new FileWriter(to);
		int c;

		while ((c = in.read()) != -1)
		   out.write(c);

		in.close();
		out.close();
	}
	
	
	/**
	 * DataType -1 with null data means the text matched no recognised kind.
	 */
	public class DataValue {
		public Integer DataType = -1;
		public String data = null;
	}	
	 
	/**
	 * The checks run in a fixed order: SYSDATE, then a 'd' prefix, then a quoted string, then int,
	 * then double. The first match returns.
	 */
	public DataValue validateValue(String sValue)
	 {
		// After trimming, an empty value throws at charAt(0).
		sValue = sValue.trim();
		
		DataValue tDataValue = new DataValue();	
		
		//Handle Sysdate case
		if ( sValue.equalsIgnoreCase("SYSDATE")) 
		{
			Calendar currentDate = Calendar.getInstance();
		    SimpleDateFormat formatter = new SimpleDateFormat
                    ("dd-MMM-yy");
		    sValue = formatter.format(currentDate.getTime());
		    sValue = "d"+quote(sValue);
		}
		// Any value starting with 'd' ends here. Text like "data" that lacks the quoted form
		// returns the untyped result instead of reaching the later checks.
		if (sValue.charAt(0) == 'd') 
		{
			
			sValue = sValue.substring(1);
			sValue = sValue.trim();
			if (sValue.charAt(0) == '\'' && sValue.charAt(sValue.length()-1) == '\'')
			{
				DateFormat df = new SimpleDateFormat("dd-MMM-yy");
				// ParsePosition(1) skips the opening quote, and parsing stops at the first
				// character the pattern cannot use. A null result means failure.
				Date d = df.parse(sValue, new ParsePosition(1));
				
				if (d == null)
					return tDataValue;
				
				Timestamp myd = new Timestamp(d.getTime());
				
				// Formatting the parsed value again gives normalised text; by default the parse is
				// lenient, so an out-of-range day rolls into the next month.
				String sub_date = new SimpleDateFormat("dd-MMM-yy").format(myd);
				
				tDataValue.data = sub_date;
				tDataValue.DataType = m_tIBasicTypes.getDatetime();
				
				return tDataValue;
			}
			else return tDataValue;
		}
		
		// string data type processing
		if (sValue.charAt(0) == '\'' && sValue.charAt(sValue.length()-1) == '\'')
		{
			tDataValue.data = sValue.substring(1, sValue.length()-1);
			tDataValue.DataType = m_tIBasicTypes.getString();
			return tDataValue;
		}
		
		try {
			// Example: "12" gives "12". "99999999999" overflows int and falls through to the
			// double check, giving "9.9999999999E10". "1e3" gives "1000.0".
			Integer iValue = Integer.parseInt(sValue);
			tDataValue.data = iValue.toString();
			tDataValue.DataType = m_tIBasicTypes.getNumber();
			return tDataValue;
		} catch (NumberFormatException e) {

		}
		
		try {
			Double dValue = Double.parseDouble(sValue);
			tDataValue.data = dValue.toString();
			tDataValue.DataType = m_tIBasicTypes.getNumber();
			return tDataValue;
		} catch (NumberFormatException eDouble) {

		}		
			
		// Reached when no check matched, so DataType stays -1.
		return tDataValue;
	}
	 
	 
	public static boolean bDebugPrintAST = false;
	public static boolean bDebugPrintData = false;
	
	/**
	 * Both flags always take the same value.
	 */
	public static void setDebugMode(boolean bOn)
	{
		if (bOn)
		{
			bDebugPrintAST = true;
			bDebugPrintData = true;
		}
		else
		{
			bDebugPrintAST = false;
			bDebugPrintData = false;
		}
		
	}	
	
}
