/*
 * The installer's entry point. main reads one command-line switch to choose install, forced
 * install or uninstall, in attended or unattended mode. It records the exec mode in vConfigParmMap
 * and then runs the matching script through ScanCmdInput.runScript, with a shared Prompts object.
 * A PromptException from argument parsing is printed as a plain message.
 */
package com.dormemex.pgInit;

import com.dormemex.CommonLib.FileUtils;

import java.io.IOException;
import java.net.URISyntaxException;

public class InstallDormemex 
{
	public static void main(String[] args)
	{
		// Only index 1 is filled in, by install or uninstall. Index 0 stays null.
		String[] vConfigFiles = new String[2];
		Prompts tPrompts = new Prompts();
		try 
		{
			Prompts.Mode tMode = parseMainParms(args, tPrompts);
			tPrompts.setProgramMode(tMode.tProgramMode);
			
			// The exec-mode tag is stored before the script runs, so script steps can read it from
			// vConfigParmMap.
			if(tMode.tExecMode == Prompts.ExecMode.eAttended)
			{
				tPrompts.vConfigParmMap.put(Prompts.sExecModeTag, Prompts.sExecAttendedMode);
			}
			else
			{
				tPrompts.vConfigParmMap.put(Prompts.sExecModeTag, Prompts.sExecUnattendedMode);
			}
			
			// Both eInstall and eForceInstall install. Any other mode uninstalls.
			if(tPrompts.getProgramMode() == Prompts.ProgramMode.eInstall || tPrompts.getProgramMode() == Prompts.ProgramMode.eForceInstall)
			{
				install(vConfigFiles, tPrompts);
			}
			else
			{
				uninstall(vConfigFiles, tPrompts);
			}
		}
		catch(Prompts.PromptException e)
		{
			System.out.println(e.getMessage());
		}
	}
	
	/**
	 * The source tag must be in the map before runScript so steps can use it.
	 * writeHomeDirectoryFile runs only if the script finished without throwing.
	 */
	static void install(String[] vConfigFiles, Prompts tPrompts)
	{
		vConfigFiles[1] = Prompts.sInstallConfig;
		
		try
		{
			final String sPath = FileUtils.getCurrentDirectory(me);
			// Drops the last character of sPath, so a path that ends in a separator loses it.
			tPrompts.vConfigParmMap.put(Prompts.sSourceTag, sPath.substring(0, sPath.length() - 1));
			ScanCmdInput.runScript(vConfigFiles, tPrompts);
			tPrompts.writeHomeDirectoryFile(sPath);
		} 
		catch (IOException | Prompts.PromptException e)
		{
			e.printStackTrace();
		} 
		catch (URISyntaxException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * initHomeDirectory runs before the script so that uninstall steps can rely on the home
	 * directory already being set up.
	 */
	static void uninstall(String[] vConfigFiles, Prompts tPrompts)
	{
		vConfigFiles[1] = Prompts.sUninstallConfig;
		
		try 
		{
			final String sPath = FileUtils.getCurrentDirectory(me);
				
		    tPrompts.initHomeDirectory(sPath);
			
			ScanCmdInput.runScript(vConfigFiles, tPrompts);
		} 
		catch (IOException | Prompts.PromptException e)
		{
			e.printStackTrace();
		} 
		catch (URISyntaxException e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Exactly one argument is required. Zero or several give the usage text as a PromptException.
	 */
	static Prompts.Mode parseMainParms(String[] args, Prompts tPrompts) throws Prompts.PromptException
	{
		final String sErr = "Enter command argument:\n/i\t(to install in unattended mode)\n/ia\t(to install in attended mode)\n/if\t(to force install in attended mode)\n/u\t(to uninstall in unattended mode)\n/ua\t(to uninstall in attended mode) ";
		final String sParm; 
		
		if(args.length  > 1)
		{
			throw tPrompts.new PromptException(sErr);
		}
		else
		{
			if(args.length == 0)
			{
				throw tPrompts.new PromptException(sErr);
			}
		}
		
		// Trimming and lower-casing make the match case-insensitive. For example, " /IA " gives
		// install in attended mode.
		sParm = args[0].trim();
		
		Prompts.Mode tMode= tPrompts.new Mode();
		
		if(sParm.toLowerCase().equals("/i"))
		{
			tMode.tProgramMode = Prompts.ProgramMode.eInstall;
			tMode.tExecMode = Prompts.ExecMode.eUnattended;
		}
		else if(sParm.toLowerCase().equals("/ia"))
		{
			tMode.tProgramMode = Prompts.ProgramMode.eInstall;
			tMode.tExecMode = Prompts.ExecMode.eAttended;
		}
		else if(sParm.toLowerCase().equals("/if"))
		{
			tMode.tProgramMode = Prompts.ProgramMode.eForceInstall;
			tMode.tExecMode = Prompts.ExecMode.eAttended;
		}
		else if(sParm.toLowerCase().equals("/u"))
		{
			tMode.tProgramMode = Prompts.ProgramMode.eUninstall;
			tMode.tExecMode = Prompts.ExecMode.eUnattended;
		}
		else if(sParm.toLowerCase().equals("/ua"))
		{
			tMode.tProgramMode = Prompts.ProgramMode.eUninstall;
			tMode.tExecMode = Prompts.ExecMode.eAttended;
		}
		else
		{
			throw tPrompts.new PromptException(sErr);
		}
		
		return tMode;
	}
	
	/**
	 * This class is passed to FileUtils.getCurrentDirectory to locate the current directory.
	 */
	final static Class<InstallDormemex> me = InstallDormemex.class;
	final static String g_sFSlash = "/";
	

}
