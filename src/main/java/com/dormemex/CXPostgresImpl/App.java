/*
 * Program entry point that only prints a fixed greeting line to standard output.
 */
package com.dormemex.CXPostgresImpl;

public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
