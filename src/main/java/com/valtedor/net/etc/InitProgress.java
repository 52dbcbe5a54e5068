/*
 * Holds one global integer progress value, starting at 0, which any code can read or set.
 */
package com.valtedor.net.etc;

public class InitProgress {
	public static int value =0;
	
	
	public static int getValue() {
		return value;
	}
	public static void setValue(int value) {
		InitProgress.value = value;
	}
	
}
