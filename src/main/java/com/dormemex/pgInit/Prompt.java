/*
 * The abstract base for every prompt step. It stores the prompt text, the DataType that selects
 * the step's behaviour, a default value, a position, a label and an optional presentation key. The
 * actual value is set separately after construction. Subclasses decide what validate does with a
 * value, using the shared Prompts object.
 */
package com.dormemex.pgInit;

public abstract class Prompt {
	public enum DataType {
		eNumeric, eString, eDate, ePassword, ePrintText, ePause, eClearScreen, ePrintLine, eExec, eSetVar, eCopyTextFile, eCopyFileToDirectory, eIfFileExistThenGotoLabel, eExit, ePrintCurrentDateTime, eSetCryptPassword, eCleanuoDirs, eIfThen
	}

	/**
	 * Leaves the presentation key null; use the six-argument constructor to supply one.
	 */
	Prompt(String sPrompt, DataType eDataType, String sDefaultValue, int nPromptPos, String sLabel) {
		m_sPrompt = sPrompt;
		m_eDataType = eDataType;
		m_sDefaultValue = sDefaultValue;
		m_nPromptPos = nPromptPos;
		m_sLabel = sLabel;
		m_sPresentationKey = null;
	}

	Prompt(String sPrompt, DataType eDataType, String sDefaultValue, int nPromptPos, String sLabel, String sPresentationKey) {
		m_sPrompt = sPrompt;
		m_eDataType = eDataType;
		m_sDefaultValue = sDefaultValue;
		m_nPromptPos = nPromptPos;
		m_sLabel = sLabel;
		m_sPresentationKey = sPresentationKey;
	}

	/**
	 * Returns false when the value cannot be accepted or the step fails.
	 */
	abstract boolean validate(String val, Prompts tPrompts);

	abstract String getErrorMessage();

	/**
	 * Returns the index after n, for example 3 becomes 4; subclasses may override it to jump
	 * elsewhere.
	 */
	int next(int n) {
		n++;
		return n;
	}

	String getDefaultValue() {
		return m_sDefaultValue;
	}

	String getPrompt() {
		return m_sPrompt;
	}

	DataType getDataType() {
		return m_eDataType;
	}

	/**
	 * Starts as null and holds whatever the last caller stored; the constructors never set it.
	 */
	void setActualValue(String sActualValue) {
		m_sActualValue = sActualValue;
	}

	String getActualValue() {
		return m_sActualValue;
	}

	String getPresentationKey() {
		return m_sPresentationKey;
	}

	String getLabel() {
		return m_sLabel;
	}

	private String m_sPrompt = null;
	DataType m_eDataType;
	String m_sDefaultValue = null;
	String m_sActualValue = null;
	int m_nPromptPos;
	String m_sPresentationKey = null;
	String m_sLabel = null;
}
