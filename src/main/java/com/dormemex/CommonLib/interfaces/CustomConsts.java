/*
 * A mutable set of public string settings, each null until assigned. set copies another instance
 * into this one.
 */
package com.dormemex.CommonLib.interfaces;

public class CustomConsts
{
	public CustomConsts()
	{
		;
	}
	
	/**
	 * This is a shallow copy of all six fields. A null tCConsts throws NullPointerException before
	 * any field changes.
	 */
	public void set(CustomConsts tCConsts)
	{
		sUser = tCConsts.sUser;
		sPassword = tCConsts.sPassword;
		sCmdLineCXImplOptionValue = tCConsts.sCmdLineCXImplOptionValue;
		sDefaultRootDir = tCConsts.sDefaultRootDir;
		sDefaultRootDirEnv = tCConsts.sDefaultRootDirEnv;
		sPrompt = tCConsts.sPrompt;
	}
	
	public String sUser = null;
	public String sPassword = null;
	public String sCmdLineCXImplOptionValue= null;;
	public String sDefaultRootDir = null;
	public String sDefaultRootDirEnv = null;
	public String sPrompt = null;
}
