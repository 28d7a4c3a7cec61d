/*
 * Declares one native method; its library loads when the class initialises.
 */
package dev.brasano.like4likepro.helper;

public class NativeCodeHelper
{
    public native String getCheckSumKey(String data, String extra);

    static {
        System.loadLibrary("native-lib");
    }
}
