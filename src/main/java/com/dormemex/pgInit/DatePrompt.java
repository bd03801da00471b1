/*
 * A prompt that accepts input only when it parses as a date in yyyy-MM-dd form.
 */
package com.dormemex.pgInit;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DatePrompt extends Prompt
{
	DatePrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel )
	{
		super(sPrompt, Prompt.DataType.eDate, sDefaultValue, nPromptPos, sLabel);
	}
	
	DatePrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel, String sPresentationKey )
	{
		super(sPrompt, Prompt.DataType.eDate, sDefaultValue, nPromptPos, sLabel, sPresentationKey);
	}
	

	/**
	 * For example, "2024-01-15" parses and returns true, while "abc" throws ParseException and
	 * returns false. Nothing else is caught, so a null val throws out of this method.
	 */
	boolean validate(String val, Prompts tPrompts)
	{
		try 
		{
			dateFormat.parse(val);
			return true;
		} 
		catch (ParseException e) 
		{
		}
		
		return false;
	}
	
	String getErrorMessage()
	{
		return "Invalid Date Type.";
	}
	
	/**
	 * Each instance owns its own SimpleDateFormat, because that class keeps parsing state and is
	 * not thread-safe.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
