/*
 * A checked exception that carries an extra detailed message of its own, kept apart from the
 * standard message passed to the superclass.
 */
package com.dormemex.CommonLib.interfaces;

public class CException extends Exception
{
	 private static final long serialVersionUID = -630683887809895202L;

	 /**
	  * The value is stored only in m_sDetailedMessage and does not change what getMessage returns.
	  */
	 public void setDetailedMessage(String sDetailedMessage) 
	 {
		 m_sDetailedMessage = sDetailedMessage;
	 }
	 
	 public CException(String sMsg)
	 {
		 super(sMsg);
		 
		 if(m_sDetailedMessage!= null)
		 {
			 if(m_sDetailedMessage.isEmpty() == false)
			 {}
		 }
		 
		 if(sMsg.isEmpty() == false)
		 {}
	 }
	 private String m_sDetailedMessage;
}
