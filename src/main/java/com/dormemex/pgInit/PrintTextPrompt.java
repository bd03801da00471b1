/*
 * A prompt whose validate copies the text file named by the value into m_sOutFileName. It returns
 * false after an I/O or prompt failure and true otherwise.
 */
package com.dormemex.pgInit;

import java.io.IOException;

public class PrintTextPrompt extends Prompt {

	PrintTextPrompt(String sPrompt, String sDefaultValue, int nPromptPos, String sLabel) {
		super(sPrompt, DataType.ePrintText, sDefaultValue, nPromptPos, sLabel);
	}

	@Override
	boolean validate(String val, Prompts tPrompts) {
		try {
			tPrompts.printTextFile(val, m_sOutFileName);
		} catch (IOException | Prompts.PromptException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	@Override
	String getErrorMessage() {
		return null;
	}

	/**
	 * Must be called before validate, because m_sOutFileName stays null until then.
	 */
	void setOutput(String sFileName) {
		m_sOutFileName = sFileName;
	}

	String m_sOutFileName;
}
