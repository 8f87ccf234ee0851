package com.cyrovik.farmbreakout.data;

/**
* This class provides access from an index to the proper seal of approval name
* 
*/
public class SealNames {
	/**
	 * Only 1, 2 and 3 have names; any other index returns an empty string.
	 */
	public static String getSealName(int seal){
		return seal == 3 ? "Emeritus Seal of Approval" : seal == 2 ? "Jack Seal of Approval" : seal == 1 ? "Night Shift Seal of Approval" : "";
	}
}
