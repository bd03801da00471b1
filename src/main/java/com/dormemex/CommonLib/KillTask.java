package com.dormemex.CommonLib;

import java.nio.file.Paths;

public class KillTask
{
	/**
	 * True when a process whose executable's file name is sProcessName runs on this machine.
	 */
	public static boolean isProcessRunning(String sProcessName)
	{
		return ProcessHandle.allProcesses().anyMatch(tProcess -> isNamed(tProcess, sProcessName));
	}
	
	/**
	 * Ends every such process and waits for each one that could be ended.
	 */
	public static void killProcess(String sProcessName)
	{
		ProcessHandle.allProcesses().filter(tProcess -> isNamed(tProcess, sProcessName)).forEach(tProcess ->
		{
			// A process that is not ended is skipped rather than waited on without end.
			if (tProcess.destroyForcibly())
				tProcess.onExit().join();
		});
	}
	
	static boolean isNamed(ProcessHandle tProcess, String sProcessName)
	{
		// A process whose command is not visible to this user has an empty command, so it never
		// matches.
		return tProcess.info().command().map(sCommand -> Paths.get(sCommand).getFileName().toString().equals(sProcessName)).orElse(false);
	}
}
