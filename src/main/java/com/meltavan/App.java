/*
 * Prints a fixed greeting to standard output and nothing more.
 */
package com.meltavan;

/**
 * Hello world!
 *
 */
public class App 
{
    public static void main( String[] args )
    {
        System.out.println( "Hello World!" );
    }
}
