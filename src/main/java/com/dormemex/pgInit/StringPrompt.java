/*
 * Prompt for free text whose validation never fails: any answer is accepted, and a null one only
 * prints an empty line.
 */
package com.dormemex.pgInit;

public class StringPrompt extends Prompt {	
	
	 
	StringPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel){
		super(sPrompt,  DataType.eString, sDefaultValue, nPromptPos, sLabel);
	}
	/**
	 * Same as the constructor above, but also passes a presentation key through to Prompt.
	 */
	StringPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel, String sPresentationKey){
		super(sPrompt,  DataType.eString, sDefaultValue, nPromptPos, sLabel, sPresentationKey);
	}
	
	@Override
	boolean validate(String val, Prompts tPrompts) {
		if ( val == null) {
			System.out.println();
		}
		return true;
	}
	
	@Override
	String getErrorMessage() {
		return "Invalid String Type.";
	}
}
