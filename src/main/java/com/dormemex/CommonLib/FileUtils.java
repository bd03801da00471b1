/*
 * File-system helpers: one finds the directory holding a class's code source, and the other
 * deletes a directory tree recursively.
 */
package com.dormemex.CommonLib;

import java.io.File;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileUtils {
	/**
	 * The path names exclude the root, and the last name (the jar or class folder) is dropped.
	 * Example: "/opt/app/lib/app.jar" gives "/opt/app/lib/". A Windows drive letter does not
	 * appear in the result.
	 */
	public static String getCurrentDirectory(Class<?> tMainClass) throws URISyntaxException
	{
	    Path path = Paths.get(tMainClass.getProtectionDomain().getCodeSource().getLocation().toURI());
	    int nPathNames = path.getNameCount();
	    String sPath = File.separator;
	    for (int n = 0; n < nPathNames-1; ++n)
	    {
	    	Path name = path.getName(n);
	    	sPath += name + File.separator;
	    }
	    return sPath;
	}
	
	/**
	 * Deletes children depth-first so each directory is empty before it is removed itself.
	 */
	public boolean delDirComplete(File path) { 
	    if( path.exists() ) { 
	      File[] files = path.listFiles(); 
	      // listFiles() returns null for plain files or on I/O errors
	      if (files != null) {
	        for(int i=0; i<files.length; i++) { 
	           if(files[i].isDirectory()) { 
	             delDirComplete(files[i]);
	           } 
	           else { 
	             files[i].delete(); 
	           } 
	        } 
	      }
	    } 
	    // The result reflects only this path: it is false if the path is absent or a child could
	    // not be deleted.
	    return( path.delete() ); 
	}
}
