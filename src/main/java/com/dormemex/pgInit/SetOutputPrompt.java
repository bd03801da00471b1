/*
 * Abstract prompt that holds an output file name for its subclasses; m_sOutFileName stays null
 * until setOutput assigns it.
 */
package com.dormemex.pgInit;

public abstract class SetOutputPrompt extends Prompt{

	protected String m_sOutFileName;
	SetOutputPrompt(String sPrompt, Prompt.DataType eDataType, String sDefaultValue, int nPromptPos, String sLabel) {
		super(sPrompt, eDataType, sDefaultValue, nPromptPos, sLabel);
	}
	
	void setOutput(String sFileName) {
		m_sOutFileName = sFileName;
	}

}
